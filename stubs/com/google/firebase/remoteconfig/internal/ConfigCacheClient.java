// Stand-in for Firebase Remote Config (not rebuilt here): holds one ConfigContainer in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    private ConfigContainer container;

    /** The held container (null when none). */
    public synchronized Task<ConfigContainer> get() {
        return Tasks.forResult(container);
    }

    /** Holds the given container. */
    public synchronized Task<ConfigContainer> put(ConfigContainer configContainer) {
        container = configContainer;
        return Tasks.forResult(configContainer);
    }
}
