/*
 * Click handler that forwards every click to the detail activity's onBackPressed, so the button
 * acts like the system back key.
 */
package app.sticker.detail.listener;

import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.sticker.detail.DetailStickerActivity;

public final class BackClickListener implements View.OnClickListener {
    public final DetailStickerActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public BackClickListener(DetailStickerActivity activity) {
        this.activity = activity;
    }
}
