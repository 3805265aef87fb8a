package app.ads.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import org.json.JSONException;

public class ConfigFlags {
    public static boolean defaultFlag = true;
    public static long timeoutSeconds = 20L;


    /**
     * Active values are checked before defaults. A value matching TRUE_REGEX returns true and one
     * matching FALSE_REGEX returns false. If neither store has a match,
     * logParameterValueDoesNotExist gets the key and "Boolean", and false is returned.
     */
    public static boolean getBooleanFlag(String key) {
        ConfigGetParameterHandler handler = FirebaseRemoteConfig.getInstance().getHandler;

        // Check the active values first, then the defaults
        ConfigContainer activeConfig = ConfigGetParameterHandler.getConfigsFromCache(handler.activatedConfigsCache);
        String val = null;
        if (activeConfig != null) {
            try {
                val = activeConfig.getConfigs().getString(key);
            } catch (JSONException e) {
                val = null;
            }
        }
        if (val != null) {
            if (ConfigGetParameterHandler.TRUE_REGEX.matcher(val).matches()) {
                // Only a hit among the active values calls callListeners; default hits
                // return directly.
                handler.callListeners(key,
                        ConfigGetParameterHandler.getConfigsFromCache(handler.activatedConfigsCache));
                return true;
            } else if (ConfigGetParameterHandler.FALSE_REGEX.matcher(val).matches()) {
                handler.callListeners(key,
                        ConfigGetParameterHandler.getConfigsFromCache(handler.activatedConfigsCache));
                return false;
            }
        }
        ConfigContainer defaultConfig = ConfigGetParameterHandler.getConfigsFromCache(handler.defaultConfigsCache);
        val = null;
        if (defaultConfig != null) {
            try {
                val = defaultConfig.getConfigs().getString(key);
            } catch (JSONException e) {
                val = null;
            }
        }
        if (val != null) {
            if (ConfigGetParameterHandler.TRUE_REGEX.matcher(val).matches()) {
                return true;
            } else if (ConfigGetParameterHandler.FALSE_REGEX.matcher(val).matches()) {
                return false;
            }
        }
        ConfigGetParameterHandler.logParameterValueDoesNotExist(key, "Boolean");
        return false;
    }
}
