/*
 * Shares a recommendation of the app as plain text. After calling disableAppOpenAd, it builds an
 * ACTION_SEND intent and hands it to ShareChooserRunnable, which is posted to run 250 ms later on
 * the looper of the clicking thread.
 */
package app.more.actions;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.appsflyer.adrevenue.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.more.MoreActivity;

import app.ui.ShareChooserRunnable;

public final class ShareClickListener implements View.OnClickListener {
    public final MoreActivity activity;

    @Override
    public final void onClick(View v) {
        activity.disableAppOpenAd();

        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            // app_name is read from the imported R class, let_me_recommend from the app's own
            // fully qualified R.
            intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.app_name));
            StringBuilder text = new StringBuilder();
            text.append(this.activity.getString(R.string.app_name));
            text.append("\n");
            text.append(this.activity.getString(
                    com.pelvavex.downloader.forwhatsapp.sticker.R.string.let_me_recommend));
            // The body is the app name, a newline, the recommendation text, then a newline and a
            // store link for this app's package.
            intent.putExtra("android.intent.extra.TEXT", text.toString()
                    + "\n https://play.google.com/store/apps/details?id=com.pelvavex.downloader.forwhatsapp.sticker");
            Handler handler = new Handler();
            Runnable runnable;
            runnable = new ShareChooserRunnable(this.activity, intent);
            handler.postDelayed(runnable, 250L);
        } catch (Exception e) {
            // Any failure while building or posting is only logged, and the click then does
            // nothing else.
            e.printStackTrace();
        }

    }

    public ShareClickListener(MoreActivity activity) {
        this.activity = activity;
    }
}
