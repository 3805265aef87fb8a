/*
 * Opens the guide screen from the home screen: a click builds an explicit Intent for
 * GuideActivity, using the held MainActivity as both the source context and the launcher.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.guide.GuideActivity;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.home.MainActivity;

public final class OpenGuideListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenGuideListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, GuideActivity.class));
    }
}
