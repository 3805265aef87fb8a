/*
 * Robolectric tests follow the first-run path. The language picker stores the chosen code and
 * opens the intro, and the splash then applies that language to its resources. The intro's three
 * Next clicks lead to the warning screen until it has been accepted, and straight to the main
 * screen after that. Acceptance is recorded as "cameWarningScreen" in the "data" preferences,
 * which the second intro pass depends on. The default locale is put back after each test so a
 * change made in one test cannot carry into the next.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.home.MainActivity;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.language.LanguageStartActivity;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.splash.SplashActivity;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.splash.WarningActivity;

import common.prefs.RecycleBinPrefs;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

@RunWith(RobolectricTestRunner.class)
public class IntroFlowTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test instance is built, before the test body runs, so restoreLocale
     * restores the locale the run began with.
     */
    private final Locale defaultLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(defaultLocale);
    }

    /**
     * Returns the class name of the next started activity; getNextStartedActivity removes it from
     * the shadow's queue and returns null if none, which would throw here.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void pickingFrenchAndDoneStoresItAndOpensIntro() {
        LanguageStartActivity activity = Robolectric.buildActivity(LanguageStartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The device language (English here) comes first.
        assertEquals("en", activity.languages.get(0).code);
        // Only rows currently attached to the recycler view are searched, so the French row must
        // be laid out for the click to happen.
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            View row = activity.recyclerView.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tvLang)).getText().toString().equals("French")) {
                row.findViewById(R.id.layoutItem).performClick();
            }
        }
        activity.doneButton.performClick();
        assertEquals("fr", RecycleBinPrefs.getLanguage(app));
        assertEquals(IntroActivity.class.getName(), next(activity));

        // Offline, so the splash asks for no ad.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // With no networks and no active network info the splash sees itself offline; create()
        // alone is enough to check the stored language and the applied locale.
        network.clearAllNetworks();
        network.setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // The code stored by the done button appears under KEY_LANGUAGE in the splash's
        // preferences, and its resources are configured for French.
        assertEquals("fr", splash.prefs.getString("KEY_LANGUAGE", ""));
        assertEquals("fr", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void threeNextsLeaveForWarningThenMainOnceAccepted() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Each click moves one page; the third leaves the intro, here for the warning screen since
        // it was never accepted.
        for (int i = 0; i < 3; i++) {
            intro.nextButton.performClick();
        }
        assertEquals(WarningActivity.class.getName(), next(intro));

        WarningActivity warning = Robolectric.buildActivity(WarningActivity.class).setup().get();
        warning.findViewById(R.id.btn_accept).performClick();
        assertTrue(app.getSharedPreferences("data", 0).getBoolean("cameWarningScreen", false));
        assertEquals(MainActivity.class.getName(), next(warning));

        // With "cameWarningScreen" now true, a second intro driven through tvNext ends on
        // MainActivity instead.
        IntroActivity again = Robolectric.buildActivity(IntroActivity.class).setup().get();
        for (int i = 0; i < 3; i++) {
            again.tvNext.performClick();
        }
        assertEquals(MainActivity.class.getName(), next(again));
    }
}
