/*
 * Robolectric tests check where the splash screen goes. Offline, it waits past four seconds, then
 * opens the language start screen and stores a remote-config default. Online with a failed ad, it
 * opens the same screen within two seconds and finishes. Network state is shaped through the
 * shadow connectivity manager held in the network field.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import app.ads.config.ConfigFlags;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.language.LanguageStartActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final ShadowConnectivityManager network = shadowOf((ConnectivityManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));

    @Test
    public void offlineStartReachesLanguageScreenWithDefaults() {
        network.clearAllNetworks();
        network.setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing is started after 4 s, and the following 2 s bring the start, so the offline wait
        // ends between 4 and 6 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String reached = shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
        System.out.println("Reached screen: " + reached);
        assertEquals(LanguageStartActivity.class.getName(), reached);
        // The config listener ran after the start and stored what it read from the defaults.
        assertEquals(ConfigFlags.defaultFlag, RuntimeEnvironment.getApplication()
                .getSharedPreferences("REMOTE", 0).getBoolean("remoteConfigInterIntro", !ConfigFlags.defaultFlag));
    }

    @Test
    public void onlineFailedSplashAdReachesLanguageScreen() {
        // Robolectric's default networks (mobile connected) get the type names a device reports.
        for (NetworkInfo info : ((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            // setField writes the private mTypeName so each info reports "WIFI" or "MOBILE"
            // according to its type.
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LanguageStartActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Exactly one activity is started, and the splash finishes itself after handing over.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
