/*
 * Lists the files in two picture folders, "Status" and "Message", splits them into image and video
 * lists, sorts both newest first, and shows them as two tabs in a ViewPager. fetchData rebuilds
 * the two static lists and shows the progress dialog, and setupListeners builds the tab adapter
 * and dismisses that dialog if it is still showing. Because the lists are static, they are shared
 * by every instance of this fragment and by any code that reads them.
 */
package app.status.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelvavex.downloader.forwhatsapp.sticker.R;

import app.ads.config.WhatsAppPaths;
import app.binding.TabHostBinding;
import app.media.gallery.ImagesFragment;
import app.media.gallery.VideosFragment;
import app.ui.BaseBindingFragment;
import app.ui.FragmentTabAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class DownloadsFragment extends BaseBindingFragment {
    /**
     * Static, so fetchData swaps in new list objects rather than clearing them, and a reference
     * taken before a fetch keeps its old contents.
     */
    public static List<File> imageFiles = new ArrayList<>();
    public static List<File> videoFiles = new ArrayList<>();

    public FragmentTabAdapter adapter;

    /**
     * id always holds the view being looked up, so the exception names the missing one: with
     * tlStatus found but vpStatus absent, the message names vpStatus.
     */
    public TabHostBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_download, parent, false);
        int id = R.id.tlStatus;
        TabLayout tabs = (TabLayout) view.findViewById(R.id.tlStatus);
        if (tabs != null) {
            id = R.id.vpStatus;
            ViewPager pager = (ViewPager) view.findViewById(R.id.vpStatus);
            if (pager != null) {
                // The layout root must be a LinearLayout, or this cast throws ClassCastException.
                return new TabHostBinding((LinearLayout) view, tabs, pager);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public TabHostBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return inflateBinding(layoutInflater, viewGroup);
    }

    @Override
    public void setupObservers() {
    }

    @Override
    public void setupListeners() {

        // Uses the child fragment manager, so the tab fragments are owned by this fragment rather
        // than the activity.
        adapter = new FragmentTabAdapter(getChildFragmentManager());

        logDebug(imageFiles.size() + "-" + videoFiles.size());

        ImagesFragment imagesFragment = new ImagesFragment();
        String title = getString(R.string.hd_image);
        // fragments and titles are filled in step, so title i belongs to fragment i: images are
        // tab 0 and videos are tab 1.
        adapter.fragments.add(imagesFragment);
        adapter.titles.add(title);


        VideosFragment videosFragment = new VideosFragment();
        String title2 = getString(R.string.hd_video);
        adapter.fragments.add(videosFragment);
        adapter.titles.add(title2);


        ((TabHostBinding) binding).pager.setAdapter(adapter);
        ((TabHostBinding) binding).tabs.setupWithViewPager(((TabHostBinding) binding).pager);

        // After setupWithViewPager, each tab's text is set again from adapter.getPageTitle. Child
        // 0 of the TabLayout is taken as the strip holding one view per tab, and view i is laid
        // out again.
        for (int i = 0; i < ((TabHostBinding) binding).tabs.getTabCount(); i++) {
            ((ViewGroup) ((TabHostBinding) binding).tabs.getChildAt(0)).getChildAt(i).requestLayout();
            TabLayout.Tab tab = ((TabHostBinding) binding).tabs.getTabAt(i);
            Objects.requireNonNull(tab);
            tab.setText(adapter.getPageTitle(i));
        }

        // Guarded by isShowing so it is not dismissed a second time when it is already closed.
        if (progressDialog.isShowing())
            progressDialog.dismiss();


    }


    @Override
    public void fetchData() {
        progressDialog.show();
        // New lists on every fetch, so calling it twice does not add the same files twice.
        imageFiles = new ArrayList<>();
        videoFiles = new ArrayList<>();

        File[] listFile = WhatsAppPaths.getPicturesFile(requireContext(), "Status").listFiles();
        // listFiles returns null when the folder is missing or can't be read, and that folder is
        // then skipped.
        if (listFile != null) {
            logDebug(String.valueOf(listFile.length));
            for (File file : listFile) {
                // The test matches ".mp4" anywhere in the absolute path, folder names included,
                // and everything else counts as an image. Unlike the Message loop, entries are not
                // checked with isDirectory here.
                if (file.getAbsolutePath().contains(".mp4")) {
                    videoFiles.add(file);
                } else {
                    imageFiles.add(file);
                }
            }
        }

        listFile = WhatsAppPaths.getPicturesFile(requireContext(), "Message").listFiles();
        if (listFile != null) {
            logDebug(String.valueOf(listFile.length));
            for (File file : listFile) {
                if (!file.isDirectory()) {
                    if (file.getAbsolutePath().contains(".mp4")) {
                        videoFiles.add(file);
                    } else {
                        imageFiles.add(file);
                    }
                }
            }
        }
        // Both comparators order by lastModified, largest first.
        Collections.sort(videoFiles, ModifiedDateComparator.instance);
        Collections.sort(imageFiles, NewestFirstComparator.instance);

    }
}
