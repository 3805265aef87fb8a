package app.tools.listener;

import android.content.Intent;
import android.view.View;

import c.q.c.m;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.status.MediaRecoveryActivity;

/**
 * Opens MediaRecoveryActivity on click. The clicked view is not used, so any view can share this
 * listener.
 */
public final class MediaRecoveryClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public MediaRecoveryClickListener(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public final void onClick(View view) {
        m fragment = this.fragment;
        fragment.t0().startActivity(new Intent(fragment.t0(), MediaRecoveryActivity.class));
    }
}
