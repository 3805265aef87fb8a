/*
 * Previews downloaded media in a fragment and wires share, delete and back buttons. loadStatuses
 * reads from the intent whether the media is video; for video it turns a serialized List<File>
 * into the static mediaPaths, and for an image it takes one path string. setupListeners relies on
 * those values: it picks VideoPreviewFragment or ImagePreviewFragment, passes the paths in its
 * arguments and places it in the container view. onMessage lets a caller replace the current path.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.ui.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import app.callback.MessageListener;
import app.binding.FragmentHostBinding;
import app.ui.BaseStatusActivity;
import app.media.preview.ImagePreviewFragment;
import app.media.preview.VideoPreviewFragment;
import app.view.listener.ViewDownloadBackClickListener;
import app.view.listener.ViewDownloadDeleteClickListener;
import app.view.listener.ViewDownloadShareClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ViewDownloadActivity extends BaseStatusActivity<FragmentHostBinding> implements MessageListener {
    /**
     * This list is static, so it outlives the activity; loadStatuses clears it, so it holds only
     * the paths of this opening.
     */
    public static List<String> mediaPaths = new ArrayList<>();
    /**
     * The current path; in video mode it starts as the first entry of mediaPaths.
     */
    public String mediaPath = "";
    /**
     * Filled only in video mode, from the intent.
     */
    public List<File> mediaFiles = new ArrayList<File>();
    /**
     * Read from the "Key_is_video" extra, false when absent; it decides both how the intent is
     * read and which preview fragment is shown.
     */
    public boolean isVideo = false;


    @Override
    public void setupListeners() {
        Fragment fragment;
        Bundle bundle;
        if (isVideo) {
            fragment = new VideoPreviewFragment();
            bundle = new Bundle();
            // The cast holds because mediaPaths is created as an ArrayList and is only cleared and
            // refilled here; the video fragment gets every path, the image fragment only
            // mediaPath.
            bundle.putStringArrayList("Key_media_path_view", (ArrayList<String>) mediaPaths);
        } else {
            ImagePreviewFragment imagePreviewFragment = new ImagePreviewFragment();
            bundle = new Bundle();
            bundle.putString("Key_media_path", mediaPath);
            fragment = imagePreviewFragment;
        }
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container before adding this one.
        transaction.replace(binding.fragment.getId(), fragment);
        transaction.commit();

        // bottom gets the share listener and top the delete listener, each given this activity.
        binding.bottom.setOnClickListener(new ViewDownloadShareClickListener(this));
        binding.top.setOnClickListener(new ViewDownloadDeleteClickListener(this));

    }

    @Override
    public void initBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_download_view, null, false);
        // id tracks the view being looked up, so the exception names the first missing one; if
        // rlShare is absent the message carries R.id.rlShare.
        int id = R.id.frmView;
        FragmentContainerView frmView = inflate.findViewById(R.id.frmView);
        if (frmView != null) {
            id = R.id.include;
            View include = inflate.findViewById(R.id.include);
            if (include != null) {
                id = R.id.ivBack;
                ImageView ivBack = inflate.findViewById(R.id.ivBack);
                if (ivBack != null) {
                    id = R.id.llMenuBottom;
                    LinearLayout llMenuBottom = inflate.findViewById(R.id.llMenuBottom);
                    if (llMenuBottom != null) {
                        id = R.id.rlRemove;
                        RelativeLayout rlRemove = inflate.findViewById(R.id.rlRemove);
                        if (rlRemove != null) {
                            id = R.id.rlShare;
                            RelativeLayout rlShare = inflate.findViewById(R.id.rlShare);
                            if (rlShare != null) {
                                id = R.id.tvRemove;
                                TextView tvRemove = inflate.findViewById(R.id.tvRemove);
                                if (tvRemove != null) {
                                    id = R.id.tvShare;
                                    TextView tvShare = inflate.findViewById(R.id.tvShare);
                                    if (tvShare != null) {
                                        // Reached only when all eight child views exist; the root
                                        // is cast to LinearLayout.
                                        binding = new FragmentHostBinding((LinearLayout) inflate, frmView, include,
                                                ivBack, llMenuBottom, rlRemove, rlShare, tvRemove, tvShare);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupViews() {
        binding.icon.setOnClickListener(new ViewDownloadBackClickListener(this));
    }

    @Override
    public void loadStatuses() {

        isVideo = getIntent().getBooleanExtra("Key_is_video", false);
        // Cleared before both branches, so in image mode the list stays empty.
        mediaPaths.clear();
        if (isVideo) {

            // Video mode reuses the "Key_media_path" key for a serialized List<File>; a missing
            // extra leaves mediaFiles null and the loop throws NullPointerException.
            mediaFiles = (List<File>) getIntent().getSerializableExtra("Key_media_path");
            // An empty file list adds nothing, and the get(0) after the loop then throws
            // IndexOutOfBoundsException.
            for (int i = 0; i < mediaFiles.size(); i++) {

                // The list was just cleared, so i always equals its size and each path is appended
                // in file order: three files give paths at 0, 1 and 2.
                mediaPaths.add(i, mediaFiles.get(i).getPath());
            }
            // The tapped file comes first.
            mediaPath = mediaPaths.get(0);

        } else {

            // Image mode reads a plain string, null when the extra is absent.
            mediaPath = getIntent().getStringExtra("Key_media_path"); //dòng get Intent
        }

    }

    @Override
    public void onMessage(String message) {
        // Only mediaPath changes; mediaPaths and the fragment already shown stay as they were.
        mediaPath = message;
    }
}
