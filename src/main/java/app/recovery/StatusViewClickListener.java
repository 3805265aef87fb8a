/*
 * Opens ViewStatusActivity for a tapped status. For a video it passes the adapter's whole item
 * list with the tapped one moved to the front; for an image it passes a single path. Both go under
 * the "Key_media_path" extra, and "Key_is_video" tells the viewer which form to expect.
 */
package app.recovery;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.cache.entity.MediaFile;
import app.recovery.StatusAdapter.StatusViewHolder;
import app.share.ShareHelper;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.view.ViewStatusActivity;

import java.io.Serializable;
import java.util.List;

public final class StatusViewClickListener implements View.OnClickListener {
    public final StatusViewHolder holder;
    public final MediaFile mediaFile;

    public StatusViewClickListener(StatusViewHolder statusViewHolder, MediaFile mediaFile) {
        this.holder = statusViewHolder;
        this.mediaFile = mediaFile;
    }

    @Override
    public final void onClick(View view) {
        StatusViewHolder holder = this.holder;
        MediaFile mediaFile = this.mediaFile;
        Log.d("okoeosofswe", "adapter1: " + mediaFile.path);
        Intent intent = new Intent(holder.getAdapter().context, ViewStatusActivity.class);
        intent.putExtra("Key_is_video", mediaFile.isVideo);
        if (mediaFile.isVideo) {
            // The adapter's own list is reordered in place; for example, [a, b, c] with c tapped
            // becomes [c, a, b].
            List mediaFiles = holder.getAdapter().items;
            mediaFiles.remove(mediaFile);
            mediaFiles.add(0, mediaFile);
            Log.d("okoeosofswe", "adapter2: " + ((MediaFile) mediaFiles.get(0)).path);
            // The list is sent as a Serializable extra, so its elements must be Serializable too.
            intent.putExtra("Key_media_path", (Serializable) mediaFiles);
        } else {
            intent.putExtra("Key_media_path", mediaFile.path);
        }
        ShareHelper.beforeOpenViewer(holder.getAdapter().context);
        holder.getAdapter().context.startActivity(intent);
    }
}
