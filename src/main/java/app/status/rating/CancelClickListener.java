/*
 * Click handler that closes a RatingMessageDialog without calling its confirm listener.
 */
package app.status.rating;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final RatingMessageDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public CancelClickListener(RatingMessageDialog ratingMessageDialog) {
        this.dialog = ratingMessageDialog;
    }
}
