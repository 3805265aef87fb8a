/*
 * Hosts the main screen: a non-swipeable pager of four tabs (status, sticker, downloads, tools)
 * driven by a bottom navigation bar, plus header buttons that open WhatsApp and the guide.
 * initBinding builds the binding and a progress dialog that can't be cancelled.
 * startImageDeleteService fills the pager adapter while that dialog shows. setupListeners records
 * the "grantPer" flag and prepares the rating dialog used on back press. loadStatuses walks the
 * WhatsApp image and video folders and hands each file to MediaStorage, and the selected tab
 * survives pause and resume through currentTab.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.ui.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.custom.viewpager.NonSwipeableViewPager;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.status.StatusFragment;

import app.ads.config.WhatsAppPaths;
import app.binding.MainNavBinding;
import app.home.MainCallback;
import app.home.OpenGuideListener;
import app.home.OpenWhatsAppListener;
import app.media.MediaStorage;
import app.sticker.page.StickerTabsFragment;
import app.status.download.DownloadsFragment;
import app.status.rating.RatingDialog;
import app.tools.listener.ToolsFragment;
import app.ui.BaseStatusActivity;
import app.ui.FragmentTabAdapter;
import app.ui.ReviewRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseStatusActivity<MainNavBinding> {
    /**
     * Holds the tab fragments and their titles in two parallel lists, where index i of fragments
     * pairs with index i of titles, so entries must be added to both in the same order.
     */
    public FragmentTabAdapter pagerAdapter;

    /**
     * The pager page remembered in onPause and restored in onResume; it starts at 0, the first
     * tab.
     */
    public int currentTab = 0;

    @Override
    public void startImageDeleteService() {
        super.startImageDeleteService();
                // progressDialog is created in initBinding, so initBinding must run before this
                // method or show() throws on null.
                progressDialog.show();


                // Tabs are appended in display order: status at 0, sticker at 1, downloads at 2
                // and tools at 3.
                pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
                StatusFragment statusFragment = new StatusFragment();
                String statusTitle = getString(R.string.main_status_saver);
                pagerAdapter.fragments.add(statusFragment);
                pagerAdapter.titles.add(statusTitle);
                StickerTabsFragment stickerFragment = new StickerTabsFragment();
                String stickerTitle = getString(R.string.main_sticker);
                pagerAdapter.fragments.add(stickerFragment);
                pagerAdapter.titles.add(stickerTitle);
                DownloadsFragment downloadsFragment = new DownloadsFragment();
                String downloadTitle = getString(R.string.main_download);
                pagerAdapter.fragments.add(downloadsFragment);
                pagerAdapter.titles.add(downloadTitle);


                ToolsFragment toolsFragment = new ToolsFragment();
                String toolTitle = getString(R.string.main_tool);
                pagerAdapter.fragments.add(toolsFragment);
                pagerAdapter.titles.add(toolTitle);


                // The adapter is set only after all four fragments and titles are added, so the
                // pager sees the full count of four at once.
                binding.pager.setAdapter(pagerAdapter);
                progressDialog.dismiss();
            }




    @Override
    public void setupListeners() {
                // Stores grantPer=true in MY_PRE; Intro2Activity.finishIntro reads this flag to
                // open MainActivity instead of PermissionActivity.
                getSharedPreferences("MY_PRE", 0).edit().putBoolean("grantPer", true).apply();

                // onBackPressed shows this dialog, so setupListeners must have run before the
                // first back press.
                loadingDialog = new RatingDialog(this);
                loadingDialog.callback = new ReviewRequest(this, true);

            }


    @Override
    public void initBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Bind each required view; the last id tried is reported if one is missing
        int missingId = R.id.bnvMenuMain;
        BottomNavigationView bnvMenuMain = view.findViewById(R.id.bnvMenuMain);
        if (bnvMenuMain != null) {
            missingId = R.id.include;
            View include = view.findViewById(R.id.include);
            if (include != null) {
                missingId = R.id.ivGoWA;
                ImageView ivGoWA = view.findViewById(R.id.ivGoWA);
                if (ivGoWA != null) {
                    missingId = R.id.ivGuide;
                    ImageView ivGuide = view.findViewById(R.id.ivGuide);
                    if (ivGuide != null) {
                        missingId = R.id.llHeader;
                        LinearLayout llHeader = view.findViewById(R.id.llHeader);
                        if (llHeader != null) {
                            missingId = R.id.tvHeader;
                            TextView tvHeader = view.findViewById(R.id.tvHeader);
                            if (tvHeader != null) {
                                missingId = R.id.vpMain;
                                NonSwipeableViewPager vpMain = view.findViewById(R.id.vpMain);
                                if (vpMain != null) {
                                    binding = new MainNavBinding((LinearLayout) view, bnvMenuMain, include, ivGoWA,
                                            ivGuide, llHeader, tvHeader, vpMain);
                                    // The dialog is indeterminate and can't be closed by back or
                                    // by outside taps; it goes away only through the dismiss call
                                    // in startImageDeleteService.
                                    progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
                                    progressDialog.setIndeterminate(true);
                                    progressDialog.setCancelable(false);
                                    progressDialog.setMessage("Progress...");
                                    progressDialog.setCanceledOnTouchOutside(false);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when a lookup returned null, and missingId then holds the id
        // that failed.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == Activity.RESULT_CANCELED && data != null) {
            data.getStringExtra("validation_error");
        }
    }


    @Override
    public void onBackPressed() {
        // The rating dialog shows when "rated" is false and "counts" is a multiple of five. With
        // no stored counts, the default 0 gives 0 % 5 == 0 and the dialog shows; counts 7 gives 2,
        // so finishAffinity closes the app. super.onBackPressed is never called here.
        if (!getSharedPreferences("data", 0).getBoolean("rated", false) &&
                getSharedPreferences("data", 0).getInt("counts", 0) % 5 == 0
        ) {
            loadingDialog.show();
        } else {
            finishAffinity();
        }
    }

    @Override
    public void setupViews() {
                binding.imageView.setOnClickListener(new OpenWhatsAppListener(this));

                binding.imageView2.setOnClickListener(new OpenGuideListener(this));

                binding.bottomNavigation.setOnItemSelectedListener(new MainCallback(this));
    }

    @Override
    public void loadStatuses() {


        String imagePath, videoPath;

        // Android 11 (API 30) and later use the relative path under Android/media/com.whatsapp;
        // earlier versions take their paths from WhatsAppPaths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            imagePath = "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images";
            videoPath = "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video";
        } else {
            imagePath = WhatsAppPaths.imagesPath;
            videoPath = WhatsAppPaths.videoPath;
        }

        List<File> images = MediaStorage.listFilesInFolder(imagePath);
        // Images are iterated over a copy of the returned list, so a change to that list during
        // the loop does not disturb the iteration.
        for (File image : new ArrayList<>(images)) {
            MediaStorage.backupDeletedMedia(getBaseContext(), image);
        }

        List<File> videos = MediaStorage.listFilesInFolder(videoPath);
        for (File video : videos) {
            MediaStorage.backupDeletedMedia(getBaseContext(), video);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved here and reapplied in onResume, so returning to the activity lands on the same
        // tab.
        currentTab = binding.pager.getCurrentItem();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.pager.setCurrentItem(currentTab);
    }
}
