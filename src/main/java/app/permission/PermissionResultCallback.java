/*
 * Handles the result of the folder picker opened from the permission screen. On RESULT_OK it
 * stores the chosen tree URI on the activity, takes a persistable read grant for it, and saves its
 * string form in the "data" preferences under "pathPerStatus".
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.permission.PermissionActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Objects;

public final class PermissionResultCallback implements ActivityResultCallback<ActivityResult> {
    public final PermissionActivity activity;

    public PermissionResultCallback(PermissionActivity permissionActivity) {
        this.activity = permissionActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        PermissionActivity activity = this.activity;
        // Any other result code, such as backing out of the picker, leaves treeUri at whatever
        // StoragePermissionClickListener set before launching, and leaves the saved preference
        // unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            Objects.requireNonNull(data);
            activity.treeUri = data.getData();
            // The persistable grant keeps the URI readable after the app restarts, which the saved
            // string depends on.
            activity.getContentResolver().takePersistableUriPermission(activity.treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String uriString = activity.treeUri.toString();
            SharedPreferences.Editor editor = activity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
            editor.putString("pathPerStatus", uriString);
            editor.apply();
        }
    }
}
