package app.ads.lib.event;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Ad events: how many resume ads were requested, and a log line per event with its parameters.
 */
public final class EventLogger {
    public static int countOpenAdmob = 0;

    public static void logEvent(Context context, String eventName, Bundle params) {
        Log.d("EventLogger", eventName + " " + params + " on " + (context == null ? "-" : context.getClass().getSimpleName()));
    }
}
