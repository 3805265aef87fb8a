/*
 * Runnable that restyles the detail screen's title view as added when AppHelpers.isPackInWhatsApp
 * finds the activity's current pack. It reaches the activity through the UpdateTask it was built
 * with. When the check fails nothing is reset, so the view keeps whatever text and colors it
 * already showed.
 */
package app.sticker.detail.listener;

import androidx.core.content.ContextCompat;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.sticker.detail.DetailStickerActivity;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.sticker.detail.DetailStickerActivity.UpdateTask;

import app.binding.StatusGridBinding;
import app.cache.entity.StatusItem;
import app.ui.BaseStatusActivity;
import app.util.AppHelpers;

public final class AddedStateUpdater implements Runnable {
    public final UpdateTask updateTask;

    @Override
    public final void run() {
        UpdateTask task = this.updateTask;
        DetailStickerActivity activity = task.activity;
        StatusItem stickerPack = activity.stickerPack;
        // The null check comes first, so a pack that is not loaded yet leaves the view untouched
        // instead of throwing.
        if (stickerPack != null && AppHelpers.isPackInWhatsApp(activity, stickerPack.id)) {
            ((StatusGridBinding) activity.binding).title.setText(R.string.sticker_added_desc);
            BaseStatusActivity statusActivity = activity;
            ((StatusGridBinding) activity.binding).title.setTextColor(ContextCompat.getColor(statusActivity, R.color.negative));
            ((StatusGridBinding) activity.binding).title.setBackgroundResource(R.drawable.bg_btn_negative);
        }
    }

    public AddedStateUpdater(UpdateTask updateTask) {
        this.updateTask = updateTask;
    }
}
