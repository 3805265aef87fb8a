/*
 * Lists the sticker packs held in StickerTabsFragment.stickers, with up to two placeholder "ADS"
 * entries mixed in, as a vertical list with dividers. The constructor builds the list,
 * setupListeners hands that same list to StickerPackAdapter, and each onResume starts a thread
 * that rewrites every entry's isSelected from AppHelpers.isPackInWhatsApp and then posts
 * UpdateAdapterTask to the UI thread. If the fragment loses its context or activity while that
 * runs, the adapter is given an empty list instead.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.ui.sticker.list;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import app.cache.entity.StatusItem;
import app.binding.RecyclerContainerBinding;
import app.ui.BaseBindingFragment;
import app.sticker.list.adapter.ListFragmentAdapterListener;
import app.sticker.list.adapter.StickerPackAdapter;
import app.sticker.list.adapter.UpdateAdapterTask;
import app.sticker.page.StickerTabsFragment;
import app.util.AppHelpers;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.sticker.ads.StickerAdManager;

import java.util.ArrayList;

public class ListStickerFragment extends BaseBindingFragment {
    /**
     * Set once in the constructor; holds the packs plus the inserted placeholders and is shared
     * with the adapter.
     */
    public final ArrayList<StatusItem> stickerPacks;
    public StickerAdManager adManager;
    public StickerPackAdapter stickerListAdapter;

    public ListStickerFragment() {
        // When the static list exists, it is copied, so the insertions below change only this
        // instance's list and StickerTabsFragment.stickers keeps the packs alone.
        this.stickerPacks = StickerTabsFragment.stickers == null ? new ArrayList<>() : new ArrayList<>(StickerTabsFragment.stickers);
        // Placeholder entries inserted between the sticker packs
        if (stickerPacks.size() >= 2) {
            // Index 2 puts the entry after the first two packs; with exactly two packs it lands at
            // the end.
            stickerPacks.add(2, new StatusItem("Birthday", "ADS", "VTD", "birthday.webp", "", "", "", "", "1", false, false));
            // Checked after the first insertion, so five packs suffice: p0 p1 A p2 p3 p4 has size
            // 6 and the second entry is appended after p4, while four packs give size 5 and no
            // second entry.
            if (stickerPacks.size() >= 6) {
                stickerPacks.add(6, new StatusItem("1111", "ADS", "VTD", "birthday.webp", "", "", "", "", "1", false, false));
            }

        }
    }

    @Override
    public void setupListeners() {
        // The adapter gets the same list object, so the isSelected values written in onResume are the
        // ones it shows.
        stickerListAdapter = new StickerPackAdapter(stickerPacks, new ListFragmentAdapterListener(this));
        ((RecyclerContainerBinding) binding).recyclerView.setAdapter(stickerListAdapter);
        // Orientation 1 is RecyclerView.VERTICAL and false keeps normal item order; the divider
        // below takes its direction from this manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), 1, false);
        layoutManager.setOrientation(1);
        ((RecyclerContainerBinding) binding).recyclerView.addItemDecoration(new DividerItemDecoration(((RecyclerContainerBinding) binding).recyclerView.getContext(), layoutManager.getOrientation()));
        ((RecyclerContainerBinding) binding).recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void setupObservers() {

    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Delegates to inflateBinding.
        return inflateBinding();
    }

    public RecyclerContainerBinding inflateBinding() {
        // Inflated without a parent; the root is cast to LinearLayout below.
        View inflate = getLayoutInflater().inflate(R.layout.activity_list_sticker, null, false);
        int id = R.id.rcvSticker;
        RecyclerView rcvSticker = inflate.findViewById(R.id.rcvSticker);
        // rcvSticker is the only required view; if it is absent the message names R.id.rcvSticker.
        if (rcvSticker == null) {
            String resourceName = inflate.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new RecyclerContainerBinding((LinearLayout) inflate, rcvSticker);
    }

    @Override
    public void fetchData() {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        adManager = new StickerAdManager(requireActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        logDebug("onResume");

        // Refresh the added state of each pack off the main thread
        Thread thread = new UpdateTask(this) {
            public void run() {
                try {
                    // Placeholder entries are checked as well; requireContext is called per entry,
                    // so a detach midway throws IllegalStateException and leaves the earlier
                    // entries already updated.
                    for (StatusItem tray : stickerPacks) {
                        tray.isSelected = AppHelpers.isPackInWhatsApp(requireContext(), tray.id);
                    }
                    // getActivity returns null once detached, which throws NullPointerException
                    // here and lands in the catch.
                    getActivity().runOnUiThread(new UpdateAdapterTask(this));
                } catch (IllegalStateException | NullPointerException exception) {
                    // The fragment is detached; the adapter is emptied on the UI thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        public void run() {
                            // A new list is assigned instead of clearing the old one, so
                            // stickerPacks keeps its entries.
                            stickerListAdapter.stickers = new ArrayList<>();
                            stickerListAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        };
        thread.start();
    }

    /** The refresh thread; it carries the fragment to the task it posts to the UI thread. */
    public static class UpdateTask extends Thread {
        /**
         * Set once in the constructor.
         */
        public final ListStickerFragment fragment;

        public UpdateTask(ListStickerFragment fragment) {
            this.fragment = fragment;
        }
    }


}
