/*
 * Delete button handler for the recovery viewer. It asks for confirmation first and passes
 * ViewRecoveryDeleteCallback as the confirm action.
 */
package app.view.listener;

import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.view.ViewRecoveryActivity;

import app.status.rating.RatingMessageDialog;

public final class ViewRecoveryDeleteClickListener implements View.OnClickListener {
    public final ViewRecoveryActivity activity;

    public ViewRecoveryDeleteClickListener(ViewRecoveryActivity viewRecoveryActivity) {
        this.activity = viewRecoveryActivity;
    }

    @Override
    public final void onClick(View view) {
        ViewRecoveryActivity activity = this.activity;
        // The prompt wording is picked by path: any path containing ".mp4" gets the video text,
        // and every other path gets the image text.
        new RatingMessageDialog(activity, false, activity.getString(activity.mediaPath.contains(".mp4") ? R.string.desc_delete_video : R.string.desc_delete_image), new ViewRecoveryDeleteCallback(activity)).show();
    }
}
