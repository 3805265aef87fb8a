/*
 * Accept handler for the warning screen. It records in the "data" preferences, under
 * "cameWarningScreen", that the warning was seen, then opens the main screen.
 */
package app.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.home.MainActivity;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.splash.WarningActivity;

public final class WarningAcceptClickListener implements View.OnClickListener {
    public final WarningActivity activity;

    public WarningAcceptClickListener(WarningActivity warningActivity) {
        this.activity = warningActivity;
    }

    @Override
    public final void onClick(View view) {
        WarningActivity activity = this.activity;
        SharedPreferences.Editor editor = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.putBoolean("cameWarningScreen", true);
        // apply writes asynchronously, so the flag may not be on disk yet when MainActivity
        // starts, though in-memory reads already see it.
        editor.apply();
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
