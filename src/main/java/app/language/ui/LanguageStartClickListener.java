/*
 * On a tap, makes this row's language the single selected one through the adapter, then reports
 * its code to the adapter's callback and requests another full list refresh.
 */
package app.language.ui;

import android.view.View;

public class LanguageStartClickListener implements View.OnClickListener {
    public final LanguageItem language;
    public final LanguageStartAdapter adapter;

    public LanguageStartClickListener(LanguageStartAdapter adapter, LanguageItem language) {
        this.adapter = adapter;
        this.language = language;
    }

    @Override
    public void onClick(View v) {
        adapter.setSelectedLanguage(language.code);
        adapter.callback.onLanguageSelected(language.code);
        adapter.notifyDataSetChanged();
    }
}
