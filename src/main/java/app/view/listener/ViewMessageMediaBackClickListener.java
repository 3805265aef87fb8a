/*
 * Back button handler for the message media viewer. It forwards the click to the activity's
 * onBackPressed, so the on-screen button and the system back key behave alike.
 */
package app.view.listener;

import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.view.ViewMessageMediaActivity;

public final class ViewMessageMediaBackClickListener implements View.OnClickListener {
    public final ViewMessageMediaActivity activity;

    public ViewMessageMediaBackClickListener(ViewMessageMediaActivity viewMessageMediaActivity) {
        this.activity = viewMessageMediaActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
