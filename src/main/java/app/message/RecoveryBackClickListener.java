/*
 * Click handler that forwards a tap to the recovery screen's onBackPressed, so the button acts
 * like the system back key.
 */
package app.message;

import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.message.WhatsappRecoveryActivity;

public final class RecoveryBackClickListener implements View.OnClickListener {
    public final WhatsappRecoveryActivity activity;
    public RecoveryBackClickListener(WhatsappRecoveryActivity whatsappRecoveryActivity) {
        this.activity = whatsappRecoveryActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
