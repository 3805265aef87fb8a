package app.util.sticker;

import android.content.Context;

import app.cache.entity.Album;
import app.cache.entity.StatusItem;

import java.io.IOException;
import java.io.InputStream;

/** Checks that a sticker pack shipped in the assets can be served to WhatsApp. */
public final class StickerSaver {

    /**
     * Throws IllegalStateException for a pack without a tray image, without stickers, or with a
     * file missing from assets/<pack id>/; records each sticker's size and the pack's total.
     */
    public static void verify(Context context, StatusItem pack) {
        if (pack.thumbnail == null || pack.thumbnail.isEmpty()) {
            throw new IllegalStateException("pack " + pack.id + " has no tray image");
        }
        if (pack.items == null || pack.items.isEmpty()) {
            throw new IllegalStateException("pack " + pack.id + " has no stickers");
        }
        assetSize(context, pack, pack.thumbnail);
        for (Album sticker : pack.items) {
            sticker.size = assetSize(context, pack, sticker.name);
        }
        pack.setItems(pack.items);
    }

    private static long assetSize(Context context, StatusItem pack, String file) {
        try (InputStream in = context.getAssets().open(pack.id + "/" + file)) {
            return in.available();
        } catch (IOException e) {
            throw new IllegalStateException("pack " + pack.id + " is missing " + file, e);
        }
    }
}
