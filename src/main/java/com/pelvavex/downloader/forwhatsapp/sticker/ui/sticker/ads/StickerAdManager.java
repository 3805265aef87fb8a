package com.pelvavex.downloader.forwhatsapp.sticker.ui.sticker.ads;

import app.util.AppHelpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.welvora.ads.util.AppOpenManager;

/**
 * The ads around adding a sticker pack to WhatsApp: no app-open ad is shown when the user comes
 * back from WhatsApp's add screen.
 */
public class StickerAdManager {
    public final Activity activity;

    public StickerAdManager(Activity activity) {
        this.activity = activity;
    }

    /** Asks WhatsApp to add the pack served by the app's sticker provider. */
    public void addToWhatsApp(String identifier, String name) {
        AppOpenManager.getInstance().disableAppResumeWithActivity(activity.getClass());
        Intent intent = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", identifier);
        intent.putExtra("sticker_pack_authority", AppHelpers.STICKER_AUTHORITY);
        intent.putExtra("sticker_pack_name", name);
        try {
            activity.startActivityForResult(intent, 200);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.no_whatsapp, Toast.LENGTH_SHORT).show();
        }
    }
}
