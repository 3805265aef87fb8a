/*
 * Click handler that opens WhatsApp from the detail screen. It first calls the activity's
 * disableAppOpenAd, then asks the PackageManager for the launch intent of the "com.whatsapp"
 * package and starts it. Any failure shows the no_whatsapp toast instead of crashing the activity.
 */
package app.sticker.detail.listener;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.sticker.detail.DetailStickerActivity;

import app.ads.config.WhatsAppPaths;

public final class WhatsAppOpenListener implements View.OnClickListener {
    public final DetailStickerActivity activity;

    @Override
    public final void onClick(View view) {
        DetailStickerActivity activity = this.activity;
        // This runs before the launch attempt, so it applies even when WhatsApp turns out not to
        // be installed.
        activity.disableAppOpenAd();
        try {
            PackageManager packageManager = activity.getPackageManager();
            String imagesPath = WhatsAppPaths.imagesPath;
            Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage("com.whatsapp");
            // A missing app gives a null intent here; the toast then tells so, as when the lookup
            // or the launch throws.
            if (launchIntentForPackage != null) {
                activity.startActivity(launchIntentForPackage);
            } else {
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, activity.getString(R.string.no_whatsapp), 0).show();
            }
        } catch (Exception e2) {
            Toast.makeText(activity, activity.getString(R.string.no_whatsapp), 0).show();
        }
    }

    public WhatsAppOpenListener(com.pelvavex.downloader.forwhatsapp.sticker.ui.sticker.detail.DetailStickerActivity detailStickerActivity) {
        this.activity = detailStickerActivity;
    }
}
