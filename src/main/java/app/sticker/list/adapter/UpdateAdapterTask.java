/*
 * Runnable that points the list fragment's adapter at the fragment's current stickerPacks list,
 * calls notifyDataSetChanged and logs the new item count through the fragment. Any exception is
 * caught and its message is passed to the fragment's logError, not rethrown.
 */
package app.sticker.list.adapter;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.sticker.list.ListStickerFragment;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.sticker.list.ListStickerFragment.UpdateTask;

import java.util.Objects;

public final class UpdateAdapterTask implements Runnable {
    public final UpdateTask task;

    public UpdateAdapterTask(UpdateTask updateTask) {
        this.task = updateTask;
    }

    @Override
    public final void run() {
        UpdateTask task = this.task;
        Objects.requireNonNull(task);
        try {
            ListStickerFragment fragment = task.fragment;
            StickerPackAdapter adapter = fragment.stickerListAdapter;
            // The adapter takes the fragment's list reference rather than a copy, so later changes
            // to that list appear after the next notify.
            adapter.stickers = fragment.stickerPacks;
            adapter.notifyDataSetChanged();
            ListStickerFragment listFragment = task.fragment;
            listFragment.logDebug(String.valueOf(listFragment.stickerListAdapter.getItemCount()));
        } catch (Exception e2) {
            task.fragment.logError(e2.getMessage());
        }
    }
}
