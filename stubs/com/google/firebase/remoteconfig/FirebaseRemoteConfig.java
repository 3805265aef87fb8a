// Stand-in for Firebase Remote Config (not rebuilt here; App calls it under FirebaseRemoteConfig and the
// shortened names in d.i.d.g0). There is no server: a fetch answers with the defaults the app set, and
// activating makes them the active values. All its work runs at once on the calling thread.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import d.i.d.g0.v.q;
import d.i.d.i;
import d.i.d.s.y;

import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    public final Context a;
    public final Executor c;
    /** Active values. */
    public final ConfigCacheClient e;
    /** Default values. */
    public final ConfigCacheClient f;
    public final ConfigFetchHandler g;
    public final q h;

    private FirebaseRemoteConfig(Context context) {
        a = context;
        c = y.INSTANCE;
        e = new ConfigCacheClient();
        f = new ConfigCacheClient();
        g = new ConfigFetchHandler(c, new ConfigCacheClient(), f,
                new ConfigMetadataClient(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE)));
        h = new q(e, f);
    }

    /** The remote config of the default FirebaseApp. */
    public static FirebaseRemoteConfig a() {
        i app = i.getInstance();
        synchronized (app) {
            if (app.remoteConfig == null) {
                app.remoteConfig = new FirebaseRemoteConfig(app.context);
            }
            return app.remoteConfig;
        }
    }

    /** Makes the last fetched values active; true when they were not active yet. */
    public Task<Boolean> activate() {
        ConfigContainer fetched = q.b(g.g);
        if (fetched == null || fetched == q.b(e)) {
            return Tasks.forResult(false);
        }
        e.d(fetched);
        return Tasks.forResult(true);
    }
}
