// Stand-in for Firebase Remote Config (not rebuilt here): the stored settings.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class ConfigMetadataClient {
    public final SharedPreferences preferences;

    public ConfigMetadataClient(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Stores the settings' minimum fetch interval. */
    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        preferences.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.getMinimumFetchIntervalInSeconds()).commit();
    }
}
