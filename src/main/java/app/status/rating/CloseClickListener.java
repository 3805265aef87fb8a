/*
 * Close-icon handler for RatingDialog: it adds one to the stored "counts" value, then either ends
 * the activity's whole task or just dismisses its loading dialog.
 */
package app.status.rating;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.ui.BaseStatusActivity;
import app.ui.ReviewRequest;

public final class CloseClickListener implements View.OnClickListener {
    public final RatingDialog dialog;

    @Override
    public final void onClick(View view) {
        // The dialog's callback must be a ReviewRequest, or this cast throws ClassCastException.
        ReviewRequest request = (ReviewRequest) this.dialog.callback;
        Context context = request.activity;
        SharedPreferences.Editor editor = context.getSharedPreferences("data", 0).edit();
        // Reads and writes "counts" in the private "data" preferences (mode 0), starting from 0
        // when the key is absent.
        editor.putInt("counts", context.getSharedPreferences("data", 0).getInt("counts", 0) + 1);
        editor.apply();
        boolean finishOnClose = request.finishOnClose;
        BaseStatusActivity activity = request.activity;
        // finishAffinity ends this activity and the ones below it in the task.
        if (finishOnClose) {
            activity.finishAffinity();
        } else {
            activity.loadingDialog.dismiss();
        }
    }

    public CloseClickListener(RatingDialog ratingDialog) {
        this.dialog = ratingDialog;
    }
}
