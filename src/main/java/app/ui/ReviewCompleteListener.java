package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import d.i.b.g.a.g.n;
import d.i.b.g.a.g.r;

/**
 * Handles the result of the review info request.
 *
 * If the request succeeded, launches the review flow and then redirects to
 * the Play Store page after completion.
 * If the request failed, dismisses the rating dialog and optionally finishes
 * the activity task.
 */
public final class ReviewCompleteListener implements d.i.b.g.a.g.a {

    public final ReviewRequest host;
    public final d.i.b.g.a.e.f_2 flow;

    /** Whether to finish the whole activity task when the flow ends. */
    public final boolean finishOnDone;

    public ReviewCompleteListener(ReviewRequest host, d.i.b.g.a.e.f_2 flow, boolean finishOnDone) {
        this.host = host;
        this.flow = flow;
        this.finishOnDone = finishOnDone;
    }

    @Override
    public final void a(r task) {
        ReviewRequest host = this.host;
        d.i.b.g.a.e.f_2 flow = this.flow;
        boolean finishOnDone = this.finishOnDone;
        // Only when task.c() is true is the result cast to ReviewInfo. Otherwise no review or
        // store page is shown.
        if (task.c()) {
            ReviewInfo info = (ReviewInfo) task.b();
            Activity activity = host.activity;
            // Both branches assign flowTask, so the redirect listener below is attached either
            // way.
            r flowTask;
            if (info.j()) {
                flowTask = new r<>();
                flowTask.e(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", info.f());
                // The flags are read from the decor view at launch time, so they carry the 4098
                // value that BaseStatusActivity sets.
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                n completion = new n();
                intent.putExtra("result_receiver", new d.i.b.g.a.e.e_2(flow.b, completion));
                activity.startActivity(intent);
                flowTask = completion.a;
            }
            PlayStoreRedirectListener redirect = new PlayStoreRedirectListener(host, finishOnDone);
            flowTask.a(d.i.b.g.a.g.e_2.a, redirect);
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
