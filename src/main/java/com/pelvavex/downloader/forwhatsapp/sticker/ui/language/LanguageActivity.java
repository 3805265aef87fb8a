/*
 * Shows a language picker reached from inside the app. onCreate builds a fixed list of seven
 * languages, lifts the device language to the top, marks the saved choice (or English) as selected
 * and hands the list to a LanguageAdapter. Picking a row saves its code through RecycleBinPrefs,
 * closes every activity in the task and starts MainActivity afresh. The back arrow and system back
 * only close this screen.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.ui.language;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.home.MainActivity;

import app.ui.ImmersiveActivity;
import app.language.ui.LanguageAdapter;
import app.language.ui.LanguageCallback;
import app.language.ui.LanguageItem;

import common.util.PathBuilder;
import common.prefs.RecycleBinPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageActivity extends ImmersiveActivity {

    public RecyclerView recyclerView;
    public ImageView backButton;
    public List<LanguageItem> languages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        recyclerView = findViewById(R.id.recyclerView);
        backButton = findViewById(R.id.btn_back);
        languages = new ArrayList<>();
        // Device language code, compared against each entry's code below; if it matches none, the
        // list keeps its insertion order.
        String s = Locale.getDefault().getLanguage();
        PathBuilder.addLanguage("English", "en", languages);
        PathBuilder.addLanguage("Hindi", "hi", languages);
        PathBuilder.addLanguage("Spanish", "es", languages);
        PathBuilder.addLanguage("French", "fr", languages);
        PathBuilder.addLanguage("Portuguese", "pt", languages);
        PathBuilder.addLanguage("Indonesia", "in", languages);
        PathBuilder.addLanguage("German", "de", languages);
        // Move the device language to the top of the list
        for (int i = 0; i < languages.size(); i++) {
            // For example, with device language "fr" at index 3, it is inserted at 0, its original
            // shifts to index 4, and remove(4) drops that copy, giving fr, en, hi, es, pt, in, de.
            if (languages.get(i).code.equals(s)) {
                languages.add(0, languages.get(i));
                languages.remove(i + 1);
            }
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackPressed();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this, 1, false);
        LanguageAdapter adapter = new LanguageAdapter(languages, new LanguageCallback() {
            @Override
            public void onLanguageSelected(final String s) {
                // The code is stored before finishAffinity, so it is already saved when this
                // task's activities close and MainActivity starts.
                RecycleBinPrefs.saveLanguage(LanguageActivity.this.getBaseContext(), s);
                LanguageActivity.this.finishAffinity();
                Intent i = new Intent(LanguageActivity.this, MainActivity.class);
                i.setFlags(65536);
                LanguageActivity.this.startActivity(i);
            }
        }, this);
        String string = RecycleBinPrefs.getLanguage(this.getBaseContext());
        int checkSelected = 0;
        // Only the entry whose code equals the saved language is flagged and every other flag is
        // cleared; checkSelected records whether any entry matched.
        for (LanguageItem item : adapter.languages) {
            if (item.code.equals(string)) {
                item.selected = true;
                checkSelected = 1;
            } else {
                item.selected = false;
            }
        }
        // Fall back to English when no saved language matches
        if (checkSelected == 0) {
            for (LanguageItem item : adapter.languages) {
                if (item.code.equals("en")) {
                    item.selected = true;
                }
            }
            // Only the fallback path notifies the adapter here; the adapter is attached to the
            // RecyclerView afterwards.
            adapter.notifyDataSetChanged();
        }
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Closes just this screen, unlike the start-up picker, which calls finishAffinity.
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
