/*
 * Shows the splash screen: it applies any saved language, creates a picture folder named after the
 * app, and fills a progress bar for three seconds. When Wi-Fi or mobile data is connected it asks
 * AppOpenManager for an app-open ad; offline it posts OpenLanguageRunnable after five seconds. The
 * callback built in onCreate is kept in adCallback because onResume hands the same object to
 * SplashAdCheckRunnable. onCreate runs before onResume, so the field is set by the time onResume
 * reads it. When the ad finishes, the callback opens LanguageStartActivity.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.ui.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welvora.ads.util.AppOpenManager;
import com.welvora.ads.util.SplashAdCheckRunnable;
import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.language.LanguageStartActivity;

import app.ads.lib.callback.AdCallback;
import app.share.ShareHelper;
import app.splash.OpenLanguageRunnable;
import app.ui.ImmersiveActivity;
import app.util.AppHelpers;

import com.google.android.gms.ads.LoadAdError;

import java.io.File;
import java.util.ArrayList;

public class SplashActivity extends ImmersiveActivity {

    public static final int defaultValue = 0;
    public AdCallback adCallback;
    /**
     * Opened from the "MY_PRE" file in onCreate; only KEY_LANGUAGE is read from it here.
     */
    public SharedPreferences prefs;

    public SplashActivity() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_splash);
        // Passing 0 for both animations drops the transition into the splash.
        overridePendingTransition(0, 0);
        prefs = getSharedPreferences("MY_PRE", 0);
        // The language is applied only when KEY_LANGUAGE holds a saved value; otherwise nothing is
        // changed here.
        if (!prefs.getString("KEY_LANGUAGE", "").equals("")) {
            AppHelpers.applySavedLanguage(this);
        }
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.app_name));
        // mkdir creates only the last folder, so it does nothing if the public Pictures folder
        // itself is absent.
        if (!file.exists()) {
            file.mkdir();
        }
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        TextView textView = (TextView) findViewById(R.id.tv_Loading);
        if (!ShareHelper.isOnline(this)) {
            textView.setText(getString(R.string.loading));
        }
        new CountDownTimer(3000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Progress is the elapsed time in milliseconds: with 2400 ms left it is 3000 -
                // 2400 = 600.
                progressBar.setProgress((int) (3000 - millisUntilFinished));
            }

            @Override
            public void onFinish() {
            }
        }.start();
        // onAdFinished follows every failure, so only it opens the next screen and finishes this
        // one, so back never returns to the splash.
        adCallback = new SplashAdCallback(this) {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }

            @Override
            public void onAdFinished() {
                Intent intent = new Intent(SplashActivity.this, LanguageStartActivity.class);
                startActivity(intent);
                finish();
            }
        };
        // Check whether Wi-Fi or mobile data is connected
        boolean wifiConnected = false;
        boolean mobileConnected = false;
        // A network counts if its type name matches WIFI or MOBILE in any letter case and it is
        // connected; one such network is enough.
        for (NetworkInfo networkInfo : ((ConnectivityManager) getSystemService("connectivity")).getAllNetworkInfo()) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                if (networkInfo.isConnected()) {
                    wifiConnected = true;
                }
            }
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (networkInfo.isConnected()) {
                    mobileConnected = true;
                }
            }
        }
        if (wifiConnected || mobileConnected) {
            ArrayList<String> listId = new ArrayList<>();
            listId.add(getString(R.string.open_splash));
            // The list holds a single ad id, taken from R.string.open_splash, and adCallback is
            // passed along with it.
            AppOpenManager.getInstance().loadAd(this, listId, true, adCallback);
        } else {
            // Offline, no ad is requested, and a Handler on this thread runs OpenLanguageRunnable
            // after 5000 ms.
            new Handler().postDelayed(new OpenLanguageRunnable(SplashActivity.this), 5000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppOpenManager manager = AppOpenManager.getInstance();
        // Let the ads library act on the splash screen after one second
        new Handler(getMainLooper()).postDelayed(new SplashAdCheckRunnable(manager, this, adCallback), 1000);
    }

    /**
     * Back is ignored, so the user can't leave the splash by pressing back.
     */
    @Override
    public void onBackPressed() {

    }

    /** The splash ad's callback; it carries the splash screen to the ads library. */
    public abstract static class SplashAdCallback implements AdCallback {
        /**
         * The splash screen this callback was made for; it is set once in the constructor.
         */
        public final SplashActivity activity;

        public SplashAdCallback(SplashActivity activity) {
            this.activity = activity;
        }
    }
}
