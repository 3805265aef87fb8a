/*
 * On click, saves the activity's current selectedLanguageCode, then opens IntroActivity with
 * INTRO_FROM_SPLASH set to true. It then finishes the language screen, which removes that screen
 * from the back stack.
 */
package app.language.ui;

import android.content.Intent;
import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.intro.IntroActivity;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.language.LanguageStartActivity;

import common.prefs.RecycleBinPrefs;

public final class LanguageConfirmListener implements View.OnClickListener {
    public final LanguageStartActivity activity;

    public LanguageConfirmListener(LanguageStartActivity languageStartActivity) {
        this.activity = languageStartActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LanguageStartActivity activity = this.activity;
        // The code is saved before the intro starts and holds whatever was last stored, for
        // example by LanguageSelectListener.
        RecycleBinPrefs.saveLanguage(activity.getBaseContext(), activity.selectedLanguageCode);
        activity.startActivity(new Intent(activity, IntroActivity.class).putExtra("INTRO_FROM_SPLASH", true));
        activity.finish();
    }
}
