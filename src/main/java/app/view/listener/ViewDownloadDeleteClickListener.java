/*
 * Delete button handler for the download viewer. It asks for confirmation first and passes
 * ViewDownloadDeleteCallback as the confirm action.
 */
package app.view.listener;

import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.view.ViewDownloadActivity;

import app.status.rating.RatingMessageDialog;

public final class ViewDownloadDeleteClickListener implements View.OnClickListener {
    public final ViewDownloadActivity activity;

    public ViewDownloadDeleteClickListener(ViewDownloadActivity viewDownloadActivity) {
        this.activity = viewDownloadActivity;
    }

    @Override
    public final void onClick(View view) {
        ViewDownloadActivity activity = this.activity;
        // The prompt wording is picked by path: any path containing ".mp4" gets the video text,
        // and every other path gets the image text.
        new RatingMessageDialog(activity, false, activity.getString(activity.mediaPath.contains(".mp4") ? R.string.desc_delete_video : R.string.desc_delete_image), new ViewDownloadDeleteCallback(activity)).show();
    }
}
