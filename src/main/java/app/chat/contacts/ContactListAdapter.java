/*
 * Shows stored chat contacts in a RecyclerView, one card per contact with avatar, name, last
 * message and a time label, or a single placeholder card when there are none. A null entry in the
 * contact list marks that placeholder. getItemViewType maps it to type 0, and onCreateViewHolder
 * then inflates the default layout. onCreateViewHolder also records the parent's context, which
 * onBindViewHolder and the per-row listeners read later through ContactViewHolder.adapter. Each
 * contact row gets an OpenChatListener on the card and a DeleteClickListener on the remove icon.
 */
package app.chat.contacts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

import app.binding.MediaCardBinding;
import app.binding.SimpleCardBinding;
import app.cache.entity.Contact;
import app.cache.entity.Message;
import app.util.AppHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ContactListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until onCreateViewHolder first runs; Glide, string lookups and the row listeners all
     * depend on it.
     */
    public Context context;
    /**
     * Stored by reference by the constructor; ContactsObserver refills this same list in place
     * rather than assigning a new one.
     */
    public List<Contact> contacts;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only contact rows are bound; a DefaultViewHolder keeps its layout as inflated.
        if (holder instanceof ContactListAdapter.ContactViewHolder) {
            ContactListAdapter.ContactViewHolder holderr = (ContactListAdapter.ContactViewHolder) holder;
            Contact contact = holderr.adapter.contacts.get(position);
            // The Glide load is skipped when the contact has an empty avatar path.
            if (!contact.pathAvatar.equals("")) {
                Glide.with(holderr.adapter.context).load(contact.pathAvatar).into(holderr.binding.imageView);
            }

            MediaCardBinding binding = holderr.binding;
            binding.textView2.setText(contact.name);
            int messageCount = contact.messages.size();
            if (messageCount > 0) {
                // Show the last message and when it was sent.
                Message message = contact.messages.get(messageCount - 1);
                holderr.binding.textView.setText(message.text);
                binding = holderr.binding;
                // This pattern gives day, short month name, a comma and the year, in the default
                // locale and time zone; it is the fallback label, overridden below for today and
                // yesterday.
                SimpleDateFormat f = new SimpleDateFormat("dd MMM,yyyy");
                long time = message.timestamp;
                String sdf = f.format(time);

                // Worked case: a message sent today shows only the hour and minute in 24-hour
                // form, such as 14:05 for five past two in the afternoon.
                if (AppHelpers.isToday(message.timestamp)) {
                    f = new SimpleDateFormat("HH:mm");
                    time = message.timestamp;
                    sdf = f.format(time);
                } else {
                    time = message.timestamp;
                    // 86400000 ms is one day. When one day later is today, the label reads
                    // "yesterday" instead of the date.
                    if (AppHelpers.isToday(time + 86400000L)) {
                        sdf = holderr.adapter.context.getString(R.string.yesterday);
                    }
                }

                binding.textView3.setText(sdf);
            }

            // New listeners are made on every bind, so each captures the contact this holder shows
            // now, not one from an earlier recycled position.
            holderr.binding.root.setOnClickListener(new OpenChatListener(holderr, contact));
            holderr.binding.imageView2.setOnClickListener(new DeleteClickListener(holderr, contact));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Refreshed on every call; later binds and all row listeners read this value.
        this.context = parent.getContext();
        View itemView;
        // Starts as tvTime because the last check in each chain leaves id unchanged when that view
        // is missing; each earlier failed check overwrites it with its own id.
        int id = R.id.tvTime;
        // The placeholder layout is used for a null entry (type 0) or an empty list, and is bound
        // without a remove icon.
        if (this.contacts.size() == 0 | viewType == 0) {
            itemView = LayoutInflater.from(this.context).inflate(R.layout.item_contact_default, parent, false);
            ImageView iv1 = (ImageView) itemView.findViewById(R.id.ivAvatar);
            if (iv1 != null) {
                TextView tv2 = (TextView) itemView.findViewById(R.id.tvMessage);
                if (tv2 != null) {
                    TextView tv3 = (TextView) itemView.findViewById(R.id.tvName);
                    if (tv3 != null) {
                        TextView tv4 = (TextView) itemView.findViewById(R.id.tvTime);
                        if (tv4 != null) {
                            CardView root = (CardView) itemView;
                            SimpleCardBinding binding = new SimpleCardBinding(root, iv1, tv2, tv3, tv4);
                            return new ContactListAdapter.DefaultViewHolder(binding);
                        }
                    } else {
                        id = R.id.tvName;
                    }
                } else {
                    id = R.id.tvMessage;
                }
            } else {
                id = R.id.ivAvatar;
            }

            // Reached only when a lookup failed; the message names the first missing view in check
            // order.
            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException(("Missing required view with ID: " + resourceName));
        } else {
            // Contact rows also require the remove icon, which onBindViewHolder gives a
            // DeleteClickListener.
            itemView = LayoutInflater.from(context).inflate(R.layout.item_contact, parent, false);
            ImageView iv1 = (ImageView) itemView.findViewById(R.id.ivAvatar);
            if (iv1 != null) {
                ImageView iv2 = (ImageView) itemView.findViewById(R.id.ivRemoveContact);
                if (iv2 != null) {
                    TextView tv3 = (TextView) itemView.findViewById(R.id.tvMessage);
                    if (tv3 != null) {
                        TextView tv4 = (TextView) itemView.findViewById(R.id.tvName);
                        if (tv4 != null) {
                            TextView tv5 = (TextView) itemView.findViewById(R.id.tvTime);
                            if (tv5 != null) {
                                CardView root = (CardView) itemView;
                                MediaCardBinding binding = new MediaCardBinding(root, iv1, iv2, tv3, tv4, tv5);
                                return new ContactListAdapter.ContactViewHolder(binding);
                            }
                        } else {
                            id = R.id.tvName;
                        }
                    } else {
                        id = R.id.tvMessage;
                    }
                } else {
                    id = R.id.ivRemoveContact;
                }
            } else {
                id = R.id.ivAvatar;
            }

            String resourceName = itemView.getResources().getResourceName(id);
            throw new NullPointerException(("Missing required view with ID: " + resourceName));
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row for the placeholder; the constructor and
        // ContactsObserver turn empty input into a single null entry, which gives the same count
        // of one.
        return ((this.contacts.size() == 0)) ? 1 : this.contacts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 for a null placeholder entry, 1 for a real contact; onCreateViewHolder picks the
        // layout from this value.
        return ((this.contacts.get(position) == null)) ? 0 : 1;
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        // Enclosing adapter, used by the item listeners.
        public final ContactListAdapter adapter = ContactListAdapter.this;
        /**
         * Holds the views that onBindViewHolder fills for this row.
         */
        public MediaCardBinding binding;

        public ContactViewHolder(MediaCardBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Holds the placeholder card; its binding is not kept because nothing in it is updated.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder {
        public DefaultViewHolder(SimpleCardBinding binding) {
            super(binding.root);
        }
    }

    /**
     * Example: null input becomes a new list holding one null; an empty list from the caller gets
     * null appended and is kept itself, so the caller's list changes. A non-empty list is kept as
     * given, without copying.
     */
    public ContactListAdapter(List<Contact> contacts) {
        // A null entry stands for the empty-state row.
        if (contacts == null) {
            List<Contact> list = new ArrayList<>();
            contacts = list;
            list.add(null);
        } else if (contacts.size() == 0) {
            contacts.add(null);
        }

        this.contacts = contacts;
    }
}
