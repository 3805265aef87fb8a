/*
 * UI-thread step after a successful background save. It shows the success toast and hides the
 * item's download button, matching what DownloadClickListener does after its own save.
 */
package app.recovery;

import android.view.View;
import android.widget.Toast;

import app.recovery.StatusAdapter.StatusViewHolder;
import com.pelvavex.downloader.forwhatsapp.sticker.R;

public final class DownloadSuccessRunnable implements Runnable {
    public final StatusViewHolder holder;

    public DownloadSuccessRunnable(StatusViewHolder statusViewHolder) {
        this.holder = statusViewHolder;
    }

    @Override
    public final void run() {
        StatusViewHolder holder = this.holder;
        Toast.makeText(holder.getAdapter().context, R.string.success_download, Toast.LENGTH_SHORT).show();
        holder.binding.download.setVisibility(View.GONE);
    }
}
