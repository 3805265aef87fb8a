/*
 * Open/share button handler for the status viewer. If the status was already saved, it shares the
 * saved copy; otherwise it asks the user to download it first.
 */
package app.view.listener;

import android.os.Environment;
import android.view.View;

import com.welvora.ads.util.AppOpenManager;
import com.appsflyer.adrevenue.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.view.ViewStatusActivity;

import app.share.ShareHelper;
import app.status.rating.RatingMessageDialog;

import java.io.File;
import java.util.Objects;

public final class ViewStatusOpenClickListener implements View.OnClickListener {
    public final ViewStatusActivity activity;
    public final String[] paths;

    public ViewStatusOpenClickListener(ViewStatusActivity viewStatusActivity, String[] paths) {
        this.activity = viewStatusActivity;
        this.paths = paths;
    }

    @Override
    public final void onClick(View view) {
        ViewStatusActivity activity = this.activity;
        String[] paths = this.paths;
        Objects.requireNonNull(activity);
        // The expected copy is Pictures/<app name>/Status/<last element of paths>. Example: with
        // paths {"", "a", "b.jpg"}, it looks for b.jpg in that folder. paths must not be empty, or
        // the index throws.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + activity.getString(R.string.app_name) + File.separator + "Status" + File.separator + paths[paths.length - 1]);
        if (file.exists()) {
            // The activity class is excluded from AppOpenManager's app-resume handling before the
            // share sheet leaves the app.
            AppOpenManager.getInstance().disableAppResumeWithActivity(activity.getClass());
            ShareHelper.shareFileFromPath(file.getAbsolutePath(), activity);
            return;
        }
        // The download callback receives this same file, so after saving it shares the copy at
        // this path.
        new RatingMessageDialog(activity, false, activity.getString(com.pelvavex.downloader.forwhatsapp.sticker.R.string.desc_please_download_dialog), new ViewStatusDownloadCallback(activity, file)).show();
    }
}
