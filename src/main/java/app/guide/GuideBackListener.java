/*
 * Forwards a click on its view to the held GuideActivity's onBackPressed, so the button acts like
 * the system back key.
 */
package app.guide;

import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.guide.GuideActivity;

public final class GuideBackListener implements View.OnClickListener {
    public final GuideActivity activity;

    public GuideBackListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
