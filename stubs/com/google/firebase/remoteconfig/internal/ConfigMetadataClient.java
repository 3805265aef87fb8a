// Stand-in for Firebase Remote Config (not rebuilt here): the stored settings.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class ConfigMetadataClient {
    public final SharedPreferences c;

    public ConfigMetadataClient(SharedPreferences preferences) {
        this.c = preferences;
    }
}
