/*
 * Click handler that runs the dialog's confirm listener and then closes the dialog.
 */
package app.status.rating;

import android.view.View;

public final class OkClickListener implements View.OnClickListener {
    public final RatingMessageDialog dialog;

    @Override
    public final void onClick(View view) {
        RatingMessageDialog messageDialog = this.dialog;
        // The listener runs before dismiss, and a null listener throws here before the dialog
        // closes.
        messageDialog.listener.onConfirm();
        messageDialog.dismiss();
    }

    public OkClickListener(RatingMessageDialog ratingMessageDialog) {
        this.dialog = ratingMessageDialog;
    }
}
