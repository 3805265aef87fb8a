// Stand-in for FirebaseApp (d.i.d.i, not rebuilt here): holds the application context for the remote-config
// stand-in. Initializing with another application context makes a new default app (and so a new remote config).
package d.i.d;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class i {
    private static i defaultApp;

    public final Context context;
    public FirebaseRemoteConfig remoteConfig;

    private i(Context context) {
        this.context = context;
    }

    public static synchronized i e(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (defaultApp == null || defaultApp.context != appContext) {
            defaultApp = new i(appContext);
        }
        return defaultApp;
    }

    public static synchronized i getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return defaultApp;
    }
}
