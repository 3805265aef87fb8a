/*
 * Second step of deleting a gallery item: when the confirmation dialog is accepted, the holder
 * moves the bound file to the recycle bin.
 */
package app.media.gallery;

import app.status.rating.RatingMessageDialog;

import java.io.File;

public final class DeleteConfirmListener implements RatingMessageDialog.ConfirmListener {
    public final MediaAdapter.MediaViewHolder holder;
    public final File file;

    public DeleteConfirmListener(MediaAdapter.MediaViewHolder holder, File file) {
        this.holder = holder;
        this.file = file;
    }

    @Override
    public final void onConfirm() {
        holder.deleteFile(file);
    }
}
