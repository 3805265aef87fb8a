/*
 * Click handler for a pack row in the list. It starts DetailStickerActivity with the pack stored
 * under the "sticker_list" extra. The launch uses the adapter's context, which the adapter sets
 * when it creates holders.
 */
package app.sticker.list.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.sticker.detail.DetailStickerActivity;

import app.ads.config.ConfigFlags;
import app.cache.entity.StatusItem;

import java.util.Objects;

public final class OpenDetailListener implements View.OnClickListener {
    public final StickerPackAdapter adapter;
    public final StatusItem stickerPack;

    @Override
    public final void onClick(View view) {
        StickerPackAdapter adapter = this.adapter;
        StatusItem stickerPack = this.stickerPack;
        // Fails fast with a NullPointerException if the listener was built without an adapter.
        Objects.requireNonNull(adapter);
        Intent intent = new Intent(adapter.context, DetailStickerActivity.class);
        intent.putExtra("sticker_list", stickerPack);
        // Logs the ConfigFlags.timeoutSeconds value at debug level; the value has no effect on the
        // launch.
        Log.d("sampleuser01", "onBindViewHolder: " + ConfigFlags.timeoutSeconds);
        adapter.context.startActivity(intent);
    }

    public OpenDetailListener(StickerPackAdapter stickerPackAdapter, StatusItem statusItem) {
        this.adapter = stickerPackAdapter;
        this.stickerPack = statusItem;
    }
}
