package com.pelvavex.downloader.forwhatsapp.sticker.ui.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

import app.binding.PanelHostBinding;
import app.cache.entity.MediaFile;
import app.callback.MessageListener;
import app.media.preview.ImagePreviewFragment;
import app.media.preview.VideoPreviewFragment;
import app.ui.BaseStatusActivity;
import app.view.listener.ViewStatusBackClickListener;
import app.view.listener.ViewStatusOpenClickListener;
import app.view.listener.ViewStatusSaveClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Previews a WhatsApp status: one image, or the grid's videos with the tapped one first, with
 * save and share actions. StatusViewClickListener opens it.
 */
public class ViewStatusActivity extends BaseStatusActivity<PanelHostBinding> implements MessageListener {
    /** The videos handed over, in the order the player plays them. */
    public ArrayList<String> mediaPaths = new ArrayList<>();
    /** The status shown now: the image, or the video the player reports as current. */
    public String mediaPath = "";
    public boolean isVideo = false;

    @Override
    public void initBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_status_view, null, false);
        // id tracks the view being looked up, so the exception below names the first missing one.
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
                            id = R.id.rlShare;
                            RelativeLayout rlShare = inflate.findViewById(R.id.rlShare);
                            if (rlShare != null) {
                                id = R.id.tvDownload;
                                TextView tvDownload = inflate.findViewById(R.id.tvDownload);
                                if (tvDownload != null) {
                                    id = R.id.tvShare;
                                    TextView tvShare = inflate.findViewById(R.id.tvShare);
                                    if (tvShare != null) {
                                        binding = new PanelHostBinding((LinearLayout) inflate, frmView, include,
                                                ivBack, llMenuBottom, rlDownload, rlShare, tvDownload, tvShare);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void setupViews() {
        binding.icon.setOnClickListener(new ViewStatusBackClickListener(this));
    }

    @Override
    public void loadStatuses() {
        // "Key_media_path" holds the grid's List<MediaFile> for a video and one path for an image.
        isVideo = getIntent().getBooleanExtra("Key_is_video", false);
        if (isVideo) {
            for (MediaFile mediaFile : (List<MediaFile>) getIntent().getSerializableExtra("Key_media_path")) {
                mediaPaths.add(mediaFile.path);
            }
            mediaPath = mediaPaths.get(0);
        } else {
            mediaPath = getIntent().getStringExtra("Key_media_path");
        }
    }

    @Override
    public void setupListeners() {
        Fragment fragment;
        Bundle bundle = new Bundle();
        if (isVideo) {
            fragment = new VideoPreviewFragment();
            bundle.putStringArrayList("Key_media_path_view", mediaPaths);
        } else {
            fragment = new ImagePreviewFragment();
            bundle.putString("Key_media_path", mediaPath);
        }
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(binding.fragment.getId(), fragment).commit();

        // top saves, bottom shares; ViewStatusSavedRunnable hides top once a save-and-share is done.
        binding.top.setOnClickListener(new ViewStatusSaveClickListener(this));
        bindShare();
    }

    /** Shares the status shown now, under the file name the grid gives it. */
    public final void bindShare() {
        String[] url = mediaPath.split("/");
        binding.bottom.setOnClickListener(new ViewStatusOpenClickListener(this, url[url.length - 1].split("%2")));
    }

    @Override
    public void onMessage(String message) {
        // The video player reports the item it is showing; save and share follow it.
        mediaPath = message;
        bindShare();
    }
}
