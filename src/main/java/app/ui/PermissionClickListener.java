package app.ui;

import app.util.AppHelpers;

import android.content.Intent;
import android.os.Build;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.core.app.ActivityCompat;

/**
 * Listener for the "Allow" button in the permission dialog.
 *
 * <ol>
 *   <li>If media permission is not granted: disables the app-open ad and requests the media
 *       (API 33+) or storage permission.</li>
 *   <li>Else on API 30+, if the folder permission is held or no saved path is found: disables
 *       the app-open ad and opens {@link BaseStatusActivity#folderPicker} with the initial URI
 *       pre-filled.</li>
 *   <li>Otherwise: calls {@link BaseStatusActivity#startImageDeleteService()}.</li>
 * </ol>
 */
public final class PermissionClickListener implements View.OnClickListener {

    public final BaseStatusActivity host;

    public PermissionClickListener(BaseStatusActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Media permission comes first. The folder picker is reached only on a later press, once
        // the permission is granted.
        if (!host.hasMediaPermission()) {
            host.disableAppOpenAd();
            // From API 33, storage access is split into per-media permissions. Both requests use
            // request code 1113.
            if (Build.VERSION.SDK_INT >= 33) {
                ActivityCompat.requestPermissions(host, new String[]{
                        "android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_AUDIO",
                        "android.permission.READ_MEDIA_VIDEO"
                }, 1113);
                return;
            }
            ActivityCompat.requestPermissions(host, new String[]{
                    "android.permission.WRITE_EXTERNAL_STORAGE"
            }, 1113);
            return;
        }

        // Given that media permission is granted, this is the exact complement of the check in
        // onResume. So each press either opens the picker or starts the service.
        if (Build.VERSION.SDK_INT >= 30
                && (host.hasFolderPermission()
                || AppHelpers.getStatusTreeUri(host).length() == 0)) {
            host.disableAppOpenAd();
            // selectedUri is set before the picker returns. UriResultListener replaces it only on
            // RESULT_OK.
            host.selectedUri = DocumentsContract.buildDocumentUri(
                    "com.android.externalstorage.documents",
                    host.folderPath);
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
            host.folderPicker.launch(
                    intent.putExtra("android.provider.extra.INITIAL_URI",
                            DocumentsContract.buildDocumentUri(
                                    "com.android.externalstorage.documents",
                                    host.folderPath)),
                    null);
            return;
        }

        host.startImageDeleteService();
    }
}
