/*
 * Worker-thread task that saves a status to the gallery. On success it opens the share flow for
 * the target file and posts DownloadSuccessRunnable to the UI thread; on failure it posts a
 * failure toast instead. The adapter's context must be an Activity, because both outcomes cast it
 * to post back to the UI thread.
 */
package app.recovery;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import app.cache.entity.MediaFile;
import app.media.MediaStorage;
import app.recovery.StatusAdapter.StatusViewHolder;
import app.share.ShareHelper;
import com.welvora.ads.util.AppOpenManager;
import com.pelvavex.downloader.forwhatsapp.sticker.R;

import java.io.File;

public final class DownloadRunnable implements Runnable {
    public final StatusViewHolder holder;
    public final MediaFile mediaFile;
    public final File file;

    public DownloadRunnable(StatusViewHolder statusViewHolder, MediaFile mediaFile, File file) {
        this.holder = statusViewHolder;
        this.mediaFile = mediaFile;
        this.file = file;
    }

    @Override
    public final void run() {
        StatusViewHolder holder = this.holder;
        MediaFile mediaFile = this.mediaFile;
        File file = this.file;
        Context context = holder.getAdapter().context;
        // Called once before saving and again right before sharing, each time with the context's
        // class.
        AppOpenManager.getInstance().disableAppResumeWithActivity(context.getClass());
        if (MediaStorage.saveMediaToGallery(context, "Status", mediaFile.path)) {
            AppOpenManager.getInstance().disableAppResumeWithActivity(context.getClass());
            // Shares file, the target path built by StatusOpenClickListener, rather than
            // mediaFile.path.
            ShareHelper.shareFileFromPath(file.getAbsolutePath(), context);
            ((Activity) context).runOnUiThread(new DownloadSuccessRunnable(holder));
        } else {
            // runs on a worker thread, so the toast has to go through the UI thread
            ((Activity) context).runOnUiThread(() ->
                    Toast.makeText(context, R.string.failed_download, Toast.LENGTH_SHORT).show());
        }
    }
}
