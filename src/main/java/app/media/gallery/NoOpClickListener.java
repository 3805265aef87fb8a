/*
 * Shared click listener that does nothing; its body only reads the holder's NO_ACTION constant,
 * which is zero.
 */
package app.media.gallery;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View v) {
        int noAction = MediaAdapter.MediaViewHolder.NO_ACTION;
    }
}
