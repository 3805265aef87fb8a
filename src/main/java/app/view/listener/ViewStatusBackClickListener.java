/*
 * Back button handler for the status viewer. It forwards the click to the activity's
 * onBackPressed, so both back paths behave the same.
 */
package app.view.listener;

import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.view.ViewStatusActivity;

public final class ViewStatusBackClickListener implements View.OnClickListener {
    public final ViewStatusActivity activity;

    public ViewStatusBackClickListener(ViewStatusActivity viewStatusActivity) {
        this.activity = viewStatusActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
