/*
 * Implements the empty StickerPackListener interface only to carry the list fragment, which the
 * click handlers reach by casting the listener.
 */
package app.sticker.list.adapter;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.sticker.list.ListStickerFragment;

public final class ListFragmentAdapterListener implements StickerPackAdapter.StickerPackListener {
    public final ListStickerFragment fragment;

    public ListFragmentAdapterListener(ListStickerFragment listStickerFragment) {
        this.fragment = listStickerFragment;
    }
}
