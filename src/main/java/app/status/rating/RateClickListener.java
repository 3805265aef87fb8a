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

import d.i.b.g.a.e.h_2;
import d.i.b.g.a.e.j_2;
import d.i.b.g.a.g.n;
import d.i.b.g.a.g.r;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class RateClickListener implements View.OnClickListener {
    public final RatingDialog dialog;

    @Override
    public final void onClick(View view) {
        RatingDialog ratingDialog = this.dialog;
        // A rating of zero only shows a toast and leaves the dialog open. The bar starts at 5, so
        // this needs the user to clear it.
        if (ratingDialog.ratingBar.getRating() == 0.0F) {
            Context context = ratingDialog.context;
            Toast.makeText(context, context.getString(R.string.PleaseFeedback), 0).show();
        } else {
            double rating = ratingDialog.ratingBar.getRating();
            ReviewRequest request = (ReviewRequest) ratingDialog.callback;
            // The threshold includes 3.0, so 1 to 3 stars go to e-mail and anything above 3 goes
            // to the in-app review.
            if (rating <= 3.0) {
                // Low rating: send feedback by e-mail instead of opening the store review
                request.activity.ratingDialog.dismiss();
                StringBuilder builder = new StringBuilder();
                builder.append("mailto:");
                d.c.b.a.a.L(request.activity, R.string.email_app, builder, ",");
                d.c.b.a.a.L(request.activity, R.string.email_app, builder, "?subject=");
                d.c.b.a.a.L(request.activity, R.string.subject_app, builder, ": ");
                d.c.b.a.a.L(request.activity, com.appsflyer.adrevenue.R.string.app_name, builder, "&body=");
                d.c.b.a.a.L(request.activity, R.string.rate, builder, " :");
                // The current rating is appended as float text, e.g. 2 stars gives "2.0", then a
                // newline and the content_app text.
                Uri uri = Uri.parse(builder.append(String.valueOf(request.activity.ratingDialog.ratingBar.getRating()))
                        .append("\n").append(request.activity.getString(R.string.content_app)).toString());
                // SENDTO with a mailto: URI limits the chooser to apps that handle that scheme.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(uri);
                // If no app takes the intent, the exception is dropped. The dialog stays
                // dismissed, and finishAffinity is skipped even when finishOnClose is set.
                try {
                    request.activity.prepareExternalLaunch();
                    request.activity.startActivity(Intent.createChooser(intent, "Send Email"));
                    d.i.b.f.a.p0(request.activity);
                    if (request.finishOnClose) {
                        request.activity.finishAffinity();
                    }
                } catch (ActivityNotFoundException e) {}
            } else {
                // High rating: launch the in-app review flow
                request.activity.prepareExternalLaunch();
                Context activityContext = request.activity;
                Context applicationContext = activityContext.getApplicationContext();
                // Prefers the application context and falls back to the activity only when that is
                // null.
                Context context = applicationContext != null ? applicationContext : activityContext;
                d.i.b.g.a.e.f_2 reviewManager = new d.i.b.g.a.e.f_2(new j_2(context));
                j_2 reviewService = reviewManager.a;
                d.i.b.g.a.c.f_2 logger = j_2.a;
                logger.d("requestInAppReview (%s)", reviewService.c);
                r task;
                // This branch is the case the log message describes. The task is built locally
                // from an exception with code -1, and the service is not contacted.
                if (reviewService.b == null) {
                    logger.b("Play Store app is either not installed or not the official version");
                    d.i.b.g.a.e.a exception = new d.i.b.g.a.e.a(-1);
                    task = new r<>();
                    task.d(exception);
                } else {
                    n completionSource = new n();
                    reviewService.b.b(new h_2(reviewService, completionSource, completionSource), completionSource);
                    task = completionSource.a;
                }
                boolean finishOnClose = request.finishOnClose;
                // finishOnClose is passed on here, so the review path sees the same flag as the
                // other exits.
                ReviewCompleteListener listener = new ReviewCompleteListener(request, reviewManager, finishOnClose);
                Objects.requireNonNull(task);
                Executor executor = d.i.b.g.a.g.e_2.a;
                task.b.a(new d.i.b.g.a.g.g_2(executor, listener));
                task.f();
            }
        }
    }

    public RateClickListener(RatingDialog ratingDialog) {
        this.dialog = ratingDialog;
    }
}
