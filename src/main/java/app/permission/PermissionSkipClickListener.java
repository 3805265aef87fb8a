/*
 * Skip button handler on the permission screen: it opens the main screen without requesting any
 * permission and finishes the permission activity, so back navigation does not return to it.
 */
package app.permission;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.home.MainActivity;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.permission.PermissionActivity;

public final class PermissionSkipClickListener implements View.OnClickListener {
    public final PermissionActivity activity;

    public PermissionSkipClickListener(PermissionActivity permissionActivity) {
        this.activity = permissionActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
