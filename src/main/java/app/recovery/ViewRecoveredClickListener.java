/*
 * Opens ViewRecoveryActivity for a recovered file. Videos get the adapter's whole file list with
 * the tapped file first, and images get only their absolute path. It mirrors
 * StatusViewClickListener but works on File entries from MediaRecoveryAdapter.
 */
package app.recovery;

import android.content.Intent;
import android.view.View;

import app.recovery.MediaRecoveryAdapter.MediaViewHolder;
import app.share.ShareHelper;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.view.ViewRecoveryActivity;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public final class ViewRecoveredClickListener implements View.OnClickListener {
    public final MediaViewHolder holder;
    public final File file;
    public final int position;

    public ViewRecoveredClickListener(MediaViewHolder mediaViewHolder, File file, int position) {
        this.holder = mediaViewHolder;
        this.file = file;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MediaRecoveryAdapter adapter = holder.getAdapter();
        File file = this.file;
        Intent intent = new Intent(adapter.context, ViewRecoveryActivity.class);
        // Any file that ShareHelper.isImageFile rejects is treated as a video.
        intent.putExtra("Key_is_video", !ShareHelper.isImageFile(file.getPath()));
        if (!ShareHelper.isImageFile(file.getPath())) {
            // move the clicked file to the front of the list handed to the viewer
            List<File> files = adapter.files;
            // This reorders the adapter's list in place; for example, [a, b, c] with b tapped
            // becomes [b, a, c], and the adapter's own list changes with it.
            files.remove(file);
            files.add(0, file);
            intent.putExtra("Key_media_path", (Serializable) files);
        } else {
            intent.putExtra("Key_media_path", file.getAbsolutePath());
        }
        adapter.context.startActivity(intent);
    }
}
