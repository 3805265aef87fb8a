/*
 * Moves the permission button through three stages by checking state on each click. If the storage
 * or media permission is missing, it requests it. Otherwise, on Android 11 and newer, it opens the
 * system folder picker at the status folder when folder access is needed or no tree URI is saved.
 * In every other case it reports success through onPermissionGranted. The picker's answer comes
 * back through PermissionResultCallback, which saves the chosen URI.
 */
package app.permission;

import app.util.AppHelpers;

import android.content.Intent;
import android.os.Build;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.welvora.ads.util.AppOpenManager;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.permission.PermissionActivity;

public final class StoragePermissionClickListener implements View.OnClickListener {
    public final PermissionActivity activity;

    public StoragePermissionClickListener(PermissionActivity permissionActivity) {
        this.activity = permissionActivity;
    }

    @Override
    public final void onClick(View view) {
        PermissionActivity activity = this.activity;
        if (!activity.isStoragePermissionGranted()) {
            activity.binding.permissionHint.setVisibility(View.GONE);
            // This is called before each hand-off to a system screen in this handler, with
            // PermissionActivity as the argument.
            AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity.class);
            // From Android 13 the storage permission is split into per-media permissions.
            ActivityCompat.requestPermissions(activity, Build.VERSION.SDK_INT >= 33
                    ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"}
                    : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1113);
        } else if (Build.VERSION.SDK_INT >= 30
                && (activity.needsFolderAccess() || AppHelpers.getStatusTreeUri(activity).length() == 0)) {
            // Android 11+: ask the user to grant access to the status folder through the document tree picker
            AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity.class);
            // treeUri is set to the suggested folder before the picker opens.
            // PermissionResultCallback replaces it only when the user confirms a choice.
            activity.treeUri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", activity.statusDocumentId);
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
            activity.folderPickerLauncher.launch(intent.putExtra("android.provider.extra.INITIAL_URI",
                    DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", activity.statusDocumentId)), null);
        } else {
            activity.onPermissionGranted();
        }
    }
}
