/*
 * Robolectric tests cover storage access. The permission screen first requests media permissions
 * and, once they are granted, opens the system folder picker. It saves the returned tree URI,
 * which AppHelpers.getStatusTreeUri reads back. The guide screen's dialog follows the same
 * grant-then-pick order and, on the resume after the pick, starts ImageDeleteService. The last
 * test places files in the public WhatsApp image and video folders and expects the service to copy
 * them under the app's "DeletedImage" directory. Grants go to the shadow application, so they
 * apply to every activity in a test.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.ui.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.util.AppHelpers;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.service.ImageDeleteService;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.guide.GuideActivity;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.home.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void storageButtonRequestsThenPicksFolderAndSkipOpensMain() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        activity.binding.btnStorage.performClick();
        // Without the media grants the storage button requests permissions with request code 1113.
        assertEquals(1113, shadowOf(activity).getLastRequestedPermission().requestCode);

        // Once both image and video permissions are granted, the same button opens
        // OPEN_DOCUMENT_TREE for a result instead.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        activity.binding.btnStorage.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.intent.action.OPEN_DOCUMENT_TREE", picker.intent.getAction());
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia");
        // Replaying RESULT_OK with the tree URI through the shadow stands in for the picker's
        // answer; the activity saves it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(tree.toString(), AppHelpers.getStatusTreeUri(activity));

        activity.binding.btnSkip.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void statusScreenDialogStartsServiceOnceFolderIsGrantedAndSaved() {
        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class).setup();
        GuideActivity screen = controller.get();
        // The dialog is already showing after setup because the media permission is not yet
        // granted.
        assertTrue(screen.permissionDialog.isShowing());
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // Coming back from the media grant keeps the dialog for the folder step
        controller.pause().resume();
        assertTrue(screen.permissionDialog.isShowing());

        // Allow opens the picker, which answers with the statuses tree as on a device
        screen.permissionDialog.findViewById(R.id.tvAllow).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("android.intent.action.OPEN_DOCUMENT_TREE", picker.intent.getAction());
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/"
                + "primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(tree.toString(), AppHelpers.getStatusTreeUri(screen));

        // and coming back from the picker starts the service and closes the dialog
        controller.pause().resume();
        assertFalse(screen.permissionDialog.isShowing());
        // The service start is recorded on the shadow application, where getNextStartedService
        // reads it.
        assertEquals(ImageDeleteService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void serviceBacksUpWhatsAppImagesAndVideos() throws IOException {
        String media = "Android/media/com.whatsapp/WhatsApp/Media/";
        write(media + "WhatsApp Images", "a.jpg");
        write(media + "WhatsApp Images", "b.jpg");
        write(media + "WhatsApp Video", "c.mp4");
        // startCommand(0, 1) passes flags 0 and start id 1; the test expects the copies to exist
        // as soon as it returns.
        ServiceController<ImageDeleteService> service = Robolectric.buildService(ImageDeleteService.class).create().startCommand(0, 1);
        File backups = new File(app.getFilesDir(), "DeletedImage");
        for (String name : new String[]{"a.jpg", "b.jpg", "c.mp4"}) {
            assertTrue(name, new File(backups, name).isFile());
        }
        service.destroy();
    }

    /**
     * Creates the folder under public external storage if needed and writes a small file
     * containing its own name; the backup check needs only its existence.
     */
    private static void write(String folder, String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(folder);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(name.getBytes());
        }
    }
}
