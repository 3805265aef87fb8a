/*
 * Shows status media in a RecyclerView grid, with one card for each MediaFile in the list given to
 * the constructor. onCreateViewHolder inflates the card, builds a CardGridBinding by looking up
 * each view by hand, and saves the parent's Context. onBindViewHolder then uses that Context to
 * load the thumbnail with Glide, read a video's length through MediaPlayer, and ask MediaStorage
 * whether the file is already saved. Each bind also attaches new click listeners for the
 * thumbnail, the share view and the download button.
 */
package app.recovery;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

import app.binding.CardGridBinding;
import app.cache.entity.MediaFile;
import app.media.MediaStorage;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class StatusAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept by reference, not copied, so getItemCount and binding read that
     * same list directly.
     */
    public List<MediaFile> items;
    /**
     * Set in onCreateViewHolder from the parent, so it is null until the first holder is created;
     * binding relies on holders being created before they are bound.
     */
    public Context context;

    public class StatusViewHolder extends RecyclerView.ViewHolder {
        public CardGridBinding binding;
        public StatusViewHolder(CardGridBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public StatusAdapter getAdapter() { return StatusAdapter.this; }
    }

    public StatusAdapter(List<MediaFile> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_status, parent, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.ivIsVideo;
        // Views are looked up one after another, and each success moves missingId on to the next
        // id, so the exception names the first absent view; for example, if ivThumbnail is
        // missing, the message names ivThumbnail.
        ImageView image = view.findViewById(R.id.ivIsVideo);
        if (image != null) {
            missingId = R.id.ivThumbnail;
            ImageView thumb = view.findViewById(R.id.ivThumbnail);
            if (thumb != null) {
                missingId = R.id.save;
                ImageView icon = view.findViewById(R.id.save);
                if (icon != null) {
                    missingId = R.id.share;
                    ImageView badge = view.findViewById(R.id.share);
                    if (badge != null) {
                        missingId = R.id.tvTimeVideo;
                        TextView caption = view.findViewById(R.id.tvTimeVideo);
                        if (caption != null) {
                            return new StatusViewHolder(new CardGridBinding((CardView) view, image, thumb, icon,
                                                                            badge, caption));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final StatusViewHolder viewHolder = (StatusViewHolder) holder;
        MediaFile item = items.get(position);

        Glide.with(context).load(item.path).into(viewHolder.binding.thumb);
        if (item.isVideo) {
            viewHolder.binding.image.setVisibility(View.VISIBLE);
            viewHolder.binding.caption.setVisibility(View.VISIBLE);
            MediaPlayer mediaPlayer = MediaPlayer.create(context, Uri.parse(item.path));
            // create gives null for a video the player cannot open, such as a partial file; that
            // one shows no duration.
            SimpleDateFormat durationFormat = new SimpleDateFormat("mm:ss");
            // a duration is not a time of day, so no local offset may be added
            durationFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // getDuration gives milliseconds, so 95000 ms formats as 01:35.
            String timeStamp = mediaPlayer == null ? "" : durationFormat
                    .format(mediaPlayer.getDuration());
            // The player exists only to read the length, so it is released straight away on every
            // bind.
            if (mediaPlayer != null) mediaPlayer.release();
            viewHolder.binding.caption.setText(timeStamp);
        } else {
            viewHolder.binding.image.setVisibility(View.GONE);
            viewHolder.binding.caption.setVisibility(View.GONE);
        }

        viewHolder.binding.thumb.setOnClickListener(new StatusViewClickListener(viewHolder, item));

        // The name checked is the last path segment, cut again at its last "%2"; a path ending in
        // "a%2b.jpg" checks "b.jpg", and a segment with no "%2" is used whole.
        String[] url = item.path.split("/");
        String[] nameParts = url[url.length - 1].split("%2");
        // A recycled holder may have hidden the button for an earlier status, so it is shown again.
        viewHolder.binding.download.setVisibility(View.VISIBLE);
        if (MediaStorage.mediaExists(context, "Status", nameParts[nameParts.length - 1])) {
            viewHolder.binding.download.setVisibility(View.GONE);
        }

        // New listeners replace the ones a recycled holder carried, so a click acts on the item
        // bound now.
        viewHolder.binding.badge.setOnClickListener(new StatusOpenClickListener(viewHolder, nameParts, item));
        viewHolder.binding.download.setOnClickListener(new DownloadClickListener(viewHolder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
