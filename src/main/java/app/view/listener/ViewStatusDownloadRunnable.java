/*
 * Background job that saves the viewed status into the Status gallery folder. On success it shares
 * the saved copy and updates the UI; on failure it shows an error toast.
 */
package app.view.listener;

import android.widget.Toast;

import com.welvora.ads.util.AppOpenManager;
import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.view.ViewStatusActivity;

import app.media.MediaStorage;
import app.share.ShareHelper;

import java.io.File;
import java.util.Objects;

public final class ViewStatusDownloadRunnable implements Runnable {
    public final ViewStatusActivity activity;
    public final File file;

    public ViewStatusDownloadRunnable(ViewStatusActivity viewStatusActivity, File file) {
        this.activity = viewStatusActivity;
        this.file = file;
    }

    @Override
    public final void run() {
        ViewStatusActivity activity = this.activity;
        File file = this.file;
        Objects.requireNonNull(activity);
        // The activity class is excluded from AppOpenManager's app-resume handling before the
        // save, and again right before sharing.
        AppOpenManager.getInstance().disableAppResumeWithActivity(activity.getClass());
        if (MediaStorage.saveMediaToGallery(activity, "Status", activity.mediaPath)) {
            AppOpenManager.getInstance().disableAppResumeWithActivity(activity.getClass());
            // file is the expected saved copy built by ViewStatusOpenClickListener, not mediaPath
            // itself.
            ShareHelper.shareFileFromPath(file.getAbsolutePath(), activity);
            // UI work is posted with runOnUiThread because this code runs on the worker thread
            // started by ViewStatusDownloadCallback.
            activity.runOnUiThread(new ViewStatusSavedRunnable(activity));
            return;
        }
        // Runs on a worker thread, so the toast must be posted to the UI thread
        activity.runOnUiThread(() -> Toast.makeText(activity, R.string.failed_download, Toast.LENGTH_SHORT).show());
    }
}
