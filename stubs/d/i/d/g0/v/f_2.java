// Stand-in for Firebase Remote Config's fetch step (d.i.d.g0.v.f_2, not rebuilt here). Values fetched less than
// the minimum interval ago are kept; otherwise the stand-in's "server" answers with the defaults the app set.
package d.i.d.g0.v;

import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class f_2 implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    private final ConfigFetchHandler handler;
    private final long minimumFetchIntervalInSeconds;
    private final Map<String, String> headers;

    public f_2(ConfigFetchHandler handler, long minimumFetchIntervalInSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.headers = headers;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cachedTask) {
        ConfigContainer cached = cachedTask.isSuccessful() ? cachedTask.getResult() : null;
        if (cached != null && System.currentTimeMillis() - cached.fetchTimeMillis < minimumFetchIntervalInSeconds * 1000) {
            return Tasks.forResult(cached);
        }
        Log.d("FirebaseRemoteConfig", "Fetch " + headers + ": answered with the defaults");
        ConfigContainer defaults = q.b(handler.defaults);
        ConfigContainer.Builder builder = ConfigContainer.b();
        builder.a = defaults != null ? defaults.c : new JSONObject();
        try {
            return handler.g.d(builder.a());
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }
}
