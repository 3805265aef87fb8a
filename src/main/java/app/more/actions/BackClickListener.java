/*
 * Forwards a click to the MoreActivity's onBackPressed, so the view acts like the system back
 * action.
 */
package app.more.actions;

import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.more.MoreActivity;

public final class BackClickListener implements View.OnClickListener {
    public final MoreActivity activity;

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }

    public BackClickListener(MoreActivity activity) {
        this.activity = activity;
    }
}
