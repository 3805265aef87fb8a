/*
 * Task that starts LanguageStartActivity from the splash screen. It does not finish the splash
 * activity itself, so that activity stays on the back stack here.
 */
package app.splash;

import android.app.Activity;
import android.content.Intent;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.language.LanguageStartActivity;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.splash.SplashActivity;

public final class OpenLanguageRunnable implements Runnable {
    public final SplashActivity activity;

    public OpenLanguageRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, LanguageStartActivity.class));
    }
}
