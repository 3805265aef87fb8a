/*
 * Click handler for a pack row's add button in the list. It reaches the fragment's ad manager
 * through the adapter's listener and passes the pack's id and name to addToWhatsApp.
 */
package app.sticker.list.adapter;

import android.view.View;

import app.cache.entity.StatusItem;

public final class AddStickerClickListener implements View.OnClickListener {
    public final StickerPackAdapter adapter;
    public final StatusItem stickerPack;

    @Override
    public final void onClick(View view) {
        StickerPackAdapter adapter = this.adapter;
        StatusItem stickerPack = this.stickerPack;
        ((ListFragmentAdapterListener) adapter.listener).fragment.adManager.addToWhatsApp(stickerPack.id, stickerPack.name);
    }

    public AddStickerClickListener(StickerPackAdapter stickerPackAdapter, StatusItem statusItem) {
        this.adapter = stickerPackAdapter;
        this.stickerPack = statusItem;
    }
}
