/*
 * Closes the guide screen: a click calls the held GuideActivity's onBackPressed, the same action
 * the back listener performs.
 */
package app.guide;

import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.guide.GuideActivity;

public final class GuideCloseListener implements View.OnClickListener {
    public final GuideActivity activity;

    public GuideCloseListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
