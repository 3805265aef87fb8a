/*
 * Starts LanguageActivity from the MoreActivity when the bound view is clicked.
 */
package app.more.actions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.language.LanguageActivity;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.more.MoreActivity;

import java.util.Objects;

public final class LanguageClickListener implements View.OnClickListener {
    public final MoreActivity activity;

    @Override
    public final void onClick(View v) {
        Activity activity = this.activity;
        // Throws NullPointerException at once if the listener was built with a null activity.
        Objects.requireNonNull(activity);
        activity.startActivity(new Intent(activity, LanguageActivity.class));
    }

    public LanguageClickListener(MoreActivity activity) {
        this.activity = activity;
    }
}
