/*
 * Handles the delete control on a recovered media card. It picks video or image wording for the
 * confirmation text and shows a RatingMessageDialog. The deletion itself is left to
 * DeleteFileCallback once the user confirms.
 */
package app.recovery;

import android.content.Context;
import android.view.View;

import app.recovery.MediaRecoveryAdapter.MediaViewHolder;
import app.status.rating.RatingMessageDialog;
import com.pelvavex.downloader.forwhatsapp.sticker.R;

import java.io.File;

public final class DeleteClickListener implements View.OnClickListener {
    public final MediaViewHolder holder;
    public final File file;

    public DeleteClickListener(MediaViewHolder mediaViewHolder, File file) {
        this.holder = mediaViewHolder;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        MediaViewHolder holder = this.holder;
        File file = this.file;
        Context context;
        int messageId;
        // A path containing ".mp4" anywhere counts as a video, e.g. "clip.mp4" or a file inside a
        // folder named "x.mp4". Every other file gets the image text.
        if (file.getAbsolutePath().contains(".mp4")) {
            context = holder.getAdapter().context;
            messageId = R.string.desc_delete_video;
        } else {
            context = holder.getAdapter().context;
            messageId = R.string.desc_delete_image;
        }
        String message = context.getString(messageId);
        new RatingMessageDialog(holder.getAdapter().context, false, message, new DeleteFileCallback(holder, file)).show();
    }
}
