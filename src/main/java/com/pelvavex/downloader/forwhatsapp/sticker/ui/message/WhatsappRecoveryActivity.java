/*
 * Shows a two-tab recovery screen. initBinding inflates the layout and wraps its views in a
 * TabPagerBinding. setupViews fills a FragmentTabAdapter with a ContactsFragment and a
 * MessageMediaFragment and ties the ViewPager to the TabLayout. setupListeners hooks the binding's
 * back image to a RecoveryBackClickListener. setupViews and setupListeners both read binding, so
 * initBinding must have run before them.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.ui.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.message.media.MessageMediaFragment;

import app.binding.TabPagerBinding;
import app.ui.BaseStatusActivity;
import app.ui.FragmentTabAdapter;
import app.chat.contacts.ContactsFragment;
import app.message.RecoveryBackClickListener;

import java.util.Objects;

public class WhatsappRecoveryActivity extends BaseStatusActivity<TabPagerBinding> {
    /**
     * Kept in a field after setupViews creates it; the tab loop reads titles back from it.
     */
    public FragmentTabAdapter pagerAdapter;

    @Override
    public void setupViews() {
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());

        ContactsFragment contactsFragment = new ContactsFragment();
        String messageTitle = getString(R.string.message);
        // fragments and titles are parallel lists: the entry added at index 0 in each becomes the
        // first tab and index 1 the second, so they must be appended in pairs.
        pagerAdapter.fragments.add(contactsFragment);
        pagerAdapter.titles.add(messageTitle);
        MessageMediaFragment mediaFragment = new MessageMediaFragment();
        String mediaTitle = getString(R.string.media);
        pagerAdapter.fragments.add(mediaFragment);
        pagerAdapter.titles.add(mediaTitle);

        binding.viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds one tab per adapter page, so getTabCount is 2 in the loop
        // below.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // For each tab, the matching child of the TabLayout's first child view is asked to lay out
        // again, and the tab's text is reset from the adapter's page title; requireNonNull throws
        // if getTabAt returns null.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            ((ViewGroup) binding.tabLayout.getChildAt(0)).getChildAt(i).requestLayout();

            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            Objects.requireNonNull(tab);
            tab.setText(pagerAdapter.getPageTitle(i));
        }
    }

    @Override
    public void initBinding() {
        LayoutInflater inflater = getLayoutInflater();
        View root = inflater.inflate(R.layout.activity_whatsapp_recovery, null, false);

        // As in the chat form, i tracks the ID being looked up, so the exception names the first
        // missing view; all six lookups must succeed before binding is set.
        int i = R.id.fr_ads;
        FrameLayout frameLayout = root.findViewById(R.id.fr_ads);
        if (frameLayout != null) {
            i = R.id.ivBack;
            ImageView imageView = root.findViewById(R.id.ivBack);
            if (imageView != null) {
                i = R.id.llHeader;
                RelativeLayout relativeLayout = root.findViewById(R.id.llHeader);
                if (relativeLayout != null) {
                    i = R.id.tlStatus;
                    TabLayout tabLayout = root.findViewById(R.id.tlStatus);
                    if (tabLayout != null) {
                        i = R.id.tvHeader;
                        TextView textView = root.findViewById(R.id.tvHeader);
                        if (textView != null) {
                            i = R.id.vpStatus;
                            ViewPager viewPager = root.findViewById(R.id.vpStatus);
                            if (viewPager != null) {
                                binding = new TabPagerBinding((LinearLayout) root, frameLayout, imageView, relativeLayout, tabLayout, textView, viewPager);
                                return;
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: " + root.getResources().getResourceName(i)
        );
    }

    @Override
    public void setupListeners() {
        binding.imageView.setOnClickListener(new RecoveryBackClickListener(this));
    }

    @Override
    public void loadStatuses() {

    }
}
