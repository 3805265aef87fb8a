// Stand-in for Firebase Remote Config's fetcher (not rebuilt here). There is no server: a fetch answers with the
// defaults the app set.
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    /** Default minimum fetch interval: 12 hours, in seconds. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60;

    public final Executor executor;
    /** The last fetched values. */
    public final ConfigCacheClient fetchedConfigsCache;
    /** What the stand-in's fetch answers with. */
    public final ConfigCacheClient defaults;
    public final ConfigMetadataClient frcMetadata;
    public final Map<String, String> customHttpHeaders = new HashMap<>();

    public ConfigFetchHandler(Executor executor, ConfigCacheClient fetchedConfigsCache, ConfigCacheClient defaults,
                              ConfigMetadataClient frcMetadata) {
        this.executor = executor;
        this.fetchedConfigsCache = fetchedConfigsCache;
        this.defaults = defaults;
        this.frcMetadata = frcMetadata;
    }

    /**
     * The fetch step. Values fetched less than the minimum interval ago are kept; otherwise the stand-in's "server"
     * answers with the defaults the app set.
     */
    public Task<ConfigContainer> fetchIfCacheExpiredAndNotThrottled(Task<ConfigContainer> cachedTask,
                                                                    long minimumFetchIntervalInSeconds,
                                                                    Map<String, String> headers) {
        ConfigContainer cached = cachedTask.isSuccessful() ? cachedTask.getResult() : null;
        if (cached != null && System.currentTimeMillis() - cached.fetchTimeMillis < minimumFetchIntervalInSeconds * 1000) {
            return Tasks.forResult(cached);
        }
        Log.d("FirebaseRemoteConfig", "Fetch " + headers + ": answered with the defaults");
        ConfigContainer defaultConfigs = ConfigGetParameterHandler.getConfigsFromCache(defaults);
        ConfigContainer.Builder builder = ConfigContainer.newBuilder();
        builder.replaceConfigsWith(defaultConfigs != null ? defaultConfigs.getConfigs() : new JSONObject());
        try {
            return fetchedConfigsCache.put(builder.build());
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }
}
