/*
 * Click handler for message recovery that branches on notification access. With access, it starts
 * the notification listener service and opens the recovery screen. Without access, it shows a
 * dialog whose confirm action leads to the settings screen.
 */
package app.tools.listener;

import android.content.Intent;
import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.service.WANotificationService;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.message.WhatsappRecoveryActivity;

import app.status.rating.RatingMessageDialog;

public final class RecoverMessageClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public RecoverMessageClickListener(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public final void onClick(View view) {
        ToolsFragment fragment = this.fragment;
        if (fragment.isNotificationAccessEnabled()) {
            // startService is called on each granted click. If the service is already running,
            // Android just delivers another start command to it.
            fragment.requireContext().startService(new Intent(fragment.requireContext(), WANotificationService.class));
            fragment.requireContext().startActivity(new Intent(fragment.requireContext(), WhatsappRecoveryActivity.class));
            return;
        }
        // The message comes from string resources, and NotificationAccessCallback handles
        // confirmation, sending the user to settings.
        new RatingMessageDialog(fragment.requireContext(), false, fragment.getString(R.string.desc_get_permission_noti), new NotificationAccessCallback(fragment)).show();
    }
}
