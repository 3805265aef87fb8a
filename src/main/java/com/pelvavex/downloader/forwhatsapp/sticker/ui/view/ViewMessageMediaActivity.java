/*
 * Previews one message media file in a fragment with save and back buttons. loadStatuses reads the
 * video flag and one path from the intent and puts that path alone into the static mediaPaths.
 * setupListeners then builds VideoPreviewFragment or ImagePreviewFragment from those values, swaps
 * it into the container and logs the path. onMessage lets a caller replace the current path.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.ui.view;

import android.os.Bundle;
import android.util.Log;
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
import app.binding.ContainerPanelBinding;
import app.ui.BaseStatusActivity;
import app.media.preview.ImagePreviewFragment;
import app.media.preview.VideoPreviewFragment;
import app.view.listener.ViewMessageMediaBackClickListener;
import app.view.listener.ViewMessageMediaSaveClickListener;

import java.util.ArrayList;
import java.util.List;

public class ViewMessageMediaActivity extends BaseStatusActivity<ContainerPanelBinding> implements MessageListener {
    /**
     * This list is static, so it outlives the activity; loadStatuses clears it, so it holds only
     * the path of this opening.
     */
    public static List<String> mediaPaths = new ArrayList<>();
    /**
     * Taken from "Key_media_path" in loadStatuses; onMessage may replace it later.
     */
    public String mediaPath = "";
    /**
     * From "Key_is_video", false when the extra is absent.
     */
    public boolean isVideo = false;


    @Override
    public void setupListeners() {
        Fragment fragment;
        Bundle bundle;
        // Video mode hands over the list. Image mode hands over only the current path.
        if (isVideo) {
            fragment = new VideoPreviewFragment();
            bundle = new Bundle();
            // The cast holds because mediaPaths is created as an ArrayList and is only cleared and
            // appended to here; in this activity it has exactly one entry.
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
        // replace removes any fragment already in the container first.
        transaction.replace(binding.fragmentContainer.getId(), fragment);
        transaction.commit();
        // The tag is the simple class name with "Activity" replaced, so this class logs under
        // ViewMessageMedia_Check.
        Log.d(this.getClass().getSimpleName().replace("Activity", "_Check"), mediaPath);

        // The save listener is given this activity.
        binding.relativeLayout.setOnClickListener(new ViewMessageMediaSaveClickListener(this));

    }

    @Override
    public void initBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_message_media_view, null, false);
        // id follows the view being looked up, so the exception names the first missing one, for
        // example R.id.rlDownload when that layout is absent.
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
                        id = R.id.rlDownload;
                        RelativeLayout rlDownload = inflate.findViewById(R.id.rlDownload);
                        if (rlDownload != null) {
                            id = R.id.tvDownload;
                            TextView tvDownload = inflate.findViewById(R.id.tvDownload);
                            if (tvDownload != null) {
                                // Reached only when all six child views exist; the root is cast to
                                // LinearLayout.
                                binding = new ContainerPanelBinding((LinearLayout) inflate, frmView, include, ivBack,
                                        llMenuBottom, rlDownload, tvDownload);
                                return;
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
        binding.imageView.setOnClickListener(new ViewMessageMediaBackClickListener(this));
    }

    @Override
    public void loadStatuses() {

        isVideo = getIntent().getBooleanExtra("Key_is_video", false);
        mediaPath = getIntent().getStringExtra("Key_media_path"); //dòng get Intent
        mediaPaths.clear();
        // Added even when null, so a missing path extra yields a one-entry list holding null.
        mediaPaths.add(mediaPath);

    }

    @Override
    public void onMessage(String message) {
        // Only mediaPath changes; mediaPaths keeps the path from the intent.
        mediaPath = message;
    }
}
