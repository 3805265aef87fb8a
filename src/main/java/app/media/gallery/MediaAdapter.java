/*
 * Feeds a RecyclerView grid of media files and runs each cell's share, open and delete actions
 * through small listener classes that call back into the holder. A null entry is a placeholder: it
 * gets view type 0 and an empty-state cell, and the constructor and deleteFile insert one whenever
 * the list would be empty. The context field, set from the parent in onCreateViewHolder, is used
 * by every holder method, and those methods edit the same list the adapter shows.
 */
package app.media.gallery;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvora.ads.util.AppOpenManager;
import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.view.ViewDownloadActivity;

import app.binding.CardThumbsBinding;
import app.binding.ItemSampleMediaBinding;
import app.media.MediaStorage;
import app.share.ShareHelper;
import app.status.rating.RatingMessageDialog;
import app.util.AppHelpers;
import common.prefs.RecycleBinPrefs;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<File> files;
    public Context context;

    /**
     * Mutates the caller's list: an empty list gets a single null so the grid shows one
     * placeholder cell; files must not be null.
     */
    public MediaAdapter(List<File> files) {
        if (files.size() == 0) {
            files.add(null);
        }
        this.files = files;
    }

    @Override
    public int getItemCount() {
        // Counts the null placeholder as a row; the zero-size case also reports one row, matching
        // the empty-holder branch in onCreateViewHolder.
        return files.size() == 0 ? 1 : files.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the null placeholder, type 1 a real file.
        return files.get(position) == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for the holders, which have no context of their own; holders are created before
        // they are bound, so it is set by the time bind runs.
        context = parent.getContext();
        if (viewType == 0 | files.size() == 0) {
            ItemSampleMediaBinding binding = ItemSampleMediaBinding.inflate(LayoutInflater.from(context), parent, false);
            return new EmptyViewHolder(binding);
        } else {
            // Bind the item_media views by hand and report the first one that is missing.
            View view = LayoutInflater.from(context).inflate(R.layout.item_media, parent, false);
            // missingId is advanced just before each lookup, so when a lookup returns null it
            // still names that view; e.g. a missing ivThumbnail leaves missingId at ivThumbnail
            // and the exception names it.
            int missingId = R.id.ivIsVideo;
            ImageView ivIsVideo = (ImageView) view.findViewById(R.id.ivIsVideo);
            if (ivIsVideo != null) {
                missingId = R.id.ivThumbnail;
                ImageView ivThumbnail = (ImageView) view.findViewById(R.id.ivThumbnail);
                if (ivThumbnail != null) {
                    missingId = R.id.remove;
                    ImageView remove = (ImageView) view.findViewById(R.id.remove);
                    if (remove != null) {
                        missingId = R.id.share;
                        ImageView share = (ImageView) view.findViewById(R.id.share);
                        if (share != null) {
                            missingId = R.id.tvTimeVideo;
                            TextView tvTimeVideo = (TextView) view.findViewById(R.id.tvTimeVideo);
                            if (tvTimeVideo != null) {
                                // The root of item_media is cast to CardView, so the layout's top
                                // element must be one.
                                CardView cardView = (CardView) view;
                                CardThumbsBinding binding = new CardThumbsBinding(cardView, ivIsVideo, ivThumbnail, remove, share, tvTimeVideo);
                                return new MediaViewHolder(binding);
                            }
                        }
                    }
                }
            }
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MediaViewHolder)  ((MediaViewHolder) holder).bind(files.get(position), position);
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(ItemSampleMediaBinding binding) {
            super(binding.root);
        }
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public static final int NO_ACTION = 0;

        public CardThumbsBinding binding;

        public MediaViewHolder(CardThumbsBinding thumbsBinding) {
            super(thumbsBinding.root);
            this.binding = thumbsBinding;
        }

        /**
         * Loads the thumbnail with Glide from the path and shows the video views only for paths
         * containing .mp4, filling the caption with the duration from AppHelpers.
         */
        public void bind(File file, int position) {
            Log.d("afeijjiafdf", "bind: " + file.getAbsolutePath());
            Glide.with(context).load(file.getPath()).into(binding.thumb);
            if (file.getAbsolutePath().contains(".mp4")) {
                binding.image.setVisibility(View.VISIBLE);
                binding.caption.setVisibility(View.VISIBLE);
                binding.caption.setText(AppHelpers.getVideoDuration(context, file));
            } else {
                binding.image.setVisibility(View.GONE);
                binding.caption.setVisibility(View.GONE);
            }
            // A view keeps one click listener, so the OpenMediaListener set two lines below
            // replaces this no-op one.
            binding.thumb.setOnClickListener(NoOpClickListener.INSTANCE);
            binding.badge.setOnClickListener(new ShareClickListener(this, file));
            binding.thumb.setOnClickListener(new OpenMediaListener(this, file, position));
            binding.icon.setOnClickListener(new DeleteClickListener(this, file));
        }

        void shareFile(File f, View view) {
            // Asks AppOpenManager to disable app-resume handling for the context's class before
            // ShareHelper shares the absolute path.
            AppOpenManager.getInstance().disableAppResumeWithActivity(context.getClass());
            ShareHelper.shareFileFromPath(f.getAbsolutePath(), context);
        }

        void openFile(File f, int position, View v) {
            Intent intent = new Intent(context, ViewDownloadActivity.class);
            // Key_is_video is true for anything ShareHelper does not classify as an image.
            intent.putExtra("Key_is_video", !ShareHelper.isImageFile(f.getPath()));
            if (ShareHelper.isImageFile(f.getAbsolutePath())) {
                intent.putExtra("Key_media_path", f.getAbsolutePath());
            } else {
                // Videos get the whole list with the clicked file moved to the front, e.g. [a, b,
                // c] with c clicked becomes [c, a, b]; this reorders the list the adapter shows,
                // and the cast needs the list's runtime class to implement Serializable.
                files.remove(f);
                files.add(0, f);
                intent.putExtra("Key_media_path", (Serializable) files);
            }
            context.startActivity(intent);
        }

        void confirmDelete(File f, View v) {
            // Picks the video or image wording by the same .mp4 substring test as bind; once
            // confirmed, the dialog reaches deleteFile through DeleteConfirmListener.
            String msg = f.getAbsolutePath().contains(".mp4") ? context.getString(R.string.desc_delete_video) : context.getString(R.string.desc_delete_image);
            new RatingMessageDialog(context, false, msg, new DeleteConfirmListener(this, f)).show();
        }

        void deleteFile(File f) {
            // Only a successful move to the recycle bin records the path and drops the file; on
            // failure the list stays as it was and a toast is shown.
            if (MediaStorage.moveToRecycleBin(context, f)) {
                RecycleBinPrefs.addRecycleBinPath(context, f.getPath());
                files.remove(f);
                // Re-inserts the null placeholder when the last file goes, keeping the empty-state
                // cell.
                if (files.size() == 0) {
                    files.add(null);
                }
                // A full refresh, since removal shifts every later position and may swap a file
                // cell for the placeholder.
                notifyDataSetChanged();
            } else {
                Toast.makeText(context, context.getString(R.string.failed_delete), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
