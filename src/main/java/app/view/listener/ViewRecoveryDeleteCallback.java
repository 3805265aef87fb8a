/*
 * Confirm action for deleting an item shown in the recovery viewer. On success it notifies
 * listeners and closes the viewer; on failure it shows a toast.
 */
package app.view.listener;

import android.content.Intent;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.view.ViewRecoveryActivity;

import app.status.rating.RatingMessageDialog;
import app.media.MediaStorage;

import java.io.File;
import java.util.Objects;

public final class ViewRecoveryDeleteCallback implements RatingMessageDialog.ConfirmListener {
    public final ViewRecoveryActivity activity;

    public ViewRecoveryDeleteCallback(ViewRecoveryActivity viewRecoveryActivity) {
        this.activity = viewRecoveryActivity;
    }

    @Override
    public final void onConfirm() {
        ViewRecoveryActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // The boolean from moveToRecycleBin is not used. Success is judged only by the deleteMedia
        // call on the same path that follows.
        MediaStorage.moveToRecycleBin(activity, new File(activity.mediaPath));
        if (MediaStorage.deleteMedia(activity, new File(activity.mediaPath))) {
            // The "load_bin" action goes through LocalBroadcastManager, so only in-process
            // receivers registered for it get it. It is sent before the viewer finishes.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("load_bin"));
            activity.finish();
            return;
        }
        Toast.makeText(activity, activity.getString(R.string.failed_delete), Toast.LENGTH_SHORT).show();
    }
}
