/*
 * Opens the tapped media file in ViewMessageMediaActivity, passing its absolute path and a video
 * flag as intent extras.
 */
package app.message.media;

import android.content.Intent;
import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.view.ViewMessageMediaActivity;

import java.io.File;
import java.util.Objects;

public final class OpenMediaClickListener implements View.OnClickListener {
    public final MediaAdapter.MediaViewHolder holder;
    public final File file;
    public OpenMediaClickListener(MediaAdapter.MediaViewHolder mediaViewHolder, File file) {
        this.holder = mediaViewHolder;
        this.file = file;
    }

    @Override
    public final void onClick(View v) {
        MediaAdapter.MediaViewHolder mediaViewHolder = this.holder;
        File file = this.file;
        Objects.requireNonNull(mediaViewHolder);
        Intent i = new Intent(mediaViewHolder.adapter.context, ViewMessageMediaActivity.class);
        // The flag is true when ".mp4" appears anywhere in the absolute path, for example
        // /x/clip.mp4 or a file inside a folder named a.mp4.
        i.putExtra("Key_is_video", file.getAbsolutePath().contains(".mp4"));
        i.putExtra("Key_media_path", file.getAbsolutePath());
        // Uses the adapter's stored context, which onCreateViewHolder has already set by the time
        // a row can be tapped.
        mediaViewHolder.adapter.context.startActivity(i);
    }
}
