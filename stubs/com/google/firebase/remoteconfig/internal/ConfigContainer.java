// Stand-in for Firebase Remote Config (not rebuilt here): one set of key/value configs and when it was made.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainer {
    public final JSONObject c;
    public final long fetchTimeMillis;

    private ConfigContainer(JSONObject configs, long fetchTimeMillis) {
        this.c = configs;
        this.fetchTimeMillis = fetchTimeMillis;
    }

    public static Builder b() {
        return new Builder();
    }

    public static class Builder {
        public JSONObject a = new JSONObject();

        public ConfigContainer a() throws JSONException {
            return new ConfigContainer(new JSONObject(a.toString()), System.currentTimeMillis());
        }
    }
}
