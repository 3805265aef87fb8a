package com.welvora.ads.util;

import android.app.Activity;

import app.ads.lib.AppUtil;
import app.ads.lib.callback.AdCallback;

/**
 * The delayed splash-ad check: if a splash ad has loaded meanwhile and none is on screen, it is shown over the
 * splash while that is still alive; with no loaded ad nothing happens (the load callback moves on).
 */
public class SplashAdCheckRunnable implements Runnable {
    private final AppOpenManager manager;
    private final Activity activity;
    private final AdCallback callback;

    public SplashAdCheckRunnable(AppOpenManager manager, Activity activity, AdCallback callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (manager.appOpenAd != null && !AppOpenManager.showingAd && AppUtil.canShowAds(activity)) {
            manager.showAd(activity, callback);
        }
    }
}
