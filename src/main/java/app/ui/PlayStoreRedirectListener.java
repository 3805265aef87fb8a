package app.ui;

import app.util.AppHelpers;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Called after the in-app review flow finishes successfully.
 * Opens the app's listing page on the Google Play Store.
 */
public final class PlayStoreRedirectListener implements OnSuccessListener {

    public final ReviewRequest host;

    /** Whether to finish the whole activity task after redirecting. */
    public final boolean finishOnSuccess;

    public PlayStoreRedirectListener(ReviewRequest host, boolean finishOnSuccess) {
        this.host = host;
        this.finishOnSuccess = finishOnSuccess;
    }

    @Override
    public final void onSuccess(Object ignored) {
        ReviewRequest host = this.host;
        boolean finish = finishOnSuccess;
        // The result is ignored, so the store page opens whatever the flow returned.
        AppHelpers.markRated(host.activity);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
                + host.activity.getPackageName()));
        host.activity.startActivity(intent);
        // The dialog is dismissed only after the store intent is started. When finish is true,
        // finishAffinity closes every activity of the task, not just the host.
        host.activity.loadingDialog.dismiss();
        if (finish) {
            host.activity.finishAffinity();
        }
    }
}
