/*
 * Lists the files held in the app's recycle bin folder and reloads them on demand. initBinding
 * inflates the layout, checks the required views and registers reloadReceiver for "load_bin"
 * broadcasts. loadStatuses scans the bin, deletes each file that MediaStorage reports under
 * "Status", and builds a new MediaRecoveryAdapter over the rest. setupListeners puts that adapter
 * on the list. The receiver repeats the scan and the adapter swap on each broadcast, and it is
 * unregistered in onDestroy.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.ui.status;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

import app.binding.ListSectionBinding;
import app.media.MediaStorage;
import app.recovery.AcceptAllFilter;
import app.recovery.BackClickListener;
import app.recovery.MediaRecoveryAdapter;
import app.ui.BaseStatusActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaRecoveryActivity extends BaseStatusActivity<ListSectionBinding> {

    public static final int defaultValue = 0;

    @Override
    public void initBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_media_recovery, null, false);
        // missingId always names the view about to be checked, so a null lookup throws with that
        // view's name; for example, a missing ivBack gives the resource name of ivBack.
        int missingId = R.id.fr_ads;
        FrameLayout frAds = (FrameLayout) root.findViewById(R.id.fr_ads);
        if (frAds != null) {
            missingId = R.id.ivBack;
            ImageView ivBack = (ImageView) root.findViewById(R.id.ivBack);
            if (ivBack != null) {
                missingId = R.id.llHeader;
                RelativeLayout llHeader = (RelativeLayout) root.findViewById(R.id.llHeader);
                if (llHeader != null) {
                    missingId = R.id.rcvMediaRecovery;
                    RecyclerView rcvMediaRecovery = (RecyclerView) root.findViewById(R.id.rcvMediaRecovery);
                    if (rcvMediaRecovery != null) {
                        missingId = R.id.tvHeader;
                        TextView tvHeader = (TextView) root.findViewById(R.id.tvHeader);
                        if (tvHeader != null) {
                            binding = new ListSectionBinding((LinearLayout) root, frAds, ivBack, llHeader, rcvMediaRecovery, tvHeader);
                            // Registration happens only after every view is found, which is also
                            // the only way out without an exception.
                            LocalBroadcastManager.getInstance(this).registerReceiver(reloadReceiver, new IntentFilter("load_bin"));
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupViews() {
        binding.icon.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void loadStatuses() {
        try {
            // mkdirs creates the folder on first use, so listFiles normally sees an empty folder
            // rather than a missing one.
            File dir = new File(MediaStorage.getAppDataDir(this, getPackageName()), "files/recycle_bin/");
            dir.mkdirs();
            File[] files = dir.listFiles(AcceptAllFilter.INSTANCE);
            // A fresh list is made on every call, so a reload from reloadReceiver never keeps
            // entries from an earlier scan.
            this.files = new ArrayList<>();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    String[] splitArray = file.getPath().split("/");
                    String filename = splitArray[splitArray.length - 1];
                    // The name compared is the text after the last "%2" in the file name:
                    // "abc%2Fphoto.jpg" gives "Fphoto.jpg", and a name without "%2" is used whole.
                    String[] arr = filename.split("%2");
                    String name = arr[arr.length - 1];
                    // A file for which MediaStorage.mediaExists returns true is deleted from the
                    // bin and not shown; every other file is listed.
                    if (MediaStorage.mediaExists(this, "Status", name)){
                        file.delete();
                    }
                    else{
                        this.files.add(file);
                    }
                }
            }
            this.adapter = new MediaRecoveryAdapter(this.files);
        } catch (Exception e) {
            // Any failure while scanning is rethrown unchecked, with the original exception as its
            // cause.
            throw new RuntimeException(e);
        }
    }

    public List<File> files = new ArrayList<>();
    public MediaRecoveryAdapter adapter;

    @Override
    public void setupListeners() {
        // Uses the adapter built by loadStatuses; the field is null until that method has run.
        binding.list.setAdapter(adapter);
    }

    // Reloads the recycle bin list when a "load_bin" broadcast arrives
    public BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent){
            loadStatuses();
            // The reload replaces the adapter, so the list shows the new scan.
            binding.list.setAdapter(adapter);
        }
    };

    // The receiver registered in initBinding goes with the screen, so a destroyed one no longer
    // reloads.
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(reloadReceiver);
    }
}
