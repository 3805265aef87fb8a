/*
 * Copies each new contact list from the LiveData into the fragment's adapter and redraws every
 * row.
 */
package app.chat.contacts;

import androidx.lifecycle.Observer;

import app.cache.entity.Contact;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ContactsObserver implements Observer {
    public final ContactsFragment fragment;

    @Override
    public final void onChanged(Object oc) {
        ContactsFragment fragment = this.fragment;
        List<Contact> contacts = (List<Contact>) oc;
        Objects.requireNonNull(fragment);
        // A null entry stands for the empty-state row.
        if (contacts == null) {
            contacts = new ArrayList<>();
            contacts.add(null);
        } else if (contacts.size() == 0) {
            contacts.add(null);
        }

        ContactListAdapter adapter = fragment.adapter;
        // The adapter's list is refilled in place, so the adapter keeps the object it was built
        // with. fragment.adapter must already exist, and fetchData ensures this by creating it
        // before observing.
        adapter.contacts.clear();
        adapter.contacts.addAll(contacts);
        adapter.notifyDataSetChanged();
    }

    public ContactsObserver(ContactsFragment fragment) {
        this.fragment = fragment;
    }
}
