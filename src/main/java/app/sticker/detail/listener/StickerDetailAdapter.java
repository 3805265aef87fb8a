/*
 * RecyclerView adapter for the stickers of one pack, where each row is an ImageView that Glide
 * fills from a file URI. The URI is built from the pack path and the sticker's name. The context
 * is captured when holders are created and reused when binding. The list passed in is used as
 * given, so its size sets the item count.
 */
package app.sticker.detail.listener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvavex.downloader.forwhatsapp.sticker.R;

import app.binding.ImagePairBinding;
import app.cache.entity.Album;
import app.util.AppHelpers;

import java.util.List;
import java.util.Objects;

public class StickerDetailAdapter extends RecyclerView.Adapter {
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder; this works because RecyclerView
     * creates a holder before it binds one.
     */
    public Context context;
    public String packPath;
    public final List<Album> stickers;

    public StickerDetailAdapter(String packPath, List<Album> stickers) {
        this.packPath = packPath;
        this.stickers = stickers;
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImagePairBinding binding;

        public StickerViewHolder(ImagePairBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false);
        Objects.requireNonNull(view, "rootView");
        // The item layout is a single ImageView that is both root and icon
        ImageView imageView = (ImageView) view;
        // Both binding slots take the same view, so binding.root and binding.imageView are one
        // object.
        ImagePairBinding binding = new ImagePairBinding(imageView, imageView);
        return new StickerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder viewHolder = (StickerViewHolder) holder;
        Album sticker = stickers.get(position);
        Glide.with(context)
                .load(AppHelpers.getStickerFileUri(packPath, sticker.name))
                .into(viewHolder.binding.imageView);
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }
}
