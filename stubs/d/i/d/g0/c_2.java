// Stand-in for Firebase Remote Config (d.i.d.g0.c_2, not rebuilt here): reads the active values (null before the
// first activation).
package d.i.d.g0;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import d.i.d.g0.v.q;

import java.util.concurrent.Callable;

public class c_2 implements Callable<ConfigContainer> {
    private final FirebaseRemoteConfig remoteConfig;

    public c_2(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public ConfigContainer call() {
        return q.b(remoteConfig.e);
    }
}
