/*
 * Runs app-open ads for the whole process as one shared instance, acting both as activity
 * lifecycle callbacks and as a process lifecycle observer that tracks the latest started or
 * resumed activity in currentActivity. Each resume of an activity other than the ad's own triggers
 * fetchAd(false), which loads a resume ad into splashAd. When the process reaches ON_START,
 * onResume shows that ad over a ResumeDialog unless a gate stops it. Separately, loadAd tries a
 * list of unit ids until one loads into appOpenAd, and showAd displays that ad through ShowAdTask
 * after an 800 ms loading dialog.
 */
package com.welvora.ads.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.lib.AppUtil;
import app.ads.lib.callback.AdCallback;
import app.ads.lib.dialog.LoadingDialog;
import app.ads.lib.dialog.ResumeDialog;
import app.ads.lib.event.EventLogger;
import app.ads.lib.listener.AdPaidListener;
import app.ads.lib.listener.ResumeAdCallback;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.language.LanguageStartActivity;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.splash.SplashActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private static final String LOG_TAG = "AppOpenManager";
    @SuppressLint("StaticFieldLeak")
    public static volatile AppOpenManager INSTANCE;
    /**
     * Static flag set by FullScreenAdCallback when the splash ad appears and cleared on dismissal
     * or show failure; onResume will not start a resume ad while it is true.
     */
    public static boolean showingAd;

    public boolean appResumeEnabled = true;
    /**
     * Set by fetchAd(true) when no appOpenAd is available; once true, every later fetchAd call
     * returns without loading, in either mode.
     */
    public static boolean splashLoadFailed;

    public Activity currentActivity;
    /**
     * Entries are matched by class name in onResume. add accepts duplicates and remove drops only
     * the first match, so a class added twice needs two enable calls.
     */
    public final List<Class> disabledActivities = new ArrayList<>();
    public Dialog progressDialog = null;
    public Runnable timeoutRunnable = new Runnable() {

        @Override
        public void run() {
            Log.e(LOG_TAG, "timeout load ad ");
            isLoadingAd = false;
        }
    };
    /**
     * Resume ad: filled by fetchAd(false), checked by isAdAvailable(false) and shown by onResume.
     */
    public AppOpenAd splashAd = null;
    /**
     * Splash ad: filled by loadAd, shown through showAd and ShowAdTask, and set back to null when
     * it is dismissed or fails to show.
     */
    public AppOpenAd appOpenAd = null;
    public List<String> adUnitIds = new ArrayList<>();
    /**
     * Set only when fetchAd's load succeeds. loadAd does not update it, yet isAdAvailable(true)
     * also measures its age against this value.
     */
    public long loadTime = 0;
    public boolean isLoadingAd = false;
    /**
     * One-shot switch: onResume consumes it, skips exactly one show, and resets it to false.
     */
    public boolean adResumeDisabled = false;

    private AppOpenManager() {

    }

    public void disableAppResumeWithActivity(Class activityClass) {
        Log.d(LOG_TAG, "disableAppResumeWithActivity: " + activityClass.getName());
        disabledActivities.add(activityClass);
    }

    public final AdRequest createAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        return builder.build();
    }

    /**
     * Synchronized, so threads that call it at the same time for the first time still get one
     * shared instance.
     */
    public static synchronized AppOpenManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AppOpenManager();
        }
        return INSTANCE;
    }

    /**
     * Any exception from dismiss is printed and swallowed, and progressDialog keeps pointing to
     * the old dialog.
     */
    public final void dismissDialog() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void enableAppResumeWithActivity(Class activityClass) {
        Log.d(LOG_TAG, "enableAppResumeWithActivity: " + activityClass.getName());
        disabledActivities.remove(activityClass);
    }

    public void fetchAd(boolean isSplash) {
        Log.d(LOG_TAG, "fetchAd: " + ("isSplash = " + isSplash));
        // Resume mode starts a load and returns. Splash mode loads nothing and only records
        // splashLoadFailed.
        if (!isAdAvailable(isSplash) && !splashLoadFailed) {
            if (!isSplash) {
                // countOpenAdmob is raised once for each resume-ad load attempt.
                EventLogger.countOpenAdmob++;
                Bundle bundle = new Bundle();
                bundle.putInt("ad_open_position", EventLogger.countOpenAdmob);
                // Loads the resume ad; a failed load leaves none.
                AppOpenAd.load(currentActivity, adUnitIds.isEmpty() ? "" : adUnitIds.get(0), createAdRequest(),
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                            @Override
                            public void onAdLoaded(AppOpenAd ad) {
                                // The resume ad is stored in splashAd, which is the field onResume
                                // reads.
                                splashAd = ad;
                                // Starts the four-hour freshness window that isAdAvailable checks.
                                loadTime = new Date().getTime();
                                ad.setOnPaidEventListener(new AdPaidListener(AppOpenManager.this, ad));
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                Log.d(LOG_TAG, "fetchAd failed: " + loadAdError);
                            }
                        });
                return;
            }
            splashLoadFailed = true;
        }
    }

    public boolean isAdAvailable(boolean isSplash) {
        // A loaded ad counts as available for four hours
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3_600_000;
        boolean wasLoadTimeLessThanNHoursAgo = (dateDifference < (numMilliSecondsPerHour * 4));
        Log.d(LOG_TAG, "isAdAvailable: " + wasLoadTimeLessThanNHoursAgo);
        // isSplash picks the field: false checks splashAd, true checks appOpenAd, and both use the
        // same loadTime. While loadTime is still 0, dateDifference is the whole epoch time, far
        // above 14,400,000, so the result is false.
        return ((!isSplash && splashAd != null) || (isSplash && appOpenAd != null)) && wasLoadTimeLessThanNHoursAgo;
    }

    /**
     * Converts AdMob micros to currency units and reports them to Adjust. For example, 1,250,000
     * micros becomes 1.25 in adValue's currency, and the network name stays empty when
     * responseInfo is null.
     */
    public final void reportAdRevenue(ResponseInfo responseInfo, AdValue adValue) {
        String adName = "";
        if (responseInfo != null) {
            adName = responseInfo.getMediationAdapterClassName();
        }
        double valueMicros = adValue.getValueMicros() / 1e6;
        Log.d("AdjustRevenue", "adName: " + adName + " - valueMicros: " + valueMicros);

        AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
        adRevenue.setRevenue(valueMicros, adValue.getCurrencyCode());
        adRevenue.setAdRevenueNetwork(adName);
        Adjust.trackAdRevenue(adRevenue);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onResume() {
        if (!appResumeEnabled) {
            Log.d(LOG_TAG, "onResume: app resume is disabled");
            return;
        }
        if (adResumeDisabled) {
            Log.d(LOG_TAG, "onResume:ad resume disable ad by action");
            adResumeDisabled = false;
            return;
        }
        if (currentActivity != null) {
            for (Class activityClass : disabledActivities) {
                if (activityClass == null) continue;
                // Comparing by name also matches an equal class loaded by another class loader.
                if (activityClass.getName().equals(currentActivity.getClass().getName())) {
                    Log.d(LOG_TAG, "onStart: activity is disabled");
                    return;
                }
            }
        }
        if (currentActivity != null) {
            Log.d(LOG_TAG, "showAdIfAvailable: " + ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
            Log.d(LOG_TAG, "showAd isSplash: " + false);
            // Returns when the process is below STARTED, so nothing is shown while the app is not
            // yet visible.
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState()
                    .compareTo(Lifecycle.State.STARTED) < 0)
            {
                Log.d(LOG_TAG, "showAdIfAvailable: return");
                return;
            }

            // The else branch also runs while an ad is already showing, so that case starts
            // another background load too.
            if (!showingAd && isAdAvailable(false))
            {
                Log.d(LOG_TAG, "Will show ad " + ("isSplash:" + false));
                if (splashAd != null && currentActivity != null && ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                    try {
                        dismissDialog();
                        // The ResumeDialog covers the screen before the ad. If showing it throws,
                        // the method returns and the ad is not shown.
                        progressDialog = new ResumeDialog(currentActivity);
                        try {
                            progressDialog.show();

                        } catch (Exception e) {
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // When AppUtil refuses ads, the dialog opened above is closed and splashAd is
                    // kept for a later start.
                    if (splashAd != null && AppUtil.canShowAds(currentActivity)) {
                        splashAd.setFullScreenContentCallback(new ResumeAdCallback(this));
                        splashAd.show(currentActivity);
                    } else {
                        dismissDialog();
                    }
                }
            } else {
                Log.d(LOG_TAG, "Ad is not ready");
                fetchAd(false);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Log.d(LOG_TAG, "onPause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        Log.d(LOG_TAG, "onStop: app stop");
    }

    /**
     * With no loaded ad, the callback gets onAdFinished and then onAdFailedToLoad(null), which is
     * the reverse of the order loadAd uses.
     */
    public void showAd(Context context, AdCallback callback) {
        if (appOpenAd == null) {
            callback.onAdFinished();
            callback.onAdFailedToLoad(null);
        } else {
            try {
                // The previous dialog reference is dropped without being dismissed, and a failure
                // to show the new dialog is ignored.
                progressDialog = null;
                progressDialog = new LoadingDialog(context);
                progressDialog.show();
            } catch (Exception e) {
            }

            // The new Handler posts to the calling thread's Looper, so this must be called on a
            // thread that has one, such as the main thread.
            new android.os.Handler().postDelayed(new ShowAdTask(this, callback), 800);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The activity is recorded on both start and resume, so onResume and ShowAdTask show ads
        // on the most recent one.
        currentActivity = activity;
        Log.d(LOG_TAG, "onActivityStarted: " + currentActivity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        Log.d(LOG_TAG, "onActivityResumed: " + currentActivity);
        // The ad's own AdActivity is excluded, so showing an ad does not trigger another fetch.
        if (!activity.getClass().getName().equals(AdActivity.class.getName())) {
            Log.d(LOG_TAG, "onActivityResumed 1: with " + activity.getClass().getName());
            fetchAd(false);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the current activity itself is destroyed; onResume then shows nothing
        // until the next start.
        if (currentActivity == activity) currentActivity = null;
        Log.d(LOG_TAG, "onActivityDestroyed: " + currentActivity);
    }

    /**
     * Returns false when there is no active network; getActiveNetworkInfo is called twice.
     */
    public final boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public void loadAd(final Context context, final List<String> adIds
            , final boolean showAfterLoad, AdCallback callback) {
        // Offline, or with ads refused: the callback gets failure then finished after 3000 ms
        // instead of right away.
        if (!isNetworkConnected(context) || !AppUtil.canShowAds(context)) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callback.onAdFailedToLoad(null);
                    callback.onAdFinished();
                }
            }, 3000);
            return;
        }

        // A null or empty id list fails at once, in the same failure-then-finished order.
        if (adIds == null || adIds.isEmpty()) {
            callback.onAdFailedToLoad(null);
            callback.onAdFinished();
            return;
        }
        if (adIds.size() > 0){
            Log.e(LOG_TAG, "load ID :"+adIds.get(0));
        }
        if (adIds.size() >= 1) {
            AdRequest request = createAdRequest();

            AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    super.onAdLoaded(ad);

                    // No loadTime is recorded here, so this ad has no freshness window of its own.
                    appOpenAd = ad;
                    appOpenAd.setOnPaidEventListener(new AdPaidListener(AppOpenManager.this, appOpenAd));

                    if (showAfterLoad) {
                        showAd(context, callback);
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Consumes the caller's list: if ids [a, b, c] fail on a, the retry runs with
                    // [b, c]. The list must support remove, and each retry checks the network
                    // again.
                    adIds.remove(0);
                    if (adIds.size() == 0) {
                        callback.onAdFailedToLoad(loadAdError);
                        callback.onAdFinished();
                    } else {
                        loadAd(context, adIds, showAfterLoad, callback);
                    }
                }
            };
            AppOpenAd.load(context, adIds.get(0), request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }

    /**
     * Runs after showAd's 800 ms delay and shows appOpenAd on whatever currentActivity is at that
     * moment, not on the context given to showAd.
     */
    class ShowAdTask implements Runnable {
        private final AppOpenManager appOpenManager;
        private final AdCallback callback;

        public ShowAdTask(AppOpenManager appOpenManager, AdCallback callback) {
            this.appOpenManager = appOpenManager;
            this.callback = callback;
        }

        @Override
        public void run() {
            // If appOpenAd was cleared during the delay, nothing is shown and the callback is
            // never called.
            if (appOpenAd != null) {
                appOpenAd.setFullScreenContentCallback(new FullScreenAdCallback(this));
                appOpenAd.show(currentActivity);
            }
        }

        public class FullScreenAdCallback extends FullScreenContentCallback {
            private final ShowAdTask showAdTask;

            FullScreenAdCallback(ShowAdTask showAdTask) {
                this.showAdTask = showAdTask;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // The caller is told first, then the ad and the shared flag are cleared so that a
                // new load can fill appOpenAd.
                showAdTask.callback.onAdFinished();
                showAdTask.appOpenManager.appOpenAd = null;
                showingAd = false;
                // Dismissal is skipped when the current activity is gone or already destroyed.
                if (showAdTask.appOpenManager.progressDialog != null && currentActivity != null && !currentActivity.isDestroyed()) {
                    try {
                        showAdTask.appOpenManager.progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Requires the callback to be a SplashActivity.SplashAdCallback; any other
                // AdCallback makes this cast throw ClassCastException.
                showAdTask.appOpenManager.appOpenAd = null;
                // The splash screen moves on to the language screen when the ad can't be shown
                SplashActivity.SplashAdCallback splashCallback = (SplashActivity.SplashAdCallback) showAdTask.callback;
                Intent intent = new Intent(splashCallback.activity, LanguageStartActivity.class);
                splashCallback.activity.startActivity(intent);
                splashCallback.activity.finish();
                showingAd = false;
                showAdTask.appOpenManager.dismissDialog();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Bundle bundle = new Bundle();

                EventLogger.logEvent(currentActivity, "splash_appopen_view", bundle);
                // Marks an ad on screen so that onResume does not stack a resume ad over it.
                showingAd = true;
            }

            @Override
            public void onAdClicked() {
                Bundle bundle = new Bundle();
                // Logs a click event for the splash ad on the current activity.
                EventLogger.logEvent(currentActivity, "splash_appopen_click", bundle);

            }
        }
    }
}
