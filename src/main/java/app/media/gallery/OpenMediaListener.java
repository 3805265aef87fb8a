/*
 * Opens a gallery item on click by calling the holder's openFile with the file and adapter
 * position captured when the row was bound, plus the tapped view.
 */
package app.media.gallery;

import android.view.View;

import java.io.File;

public final class OpenMediaListener implements View.OnClickListener {
    public final MediaAdapter.MediaViewHolder holder;
    public final File file;
    public final int position;

    public OpenMediaListener(MediaAdapter.MediaViewHolder holder, File file, int position) {
        this.holder = holder;
        this.file = file;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        holder.openFile(file, position, v);
    }
}
