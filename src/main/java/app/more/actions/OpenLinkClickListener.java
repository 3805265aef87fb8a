/*
 * Opens the activity's privacyPolicyUrl through an ACTION_VIEW intent, after calling
 * disableAppOpenAd on the activity.
 */
package app.more.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.more.MoreActivity;

public final class OpenLinkClickListener implements View.OnClickListener {
    public final MoreActivity activity;

    @Override
    public final void onClick(View v) {
        this.activity.disableAppOpenAd();
        // Uri.parse takes the string as given; the system then picks the app that handles this
        // URI.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.activity.privacyPolicyUrl));
        this.activity.startActivity(intent);
    }

    public OpenLinkClickListener(MoreActivity activity) {
        this.activity = activity;
    }
}
