/*
 * Click handler that sends a tap straight to the live chat screen's back handling by calling its
 * onBackPressed method.
 */
package app.livechat;

import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.livechat.LiveChatActivity;

public final class BackClickListener implements View.OnClickListener {
    public final LiveChatActivity activity;
    public BackClickListener(LiveChatActivity liveChatActivity) {
        this.activity = liveChatActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
