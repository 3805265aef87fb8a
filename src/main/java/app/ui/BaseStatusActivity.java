package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.welvora.ads.util.AppOpenManager;
import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.service.ImageDeleteService;

import app.binding.PermissionDialogBinding;
import app.share.ShareHelper;
import app.status.rating.RatingDialog;
import app.util.AppHelpers;

import java.util.List;

/**
 * Base screen for displaying saved WhatsApp status files.
 * Checks the storage permissions, shows the permission dialog when they are missing
 * and starts the ImageDeleteService.
 *
 * Subclasses must provide:
 *   - {@link #initBinding()} — inflate the view into {@link #binding}
 *   - {@link #setupViews()}
 *   - {@link #setupListeners()}
 *   - {@link #loadStatuses()}
 */
public abstract class BaseStatusActivity<VH extends ViewBinding> extends AppCompatActivity {

    /** Document id of the WhatsApp statuses folder. */
    public String folderPath = "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses";

    /** Permission dialog shown when storage permission is missing. */
    public Dialog permissionDialog;

    /** Root ViewBinding for this screen. */
    public VH binding;

    /** Launcher for the document tree picker. */
    public ActivityResultLauncher<Intent> folderPicker;

    /** URI of the folder selected by the user via the picker. */
    public Uri selectedUri;

    /** Rating dialog; dismissed when the review flow ends. */
    public RatingDialog loadingDialog;

    /** Progress dialog. */
    public ProgressDialog progressDialog;

    /** The concrete activity class. Used for the app-open ad calls. */
    public Class activityClass;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppHelpers.applySavedLanguage(this);
        // 4098 is SYSTEM_UI_FLAG_HIDE_NAVIGATION (2) plus SYSTEM_UI_FLAG_IMMERSIVE_STICKY (4096).
        // It is set before super.onCreate so the window starts out immersive.
        this.getWindow().getDecorView().setSystemUiVisibility(4098);
        super.onCreate(savedInstanceState);

        // initBinding must assign binding here, or the getRoot call below throws
        // NullPointerException.
        initBinding();
        setContentView(binding.getRoot());

        // Register the document tree picker
        this.folderPicker = this.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new UriResultListener(this));

        // Build the permission dialog
        this.permissionDialog = new Dialog(this, R.style.BaseDialog);
        // The dialog cannot be cancelled. It closes through startImageDeleteService, which
        // dismisses it while it is showing.
        this.permissionDialog.setCancelable(false);
        PermissionDialogBinding permissionBinding =
                PermissionDialogBinding.inflate(this.getLayoutInflater());
        this.permissionDialog.setContentView(permissionBinding.root);
        permissionBinding.tvAllow.setOnClickListener(new PermissionClickListener(this));

        if (this.hasMediaPermission()
                && (Build.VERSION.SDK_INT < 30
                || !this.hasFolderPermission()
                || AppHelpers.getStatusTreeUri(this).length() != 0)) {
            this.loadStatuses();
            this.startImageDeleteService();
        } else {
            // If the dialog is shown, statuses are not loaded here. setupListeners and setupViews
            // below still run in both cases.
            this.permissionDialog.show();
        }

        this.setupListeners();
        this.setupViews();
        // activityClass is assigned last. onResume assigns it again before passing it to the ad
        // manager.
        this.activityClass = this.getClass();
    }

    /**
     * Called when the window regains or loses focus.
     * On focus gain, enables immersive mode.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            Window window = this.getWindow();
            if (window != null) {
                this.fullScreenImmersive(window.getDecorView());
            }
        }
    }

    public abstract void setupViews();

    /**
     * Check if a persisted read URI permission exists for the statuses folder.
     *
     * @return true if permission is persisted.
     */
    public final Boolean hasFolderPermission() {
        List<UriPermission> permissions =
                this.getContentResolver().getPersistedUriPermissions();

        // Only a read grant on the exact document URI built from folderPath counts. A grant on any
        // other tree, such as a parent folder, returns false.
        for (int i = 0; i < permissions.size(); ++i) {
            if (permissions.get(i)
                    .getUri()
                    .equals(DocumentsContract.buildDocumentUri(
                            "com.android.externalstorage.documents",
                            this.folderPath))
                    && permissions.get(i).isReadPermission()) {
                return true;
            }
        }
        return false;
    }

    /** Check if storage media permission has been granted. */
    public boolean hasMediaPermission() {
        // Any one of the three media permissions is enough. 0 is
        // PackageManager.PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= 33) {
            return ContextCompat.checkSelfPermission(this,
                    "android.permission.READ_MEDIA_VIDEO") == 0
                    || ContextCompat.checkSelfPermission(this,
                    "android.permission.READ_MEDIA_IMAGES") == 0
                    || ContextCompat.checkSelfPermission(this,
                    "android.permission.READ_MEDIA_AUDIO") == 0;
        } else {
            // Below API 33, either the read or the write storage permission counts as granted.
            return ContextCompat.checkSelfPermission(this,
                    "android.permission.READ_EXTERNAL_STORAGE") == 0
                    || ContextCompat.checkSelfPermission(this,
                    "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        }
    }

    /** Disable the app-open ad for this activity so it does not interfere with dialog flows. */
    public void disableAppOpenAd() {
        AppOpenManager.getInstance().disableAppResumeWithActivity(this.activityClass);
    }

    /**
     * Starts the ImageDeleteService unless it is already running and dismisses
     * the permission dialog if it is showing.
     */
    public void startImageDeleteService() {
        // This method is reached from onCreate, onResume and the allow button. The check stops
        // each of those calls from issuing another startService while the service runs.
        if (!ShareHelper.isServiceRunning(this, ImageDeleteService.class)) {
            this.startService(
                    new Intent(this, ImageDeleteService.class));
        }
        // Works whether or not the dialog was ever shown.
        if (this.permissionDialog != null && this.permissionDialog.isShowing()) {
            this.permissionDialog.dismiss();
        }
    }

    public abstract void loadStatuses();

    public abstract void setupListeners();

    /** Inflate the view and assign it to {@link #binding}. */
    public abstract void initBinding();

    /** Apply sticky immersive mode that hides the navigation bar. */
    public void fullScreenImmersive(View view) {
        view.setSystemUiVisibility(4098);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The rating dialog may never have been created. A showing one is dismissed so it does not
        // stay attached to the destroyed window.
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        // So is the permission dialog; a new screen shows it again while it is still needed.
        if (this.permissionDialog != null && this.permissionDialog.isShowing()) {
            this.permissionDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assigned again because onCreate sets it only at its very end.
        this.activityClass = this.getClass();
        AppOpenManager.getInstance().enableAppResumeWithActivity(this.activityClass);

        // Checked again on every resume, so returning from the permission request or the folder
        // picker can start the service without another tap.
        if (this.hasMediaPermission()
                && (Build.VERSION.SDK_INT < 30
                || !this.hasFolderPermission()
                && AppHelpers.getStatusTreeUri(this).length() != 0)) {
            this.startImageDeleteService();
        }
    }
}
