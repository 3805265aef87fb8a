/*
 * Custom rating dialog: it fills the screen width and wires its rate button, close icon and star
 * bar to their listener classes. Those listeners reach back into this dialog's public views and
 * its callback.
 */
package app.status.rating;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

public class RatingDialog extends Dialog {
    public final Context context;
    /**
     * Not set here. The click listeners cast it to ReviewRequest, so it must be assigned before
     * the rate or close icon is clicked.
     */
    public Callback callback;
    public final ImageView closeView;
    public final ImageView iconView;
    public final RatingBar ratingBar;
    public final Button rateButton;
    public TextView titleView;

    /**
     * Declares no methods. The handlers cast it to ReviewRequest to reach the activity and
     * finishOnClose.
     */
    public interface Callback {
    }

    public RatingDialog(Context context2) {
        super(context2, R.style.CustomAlertDialog);
        this.context = context2;
        this.setContentView(R.layout.dialog_rating_app);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
        layoutParams.width = -1;
        layoutParams.height = -2;
        this.getWindow().setAttributes(layoutParams);
        // 16 is SOFT_INPUT_ADJUST_RESIZE, so the window resizes when the keyboard opens.
        this.getWindow().setSoftInputMode(16);
        this.titleView = this.findViewById(R.id.tvTitle);
        TextView contentView = this.findViewById(R.id.tvContent);
        this.ratingBar = this.findViewById(R.id.rtb);
        this.iconView = this.findViewById(R.id.imgIcon);
        this.closeView = this.findViewById(R.id.ivClose);
        this.rateButton = this.findViewById(R.id.btnRate);
        // The listeners are attached before setRating, so setting 5 stars runs
        // RatingChangeListener, which shows the title, sets the rating_5 icon and makes the button
        // opaque.
        this.rateButton.setOnClickListener(new RateClickListener(this));
        this.closeView.setOnClickListener(new CloseClickListener(this));
        this.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        this.ratingBar.setRating((float) 5);
        // Replaces the rating_5 icon chosen by the change listener. The bar still shows 5 stars.
        this.iconView.setImageResource(R.drawable.rating_0);
    }
}
