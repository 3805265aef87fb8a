/*
 * Deletes the confirmed contact from the database by its id.
 */
package app.chat.contacts;

import com.pelvavex.downloader.forwhatsapp.sticker.database.room.data.AppDatabase;

import app.cache.entity.Contact;
import app.status.rating.RatingMessageDialog;

public final class DeleteConfirmListener implements RatingMessageDialog.ConfirmListener {
    public final ContactListAdapter.ContactViewHolder holder;
    public final Contact contact;

    @Override
    public final void onConfirm() {
        ContactListAdapter.ContactViewHolder holder = this.holder;
        Contact contact = this.contact;
        // Only the database changes here; the shown list updates when ContactsObserver next
        // receives data from the contacts LiveData.
        AppDatabase.getInstance(holder.adapter.context).getContactDao().deleteById(contact.id);
    }

    public DeleteConfirmListener(ContactListAdapter.ContactViewHolder holder, Contact contact) {
        this.holder = holder;
        this.contact = contact;
    }
}
