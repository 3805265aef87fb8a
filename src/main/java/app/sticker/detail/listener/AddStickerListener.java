/*
 * Click handler for the detail screen's add button: it reads the activity's current sticker pack
 * and passes its id and name to the activity's ad manager through addToWhatsApp.
 */
package app.sticker.detail.listener;

import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.sticker.ads.StickerAdManager;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.sticker.detail.DetailStickerActivity;

import app.cache.entity.StatusItem;

public final class AddStickerListener implements View.OnClickListener {
    public final DetailStickerActivity activity;

    @Override
    public final void onClick(View view) {
        DetailStickerActivity activity = this.activity;
        StickerAdManager adManager = activity.adManager;
        // The pack is read at click time rather than at construction, so a pack set on the
        // activity later is still used.
        StatusItem stickerPack = activity.stickerPack;
        adManager.addToWhatsApp(stickerPack.id, stickerPack.name);
    }

    public AddStickerListener(DetailStickerActivity activity) {
        this.activity = activity;
    }
}
