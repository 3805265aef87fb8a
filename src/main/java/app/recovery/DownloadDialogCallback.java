/*
 * Confirm handler for the "please download first" dialog. It starts a new thread running
 * DownloadRunnable, so saving and sharing the file happen off the UI thread.
 */
package app.recovery;

import app.cache.entity.MediaFile;
import app.recovery.StatusAdapter.StatusViewHolder;
import app.status.rating.RatingMessageDialog;

import java.io.File;

public final class DownloadDialogCallback implements RatingMessageDialog.ConfirmListener {
    public final StatusViewHolder holder;
    public final MediaFile mediaFile;
    public final File file;

    public DownloadDialogCallback(StatusViewHolder statusViewHolder, MediaFile mediaFile, File file) {
        this.holder = statusViewHolder;
        this.mediaFile = mediaFile;
        this.file = file;
    }

    @Override
    public final void onConfirm() {
        // The holder, media and target file captured at click time are passed on unchanged.
        new Thread(new DownloadRunnable(holder, mediaFile, file)).start();
    }
}
