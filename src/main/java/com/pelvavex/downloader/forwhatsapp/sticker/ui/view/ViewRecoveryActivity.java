/*
 * Previews a media file in a fragment with restore, delete and back buttons. loadStatuses reads
 * the video flag; for video it converts a serialized List<File> into the static mediaPaths and
 * takes the first as the current path, otherwise it reads one path string. setupListeners depends
 * on those values: it builds VideoPreviewFragment with the whole list or ImagePreviewFragment with
 * one path and places it in the container. onMessage lets a caller replace the current path.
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
import app.binding.SecondaryHostBinding;
import app.ui.BaseStatusActivity;
import app.media.preview.ImagePreviewFragment;
import app.media.preview.VideoPreviewFragment;
import app.view.listener.ViewRecoveryBackClickListener;
import app.view.listener.ViewRecoveryDeleteClickListener;
import app.view.listener.ViewRecoveryRestoreClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ViewRecoveryActivity extends BaseStatusActivity<SecondaryHostBinding> implements MessageListener {

    /**
     * This list is static; loadStatuses clears it, so it holds only the paths of this opening.
     */
    public static List<String> mediaPaths = new ArrayList<>();
    /**
     * The current path; set to the first list entry in video mode, and replaceable through
     * onMessage.
     */
    public String mediaPath = "";
    /**
     * Set only in video mode.
     */
    public List<File> mediaFiles = new ArrayList<File>();
    /**
     * From "Key_is_video", false when absent; it chooses both the intent format and the preview
     * fragment.
     */
    public boolean isVideo = false;

    @Override
    public void setupListeners() {
        Fragment fragment;
        Bundle bundle;
        if (isVideo) {
            fragment = new VideoPreviewFragment();
            bundle = new Bundle();
            // The cast holds because mediaPaths starts as an ArrayList and is only cleared and
            // refilled here; the video fragment gets all paths, the image fragment only mediaPath.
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
        // replace removes whatever fragment the container already holds.
        transaction.replace(binding.fragment.getId(), fragment);
        transaction.commit();

        // top gets the restore listener and bottom the delete listener, each given this activity.
        binding.top.setOnClickListener(new ViewRecoveryRestoreClickListener(this));
        binding.bottom.setOnClickListener(new ViewRecoveryDeleteClickListener(this));


    }

    @Override
    public void initBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_view_recovery, null, false);
        // id follows each lookup, so the exception names the first missing view; with rlRecover
        // absent it names R.id.rlRecover.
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
                        id = R.id.rlRecover;
                        RelativeLayout rlRecover = inflate.findViewById(R.id.rlRecover);
                        if (rlRecover != null) {
                            id = R.id.rlRemove;
                            RelativeLayout rlRemove = inflate.findViewById(R.id.rlRemove);
                            if (rlRemove != null) {
                                id = R.id.tvRecover;
                                TextView tvRecover = inflate.findViewById(R.id.tvRecover);
                                if (tvRecover != null) {
                                    id = R.id.tvRemove;
                                    TextView tvRemove = inflate.findViewById(R.id.tvRemove);
                                    if (tvRemove != null) {
                                        // Reached only when all eight child views exist; the root
                                        // is cast to LinearLayout.
                                        binding = new SecondaryHostBinding((LinearLayout) inflate, frmView, include,
                                                ivBack, llMenuBottom, rlRecover, rlRemove, tvRecover, tvRemove);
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
        binding.icon.setOnClickListener(new ViewRecoveryBackClickListener(this));
    }

    @Override
    public void loadStatuses() {
        mediaPath = getIntent().getStringExtra("Key_media_path");
        isVideo = getIntent().getBooleanExtra("Key_is_video", false);
        // Cleared before branching, so image mode leaves the list empty.
        mediaPaths.clear();
        if (isVideo) {

            // Video mode stores a serialized List<File> under the same "Key_media_path" key;
            // without it mediaFiles is null and the loop throws NullPointerException.
            mediaFiles = (List<File>) getIntent().getSerializableExtra("Key_media_path");
            // An empty file list adds nothing, and the get(0) after the loop then throws
            // IndexOutOfBoundsException.
            for (int i = 0; i < mediaFiles.size(); i++) {

                // Right after the clear, i always equals the list size, so paths are appended in
                // file order: two files give entries 0 and 1.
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
        // Only mediaPath changes; the list and the preview fragment stay as they were.
        mediaPath = message;
    }
}
