/*
 * Passes a tapped row's language code to the adapter's callback, which is read at click time. It
 * does not change any item's selected flag and does not refresh the list.
 */
package app.language.ui;

import android.view.View;

public class LanguageItemClickListener implements View.OnClickListener {
    public final LanguageItem language;
    public final LanguageAdapter adapter;

    public LanguageItemClickListener(LanguageAdapter adapter, LanguageItem language) {
        this.adapter = adapter;
        this.language = language;
    }

    @Override
    public void onClick(View v) {
        adapter.callback.onLanguageSelected(language.code);
    }
}
