/*
 * Click handler that opens the "more" screen from the tools fragment, using the fragment's context
 * to build the explicit intent and start it.
 */
package app.tools.listener;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.more.MoreActivity;

public final class MoreClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public MoreClickListener(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        // requireContext throws IllegalStateException when the fragment is not attached, so a
        // click after detach fails instead of launching.
        fragment.requireContext().startActivity(new Intent(fragment.requireContext(), MoreActivity.class));
    }
}
