package com.welvora.ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.ads.config.ConfigFlags;
import app.ads.lib.callback.AdCallback;

import com.google.android.gms.ads.LoadAdError;
import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.api.AdsModel;
import com.pelvavex.downloader.forwhatsapp.sticker.api.ApiService;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.splash.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void resumesWithNoAdLoadedLeaveNoAd() {
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        network.clearAllNetworks();
        network.setActiveNetworkInfo(null);
        AppOpenManager manager = AppOpenManager.getInstance();
        Robolectric.buildActivity(SplashActivity.class).setup();
        manager.onResume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(manager.splashAd);
        assertNull(manager.appOpenAd);
    }

    @Test
    public void loadAdReportsFailureOnceThenFinish() {
        // Robolectric's default active network is connected.
        List<String> events = new ArrayList<>();
        AppOpenManager.getInstance().loadAd(app, new ArrayList<>(Arrays.asList("id1", "id2")), true, new AdCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                events.add("failed");
            }

            @Override
            public void onAdFinished() {
                events.add("finished");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("failed", "finished"), events);
    }

    @Test
    public void startFillsConfigFlagsFromDefaults() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        String interval = null;
        android.content.res.XmlResourceParser parser = app.getResources().getXml(R.xml.remote_config_defaults);
        for (String key = null; parser.next() != android.content.res.XmlResourceParser.END_DOCUMENT; ) {
            if (parser.getEventType() == android.content.res.XmlResourceParser.TEXT) {
                if ("interval_between_interstitial".equals(key)) interval = parser.getText();
                key = parser.getText();
            }
        }
        assertEquals(Long.parseLong(interval), ConfigFlags.timeoutSeconds);
        assertTrue(app.getSharedPreferences("REMOTE", 0).contains("remoteConfigInterIntro"));
    }

    @Test
    public void callAdsSplashReturnsServedEntries() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("[{\"id\":\"a\"},{\"id\":\"b\"}]"));
        server.start();
        System.setProperty("api.base.url", server.url("/api/").toString());
        List<AdsModel> ads = ApiService.apiService.callAdsSplash().execute().body();
        assertEquals("b", ads.get(1).id);
        assertEquals(2, ads.size());
        assertTrue(server.takeRequest().getPath().startsWith("/api/getid/"));
        server.shutdown();
    }
}
