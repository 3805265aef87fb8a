/*
 * Opens the chat screen for the tapped contact, passing its id to ChatMsgActivity as an intent
 * extra.
 */
package app.chat.contacts;

import android.content.Intent;
import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.message.message.chat.ChatMsgActivity;

import app.cache.entity.Contact;

import java.util.Objects;

public final class OpenChatListener implements View.OnClickListener {
    public final ContactListAdapter.ContactViewHolder holder;
    public final Contact contact;

    @Override
    public final void onClick(View v) {
        ContactListAdapter.ContactViewHolder holder = this.holder;
        Contact contact = this.contact;
        Objects.requireNonNull(holder);
        Intent intent = new Intent(holder.adapter.context, ChatMsgActivity.class);
        // ChatMsgActivity must read the id under this exact key. The context used is the one the
        // adapter took from its RecyclerView parent.
        intent.putExtra("Key_id_contact_show_chat", contact.id);
        holder.adapter.context.startActivity(intent);
    }

    public OpenChatListener(ContactListAdapter.ContactViewHolder holder, Contact contact) {
        this.holder = holder;
        this.contact = contact;
    }
}
