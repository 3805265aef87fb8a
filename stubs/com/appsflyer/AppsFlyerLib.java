// Stand-in for the AppsFlyer attribution SDK (not rebuilt here): it accepts its calls and sends nothing.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, Object conversionListener, Context context) {
        Log.d("AppsFlyer", "init (stand-in, nothing is sent)");
        return this;
    }

    public void start(Context context) {
        Log.d("AppsFlyer", "start (stand-in, nothing is sent)");
    }
}
