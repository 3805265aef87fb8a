/*
 * Starts the app's services when the process begins: it switches off app-resume handling for the
 * splash screen and starts AppsFlyer. It then sets up Firebase Remote Config by hand. That setup
 * reads the activated configs from their cache, stores a one-hour minimum fetch interval, loads
 * in-app defaults from an XML resource into the defaults cache, and fetches remote values. The
 * fetch result is activated on the Remote Config executor, and the InterstitialConfigListener
 * receives the completion of that chain. The Remote Config steps rely on FirebaseApp.initializeApp
 * having run first.
 */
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
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.splash.SplashActivity;

import d.g.f0;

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

        // Registered in Application.onCreate, so the exclusion of SplashActivity is set before any
        // activity of the process starts.
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity.class);
        f0.m(getApplicationContext());

        //appsflyer
        AppsFlyerLib.getInstance().init(getString(R.string.AF_DEV_KEY), null, this);
        // init takes the developer key from string resources and passes no conversion listener;
        // start must follow init to begin tracking for this application.
        AppsFlyerLib.getInstance().start(this);

        // Must come before FirebaseRemoteConfig.getInstance() below, which looks up the default
        // FirebaseApp.
        FirebaseApp.initializeApp(this);
        InterstitialConfigListener listener = new InterstitialConfigListener(this);

        // Runs each continuation at once on the thread that completed the previous task, with no
        // hand-off to another thread.
        Executor directExecutor = Runnable::run;

        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Reads the activated configs from their cache on the Remote Config executor rather than
        // on the calling thread.
        Tasks.call(firebaseRemoteConfig.executor,
                () -> ConfigGetParameterHandler.getConfigsFromCache(firebaseRemoteConfig.activatedConfigsCache));

        FirebaseRemoteConfigSettings.Builder remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder();
        // 3600 seconds means one hour; the settings are written into the fetch handler's metadata
        // on the Remote Config executor, and the fetch interval read further down comes from that
        // metadata's preferences.
        remoteConfigSettings.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings remoteConfigSettings2 = remoteConfigSettings.build();
        Tasks.call(firebaseRemoteConfig.executor, () -> {
            firebaseRemoteConfig.fetchHandler.frcMetadata.setConfigSettings(remoteConfigSettings2);
            return null;
        });

        // Read the key/value defaults from the remote config defaults XML
        Context context = firebaseRemoteConfig.context;
        // Holds one pair per entry element that has both a key and a value; a later entry with the
        // same key overwrites the earlier one.
        HashMap<String, String> map = new HashMap<>();
        try {
            Resources resources = context.getResources();
            // With no resources the map stays empty, and an empty defaults container is still
            // stored below.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                int identifier = R.xml.remote_config_defaults;
                XmlResourceParser openXmlResourceParser = resources.getXml(identifier);
                // Event codes are the XmlPullParser constants: 1 END_DOCUMENT, 2 START_TAG, 3
                // END_TAG, 4 TEXT; the loop ends at the end of the document.
                int next = openXmlResourceParser.getEventType();
                String value = null;
                String key = null;
                String tagName = null;
                while (next != 1) {
                    if (next == 2) {
                        // Remembers the open tag so the text event that follows knows whether it
                        // is a key or a value.
                        tagName = openXmlResourceParser.getName();
                    } else if (next != 3) {
                        if (next == 4 && tagName != null) {
                            // 65535 marks "no match", which sends unknown tag names to the
                            // warning; the hash test only narrows the candidates, and equals
                            // confirms the name.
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
                        // For example, <entry><key>a</key><value>b</value></entry> sets key "a"
                        // from the first text and value "b" from the second, and stores a→b at
                        // this end tag.
                        if (openXmlResourceParser.getName().equals("entry")) {
                            boolean hasKey = (key != null);
                            boolean hasValue = (value != null);
                            if (hasKey && hasValue) {
                                map.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Resetting both parts here stops a half-filled entry from mixing with
                            // the next entry.
                            value = null;
                            key = null;
                        }
                        // Cleared at every end tag, so text between elements arrives with tagName
                        // null and is skipped.
                        tagName = null;
                    }
                    next = openXmlResourceParser.next();
                }
            }
        } catch (XmlPullParserException | IOException parseException) {
            // A parse error stops the reading, but the pairs collected so far are still stored
            // below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", parseException);
        }

        try {
            ConfigContainer.Builder builder = ConfigContainer.newBuilder();
            builder.replaceConfigsWith(new JSONObject(map));
            ConfigContainer defaultConfigs = builder.build();
            // Writes the defaults container into the defaults cache; the continuation only turns a
            // successful write into a null result.
            firebaseRemoteConfig.defaultConfigsCache.put(defaultConfigs).onSuccessTask(directExecutor, new SuccessContinuation() {
                @Override
                public Task then(Object obj) {
                    return Tasks.forResult(null);
                }
            });
        } catch (JSONException jsonException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", jsonException);
            Tasks.forResult(null);
        }

        ConfigFetchHandler fetchHandler = firebaseRemoteConfig.fetchHandler;
        // Falls back to the library's default interval when the preferences hold no saved value.
        long minimumFetchInterval = fetchHandler.frcMetadata.preferences.getLong("minimum_fetch_interval_in_seconds",
                ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);

        // Copied, so adding the fetch-type header leaves the handler's own header map unchanged.
        HashMap hashMap = new HashMap(fetchHandler.customHttpHeaders);
        hashMap.put("X-Firebase-RC-Fetch-Type", "BASE/1");

        // Starts from the last fetched configs; on the fetch handler's executor,
        // fetchIfCacheExpiredAndNotThrottled decides whether to reuse them or go to the network,
        // using the interval read above.
        Task task = fetchHandler.fetchedConfigsCache.get().continueWithTask(fetchHandler.executor,
                cached -> fetchHandler.fetchIfCacheExpiredAndNotThrottled(cached, minimumFetchInterval, hashMap));

        // If the fetch fails, onSuccessTask passes the failure on and activate is skipped;
        // addOnCompleteListener informs the listener on success and on failure alike.
        task.onSuccessTask(directExecutor, fetched -> Tasks.forResult(null))
                .onSuccessTask(firebaseRemoteConfig.executor, unused -> firebaseRemoteConfig.activate())
                .addOnCompleteListener(listener);
    }
}
