/*
 * Back button handler for the recovery viewer. It forwards the click to the activity's
 * onBackPressed, so the on-screen button and the system back key match.
 */
package app.view.listener;

import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.view.ViewRecoveryActivity;

public final class ViewRecoveryBackClickListener implements View.OnClickListener {
    public final ViewRecoveryActivity activity;

    public ViewRecoveryBackClickListener(ViewRecoveryActivity viewRecoveryActivity) {
        this.activity = viewRecoveryActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
