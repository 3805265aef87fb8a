/*
 * RecyclerView adapter over the caller's list of recovered files, where a null entry is the
 * empty-state placeholder with its own row type. Each card loads its thumbnail with Glide, shows a
 * duration caption for .mp4 paths, and wires view, recover and delete listeners. Those listeners
 * edit files in place and refresh the adapter themselves. context is assigned in
 * onCreateViewHolder, so binding and the listeners rely on a holder having been created first.
 */
package app.recovery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.binding.CardGalleryBinding;
import app.binding.ItemSampleMediaBinding;
import app.util.AppHelpers;
import com.pelvavex.downloader.forwhatsapp.sticker.R;

import java.io.File;
import java.util.List;

public class MediaRecoveryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * This is the caller's list itself, so the constructor's null and the listeners' removals and
     * reordering change it in place.
     */
    public List<File> files;

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(ItemSampleMediaBinding binding) {
            super(binding.getRoot());
        }
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public CardGalleryBinding binding;

        public MediaViewHolder(CardGalleryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public MediaRecoveryAdapter getAdapter() {
            return MediaRecoveryAdapter.this;
        }
    }

    /**
     * For example, an empty list becomes [null], giving one empty-state row; a non-empty list is
     * used as given.
     */
    public MediaRecoveryAdapter(List<File> files) {
        // a null entry stands for the empty-state row
        if (files.size() == 0) {
            files.add(null);
        }
        this.files = files;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the null placeholder and type 1 a real file.
        return this.files.get(position) == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        // The non-short-circuit | evaluates both sides; an empty list or view type 0 selects the
        // empty-state layout.
        if (files.size() == 0 | viewType == 0) {
            return new EmptyViewHolder(ItemSampleMediaBinding.inflate(LayoutInflater.from(this.context), parent, false));
        }
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_media_recovery, parent, false);
        // i holds the id being looked up, so the exception below names the first view missing from
        // item_media_recovery.
        int i = R.id.ivIsVideo;
        ImageView ivIsVideo = view.findViewById(R.id.ivIsVideo);
        if (ivIsVideo != null) {
            i = R.id.ivThumbnail;
            ImageView ivThumbnail = view.findViewById(R.id.ivThumbnail);
            if (ivThumbnail != null) {
                i = R.id.recover;
                ImageView ivRecover = view.findViewById(R.id.recover);
                if (ivRecover != null) {
                    i = R.id.remove;
                    ImageView ivRemove = view.findViewById(R.id.remove);
                    if (ivRemove != null) {
                        i = R.id.tvTimeVideo;
                        TextView tvTimeVideo = view.findViewById(R.id.tvTimeVideo);
                        if (tvTimeVideo != null) {
                            return new MediaViewHolder(new CardGalleryBinding((CardView) view, ivIsVideo, ivThumbnail, ivRecover, ivRemove, tvTimeVideo));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MediaViewHolder) {
            MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
            File media = this.files.get(position);
            Glide.with(this.context).load(media.getPath()).into(mediaViewHolder.binding.thumb);
            if (media.getAbsolutePath().contains(".mp4")) {
                mediaViewHolder.binding.image.setVisibility(View.VISIBLE);
                mediaViewHolder.binding.caption.setVisibility(View.VISIBLE);
                // The duration is read only if the file still exists; otherwise the caption keeps
                // whatever text the recycled view held.
                if (media.exists()) {
                    mediaViewHolder.binding.caption.setText(AppHelpers.getVideoDuration(this.context, media));
                }
            } else {
                mediaViewHolder.binding.image.setVisibility(View.GONE);
                mediaViewHolder.binding.caption.setVisibility(View.GONE);
            }
            // position is fixed at bind time, and the listeners keep it even after removals shift
            // the list.
            mediaViewHolder.binding.thumb.setOnClickListener(new ViewRecoveredClickListener(mediaViewHolder, media, position));

            mediaViewHolder.binding.icon.setOnClickListener(new RecoverClickListener(mediaViewHolder, media, position));

            mediaViewHolder.binding.badge.setOnClickListener(new DeleteClickListener(mediaViewHolder, media));
        }
    }

    @Override
    public int getItemCount() {
        // Never reports zero: an empty list still yields one row, matching the empty-state branch
        // in onCreateViewHolder.
        return files.size() == 0 ? 1 : files.size();
    }
}
