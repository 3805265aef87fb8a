package app.ads.lib.listener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.welvora.ads.util.AppOpenManager;

/**
 * Full-screen events of the resume ad: while it shows no other resume ad starts; once it is gone (dismissed or
 * failed to show) it is dropped so it shows once, and the resume dialog is dismissed.
 */
public class ResumeAdCallback extends FullScreenContentCallback {
    private final AppOpenManager manager;

    public ResumeAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.showingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.splashAd = null;
        AppOpenManager.showingAd = false;
        manager.dismissDialog();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.splashAd = null;
        AppOpenManager.showingAd = false;
        manager.dismissDialog();
    }
}
