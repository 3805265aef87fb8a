/*
 * Confirm action for the notification access prompt shown by RecoverMessageClickListener. It sends
 * the user to the system settings screen where this app's notification listener service can be
 * turned on.
 */
package app.tools.listener;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.welvora.ads.util.AppOpenManager;
import com.pelvavex.downloader.forwhatsapp.sticker.service.WANotificationService;

import app.status.rating.RatingMessageDialog;

import java.util.Objects;

public final class NotificationAccessCallback implements RatingMessageDialog.ConfirmListener {
    public final ToolsFragment fragment;

    public NotificationAccessCallback(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public final void onConfirm() {
        Fragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        Intent intent;
        // On API 30 and above, the detail settings screen is opened for this one listener, named
        // by its flattened component string. Older versions get the general list of notification
        // listeners.
        if (Build.VERSION.SDK_INT >= 30) {
            intent = new Intent("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS");
            intent.putExtra("android.provider.extra.NOTIFICATION_LISTENER_COMPONENT_NAME", new ComponentName(fragment.requireContext(), WANotificationService.class).flattenToString());
        } else {
            intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        }
        // The hosting activity class is excluded from AppOpenManager's app-resume handling before
        // the app is left for settings. Doing it first means the exclusion is already in place
        // when the user comes back.
        AppOpenManager.getInstance().disableAppResumeWithActivity(fragment.requireActivity().getClass());
        fragment.requireContext().startActivity(intent);
    }
}
