/*
 * Save button handler for the status viewer. It saves mediaPath into the Status gallery folder and
 * picks the toast from the boolean result.
 */
package app.view.listener;

import android.view.View;
import android.widget.Toast;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.view.ViewStatusActivity;

import app.media.MediaStorage;

public final class ViewStatusSaveClickListener implements View.OnClickListener {
    public final ViewStatusActivity activity;

    public ViewStatusSaveClickListener(ViewStatusActivity viewStatusActivity) {
        this.activity = viewStatusActivity;
    }

    @Override
    public final void onClick(View view) {
        ViewStatusActivity activity = this.activity;
        // Unlike the download prompt path, this save runs on the calling thread and shares nothing
        // afterwards.
        Toast.makeText(activity, MediaStorage.saveMediaToGallery(activity, "Status", activity.mediaPath) ? R.string.success_download : R.string.failed_download, Toast.LENGTH_SHORT).show();
    }
}
