/*
 * Shows the language picker used at first start. It builds the same seven-entry list as the in-app
 * picker, moves the device language to the front and gives the list to a LanguageStartAdapter
 * preselected with the code saved in RecycleBinPrefs. Row selection and confirmation are handled
 * by LanguageSelectListener, LanguageConfirmListenerAlt and LanguageConfirmListener, each of which
 * receives this activity instance.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.ui.language;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

import app.ui.ImmersiveActivity;
import app.language.ui.LanguageConfirmListener;
import app.language.ui.LanguageConfirmListenerAlt;
import app.language.ui.LanguageItem;
import app.language.ui.LanguageSelectListener;
import app.language.ui.LanguageStartAdapter;

import common.util.PathBuilder;
import common.prefs.RecycleBinPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LanguageStartActivity extends ImmersiveActivity {

    public RecyclerView recyclerView;
    public TextView doneButton;
    public List<LanguageItem> languages;
    public String selectedLanguageCode;
    public ImageView doneIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_start);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.doneButton = (TextView) findViewById(R.id.btn_done);
        this.doneIcon = (ImageView) findViewById(R.id.ic_done);
        // Starts as the saved code; it is public, so objects holding this activity can read or
        // replace it.
        this.selectedLanguageCode = RecycleBinPrefs.getLanguage(this);
        this.languages = new ArrayList<>();
        String str = Locale.getDefault().getLanguage();
        PathBuilder.addLanguage("English", "en", this.languages);
        PathBuilder.addLanguage("Hindi", "hi", this.languages);
        PathBuilder.addLanguage("Spanish", "es", this.languages);
        PathBuilder.addLanguage("French", "fr", this.languages);
        PathBuilder.addLanguage("Portuguese", "pt", this.languages);
        PathBuilder.addLanguage("Indonesia", "in", this.languages);
        PathBuilder.addLanguage("German", "de", this.languages);
        // Move the device language to the top of the list
        for (int i = 0; i < this.languages.size(); i++) {
            // This is the same reordering as the in-app picker: a match is copied to index 0 and
            // its shifted original at i + 1 is removed, so the list stays seven entries long.
            if (this.languages.get(i).code.equals(str)) {
                this.languages.add(0, this.languages.get(i));
                this.languages.remove(i + 1);
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        LanguageStartAdapter languageStartAdapter = new LanguageStartAdapter(this.languages, new LanguageSelectListener(this), this);
        String language = Locale.getDefault().getLanguage();
        Arrays.asList(new String[]{"hi", "es", "fr", "pt", "in", "de"}).contains(language);
        languageStartAdapter.setSelectedLanguage(RecycleBinPrefs.getLanguage(this));
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(languageStartAdapter);
        // The text button and the icon get different listener classes, both built around this
        // activity.
        this.doneButton.setOnClickListener(new LanguageConfirmListenerAlt(this));
        this.doneIcon.setOnClickListener(new LanguageConfirmListener(this));
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes every activity in this task, so backing out of first-start
        // language selection leaves the app instead of returning to an earlier screen.
        finishAffinity();
    }
}
