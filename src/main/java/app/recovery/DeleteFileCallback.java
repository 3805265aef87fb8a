/*
 * Runs after the user confirms deleting a recovered file. It deletes the file on disk, and only if
 * that succeeds does it drop the file from the adapter's list and refresh. A failed delete shows a
 * toast and leaves the list as it is.
 */
package app.recovery;

import android.content.Context;
import android.widget.Toast;

import app.recovery.MediaRecoveryAdapter.MediaViewHolder;
import app.status.rating.RatingMessageDialog;
import com.pelvavex.downloader.forwhatsapp.sticker.R;

import java.io.File;

public final class DeleteFileCallback implements RatingMessageDialog.ConfirmListener {
    public final MediaViewHolder holder;
    public final File file;

    public DeleteFileCallback(MediaViewHolder mediaViewHolder, File file) {
        this.holder = mediaViewHolder;
        this.file = file;
    }

    @Override
    public final void onConfirm() {
        MediaRecoveryAdapter adapter = holder.getAdapter();
        File file = this.file;
        if (file.delete()) {
            adapter.files.remove(file);
            if (adapter.files.size() == 0) {
                // Re-adds the null placeholder so the adapter shows its empty-state row instead of
                // an empty list.
                adapter.files.add(null);
            }
            adapter.notifyDataSetChanged();
        } else {
            Context context = adapter.context;
            Toast.makeText(context, context.getString(R.string.failed_delete), Toast.LENGTH_SHORT).show();
        }
    }
}
