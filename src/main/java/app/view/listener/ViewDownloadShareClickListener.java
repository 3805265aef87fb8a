package app.view.listener;

import android.view.View;

import app.share.ShareHelper;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.view.ViewDownloadActivity;

public final class ViewDownloadShareClickListener implements View.OnClickListener {
    public final ViewDownloadActivity activity;

    public ViewDownloadShareClickListener(ViewDownloadActivity viewDownloadActivity) {
        this.activity = viewDownloadActivity;
    }

    @Override
    public final void onClick(View view) {
        ViewDownloadActivity activity = this.activity;
        // disableAppOpenAd runs first, so its setup is in place before the file at mediaPath is
        // shared.
        activity.disableAppOpenAd();
        ShareHelper.shareFileFromPath(activity.mediaPath, activity);
    }
}
