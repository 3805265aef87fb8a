package app.recovery;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.media.MediaStorage;
import app.recovery.MediaRecoveryAdapter.MediaViewHolder;
import com.pelvavex.downloader.forwhatsapp.sticker.R;

import java.io.File;

/**
 * Recovers one file. position is the index captured when the row was bound.
 */
public final class RecoverClickListener implements View.OnClickListener {
    public final MediaViewHolder holder;
    public final File file;
    public final int position;

    public RecoverClickListener(MediaViewHolder mediaViewHolder, File file, int position) {
        this.holder = mediaViewHolder;
        this.file = file;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MediaRecoveryAdapter adapter = holder.getAdapter();
        File file = this.file;
        int position = this.position;
        // restoreFromRecycleBin returns no result, so success is judged by whether the source file is gone
        // afterwards. If it still exists, the list and UI stay unchanged and no message is shown.
        MediaStorage.restoreFromRecycleBin(adapter.context, file.getPath());
        // the file has been moved out of the recovery folder
        if (!file.exists()) {
            adapter.files.remove(file);
            // When the last file goes, a null placeholder keeps the empty-state row visible.
            if (adapter.files.size() == 0) {
                adapter.files.add(null);
            }
            adapter.notifyDataSetChanged();
            Context context = adapter.context;
            Toast.makeText(context, context.getString(R.string.recover_success), Toast.LENGTH_SHORT).show();
            adapter.notifyItemRemoved(position);
        }
    }
}
