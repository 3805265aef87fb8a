// Stand-in for Firebase Remote Config's value getter (not rebuilt here): reads a key from the active or the
// default values.
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import org.json.JSONException;

import java.util.regex.Pattern;

public class ConfigGetParameterHandler {
    /** Values read as true / false. */
    public static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCacheClient activatedConfigsCache;
    public final ConfigCacheClient defaultConfigsCache;

    public ConfigGetParameterHandler(ConfigCacheClient activatedConfigsCache, ConfigCacheClient defaultConfigsCache) {
        this.activatedConfigsCache = activatedConfigsCache;
        this.defaultConfigsCache = defaultConfigsCache;
    }

    /** The container a cache holds now, or null. */
    public static ConfigContainer getConfigsFromCache(ConfigCacheClient cache) {
        Task<ConfigContainer> task = cache.get();
        return task.isComplete() && task.isSuccessful() ? task.getResult() : null;
    }

    /** The key's value as a Long, or null when the cache has no such number. */
    public static Long getLongFromCache(ConfigCacheClient cache, String key) {
        ConfigContainer container = getConfigsFromCache(cache);
        if (container == null) {
            return null;
        }
        try {
            return container.getConfigs().getLong(key);
        } catch (JSONException e) {
            return null;
        }
    }

    public static void logParameterValueDoesNotExist(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    /** Told each time an active value is read. */
    public void callListeners(String key, ConfigContainer container) {
        Log.d("FirebaseRemoteConfig", "Active value read: " + key + " (fetched at " + container.fetchTimeMillis + ")");
    }
}
