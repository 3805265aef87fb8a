package app.ads.lib.callback;

import com.google.android.gms.ads.LoadAdError;

/**
 * Told how an ad request ends: failed (with the error, or null when no request was made), then finished.
 */
public interface AdCallback {
    void onAdFailedToLoad(LoadAdError loadAdError);

    void onAdFinished();
}
