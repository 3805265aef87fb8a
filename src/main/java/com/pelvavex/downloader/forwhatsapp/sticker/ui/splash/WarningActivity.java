package com.pelvavex.downloader.forwhatsapp.sticker.ui.splash;

import android.os.Bundle;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

import app.splash.WarningAcceptClickListener;
import app.ui.ImmersiveActivity;
import app.util.AppHelpers;

/** Shown once after the first-run intro: the warning text and its accept button. */
public class WarningActivity extends ImmersiveActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.applySavedLanguage(this);
        setContentView(R.layout.activity_warning);
        findViewById(R.id.btn_accept).setOnClickListener(new WarningAcceptClickListener(this));
    }
}
