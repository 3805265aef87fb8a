/*
 * Receives the result of the folder picker launched through the host's folderPicker. On success it
 * keeps read access to the chosen tree URI and records that URI in the host's data preferences.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Objects;

/**
 * Handles the URI result from the system folder picker (ACTION_OPEN_DOCUMENT_TREE).
 * When the picker returns a URI, takes persistable permission and saves it to preferences.
 */
public final class UriResultListener implements ActivityResultCallback<ActivityResult> {

    public final BaseStatusActivity host;

    public UriResultListener(BaseStatusActivity host) {
        this.host = host;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        BaseStatusActivity host = this.host;
        // -1 is Activity.RESULT_OK, so a cancelled or failed pick leaves selectedUri and the
        // stored path untouched.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            // Throws NullPointerException if a successful result carries no intent.
            Objects.requireNonNull(data);
            // The chosen URI replaces whatever selectedUri held before the picker opened.
            String uriText = (host.selectedUri = data.getData()).toString();
            Log.d(host.getClass().getSimpleName().replace("Activity", "_Check"), uriText);
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, so the read grant persists across
            // restarts.
            host.getContentResolver().takePersistableUriPermission(host.selectedUri, 1);
            String path = host.selectedUri.toString();
            SharedPreferences.Editor editor = host.getSharedPreferences("data", 0).edit();
            editor.putString("pathPerStatus", path);
            editor.apply();
        }
    }
}
