/*
 * Pushes a contact delivered to this androidx Observer into the chat screen. It stores the contact
 * on the activity, loads the avatar with Glide, sets the title to the contact's name and replaces
 * the adapter's rows with the contact's messages.
 */
package app.message.chat;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;

import app.binding.StatusPageBinding;
import app.cache.entity.Contact;
import app.cache.entity.Message;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.message.message.chat.ChatMsgActivity;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Observer that fills the chat screen from the contact delivered through onChanged(Object).
 */
public final class ChatMessagesObserver implements Observer {
    public final ChatMsgActivity activity;
    public ChatMessagesObserver(ChatMsgActivity chatMsgActivity) {
        this.activity = chatMsgActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ChatMsgActivity chatMsgActivity = this.activity;
        chatMsgActivity.contact = (Contact) obj;
        Contact c = chatMsgActivity.contact;
        // A null contact closes the screen, so the code below never runs without a contact.
        if (c == null) {
            chatMsgActivity.finish();
            return;
        }
        // The load is skipped only when the path equals the empty string; a null path still
        // reaches Glide.
        if (!Objects.equals( chatMsgActivity.contact.pathAvatar, "")) {
            Glide.with(chatMsgActivity).load(chatMsgActivity.contact.pathAvatar).into(((StatusPageBinding) chatMsgActivity.binding).imageView);
        }
        ((StatusPageBinding) chatMsgActivity.binding).textView.setText(chatMsgActivity.contact.name);
        ArrayList<Message> messages = c.messages;
        // Null messages leave the list empty. Both branches change the adapter's list in place, so
        // that list must be mutable.
        if (messages == null) {
            ChatAdapter chatAdapter = chatMsgActivity.adapter;
            ArrayList newList = new ArrayList();
            chatAdapter.items.clear();
            chatAdapter.items.addAll(newList);
            chatAdapter.notifyDataSetChanged();
        } else {
            ChatAdapter chatAdapter2 = chatMsgActivity.adapter;
            chatAdapter2.items.clear();
            chatAdapter2.items.addAll(messages);
            chatAdapter2.notifyDataSetChanged();
        }

    }
}
