package com.pelvavex.downloader.forwhatsapp.sticker.ads;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import app.ads.remote.InterstitialConfigListener;

import com.welvora.ads.util.AdsApplication;
import com.welvora.ads.util.AppOpenManager;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.splash.SplashActivity;

import d.g.f0;
import d.i.d.g0.e_2;
import d.i.d.g0.v.f_2;
import d.i.d.i;
import d.i.d.s.y;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public class App extends AdsApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity.class);
        f0.m(getApplicationContext());

        //appsflyer
        AppsFlyerLib.getInstance().init(getString(R.string.AF_DEV_KEY), null, this);
        AppsFlyerLib.getInstance().start(this);

        i.e(this);
        InterstitialConfigListener listener = new InterstitialConfigListener(this);

        Executor directExecutor = y.INSTANCE;

        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.a();
        Tasks.call(firebaseRemoteConfig.c, new d.i.d.g0.c_2(firebaseRemoteConfig));

        FirebaseRemoteConfigSettings.Builder remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder();
        remoteConfigSettings.a = 3600L;
        FirebaseRemoteConfigSettings remoteConfigSettings2 = new FirebaseRemoteConfigSettings(remoteConfigSettings, null);
        Tasks.call(firebaseRemoteConfig.c, new d.i.d.g0.a(firebaseRemoteConfig, remoteConfigSettings2));

        // Read the key/value defaults from the remote config defaults XML
        Context context = firebaseRemoteConfig.a;
        HashMap<String, String> map = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                int identifier = R.xml.remote_config_defaults;
                XmlResourceParser openXmlResourceParser = resources.getXml(identifier);
                int next = openXmlResourceParser.getEventType();
                String value = null;
                String key = null;
                String tagName = null;
                while (next != 1) {
                    if (next == 2) {
                        tagName = openXmlResourceParser.getName();
                    } else if (next != 3) {
                        if (next == 4 && tagName != null) {
                            char tagIndex = 65535;
                            int hashCode = tagName.hashCode();
                            if (hashCode != 106079) {
                                if (hashCode == 111972721 && tagName.equals("value")) {
                                    tagIndex = 1;
                                }
                            } else if (tagName.equals("key")) {
                                tagIndex = 0;
                            }

                            if (tagIndex == 0) {
                                key = openXmlResourceParser.getText();
                            } else if (tagIndex != 1) {
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                            } else {
                                value = openXmlResourceParser.getText();
                            }
                        }
                    } else {
                        if (openXmlResourceParser.getName().equals("entry")) {
                            boolean hasKey = (key != null);
                            boolean hasValue = (value != null);
                            if (hasKey && hasValue) {
                                map.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            value = null;
                            key = null;
                        }
                        tagName = null;
                    }
                    next = openXmlResourceParser.next();
                }
            }
        } catch (XmlPullParserException | IOException parseException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", parseException);
        }

        try {
            ConfigContainer.Builder builder = ConfigContainer.b();
            builder.a = new JSONObject(map);
            ConfigContainer defaultConfigs = builder.a();
            firebaseRemoteConfig.f.d(defaultConfigs).onSuccessTask(directExecutor, new SuccessContinuation() {
                @Override
                public Task then(Object obj) {
                    return Tasks.forResult(null);
                }
            });
        } catch (JSONException jsonException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", jsonException);
            Tasks.forResult(null);
        }

        ConfigFetchHandler fetchHandler = firebaseRemoteConfig.g;
        long minimumFetchInterval = fetchHandler.i.c.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.a_4);

        HashMap hashMap = new HashMap(fetchHandler.j);
        hashMap.put("X-Firebase-RC-Fetch-Type", "BASE/1");

        Task task = fetchHandler.g.c().continueWithTask(fetchHandler.e, new f_2(fetchHandler, minimumFetchInterval, hashMap));

        task.onSuccessTask(directExecutor, d.i.d.g0.b_2.a)
                .onSuccessTask(firebaseRemoteConfig.c, new e_2(firebaseRemoteConfig))
                .addOnCompleteListener(listener);
    }
}
