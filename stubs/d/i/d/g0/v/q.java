// Stand-in for Firebase Remote Config's value getter (d.i.d.g0.v.q, not rebuilt here): reads a key from the
// active or the default values.
package d.i.d.g0.v;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import org.json.JSONException;

import java.util.regex.Pattern;

public class q {
    /** Values read as true / false. */
    public static final Pattern a = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern b = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    /** Active values. */
    public final ConfigCacheClient e;
    /** Default values. */
    public final ConfigCacheClient f;

    public q(ConfigCacheClient activated, ConfigCacheClient defaults) {
        this.e = activated;
        this.f = defaults;
    }

    /** The container a cache holds now, or null. */
    public static ConfigContainer b(ConfigCacheClient cache) {
        Task<ConfigContainer> task = cache.c();
        return task.isComplete() && task.isSuccessful() ? task.getResult() : null;
    }

    /** The key's value as a Long, or null when the cache has no such number. */
    public static Long c(ConfigCacheClient cache, String key) {
        ConfigContainer container = b(cache);
        if (container == null) {
            return null;
        }
        try {
            return container.c.getLong(key);
        } catch (JSONException e) {
            return null;
        }
    }

    public static void d(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    /** Told each time an active value is read. */
    public void a(String key, ConfigContainer container) {
        Log.d("FirebaseRemoteConfig", "Active value read: " + key + " (fetched at " + container.fetchTimeMillis + ")");
    }
}
