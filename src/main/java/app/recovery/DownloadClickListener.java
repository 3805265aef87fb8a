/*
 * Saves a status file to the gallery under "Status" when its download control is clicked, then
 * reports the outcome with a toast. The save runs on the calling thread.
 */
package app.recovery;

import android.view.View;
import android.widget.Toast;

import app.cache.entity.MediaFile;
import app.media.MediaStorage;
import app.recovery.StatusAdapter.StatusViewHolder;
import com.pelvavex.downloader.forwhatsapp.sticker.R;

public final class DownloadClickListener implements View.OnClickListener {
    public final StatusViewHolder holder;
    public final MediaFile mediaFile;

    public DownloadClickListener(StatusViewHolder statusViewHolder, MediaFile mediaFile) {
        this.holder = statusViewHolder;
        this.mediaFile = mediaFile;
    }

    @Override
    public final void onClick(View view) {
        StatusViewHolder holder = this.holder;
        MediaFile mediaFile = this.mediaFile;
        if (MediaStorage.saveMediaToGallery(holder.getAdapter().context, "Status", mediaFile.path)) {
            Toast.makeText(holder.getAdapter().context, R.string.success_download, Toast.LENGTH_SHORT).show();
            // Hiding the download button after success marks the item as saved. On failure the
            // button stays visible and can be clicked again.
            holder.binding.download.setVisibility(View.GONE);
        } else {
            Toast.makeText(holder.getAdapter().context, R.string.failed_download, Toast.LENGTH_SHORT).show();
        }
    }
}
