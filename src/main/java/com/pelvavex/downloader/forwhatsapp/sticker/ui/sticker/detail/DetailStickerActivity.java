/*
 * Shows one sticker pack passed in the launching intent: its name, item count, tray thumbnail and
 * a three-column grid of its stickers, with back, open-WhatsApp and add buttons. loadStatuses
 * reads the pack and builds the adapter, and setupListeners then attaches that adapter, so
 * loadStatuses has to run first. initBinding builds the view binding by hand and stops at the
 * first missing view. Each onResume starts a thread that hands an AddedStateUpdater to the UI
 * thread.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.ui.sticker.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvavex.downloader.forwhatsapp.sticker.R;
import app.cache.entity.StatusItem;
import app.binding.StatusGridBinding;
import app.sticker.detail.listener.AddStickerListener;
import app.sticker.detail.listener.AddedStateUpdater;
import app.sticker.detail.listener.BackClickListener;
import app.sticker.detail.listener.StickerDetailAdapter;
import app.sticker.detail.listener.WhatsAppOpenListener;
import app.ui.BaseStatusActivity;
import app.util.AppHelpers;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.sticker.ads.StickerAdManager;

public class DetailStickerActivity extends BaseStatusActivity<StatusGridBinding> {

    /**
     * Created in loadStatuses from this activity.
     */
    public StickerAdManager adManager;
    /**
     * The pack read from the intent; setupListeners reads its name, items, thumbnail and
     * isSelected flag.
     */
    public StatusItem stickerPack;
    /**
     * Built from the pack id and the pack's own item list, not a copy made here.
     */
    public StickerDetailAdapter stickerAdapter;

    @Override
    public void loadStatuses() {
        // The launching intent must carry a "sticker_list" parcelable; without it stickerPack is
        // null and building the adapter on the next line throws NullPointerException.
        stickerPack = getIntent().getParcelableExtra("sticker_list");

        stickerAdapter = new StickerDetailAdapter(stickerPack.id, stickerPack.items);
        adManager = new StickerAdManager(this);
    }

    @Override
    public void setupListeners() {
        // Three columns: a pack of 10 stickers fills three full rows and one cell of a fourth.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(stickerAdapter);
        binding.textView4.setText(stickerPack.name);
        // Only an already added pack changes the add button, which is disabled, relabelled and
        // recoloured; otherwise the button keeps the look set in the layout.
        if (stickerPack.isSelected) {
            binding.title.setEnabled(false);
            binding.title.setText(R.string.sticker_added_desc);
            binding.title.setTextColor(ContextCompat.getColor(this, R.color.negative));
            binding.title.setBackgroundResource(R.drawable.bg_btn_negative);
        }
        // The count is the item list size joined to a localised word, so 30 items shows "30 "
        // followed by the stickers string.
        binding.textView2.setText(stickerPack.items.size() + " " + getString(R.string.stickers));
        // Glide, bound to this activity, loads the tray image asynchronously from the URI
        // AppHelpers builds from the pack id and thumbnail name.
        Glide.with(this).load(AppHelpers.getStickerFileUri(stickerPack.id, stickerPack.thumbnail)).into(binding.imageView);
    }

    @Override
    public void initBinding() {
        // Inflated without a parent; the root must be a LinearLayout for the cast when the binding
        // is built.
        View inflate = getLayoutInflater().inflate(R.layout.activity_detail_sticker, null, false);
        // id always holds the view being looked up, so a failed lookup is the one the exception
        // names; if ivBack is missing, id is R.id.ivBack at the throw.
        int id = R.id.fr_ads;
        FrameLayout frAds = inflate.findViewById(R.id.fr_ads);
        if (frAds != null) {
            id = R.id.ivAvatar;
            ImageView ivAvatar = inflate.findViewById(R.id.ivAvatar);
            if (ivAvatar != null) {
                id = R.id.ivBack;
                ImageView ivBack = inflate.findViewById(R.id.ivBack);
                if (ivBack != null) {
                    id = R.id.ivGoWA;
                    ImageView ivGoWA = inflate.findViewById(R.id.ivGoWA);
                    if (ivGoWA != null) {
                        id = R.id.llHeader;
                        LinearLayout llHeader = inflate.findViewById(R.id.llHeader);
                        if (llHeader != null) {
                            id = R.id.rcvSticker;
                            RecyclerView rcvSticker = inflate.findViewById(R.id.rcvSticker);
                            if (rcvSticker != null) {
                                id = R.id.tvAddSticker;
                                TextView tvAddSticker = inflate.findViewById(R.id.tvAddSticker);
                                if (tvAddSticker != null) {
                                    id = R.id.tvCoutSticker;
                                    TextView tvCoutSticker = inflate.findViewById(R.id.tvCoutSticker);
                                    if (tvCoutSticker != null) {
                                        id = R.id.tvHeader;
                                        TextView tvHeader = inflate.findViewById(R.id.tvHeader);
                                        if (tvHeader != null) {
                                            id = R.id.tvTitleStickerPack;
                                            TextView tvTitleStickerPack = inflate.findViewById(R.id.tvTitleStickerPack);
                                            if (tvTitleStickerPack != null) {
                                                // Reached only when all ten child views were found;
                                                // the return skips the throw below.
                                                binding = new StatusGridBinding((LinearLayout) inflate, frAds, ivAvatar,
                                                        ivBack, ivGoWA, llHeader, rcvSticker, tvAddSticker,
                                                        tvCoutSticker, tvHeader, tvTitleStickerPack);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, which goes into the message.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupViews() {
        // The back, WhatsApp and add-sticker listeners are each given this activity.
        binding.imageView2.setOnClickListener(new BackClickListener(this));
        binding.imageView3.setOnClickListener(new WhatsAppOpenListener(this));
        binding.title.setOnClickListener(new AddStickerListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new thread is started on every resume; inside run, this is the UpdateTask, so
        // AddedStateUpdater is built from the thread, whose activity field holds this activity.
        Thread thread = new UpdateTask(this) {
            @Override
            public void run() {
                runOnUiThread(new AddedStateUpdater(this));
            }
        };
        thread.start();
    }

    /** The refresh thread; it carries the activity to the task it posts to the UI thread. */
    public static class UpdateTask extends Thread {
        /**
         * Set once in the constructor.
         */
        public final DetailStickerActivity activity;

        public UpdateTask(DetailStickerActivity activity) {
            this.activity = activity;
        }
    }
}
