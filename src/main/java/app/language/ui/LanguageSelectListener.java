/*
 * Implements LanguageCallback by writing each reported code into the activity's
 * selectedLanguageCode field, which the confirm listeners later save. Each new selection
 * overwrites the previous one.
 */
package app.language.ui;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.language.LanguageStartActivity;

public final class LanguageSelectListener implements LanguageCallback {
    public final LanguageStartActivity activity;

    public LanguageSelectListener(LanguageStartActivity languageStartActivity) {
        this.activity = languageStartActivity;
    }

    @Override // app.language.ui.LanguageCallback
    public final void onLanguageSelected(String str) {
        this.activity.selectedLanguageCode = str;
    }
}
