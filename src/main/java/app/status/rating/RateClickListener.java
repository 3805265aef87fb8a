/*
 * Rate-button handler for RatingDialog. A zero rating only shows a toast. Ratings of 3 or less
 * open an e-mail chooser with the rating in the body, and higher ratings start the Play in-app
 * review flow. Both paths turn off the app-open ad before leaving the app and read the activity
 * and finishOnClose from the ReviewRequest callback.
 */
package app.status.rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

import app.ui.ReviewCompleteListener;
import app.ui.ReviewRequest;
import app.util.AppHelpers;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class RateClickListener implements View.OnClickListener {
    public final RatingDialog dialog;

    @Override
    public final void onClick(View view) {
        RatingDialog ratingDialog = this.dialog;
        // Zero means no star is chosen: the user is told to rate and nothing else happens.
        if (ratingDialog.ratingBar.getRating() == 0.0F) {
            Context context = ratingDialog.context;
            Toast.makeText(context, context.getString(R.string.PleaseFeedback), 0).show();
        } else {
            double rating = ratingDialog.ratingBar.getRating();
            ReviewRequest request = (ReviewRequest) ratingDialog.callback;
            // For whole-star ratings, 1, 2 and 3 take the e-mail path and 4 and 5 take the review
            // path. A half-star 3.5 also goes to the review path.
            if (rating <= 3.0) {
                // Low rating: send feedback by e-mail instead of opening the store review
                request.activity.loadingDialog.dismiss();
                // Each appendString call is given a string resource and a separator for the
                // builder. The finished text is parsed as a mailto URI whose body ends with the
                // rating, a newline and the content text.
                StringBuilder builder = new StringBuilder();
                builder.append("mailto:");
                AppHelpers.appendString(request.activity, R.string.email_app, builder, ",");
                AppHelpers.appendString(request.activity, R.string.email_app, builder, "?subject=");
                AppHelpers.appendString(request.activity, R.string.subject_app, builder, ": ");
                AppHelpers.appendString(request.activity, com.appsflyer.adrevenue.R.string.app_name, builder, "&body=");
                AppHelpers.appendString(request.activity, R.string.rate, builder, " :");
                // The rating is read again through the activity's loadingDialog, not through the
                // dialog that was clicked.
                Uri uri = Uri.parse(builder.append(String.valueOf(request.activity.loadingDialog.ratingBar.getRating()))
                        .append("\n").append(request.activity.getString(R.string.content_app)).toString());
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(uri);
                // If starting the chooser throws ActivityNotFoundException, the catch ignores it,
                // so the app is not marked as rated and the activity is not finished.
                try {
                    request.activity.disableAppOpenAd();
                    request.activity.startActivity(Intent.createChooser(intent, "Send Email"));
                    AppHelpers.markRated(request.activity);
                    if (request.finishOnClose) {
                        request.activity.finishAffinity();
                    }
                } catch (ActivityNotFoundException e) {}
            } else {
                // High rating: launch the in-app review flow
                request.activity.disableAppOpenAd();
                Context activityContext = request.activity;
                Context applicationContext = activityContext.getApplicationContext();
                // The application context is preferred, and the activity is used only when it
                // returns null.
                Context context = applicationContext != null ? applicationContext : activityContext;
                ReviewManager reviewManager = ReviewManagerFactory.create(context);
                Task<ReviewInfo> task = reviewManager.requestReviewFlow();
                boolean finishOnClose = request.finishOnClose;
                // ReviewCompleteListener gets the manager and finishOnClose so it can carry on
                // once requestReviewFlow finishes.
                ReviewCompleteListener listener = new ReviewCompleteListener(request, reviewManager, finishOnClose);
                Objects.requireNonNull(task);
                // The completion listener runs on the main thread.
                Executor executor = TaskExecutors.MAIN_THREAD;
                task.addOnCompleteListener(executor, listener);
            }
        }
    }

    public RateClickListener(RatingDialog ratingDialog) {
        this.dialog = ratingDialog;
    }
}
