/*
 * Lists media files found in the app's DeletedImage folder. fetchData reads WhatsApp's image and
 * video folders and that folder, compares file names between them and builds a MediaAdapter.
 * inflateBinding supplies the RecyclerTabBinding that setupObservers attaches the adapter to.
 * fetchData replaces the public list fields on each run, except recoveredMediaFiles, which it only
 * appends to, and all its file work runs on the calling thread while the progress dialog shows.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.ui.message.media;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

import app.binding.RecyclerTabBinding;
import app.ui.BaseBindingFragment;
import app.ads.config.WhatsAppPaths;
import app.media.MediaStorage;
import app.media.ModifiedTimeComparatorThree;
import app.message.media.MediaAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageMediaFragment extends BaseBindingFragment {
    public List<File> whatsappMediaFiles = new ArrayList<>();
    public List<File> deletedMediaFiles = new ArrayList<>();
    public List<File> recoveredMediaFiles = new ArrayList<>();

    public MediaAdapter mediaAdapter;

    /**
     * Empty until fetchData picks a folder for the device's API level.
     */
    public String imagesPath = "";
    public String videosPath = "";

    @Override
    public void fetchData() {
        showProgressDialog();
        progressDialog.show();

        // API 30 and up read the relative path under Android/media; older versions use the paths
        // held in WhatsAppPaths.
        if (Build.VERSION.SDK_INT >= 30) {
            imagesPath = "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images";
            videosPath = "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video";
        } else {
            imagesPath = WhatsAppPaths.imagesPath;
            videosPath = WhatsAppPaths.videoPath;
        }

        // Images, then videos, go into one list; only file names from it are used below.
        whatsappMediaFiles = new ArrayList<>();
        whatsappMediaFiles.addAll(MediaStorage.listFilesInFolder(imagesPath));
        whatsappMediaFiles.addAll(MediaStorage.listFilesInFolder(videosPath));

        Context context = requireContext();
        List<File> deletedMediaList = new ArrayList<>();
        try {
            // The deleted-media folder is files/DeletedImage/ under the directory that
            // MediaStorage.getAppDataDir returns for this package.
            String deleteMediaPath = MediaStorage.getAppDataDir(context, context.getPackageName()) + "/files/DeletedImage/";
            File defaultDirectory = new File(deleteMediaPath);
            if (defaultDirectory.isDirectory()) {
                File[] list = defaultDirectory.listFiles();
                // listFiles returns null when the folder can't be read, so the null check leaves
                // the list empty rather than failing.
                if (list != null) {
                    Collections.addAll(deletedMediaList, list);
                }
            }

            // Any exception here or above is logged, and whatever was collected so far is kept.
            Collections.sort(deletedMediaList, ModifiedTimeComparatorThree.INSTANCE);
        } catch (Exception e) {
            Log.e("GetFileFailed", "Fail to get all deleted media: " + e.getMessage());
        }

        deletedMediaFiles = deletedMediaList;

        // With no WhatsApp media at all, no adapter is built and the list view is hidden, so
        // mediaAdapter keeps its previous value.
        if (whatsappMediaFiles.size() > 0) {
            // Collect deleted files whose name still exists in the WhatsApp media folders
            for (File file : deletedMediaFiles) {
                boolean isImage = false;
                for (File file1 : whatsappMediaFiles) {
                    // For example, a deleted file "IMG-1.jpg" matches a WhatsApp file named
                    // "IMG-1.jpg" in either folder and is appended; matching is by name only, not
                    // path or content.
                    if (file1.getName().equals(file.getName())) {
                        isImage = true;
                        break;
                    }
                }

                if (isImage) {
                    recoveredMediaFiles.add(file);
                }
            }

            // The adapter shows every deleted file, not only the name matches.
            mediaAdapter = new MediaAdapter(deletedMediaFiles);
            ((RecyclerTabBinding) binding).titleText.setVisibility(View.GONE);
        } else {
            ((RecyclerTabBinding) binding).listView.setVisibility(View.GONE);
        }

        progressDialog.dismiss();
    }

    public RecyclerTabBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_message_media, container, false);

        int i = R.id.rv_myMediaDeleted;
        RecyclerView recyclerView = root.findViewById(R.id.rv_myMediaDeleted);
        if (recyclerView != null) {
            i = R.id.tvUpdate;
            TextView textView = root.findViewById(R.id.tvUpdate);
            if (textView != null) {
                return new RecyclerTabBinding((LinearLayout) root, recyclerView, textView);
            }
        }

        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(i));
    }

    @Override
    public void setupListeners() {

    }

    /**
     * Attaches whatever mediaAdapter holds at that moment, so the list shows files only if
     * fetchData has already run.
     */
    @Override
    public void setupObservers() {
        ((RecyclerTabBinding) binding).listView.setAdapter(mediaAdapter);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateBinding(inflater, container);
    }
}
