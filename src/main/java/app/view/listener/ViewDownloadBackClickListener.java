/*
 * Back button handler for the download viewer. It forwards the click to the activity's
 * onBackPressed, so the on-screen button and the system back key take the same path.
 */
package app.view.listener;

import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.view.ViewDownloadActivity;

public final class ViewDownloadBackClickListener implements View.OnClickListener {
    public final ViewDownloadActivity activity;

    public ViewDownloadBackClickListener(ViewDownloadActivity viewDownloadActivity) {
        this.activity = viewDownloadActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
