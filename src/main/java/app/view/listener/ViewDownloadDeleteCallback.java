/*
 * Confirm action for deleting a downloaded item in the viewer. It moves the file into the recycle
 * bin, records its path in RecycleBinPrefs, and removes it from the static list of paths the
 * viewer holds.
 */
package app.view.listener;

import android.widget.Toast;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.view.ViewDownloadActivity;

import app.status.rating.RatingMessageDialog;
import app.media.MediaStorage;
import common.prefs.RecycleBinPrefs;

import java.io.File;
import java.util.Objects;

public final class ViewDownloadDeleteCallback implements RatingMessageDialog.ConfirmListener {
    public final ViewDownloadActivity activity;

    public ViewDownloadDeleteCallback(ViewDownloadActivity viewDownloadActivity) {
        this.activity = viewDownloadActivity;
    }

    @Override
    public final void onConfirm() {
        ViewDownloadActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // The bookkeeping runs only when the move succeeds. Otherwise nothing changes and a
        // failure toast is shown.
        if (MediaStorage.moveToRecycleBin(activity, new File(activity.mediaPath))) {
            RecycleBinPrefs.addRecycleBinPath(activity, activity.mediaPath);
            ViewDownloadActivity.mediaPaths.remove(activity.mediaPath);
            // Once the static list is empty there is nothing left to show, so the activity closes.
            // Otherwise setupListeners is called again.
            if (ViewDownloadActivity.mediaPaths.size() == 0) {
                activity.finish();
                return;
            } else {
                activity.setupListeners();
                return;
            }
        }
        Toast.makeText(activity, activity.getString(R.string.failed_delete), Toast.LENGTH_SHORT).show();
    }
}
