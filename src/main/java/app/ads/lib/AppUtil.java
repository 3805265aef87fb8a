package app.ads.lib;

import android.app.Activity;
import android.content.Context;

public final class AppUtil {

    /**
     * An ad may be shown over a context unless it is an activity that is finishing or destroyed.
     */
    public static boolean canShowAds(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
