/*
 * Routes a click on the recovery screen's back control to the activity's onBackPressed, so a tap
 * acts like the system back key.
 */
package app.recovery;

import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.status.MediaRecoveryActivity;

public final class BackClickListener implements View.OnClickListener {
    public final MediaRecoveryActivity activity;

    public BackClickListener(MediaRecoveryActivity mediaRecoveryActivity) {
        this.activity = mediaRecoveryActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
