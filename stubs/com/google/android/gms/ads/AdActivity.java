// Stand-in for Google Mobile Ads (not rebuilt here): the activity a full-screen ad runs in. No ad ever
// shows here, so it is never started; the code only compares activity class names with it.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
