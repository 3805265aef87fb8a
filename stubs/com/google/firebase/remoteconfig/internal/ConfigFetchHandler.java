// Stand-in for Firebase Remote Config's fetcher (not rebuilt here). There is no server: a fetch (d.i.d.g0.v.f_2)
// answers with the defaults the app set.
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    /** Default minimum fetch interval: 12 hours, in seconds. */
    public static final long a_4 = 12 * 60 * 60;

    public final Executor e;
    /** The last fetched values. */
    public final ConfigCacheClient g;
    /** What the stand-in's fetch answers with. */
    public final ConfigCacheClient defaults;
    public final ConfigMetadataClient i;
    /** Custom request headers. */
    public final Map<String, String> j = new HashMap<>();

    public ConfigFetchHandler(Executor executor, ConfigCacheClient fetched, ConfigCacheClient defaults,
                              ConfigMetadataClient metadata) {
        this.e = executor;
        this.g = fetched;
        this.defaults = defaults;
        this.i = metadata;
    }
}
