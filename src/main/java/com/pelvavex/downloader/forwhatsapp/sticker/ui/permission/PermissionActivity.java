package com.pelvavex.downloader.forwhatsapp.sticker.ui.permission;

import android.app.Dialog;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.home.MainActivity;
import com.welvora.ads.util.AppOpenManager;

import app.binding.PermissionActivityBinding;
import app.binding.PermissionDialogBinding;
import app.permission.PermissionDeniedClickListener;
import app.permission.PermissionResultCallback;
import app.permission.PermissionSkipClickListener;
import app.permission.StoragePermissionClickListener;
import app.ui.ImmersiveActivity;
import app.util.AppHelpers;

import java.util.List;

/**
 * Asks for the storage permission and, on Android 11+, for the WhatsApp statuses folder through
 * the document-tree picker, then goes on to MainActivity. Skip goes there directly.
 */
public class PermissionActivity extends ImmersiveActivity {

    /** Document id of the WhatsApp statuses folder, where the picker opens. */
    public String statusDocumentId = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses";

    public PermissionActivityBinding binding;

    /** The dialog shown by the denied button; its allow button asks again. */
    public Dialog permissionDialog;

    /** Launcher for the document tree picker. */
    public ActivityResultLauncher<Intent> folderPickerLauncher;

    /** The tree chosen in the picker. */
    public Uri treeUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.applySavedLanguage(this);
        binding = PermissionActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        folderPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new PermissionResultCallback(this));

        permissionDialog = new Dialog(this, R.style.BaseDialog);
        PermissionDialogBinding dialogBinding = PermissionDialogBinding.inflate(getLayoutInflater());
        permissionDialog.setContentView(dialogBinding.root);
        dialogBinding.tvAllow.setOnClickListener(new StoragePermissionClickListener(this));

        binding.btnStorage.setOnClickListener(new StoragePermissionClickListener(this));
        binding.btnSkip.setOnClickListener(new PermissionSkipClickListener(this));
        binding.btnDenied.setOnClickListener(new PermissionDeniedClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        AppOpenManager.getInstance().enableAppResumeWithActivity(PermissionActivity.class);
    }

    /** Whether the storage (below Android 13) or media (Android 13+) permission is held. */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 33) {
            return ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == 0
                    || ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO") == 0;
        }
        return ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0
                || ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    /**
     * The same check as BaseStatusActivity.hasFolderPermission: a persisted read grant on the
     * statuses document itself.
     */
    public boolean needsFolderAccess() {
        Uri statusUri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", statusDocumentId);
        List<UriPermission> permissions = getContentResolver().getPersistedUriPermissions();
        for (UriPermission permission : permissions) {
            if (permission.getUri().equals(statusUri) && permission.isReadPermission()) {
                return true;
            }
        }
        return false;
    }

    /** Everything needed is held: go on to the home screen. */
    public void onPermissionGranted() {
        if (permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /** A granted request (code 1113) goes on to the next step of the storage button. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1113 && isStoragePermissionGranted()) {
            binding.btnStorage.performClick();
        }
    }
}
