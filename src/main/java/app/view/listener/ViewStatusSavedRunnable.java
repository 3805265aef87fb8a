/*
 * UI-thread follow-up after a successful status download, posted by ViewStatusDownloadRunnable. It
 * shows the success toast and hides the top view of the activity's PanelHostBinding.
 */
package app.view.listener;

import android.view.View;
import android.widget.Toast;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.view.ViewStatusActivity;

import app.binding.PanelHostBinding;
import app.ui.BaseStatusActivity;

import java.util.Objects;

public final class ViewStatusSavedRunnable implements Runnable {
    public final ViewStatusActivity activity;

    public ViewStatusSavedRunnable(ViewStatusActivity viewStatusActivity) {
        this.activity = viewStatusActivity;
    }

    @Override
    public final void run() {
        // The activity is held as BaseStatusActivity because binding is read through that type and
        // cast to PanelHostBinding.
        BaseStatusActivity baseStatusActivity = this.activity;
        Objects.requireNonNull(baseStatusActivity);
        Toast.makeText(baseStatusActivity, R.string.success_download, Toast.LENGTH_SHORT).show();
        ((PanelHostBinding) baseStatusActivity.binding).top.setVisibility(View.GONE);
    }
}
