/*
 * Click handler that forwards a tap to the chat screen's onBackPressed, so the toolbar button
 * behaves like system back.
 */
package app.message.chat;

import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.message.message.chat.ChatMsgActivity;

public final class ChatBackClickListener implements View.OnClickListener {
    public final ChatMsgActivity activity;
    public ChatBackClickListener(ChatMsgActivity chatMsgActivity) {
        this.activity = chatMsgActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
