/*
 * Restore button handler for the recovery viewer. It asks MediaStorage to restore the item at
 * mediaPath and, once that path no longer holds a file, announces the change and closes.
 */
package app.view.listener;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.view.ViewRecoveryActivity;

import app.media.MediaStorage;

import java.io.File;

public final class ViewRecoveryRestoreClickListener implements View.OnClickListener {
    public final ViewRecoveryActivity activity;

    public ViewRecoveryRestoreClickListener(ViewRecoveryActivity viewRecoveryActivity) {
        this.activity = viewRecoveryActivity;
    }

    @Override
    public final void onClick(View view) {
        ViewRecoveryActivity activity = this.activity;
        MediaStorage.restoreFromRecycleBin(activity, activity.mediaPath);
        // Success is judged by the file at mediaPath being gone afterwards. If it still exists, no
        // broadcast, toast or finish happens, and the user stays on the screen.
        if (!new File(activity.mediaPath).exists()) {
            // Sends the same local "load_bin" action as ViewRecoveryDeleteCallback.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("load_bin"));
            Toast.makeText(activity, activity.getString(R.string.recover_success), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
