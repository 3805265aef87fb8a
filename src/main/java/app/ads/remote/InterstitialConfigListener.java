/*
 * Reacts to the end of a Firebase Remote Config task. Only when the task succeeded and its Boolean
 * result is true does it copy the "inter_intro" and "inter_view" flags into private "REMOTE"
 * preferences, and resolve "interval_between_interstitial" into ConfigFlags.timeoutSeconds.
 * ConfigFlags.defaultFlag and ConfigFlags.timeoutSeconds are static state shared with whatever
 * reads ConfigFlags.
 */
package app.ads.remote;

import android.app.Application;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.pelvavex.downloader.forwhatsapp.sticker.ads.App;

import app.ads.config.ConfigFlags;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

public final class InterstitialConfigListener implements OnCompleteListener {
    /**
     * Used as the Application whose SharedPreferences receive the flags.
     */
    public final App app;

    public InterstitialConfigListener(App app) {
        this.app = app;
    }

    @Override
    public final void onComplete(Task task) {
        Application application = this.app;

        // A failed task or a false result writes nothing, so ConfigFlags and the stored
        // preferences keep their earlier values.
        if (task.isSuccessful() && ((Boolean) task.getResult()).booleanValue()) {
            ConfigFlags.defaultFlag = ConfigFlags.getBooleanFlag("inter_intro");
            // Mode 0 is MODE_PRIVATE, and apply() writes asynchronously. The flag is also kept in
            // memory in ConfigFlags.defaultFlag, while "inter_view" is only persisted.
            application.getSharedPreferences("REMOTE", 0).edit().putBoolean("remoteConfigInterIntro", ConfigFlags.defaultFlag).apply();
            boolean interView = ConfigFlags.getBooleanFlag("inter_view");
            application.getSharedPreferences("REMOTE", 0).edit().putBoolean("remoteConfigInterView", interView).apply();
            // Activated config value first, then the default one, else 0
            ConfigGetParameterHandler handler = FirebaseRemoteConfig.getInstance().getHandler;
            // getLongFromCache yields null when the key is absent from that cache, which picks the
            // branch below.
            Long activatedValue = ConfigGetParameterHandler.getLongFromCache(handler.activatedConfigsCache,
                    "interval_between_interstitial");
            long interval;
            if (activatedValue != null) {
                // Registered config listeners are told about the key only when the activated value
                // is used, not on the default or zero paths.
                handler.callListeners("interval_between_interstitial",
                        ConfigGetParameterHandler.getConfigsFromCache(handler.activatedConfigsCache));
                interval = activatedValue;
            } else {
                Long defaultValue = ConfigGetParameterHandler.getLongFromCache(handler.defaultConfigsCache,
                        "interval_between_interstitial");
                if (defaultValue != null) {
                    interval = defaultValue;
                } else {
                    ConfigGetParameterHandler.logParameterValueDoesNotExist("interval_between_interstitial", "Long");
                    // With neither cache holding the key, the missing parameter is logged and the
                    // interval becomes 0.
                    interval = 0L;
                }
            }
            ConfigFlags.timeoutSeconds = interval;
        }
    }
}
