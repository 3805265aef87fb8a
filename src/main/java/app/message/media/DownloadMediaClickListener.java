/*
 * Copies a recovered media file into the app's pictures area under Message/ with the same file
 * name. A short toast then reports success, an earlier copy or a failure.
 */
package app.message.media;

import android.view.View;
import android.widget.Toast;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

import app.ads.config.WhatsAppPaths;
import app.media.MediaStorage;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public final class DownloadMediaClickListener implements View.OnClickListener {
    public final MediaAdapter.MediaViewHolder holder;
    public final File file;
    public DownloadMediaClickListener(MediaAdapter.MediaViewHolder mediaViewHolder, File file) {
        this.holder = mediaViewHolder;
        this.file = file;
    }

    @Override
    public final void onClick(View v) {
        MediaAdapter.MediaViewHolder mediaViewHolder = this.holder;
        File file = this.file;
        Objects.requireNonNull(mediaViewHolder);
        try {
            // The destination depends only on the file name, so a different file with the same
            // name counts as already downloaded.
            File save = WhatsAppPaths.getPicturesFile(mediaViewHolder.adapter.context, "Message/" + file.getName());

            if (!save.exists()) {
                // The success toast appears only after copyAndScan returns; an IOException from it
                // or from getPicturesFile goes to the failure toast.
                MediaStorage.copyAndScan(mediaViewHolder.adapter.context, file, save);
                Toast.makeText(mediaViewHolder.adapter.context, R.string.success_download, Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(mediaViewHolder.adapter.context, R.string.downloaded_before, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(mediaViewHolder.adapter.context, R.string.failed_download, Toast.LENGTH_SHORT).show();
        }
    }
}
