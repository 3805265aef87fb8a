/*
 * Shows the MoreActivity's existing loadingDialog on click; this listener neither creates nor
 * dismisses it.
 */
package app.more.actions;

import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.more.MoreActivity;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final MoreActivity activity;

    @Override
    public final void onClick(View v) {
        this.activity.loadingDialog.show();
    }

    public ShowDialogClickListener(MoreActivity activity) {
        this.activity = activity;
    }
}
