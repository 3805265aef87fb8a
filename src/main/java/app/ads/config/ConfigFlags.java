package app.ads.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import d.i.d.g0.v.q;

import org.json.JSONException;

public class ConfigFlags {
    public static boolean defaultFlag = true;
    public static long timeoutSeconds = 20L;


    /**
     * Active values are checked before defaults. A value matching q.a returns true and one
     * matching q.b returns false. If neither store has a match, q.d gets the key and "Boolean",
     * and false is returned.
     */
    public static boolean getBooleanFlag(String key) {
        q mFirebaseRemoteConfig = FirebaseRemoteConfig.a().h;

        // Check the active values first, then the defaults
        ConfigContainer activeConfig = q.b(mFirebaseRemoteConfig.e);
        String val = null;
        if (activeConfig != null) {
            try {
                val = activeConfig.c.getString(key);
            } catch (JSONException e) {
                val = null;
            }
        }
        if (val != null) {
            if (q.a.matcher(val).matches()) {
                // Only a hit among the active values calls mFirebaseRemoteConfig.a; default hits
                // return directly.
                mFirebaseRemoteConfig.a(key, q.b(mFirebaseRemoteConfig.e));
                return true;
            } else if (q.b.matcher(val).matches()) {
                mFirebaseRemoteConfig.a(key, q.b(mFirebaseRemoteConfig.e));
                return false;
            }
        }
        ConfigContainer defaultConfig = q.b(mFirebaseRemoteConfig.f);
        val = null;
        if (defaultConfig != null) {
            try {
                val = defaultConfig.c.getString(key);
            } catch (JSONException e) {
                val = null;
            }
        }
        if (val != null) {
            if (q.a.matcher(val).matches()) {
                return true;
            } else if (q.b.matcher(val).matches()) {
                return false;
            }
        }
        q.d(key, "Boolean");
        return false;
    }
}
