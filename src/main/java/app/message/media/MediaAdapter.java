/*
 * Lists media files for the message screen using two row kinds. A null entry produces a static
 * sample card. Each real file produces a card with a centre-cropped Glide thumbnail, a duration
 * label for non-images, and tap handlers that open the file in a viewer or save a copy.
 * getItemViewType maps null to 0 and files to 1, and onCreateViewHolder inflates the matching
 * layout, failing with the name of the first missing view. The context field is captured at holder
 * creation and shared by binding and the click listeners.
 */
package app.message.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvavex.downloader.forwhatsapp.sticker.R;

import app.binding.CardPreviewBinding;
import app.binding.RoundedCardBinding;
import app.share.ShareHelper;
import app.util.AppHelpers;


import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
     public Context context;
    public List<File> items;

    /**
     * Keeps the adapter reference so the click listeners can reach its context.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public CardPreviewBinding binding;
        public final MediaAdapter adapter;
       public MediaViewHolder( CardPreviewBinding binding) {
            super(binding.root);
            adapter = MediaAdapter.this;
            this.binding = binding;
        }
    }
    /**
     * The sample card is never bound; it shows the inflated layout unchanged.
     */
    public class SampleViewHolder extends RecyclerView.ViewHolder {
       public SampleViewHolder( RoundedCardBinding binding) {
            super(binding.root);
        }
    }

    /**
     * Empty input becomes a one-element list holding null, which yields a single sample row.
     * Otherwise the caller's list is used as the backing list, so later changes to it appear after
     * a notify.
     */
    public MediaAdapter(List<File> items) {
        this.items = new ArrayList();

        // a single null entry shows the sample card
        if (items.size() == 0) {
            this.items.add(null);
        } else
            this.items = items;
    }
    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 0 for the null placeholder and 1 for a real file.
        return items.get(position) == null ? 0: 1;
    }
    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MediaViewHolder) {
            MediaViewHolder holder = (MediaViewHolder) viewHolder;

            File file = holder.adapter.items.get(holder.getLayoutPosition());

            Glide
                    .with(holder.adapter.context)
                    .load(file.getAbsolutePath())
                    .apply(new RequestOptions().centerCrop())
                    .into(holder.binding.imageView2);

            // For image paths the overlay icon and duration label are hidden. Any other file shows
            // both, with text from AppHelpers.getVideoDuration.
            if (ShareHelper.isImageFile(file.getPath())) {
                holder.binding.imageView.setVisibility(View.GONE);
                holder.binding.title .setVisibility(View.GONE);

            } else {
                holder.binding.imageView.setVisibility(View.VISIBLE);

                holder.binding.title .setVisibility(View.VISIBLE);
                holder.binding.title .setText(
                        AppHelpers.getVideoDuration(holder.adapter.context, file));
            }

            // Listeners are rebuilt on every bind so each tap acts on the file currently shown in
            // that recycled row.
            holder.binding.imageView2.setOnClickListener(
                    new OpenMediaClickListener(holder, file));

            holder.binding.imageView3.setOnClickListener(
                    new DownloadMediaClickListener(holder, file));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View preview;
        context = parent.getContext();
        // Starts at tvTime because in both layout paths a null tvTime lookup leaves this value
        // unchanged.
        int missingId = R.id.tvTime;

        // The sample layout is inflated for the null placeholder and also whenever items is empty.
        if (viewType == 0 || items.size() == 0) {
            preview = LayoutInflater.
                    from(context)
                    .inflate(R.layout.item_media_message_sample, parent, false);

            RoundedImageView avatar = (RoundedImageView) preview.findViewById(R.id.imgAvatar);
            if (avatar != null) {
                ImageView thumbnail = (ImageView) preview.findViewById(R.id.ivThumbnail);
                if (thumbnail != null) {
                    TextView name = (TextView) preview.findViewById(R.id.tvName);
                    if (name != null) {
                        TextView time = (TextView) preview.findViewById(R.id.tvTime);
                        if (time != null) {
                            // The root view is cast to CardView, so the sample layout's root must
                            // be one.
                            RoundedCardBinding binding = new RoundedCardBinding((CardView) preview, avatar, thumbnail, name, time);
                            return new SampleViewHolder(binding);
                        }
                    } else {
                        missingId = R.id.tvName;
                    }
                } else {
                    missingId = R.id.ivThumbnail;
                }
            } else {
                missingId = R.id.imgAvatar;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(preview.getResources().getResourceName(missingId)));
        }

        preview = LayoutInflater
                .from(context)
                .inflate(R.layout.item_message_media, parent, false);

        RoundedImageView avatar = (RoundedImageView) preview.findViewById(R.id.imgAvatar);
        if (avatar != null) {
            ImageView videoIcon = (ImageView) preview.findViewById(R.id.ivIsVideo);
            if (videoIcon != null) {
                ImageView thumbnail = (ImageView) preview.findViewById(R.id.ivThumbnail);
                if (thumbnail != null) {
                    ImageView save = (ImageView) preview.findViewById(R.id.save);
                    if (save != null) {
                        TextView name = (TextView) preview.findViewById(R.id.tvName);
                        if (name != null) {
                            TextView time = (TextView) preview.findViewById(R.id.tvTime);
                            if (time != null) {
                                // Assigned only here: every earlier failure branch sets its own
                                // ID, except tvTime, which relies on the initial value.
                                missingId = R.id.tvTimeVideo;
                                TextView videoTime = (TextView) preview.findViewById(R.id.tvTimeVideo);
                                if (videoTime != null) {
                                    // Arguments are passed in the order root, avatar, video icon,
                                    // thumbnail, save button, name, time and video time.
                                    CardPreviewBinding binding = new CardPreviewBinding((CardView) preview, avatar, videoIcon, thumbnail, save, name, time, videoTime);
                                    return new MediaViewHolder(binding);
                                }
                            }
                        } else {
                            missingId = R.id.tvName;
                        }
                    } else {
                        missingId = R.id.save;
                    }
                } else {
                    missingId = R.id.ivThumbnail;
                }
            } else {
                missingId = R.id.ivIsVideo;
            }
        } else {
            missingId = R.id.imgAvatar;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(preview.getResources().getResourceName(missingId)));
    }
}
