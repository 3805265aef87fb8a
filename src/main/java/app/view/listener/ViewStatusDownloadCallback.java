/*
 * Confirm action for the download prompt in the status viewer. It hands the save-and-share work to
 * ViewStatusDownloadRunnable.
 */
package app.view.listener;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.view.ViewStatusActivity;

import app.status.rating.RatingMessageDialog;

import java.io.File;
import java.util.Objects;

public final class ViewStatusDownloadCallback implements RatingMessageDialog.ConfirmListener {
    public final ViewStatusActivity activity;
    public final File file;

    public ViewStatusDownloadCallback(ViewStatusActivity viewStatusActivity, File file) {
        this.activity = viewStatusActivity;
        this.file = file;
    }

    @Override
    public final void onConfirm() {
        ViewStatusActivity activity = this.activity;
        File file = this.file;
        Objects.requireNonNull(activity);
        // A new thread is started for each confirm, so the save runs off the UI thread. The
        // expected saved file is passed along for sharing afterwards.
        new Thread(new ViewStatusDownloadRunnable(activity, file)).start();
    }
}
