/*
 * Updates RatingDialog as the stars change. Whole ratings from 1 to 5 show the title, a matching
 * icon and a fully opaque rate button. Any other value resets the button text, shows the rating_0
 * icon and dims the button.
 */
package app.status.rating;

import android.view.View;
import android.widget.RatingBar;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatingDialog dialog;

    public RatingChangeListener(RatingDialog ratingDialog) {
        this.dialog = ratingDialog;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        // Reads the dialog's own bar and ignores the callback arguments. The float is turned into
        // text for the switch, so 3.0f becomes "3.0".
        String valueOf = String.valueOf(dialog.ratingBar.getRating());
        switch (valueOf) {
            case "1.0":
                dialog.titleView.setVisibility(View.VISIBLE);
                dialog.iconView.setImageResource(R.drawable.rating_1);
                dialog.rateButton.setAlpha(1);
                return;
            case "2.0":
                dialog.titleView.setVisibility(View.VISIBLE);
                dialog.iconView.setImageResource(R.drawable.rating_2);
                dialog.rateButton.setAlpha(1);
                return;
            case "3.0":
                dialog.titleView.setVisibility(View.VISIBLE);
                dialog.rateButton.setAlpha(1);
                dialog.iconView.setImageResource(R.drawable.rating_3);
                return;
            case "4.0":
                dialog.titleView.setVisibility(View.VISIBLE);
                dialog.iconView.setImageResource(R.drawable.rating_4);
                dialog.rateButton.setAlpha(1);
                return;
            case "5.0":
                dialog.titleView.setVisibility(View.VISIBLE);
                dialog.iconView.setImageResource(R.drawable.rating_5);
                dialog.rateButton.setAlpha(1);
                return;
            // Reached for 0.0 and for half-star values such as "2.5". The title's visibility is
            // left as it was. The button is only dimmed to 0.5 alpha, and RateClickListener still
            // handles a zero rating when it is clicked.
            default:
                dialog.rateButton.setText(dialog.context.getText(R.string.rate));
                dialog.iconView.setImageResource(R.drawable.rating_0);
                dialog.rateButton.setAlpha((float) 0.5);
                return;
        }
    }
}
