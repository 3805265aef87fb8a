/*
 * Handles a tap on a status item's open action. It works out where the saved copy of the status
 * would be and shares that copy if it already exists. Otherwise it asks the user to download it
 * first, and DownloadDialogCallback takes over on confirm.
 */
package app.recovery;

import android.content.Context;
import android.os.Environment;
import android.view.View;

import app.cache.entity.MediaFile;
import app.recovery.StatusAdapter.StatusViewHolder;
import app.share.ShareHelper;
import app.status.rating.RatingMessageDialog;
import com.welvora.ads.util.AppOpenManager;
import com.appsflyer.adrevenue.R;

import java.io.File;

public final class StatusOpenClickListener implements View.OnClickListener {
    public final StatusViewHolder holder;
    public final String[] pathParts;
    public final MediaFile mediaFile;

    public StatusOpenClickListener(StatusViewHolder statusViewHolder, String[] pathParts, MediaFile mediaFile) {
        this.holder = statusViewHolder;
        this.pathParts = pathParts;
        this.mediaFile = mediaFile;
    }

    @Override
    public final void onClick(View view) {
        StatusViewHolder holder = this.holder;
        String[] pathParts = this.pathParts;
        MediaFile mediaFile = this.mediaFile;
        // For example, pathParts ending in "abc.jpg" map to Pictures/<app name>/Status/abc.jpg.
        String separator;
        // where a downloaded copy of this status is saved
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + (separator = File.separator) + holder.getAdapter().context.getString(R.string.app_name) + separator + "Status"
                + separator + pathParts[pathParts.length - 1]);
        if (file.exists()) {
            AppOpenManager.getInstance().disableAppResumeWithActivity(holder.getAdapter().context.getClass());
            // An existing copy is shared directly without being saved again.
            ShareHelper.shareFileFromPath(file.getAbsolutePath(), holder.getAdapter().context);
        } else {
            Context context = holder.getAdapter().context;
            // The computed file is passed on, so the background task shares the same path checked
            // here.
            new RatingMessageDialog(context, false,
                    context.getString(com.pelvavex.downloader.forwhatsapp.sticker.R.string.desc_please_download_dialog),
                    new DownloadDialogCallback(holder, mediaFile, file)).show();
        }
    }
}
