/*
 * Save button handler for message media. It copies the viewed file into a Message folder under the
 * pictures location returned by WhatsAppPaths, then reports the outcome with a toast.
 */
package app.view.listener;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.view.ViewMessageMediaActivity;

import app.ads.config.WhatsAppPaths;
import app.media.MediaStorage;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public final class ViewMessageMediaSaveClickListener implements View.OnClickListener {
    public final ViewMessageMediaActivity activity;

    public ViewMessageMediaSaveClickListener(ViewMessageMediaActivity viewMessageMediaActivity) {
        this.activity = viewMessageMediaActivity;
    }

    @Override
    public final void onClick(View view) {
        ViewMessageMediaActivity activity = this.activity;
        Objects.requireNonNull(activity);
        try {
            File file = new File(activity.mediaPath);
            // The target keeps the source file name. Example: saving /x/IMG-1.jpg gives
            // Message/IMG-1.jpg under that location.
            File target = WhatsAppPaths.getPicturesFile(activity, "Message/" + file.getName());
            // An existing target counts as saved earlier: it is not overwritten, and the
            // downloaded_before toast is shown instead.
            if (!target.exists()) {
                MediaStorage.copyAndScan(activity, file, target);
                Toast.makeText(activity, R.string.success_download, Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(activity, R.string.downloaded_before, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // The log tag is derived from the class name. Example: ViewMessageMediaActivity
            // becomes ViewMessageMedia_Check.
            Log.e(activity.getClass().getSimpleName().replace("Activity", "_Check"), "Download: \n", e);
            Toast.makeText(activity, R.string.failed_download, Toast.LENGTH_SHORT).show();
        }
    }
}
