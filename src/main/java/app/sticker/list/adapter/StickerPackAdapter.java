/*
 * RecyclerView adapter for the sticker pack list, which mixes pack rows with ad placeholders. An
 * entry named "ADS" gets view type 0 and an ad holder, whose container is refilled with a freshly
 * inflated native ad layout on each bind. Every other entry gets type 1, a card bound by hand from
 * four child views that show the name, count, thumbnail and add button. Row and button clicks
 * create OpenDetailListener and AddStickerClickListener, which reach back into this adapter for
 * its context and listener. The stickers list is replaced from outside, followed by
 * notifyDataSetChanged.
 */
package app.sticker.list.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvavex.downloader.forwhatsapp.sticker.R;

import app.binding.CardInfoBinding;
import app.cache.entity.StatusItem;
import app.util.AppHelpers;

import java.util.List;

public class StickerPackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Captured in onCreateViewHolder and used both when binding and by the click listeners, so it
     * stays null until the first holder is created.
     */
    public Context context;
    public List<StatusItem> stickers;
    /**
     * AddStickerClickListener casts this to ListFragmentAdapterListener to reach the fragment, so
     * passing any other implementation makes the add click throw.
     */
    public final StickerPackListener listener;

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);
            // If the ad layout lacks fr_ads, adContainer stays null and binding an ad row then
            // throws.
            adContainer = (FrameLayout) itemView.findViewById(R.id.fr_ads);
        }
    }

    public class StickerPackViewHolder extends RecyclerView.ViewHolder {
        public CardInfoBinding binding;

        public StickerPackViewHolder(CardInfoBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public interface StickerPackListener {
    }

    public StickerPackAdapter(List<StatusItem> stickers, StickerPackListener listener) {
        this.stickers = stickers;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Type 0 is what getItemViewType returns for entries named "ADS".
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_item_sticker, parent, false);
            return new AdViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_sticker, parent, false);
        // Look up each child view, remembering which id to report if one is missing
        int missingId = R.id.ivAvatar;
        ImageView avatarView = (ImageView) view.findViewById(R.id.ivAvatar);
        if (avatarView != null) {
            missingId = R.id.tvAddSticker;
            TextView addStickerView = (TextView) view.findViewById(R.id.tvAddSticker);
            if (addStickerView != null) {
                missingId = R.id.tvCoutSticker;
                TextView countView = (TextView) view.findViewById(R.id.tvCoutSticker);
                if (countView != null) {
                    missingId = R.id.tvTitleStickerPack;
                    TextView titleView = (TextView) view.findViewById(R.id.tvTitleStickerPack);
                    if (titleView != null) {
                        // The cast assumes the root of item_list_sticker is a CardView; any other
                        // root type throws ClassCastException.
                        CardView cardView = (CardView) view;
                        CardInfoBinding binding = new CardInfoBinding(cardView, avatarView, addStickerView, countView, titleView);
                        return new StickerPackViewHolder(binding);
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This repeats the "ADS" test from getItemViewType, so each cast below matches the holder
        // type that was created; a null name throws here.
        if (!stickers.get(position).name.equals("ADS")) {
            Log.d("TAG", "onBindViewHolder: 1");
            StickerPackViewHolder stickerHolder = (StickerPackViewHolder) holder;
            StatusItem stickerPack = stickers.get(position);
            stickerHolder.binding.textView3.setText(stickerPack.name);
            // Packs already marked selected show the added label. Only unselected packs get an add
            // click handler; each branch resets what the other set, as holders are reused.
            if (stickerPack.isSelected) {
                stickerHolder.binding.title.setText(R.string.sticker_added);
                stickerHolder.binding.title.setTextColor(ContextCompat.getColor(context, R.color.negative));
                stickerHolder.binding.title.setBackgroundResource(R.drawable.bg_btn_negative);
                stickerHolder.binding.title.setOnClickListener(null);
                stickerHolder.binding.title.setClickable(false);
            } else {
                stickerHolder.binding.title.setText(R.string.sticker_add);
                stickerHolder.binding.title.setTextColor(ContextCompat.getColor(context, R.color.white));
                stickerHolder.binding.title.setBackgroundResource(R.drawable.bg_btn_default);
                stickerHolder.binding.title.setOnClickListener(new AddStickerClickListener(this, stickerPack));
            }
            // Example: a pack with 12 items shows "12 " followed by the stickers string.
            stickerHolder.binding.textView2.setText(stickerPack.items.size() + " " + context.getString(R.string.stickers));
            Glide.with(context)
                    .load(AppHelpers.getStickerFileUri(stickerPack.id, stickerPack.thumbnail))
                    .into(stickerHolder.binding.imageView);
            // A new listener on every bind ties the reused row to the pack currently at this
            // position.
            stickerHolder.binding.root.setOnClickListener(new OpenDetailListener(this, stickerPack));
        } else {
            Log.d("TAG", "onBindViewHolder: 2");
            AdViewHolder viewHolder = (AdViewHolder) holder;
            // Inflating with a null parent drops the layout's own root layout parameters. The
            // container is cleared first so that rebinding a reused holder does not stack a second
            // ad view.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_native_item_cate, null);
            viewHolder.adContainer.removeAllViews();
            viewHolder.adContainer.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    // Entries named "ADS" are ad placeholders and use view type 0
    @Override
    public int getItemViewType(int position) {
        if (stickers.get(position).name.equals("ADS")) {
            return 0;
        }
        return 1;
    }
}
