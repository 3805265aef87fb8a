/*
 * Shares a gallery item on click by passing the file captured at bind time and the tapped view to
 * the holder's shareFile.
 */
package app.media.gallery;

import android.view.View;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener {
    public final MediaAdapter.MediaViewHolder holder;
    public final File file;

    public ShareClickListener(MediaAdapter.MediaViewHolder holder, File file) {
        this.holder = holder;
        this.file = file;
    }

    @Override
    public final void onClick(View v) {
        holder.shareFile(file, v);
    }
}
