package app.ui;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.play.core.review.ReviewInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;

/**
 * Handles the result of the review info request.
 *
 * If the request succeeded, launches the review flow and then redirects to
 * the Play Store page after completion.
 * If the request failed, dismisses the rating dialog and optionally finishes
 * the activity task.
 */
public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {

    public final ReviewRequest host;
    public final ReviewManager flow;

    /** Whether to finish the whole activity task when the flow ends. */
    public final boolean finishOnDone;

    public ReviewCompleteListener(ReviewRequest host, ReviewManager flow, boolean finishOnDone) {
        this.host = host;
        this.flow = flow;
        this.finishOnDone = finishOnDone;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        ReviewRequest host = this.host;
        ReviewManager flow = this.flow;
        boolean finishOnDone = this.finishOnDone;
        // Only when the request succeeded is the review flow launched. Otherwise no review or
        // store page is shown.
        if (task.isSuccessful()) {
            ReviewInfo info = task.getResult();
            Activity activity = host.activity;
            Task<Void> flowTask = flow.launchReviewFlow(activity, info);
            PlayStoreRedirectListener redirect = new PlayStoreRedirectListener(host, finishOnDone);
            flowTask.addOnSuccessListener(redirect);
        } else {
            // This path only dismisses the dialog and, if finishOnDone is true, ends every
            // activity in the task.
            host.activity.loadingDialog.dismiss();
            if (finishOnDone) {
                host.activity.finishAffinity();
            }
        }
    }
}
