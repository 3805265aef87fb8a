package app.permission;

import app.util.AppHelpers;

import android.os.Build;
import android.view.View;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.permission.PermissionActivity;

public final class PermissionDeniedClickListener implements View.OnClickListener {
    public final PermissionActivity activity;

    public PermissionDeniedClickListener(PermissionActivity permissionActivity) {
        this.activity = permissionActivity;
    }

    @Override
    public final void onClick(View view) {
        PermissionActivity activity = this.activity;
        int sdkInt = Build.VERSION.SDK_INT;
        // The dialog stays hidden only when the permission is granted, the device runs Android 11
        // or newer, no folder access is needed and the status tree URI is saved. Below Android 11 it
        // always shows.
        if (!(sdkInt >= 30 && !activity.needsFolderAccess() && AppHelpers.getStatusTreeUri(activity).length() != 0)
                || !activity.isStoragePermissionGranted()
                || sdkInt >= 30 && activity.needsFolderAccess() && AppHelpers.getStatusTreeUri(activity).length() == 0) {
            activity.binding.permissionHint.setVisibility(View.GONE);
            activity.permissionDialog.show();
        }
    }
}
