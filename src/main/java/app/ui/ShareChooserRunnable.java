/*
 * Wraps a prepared share intent and an activity so that the system chooser opens only when run is
 * called, not when the object is built.
 */
package app.ui;

import android.content.Intent;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

/**
 * Runnable that launches the system share chooser dialog
 * with a pre-built share intent.
 */
public final class ShareChooserRunnable implements Runnable {

    public final BaseStatusActivity activity;
    public final Intent shareIntent;

    public ShareChooserRunnable(BaseStatusActivity activity, Intent shareIntent) {
        this.activity = activity;
        this.shareIntent = shareIntent;
    }

    @Override
    public final void run() {
        // The chooser's title is the localized share_to string, and each call to run starts a new
        // chooser.
        activity.startActivity(
                Intent.createChooser(
                        shareIntent,
                        activity.getString(R.string.share_to)));
    }
}
