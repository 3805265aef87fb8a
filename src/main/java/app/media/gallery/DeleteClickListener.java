/*
 * First step of deleting a gallery item: a click asks the holder to show its delete confirmation
 * for the file bound when this listener was made.
 */
package app.media.gallery;

import android.view.View;

import java.io.File;

public final class DeleteClickListener implements View.OnClickListener {
    public final MediaAdapter.MediaViewHolder holder;
    public final File file;

    public DeleteClickListener(MediaAdapter.MediaViewHolder holder, File file) {
        this.holder = holder;
        this.file = file;
    }

    @Override
    public final void onClick(View v) {
        holder.confirmDelete(file, v);
    }
}
