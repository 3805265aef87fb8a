/*
 * Loads status images and videos into two static lists and shows them in a two-tab pager.
 * fetchData picks the source by platform level. From API 30 on it reads the WhatsApp statuses
 * folder under Android/media through MediaStorage, and falls back to a folder granted through the
 * storage access framework. Below 30 it reads the first of two WhatsApp status folders that
 * exists. In the fallback and pre-30 paths a name containing .mp4 marks a video. setupListeners
 * builds the pager from a StatusListFragment and a StatusAltListFragment.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.ui.status;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.documentfile.provider.DocumentFile;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelvavex.downloader.forwhatsapp.sticker.R;

import app.ads.config.WhatsAppPaths;
import app.binding.TabPagerBinding;
import app.cache.entity.MediaFile;
import app.media.MediaStorage;
import app.status.page.StatusAltListFragment;
import app.status.page.StatusListFragment;
import app.ui.BaseBindingFragment;
import app.ui.FragmentTabAdapter;
import app.util.AppHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class StatusFragment extends BaseBindingFragment {

    /**
     * Root of the granted tree, set by the storage access path of fetchData; it is null when
     * DocumentFile.fromTreeUri returns null.
     */
    public DocumentFile documentFile;
    /**
     * Children of documentFile from the last listing; it starts as an empty array, so it is never
     * null.
     */
    public DocumentFile[] documentFiles = new DocumentFile[0];
    public FragmentTabAdapter pagerAdapter;
    /**
     * These lists are static, so every instance of this fragment shares them; fetchData and
     * loadFromDirectory clear them before refilling.
     */
    public static List<MediaFile> imageStatuses = new ArrayList<>();
    public static List<MediaFile> videoStatuses = new ArrayList<>();

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateBinding(inflater, container);
    }

    public TabPagerBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_status, container, false);
        // missingId tracks the view being checked, so the exception names the first one that is
        // absent, checking tlStatus before vpStatus.
        int missingId = R.id.tlStatus;
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tlStatus);
        if (tabLayout != null) {
            missingId = R.id.vpStatus;
            ViewPager viewPager = (ViewPager) view.findViewById(R.id.vpStatus);
            if (viewPager != null) {
                return new TabPagerBinding((LinearLayout) view, tabLayout, viewPager);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void fetchData() {
        File dir;
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                // Both lists are cleared before either source is tried, so nothing from an earlier
                // load remains.
                videoStatuses.clear();
                imageStatuses.clear();

                // The direct folder is used only when it lists at least one file; an empty result
                // switches to the granted tree below.
                if (MediaStorage.listFilesInFolder("Android/media/com.whatsapp/WhatsApp/Media/.Statuses/").size() != 0) {
                    for (File file : MediaStorage.listImagesInFolder("Android/media/com.whatsapp/WhatsApp/Media/.Statuses/")) {
                        // .nomedia and folders are skipped here too, as in the other two ways of loading.
                        if (file.isDirectory() || file.getName().contains(".nomedia")) continue;
                        MediaFile mediaFile = new MediaFile(file.getName(), file.getAbsolutePath());
                        imageStatuses.add(mediaFile);
                    }
                    for (File file : MediaStorage.listVideosInFolder("Android/media/com.whatsapp/WhatsApp/Media/.Statuses/")) {
                        MediaFile mediaFile = new MediaFile(file.getName(), file.getAbsolutePath());
                        videoStatuses.add(mediaFile);
                    }
                } else {
                    // Fall back to the folder granted through the storage access framework
                    Context context = requireContext();
                    // The tree URI comes from AppHelpers.getStatusTreeUri, and the document URI
                    // built from its tree id points at the root of that tree.
                    Uri uri = Uri.parse(AppHelpers.getStatusTreeUri(requireContext()));
                    documentFile = DocumentFile.fromTreeUri(context,
                            DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri)));
                    if (documentFile != null) {
                        documentFiles = documentFile.listFiles();
                        DocumentFile[] children = documentFiles;
                        int count = children.length;
                        for (int index = 0; index < count; ++index) {
                            DocumentFile file = children[index];
                            // The try wraps each child separately, so a child whose name is null
                            // is logged and skipped while the rest still load.
                            try {
                                if (file.getName().contains(".nomedia")) {
                                    continue;
                                }

                                if (!file.isDirectory()) {
                                    // Here the stored path is the document URI as a string, not a
                                    // file path as in the other two ways of loading.
                                    MediaFile mediaFile = new MediaFile(file.getName(), String.valueOf(file.getUri()));
                                    if (Objects.requireNonNull(file.getName()).contains(".mp4")) {
                                        videoStatuses.add(mediaFile);
                                    } else {
                                        imageStatuses.add(mediaFile);
                                    }
                                }
                            } catch (NullPointerException e) {
                                logError(e.getMessage());
                            }
                        }
                    }
                }
            } else if (WhatsAppPaths.statusesDir.exists()) {
                dir = WhatsAppPaths.statusesDir;
                loadFromDirectory(dir);
            } else if (WhatsAppPaths.statusesMediaDir.exists()) {
                dir = WhatsAppPaths.statusesMediaDir;
                loadFromDirectory(dir);
            }
        } catch (NullPointerException e) {
            // A NullPointerException elsewhere in loading is reported through logError.
            logError(e.getMessage());
        }
    }

    @Override
    public void setupListeners() {
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager());

        // Fragments and titles are added in step, so page i gets title i: hd_image for page 0 and
        // hd_video for page 1.
        pagerAdapter.fragments.add(new StatusListFragment());
        pagerAdapter.titles.add(getString(R.string.hd_image));
        pagerAdapter.fragments.add(new StatusAltListFragment());
        pagerAdapter.titles.add(getString(R.string.hd_video));

        TabPagerBinding statusBinding = (TabPagerBinding) binding;
        statusBinding.viewPager.setAdapter(pagerAdapter);
        statusBinding.tabLayout.setupWithViewPager(statusBinding.viewPager);

        for (int i = 0; i < statusBinding.tabLayout.getTabCount(); i++) {
            // Child 0 of the TabLayout is taken as the strip holding one view per tab; each tab
            // view is laid out again after setupWithViewPager, then its text is reset from the
            // adapter's title.
            View tab = ((ViewGroup) statusBinding.tabLayout.getChildAt(0)).getChildAt(i);
            tab.requestLayout();
            Objects.requireNonNull(statusBinding.tabLayout.getTabAt(i)).setText(pagerAdapter.getPageTitle(i));
        }

    }

    @Override
    public void setupObservers() {

    }

    public final void loadFromDirectory(File statusesDir) {
        // listFiles returns null when the folder can't be read, and the check below treats that as
        // an empty folder.
        File[] statuses = statusesDir.listFiles();
        videoStatuses.clear();
        imageStatuses.clear();

        if (statuses != null && statuses.length > 0) {
            // Sorting uses the natural order of File, which compares path names, so entries come
            // out in name order within this folder.
            Arrays.sort(statuses);
            for (File file : statuses) {
                // Every entry except names containing .nomedia is kept; a name containing .mp4
                // goes to videos and anything else to images, so "a.mp4.jpg" counts as a video.
                if (Objects.requireNonNull(file.getName()).contains(".nomedia")) {
                    continue;
                }

                MediaFile mediaFile = new MediaFile(file.getName(), file.getAbsolutePath());
                if (Objects.requireNonNull(file.getName()).contains(".mp4")) {
                    videoStatuses.add(mediaFile);
                } else {
                    imageStatuses.add(mediaFile);
                }
            }
        }
    }



}
