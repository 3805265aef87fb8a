// Stand-in for the Adjust SDK (not rebuilt here): it accepts ad revenue reports and sends nothing.
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        Log.d("Adjust", "ad revenue (stand-in, not sent): " + adRevenue.source + " " + adRevenue.revenue + " "
                + adRevenue.currency + " " + adRevenue.adRevenueNetwork);
    }
}
