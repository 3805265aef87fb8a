/*
 * Robolectric tests for AppOpenManager's resume and splash ads, its load over a list of ad unit
 * ids, the config flags filled from R.xml.remote_config_defaults, and the splash ad list fetched
 * through ApiService. AppOpenManager is a singleton, so each ad test puts a LoadedAd directly into
 * the field it needs and drives the activity lifecycle. The ad's dismissal is then played by
 * calling the callback the manager handed to that ad.
 */
package com.welvora.ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import app.ads.config.ConfigFlags;
import app.ads.lib.callback.AdCallback;
import app.ads.lib.dialog.ResumeDialog;

import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.api.AdsModel;
import com.pelvavex.downloader.forwhatsapp.sticker.api.ApiService;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.guide.GuideActivity;

import java.time.Duration;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A loaded app-open ad: records where it is shown and the callback it is handed. */
    static class LoadedAd extends AppOpenAd {
        Activity shownOn;
        FullScreenContentCallback callback;

        @Override
        public ResponseInfo getResponseInfo() {
            return null;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void setOnPaidEventListener(OnPaidEventListener listener) {
        }

        @Override
        public void show(Activity activity) {
            shownOn = activity;
        }
    }

    /** Records the ad callbacks in the order they come. */
    static class RecordingCallback implements AdCallback {
        final List<String> events = new ArrayList<>();

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            events.add("failed");
        }

        @Override
        public void onAdFinished() {
            events.add("finished");
        }
    }

    @Test
    public void returnToAppShowsLoadedResumeAdUntilDismissed() {
        // As the manifest's androidx.startup provider does on a device.
        Robolectric.setupContentProvider(InitializationProvider.class);
        AppOpenManager manager = AppOpenManager.getInstance();
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class).setup();
        // The activity goes to the background first, so the later restart counts as a return to
        // the app.
        guide.pause().stop();
        // One second of looper time lets work posted on going to the background finish before the
        // ad is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LoadedAd ad = new LoadedAd();
        manager.splashAd = ad;
        // The ad is marked as loaded 3,600,000 ms (one hour) before now; at that age the test
        // still expects it to be shown on return.
        manager.loadTime = System.currentTimeMillis() - 3_600_000;
        // Bringing the same activity back to the foreground is what leads to the resume ad.
        guide.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ResumeDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A ResumeDialog shows over the activity while the ad is shown on that same activity.
        assertSame(guide.get(), ad.shownOn);
        // After the dismissal, the manager must clear splashAd and close the dialog.
        ad.callback.onAdDismissedFullScreenContent();
        assertNull(manager.splashAd);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void splashAdDismissedAfterItsActivityIsDestroyedStillFinishes() {
        AppOpenManager manager = AppOpenManager.getInstance();
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class).setup();
        LoadedAd ad = new LoadedAd();
        manager.appOpenAd = ad;
        RecordingCallback callback = new RecordingCallback();
        // The check comes after 800 ms of looper time, so the show may be posted with a delay
        // shorter than that.
        manager.showAd(guide.get(), callback);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertSame(guide.get(), ad.shownOn);
        // The activity is destroyed before the dismissal, yet the callback must still get
        // onAdFinished and the manager must drop appOpenAd.
        guide.pause().stop().destroy();
        ad.callback.onAdDismissedFullScreenContent();
        // Only finished: a dismissed ad reports no failure.
        assertEquals(Arrays.asList("finished"), callback.events);
        assertNull(manager.appOpenAd);
    }

    @Test
    public void loadAdReportsFailureOnceThenFinish() {
        // Robolectric's default active network is connected.
        RecordingCallback callback = new RecordingCallback();
        // AppOpenAd.load posts onAdFailedToLoad for every id, so both ids fail. The callback still
        // hears failed once and then finished, not once per id.
        AppOpenManager.getInstance().loadAd(app, new ArrayList<>(Arrays.asList("id1", "id2")), true, callback);
        // The failures are posted to the main looper, so it is idled before the events are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("failed", "finished"), callback.events);
    }

    @Test
    public void startFillsConfigFlagsFromDefaults() throws Exception {
        // Set to -1 so the assertion passes only if the work run by the idle below writes the flag
        // again.
        ConfigFlags.timeoutSeconds = -1L;
        shadowOf(Looper.getMainLooper()).idle();
        String interval = null;
        android.content.res.XmlResourceParser parser = app.getResources().getXml(R.xml.remote_config_defaults);
        // Walks the XML's text nodes, keeping the previous text as the key. The text that follows
        // interval_between_interstitial is therefore taken as its value.
        for (String key = null; parser.next() != android.content.res.XmlResourceParser.END_DOCUMENT; ) {
            if (parser.getEventType() == android.content.res.XmlResourceParser.TEXT) {
                if ("interval_between_interstitial".equals(key)) interval = parser.getText();
                key = parser.getText();
            }
        }
        assertEquals(Long.parseLong(interval), ConfigFlags.timeoutSeconds);
        assertTrue(app.getSharedPreferences("REMOTE", 0).contains("remoteConfigInterIntro"));
        // The defaults' inter_view is true, and the listener stores what it read.
        assertTrue(app.getSharedPreferences("REMOTE", 0).getBoolean("remoteConfigInterView", false));
    }

    @Test
    public void callAdsSplashReturnsServedEntries() throws Exception {
        MockWebServer server = new MockWebServer();
        // Two entries are served; the assertions check both their order and count.
        server.enqueue(new MockResponse().setBody("[{\"id\":\"a\"},{\"id\":\"b\"}]"));
        server.start();
        // Points the api.base.url property at the mock server; the request path must then start
        // with /api/.
        System.setProperty("api.base.url", server.url("/api/").toString());
        List<AdsModel> ads = ApiService.apiService.callAdsSplash().execute().body();
        assertEquals("b", ads.get(1).id);
        assertEquals(2, ads.size());
        assertTrue(server.takeRequest().getPath().startsWith("/api/getid/"));
        server.shutdown();
    }
}
