/*
 * Hosts the contact list. It inflates a layout whose root is the RecyclerView, builds a
 * ContactListAdapter from the current value of the contacts LiveData, and registers a
 * ContactsObserver that pushes later values into that adapter. setupListeners attaches the
 * adapter, so it relies on fetchData having run first.
 */
package app.chat.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.database.room.data.AppDatabase;

import app.binding.DualRecyclerBinding;
import app.cache.entity.Contact;
import app.ui.BaseBindingFragment;

import java.util.List;
import java.util.Objects;

public class ContactsFragment extends BaseBindingFragment {
    public LiveData<List<Contact>> contactsLiveData;
    public ContactListAdapter adapter;

    @Override
    public ViewBinding createBinding(LayoutInflater f, ViewGroup container, Bundle savedInstance) {
        return createView(f, container);
    }

    @Override
    public void setupObservers() {
    }

    @Override
    public void fetchData() {
        // getValue() may still be null here, in which case the adapter starts from a placeholder
        // list. The observer is tied to the activity's lifecycle, not the fragment's.
        LiveData<List<Contact>> liveData = this.contactsLiveData = AppDatabase.getInstance(this.requireContext())
                .getContactDao()
                .getAll();
        this.adapter = new ContactListAdapter((List) liveData.getValue());
        this.contactsLiveData.observe(this.requireActivity(), new ContactsObserver(this));
    }

    @Override
    public void setupListeners() {
        ((DualRecyclerBinding) this.binding).recyclerView.setAdapter(this.adapter);
    }

    public DualRecyclerBinding createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        Objects.requireNonNull(view, "rootView");
        RecyclerView recyclerView = (RecyclerView) view;
        // The same RecyclerView serves as both the root and the list view of the binding.
        return new DualRecyclerBinding(recyclerView, recyclerView);
    }
}
