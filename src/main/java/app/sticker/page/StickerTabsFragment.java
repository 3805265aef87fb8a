/*
 * Shows saved stickers in a tab pager with one page. fetchData loads the sticker list from
 * RecycleBinPrefs into a static field and runs StickerSaver.verify on each entry, logging a
 * failure instead of throwing. createBinding binds the TabLayout and ViewPager of fragment_sticker
 * by hand. setupListeners fills a FragmentTabAdapter with one ListStickerFragment, links the tabs
 * to the pager and hides the tab strip.
 */
package app.sticker.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.sticker.list.ListStickerFragment;

import app.binding.TabPagerLayoutBinding;
import app.cache.entity.StatusItem;
import app.ui.BaseBindingFragment;
import app.ui.FragmentTabAdapter;
import app.util.sticker.StickerSaver;

import common.prefs.RecycleBinPrefs;

import java.util.ArrayList;
import java.util.Objects;

public class StickerTabsFragment extends BaseBindingFragment<TabPagerLayoutBinding> {
    public FragmentTabAdapter pagerAdapter;
    /**
     * Static, so it is shared by every instance and outlives this fragment; after a failed load it
     * keeps its last value, which may be null.
     */
    public static ArrayList<StatusItem> stickers;

    @Override
    public void fetchData() {
        try {
            stickers = RecycleBinPrefs.loadStickers(requireContext());
            for (StatusItem sticker : stickers) {
                StickerSaver.verify(requireContext(), sticker);
            }
        } catch (IllegalStateException isEx) {
            logError("Sticker Error: " + isEx.getMessage());
        } catch (Exception ex) {
            logError(ex.getMessage());
        }
    }

    @Override
    public TabPagerLayoutBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createBinding(inflater, container);
    }

    public TabPagerLayoutBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_sticker, container, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.tlStatus;
        TabLayout tabLayout = view.findViewById(R.id.tlStatus);
        if (tabLayout != null) {
            missingId = R.id.vpStatus;
            ViewPager viewPager = view.findViewById(R.id.vpStatus);
            if (viewPager != null) {
                return new TabPagerLayoutBinding((LinearLayout) view, tabLayout, viewPager);
            }
        }
        // missingId names the first of the two views that was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupObservers() {
    }

    @Override
    public void setupListeners() {
        // Uses the child fragment manager, so the page fragment is managed as a child of this one.
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager());

        // Pages and titles are added before setAdapter, because setupWithViewPager builds its tabs
        // from the adapter it finds on the pager.
        pagerAdapter.fragments.add(new ListStickerFragment());
        pagerAdapter.titles.add(getString(R.string.hd_image));

        binding.viewPager.setAdapter(pagerAdapter); // set view pager adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager); // tab layout and view pager linking

        // Only one page exists, so the strip is hidden; the loop below still sets each tab's text.
        binding.tabLayout.setVisibility(View.GONE);
        // set tab layouts
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            ((ViewGroup) binding.tabLayout.getChildAt(0)).getChildAt(i).requestLayout(); // measure changes and re layout

            TabLayout.Tab tab = binding.tabLayout.getTabAt(i); // get tab with index i
            // requireNonNull throws NullPointerException if there is no tab at i; with a single
            // page the loop runs once, for index 0.
            Objects.requireNonNull(tab).setText(pagerAdapter.getPageTitle(i)); // set up tab by position
        }
    }
}
