package app.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.home.MainActivity;

public final class OpenWhatsAppListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenWhatsAppListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * disableAppOpenAd runs first, even when the target app turns out to be missing.
     */
    @Override
    public final void onClick(View v) {
        activity.disableAppOpenAd();
        try {
            PackageManager packageManager = activity.getPackageManager();
            Intent launchIntent = packageManager.getLaunchIntentForPackage("com.whatsapp");
            // A null launch intent means no launchable app for that package. The toast says so
            // then, as it does when an exception is thrown.
            if (launchIntent != null) {
                activity.startActivity(launchIntent);
            } else {
                Toast.makeText(activity, activity.getString(R.string.no_whatsapp), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(activity, activity.getString(R.string.no_whatsapp), Toast.LENGTH_SHORT).show();
        }
    }
}
