/*
 * Shows a contact's chat messages in a RecyclerView, one row per Message with its text, an HH:mm
 * time and a day header. The header appears on the first row, or when the gap to the previous row
 * is a full day or more. It reads either the localized "today" string or a dd MMM,yyyy date. The
 * context for that string is captured when a holder is created, so binding depends on
 * onCreateViewHolder having run. Inflating a layout that lacks a required view fails at once.
 */
package app.message.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

import app.binding.TextPanelBinding;
import app.cache.entity.Message;
import app.util.AppHelpers;

import java.text.SimpleDateFormat;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter {
     public Context context;
    /**
     * Read fresh on every bind, so callers change its contents in place and then notify the
     * adapter.
     */
    public List<Message> items;

    public class ChatViewHolder extends RecyclerView.ViewHolder {
        public TextPanelBinding binding;
        public final ChatAdapter adapter;
        public ChatViewHolder( TextPanelBinding binding) {
            super(binding.rootLayout);
            adapter = ChatAdapter.this;
            this.binding = binding;
        }
    }
    public ChatAdapter(List<Message> items) {
        this.items = items;
    }
    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder viewHolder, int position) {
        ChatViewHolder holder = (ChatViewHolder) viewHolder;

        Message message = holder.adapter.items.get(position);

        // the day header is hidden when the previous message is less than a day older
        holder.binding.titleText .setVisibility(View.VISIBLE);
        if (position > 0) {
            // Timestamps are in milliseconds: rows 86,400,000 apart keep the header, while rows
            // 86,399,999 apart hide it. The absolute value makes the rule hold whichever row is
            // older.
            if (Math.abs(message.timestamp - holder.adapter.items.get(position - 1).timestamp) < 24 * 60 * 60 * 1000) {
                holder.binding.titleText .setVisibility(View.GONE);
            }
        }

        // SimpleDateFormat.format takes the long timestamp as epoch milliseconds.
        holder.binding.actionText .setText(
                new SimpleDateFormat("HH:mm").format(message.timestamp));

        // When isToday is false (the message is not from today) the header shows "dd MMM,yyyy", with no space after the comma; otherwise
        // it shows the "today" string.
        holder.binding.titleText .setText(
                !AppHelpers.isToday(message.timestamp) ?
                        new SimpleDateFormat("dd MMM,yyyy").
                                format(message.timestamp) :
                        holder.adapter.context.getString(R.string.today));

        holder.binding.subtitleText .setText(message.text);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.
                from(context).
                inflate(R.layout.item_chat, viewGroup, false);

        // missingId always names the next view to be looked up, so the first lookup that returns
        // null is the ID named in the exception.
        int missingId = R.id.tvDay;
        TextView day = (TextView) view.findViewById(R.id.tvDay);
        if (day != null) {
            missingId = R.id.tvMsg;
            TextView msg = (TextView) view.findViewById(R.id.tvMsg);
            if (msg != null) {
                missingId = R.id.tvTime;
                TextView time = (TextView) view.findViewById(R.id.tvTime);
                if (time != null) {
                    TextPanelBinding binding = new TextPanelBinding((LinearLayout) view, day, msg, time);
                    return new ChatViewHolder(binding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
