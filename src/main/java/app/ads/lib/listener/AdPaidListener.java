package app.ads.lib.listener;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.welvora.ads.util.AppOpenManager;

/**
 * Hands the revenue of a shown app-open ad to the manager's revenue report.
 */
public class AdPaidListener implements OnPaidEventListener {
    private final AppOpenManager manager;
    private final AppOpenAd ad;

    public AdPaidListener(AppOpenManager manager, AppOpenAd ad) {
        this.manager = manager;
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        manager.reportAdRevenue(ad.getResponseInfo(), adValue);
    }
}
