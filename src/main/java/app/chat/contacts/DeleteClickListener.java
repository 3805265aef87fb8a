/*
 * Asks for confirmation before a contact is deleted. A click on a row's remove icon opens a
 * RatingMessageDialog with the delete-message text, and only its confirm callback,
 * DeleteConfirmListener, performs the deletion.
 */
package app.chat.contacts;

import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

import app.cache.entity.Contact;
import app.status.rating.RatingMessageDialog;

import java.util.Objects;

public final class DeleteClickListener implements View.OnClickListener {
    public final ContactListAdapter.ContactViewHolder holder;
    public final Contact contact;

    @Override
    public final void onClick(View view) {
        ContactListAdapter.ContactViewHolder holder = this.holder;
        Contact contact = this.contact;
        Objects.requireNonNull(holder);
        // Holder and contact are passed on unchanged, so the confirm step deletes this row's
        // contact.
        new RatingMessageDialog(
                holder.adapter.context,
                false,
                holder.adapter.context.getString(R.string.desc_delete_message),
                new DeleteConfirmListener(holder, contact)).show();
    }

    public DeleteClickListener(ContactListAdapter.ContactViewHolder holder, Contact contact) {
        this.holder = holder;
        this.contact = contact;
    }
}
