// Stand-in for the analytics SDK that the app starts under the shortened name d.g.f0 (not rebuilt here):
// it accepts the start and sends nothing.
package d.g;

import android.content.Context;
import android.util.Log;

public class f0 {
    public static void m(Context context) {
        Log.d("Analytics", "start (stand-in, nothing is sent)");
    }
}
