package com.welvora.ads.util;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Application base class of the ads library: registers the app-open manager for activity callbacks and for the
 * process lifecycle (foreground returns).
 */
public class AdsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppOpenManager manager = AppOpenManager.getInstance();
        registerActivityLifecycleCallbacks(manager);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(manager);
    }
}
