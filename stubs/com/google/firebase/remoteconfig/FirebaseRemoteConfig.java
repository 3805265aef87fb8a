// Stand-in for Firebase Remote Config (not rebuilt here; App calls its parts step by step). There is no server:
// a fetch answers with the defaults the app set, and activating makes them the active values. All its work runs
// at once on the calling thread.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    public final Context context;
    public final Executor executor;
    public final ConfigCacheClient activatedConfigsCache;
    public final ConfigCacheClient defaultConfigsCache;
    public final ConfigFetchHandler fetchHandler;
    public final ConfigGetParameterHandler getHandler;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
        executor = Runnable::run;
        activatedConfigsCache = new ConfigCacheClient();
        defaultConfigsCache = new ConfigCacheClient();
        fetchHandler = new ConfigFetchHandler(executor, new ConfigCacheClient(), defaultConfigsCache,
                new ConfigMetadataClient(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE)));
        getHandler = new ConfigGetParameterHandler(activatedConfigsCache, defaultConfigsCache);
    }

    /** The remote config of the default FirebaseApp. */
    public static FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        synchronized (app) {
            if (app.remoteConfig == null) {
                app.remoteConfig = new FirebaseRemoteConfig(app.context);
            }
            return app.remoteConfig;
        }
    }

    /** Makes the last fetched values active; true when they were not active yet. */
    public Task<Boolean> activate() {
        ConfigContainer fetched = ConfigGetParameterHandler.getConfigsFromCache(fetchHandler.fetchedConfigsCache);
        if (fetched == null || fetched == ConfigGetParameterHandler.getConfigsFromCache(activatedConfigsCache)) {
            return Tasks.forResult(false);
        }
        activatedConfigsCache.put(fetched);
        return Tasks.forResult(true);
    }
}
