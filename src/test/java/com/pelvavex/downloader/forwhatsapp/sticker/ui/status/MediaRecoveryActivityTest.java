/*
 * Robolectric tests for the recycle-bin screen. A status image is written, deleted through the
 * downloads viewer so it lands in the recycle bin, and then MediaRecoveryActivity is opened to
 * list, restore or purge it. Each test clicks real views and idles the main looper so posted work
 * has run before it asserts. The helpers depend on order: setUp fixes the two paths,
 * deleteThroughDownloads fills the bin, open builds the screen, and firstRow lays out the list so
 * row 0 has a holder.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.ui.status;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.view.ViewDownloadActivity;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.view.ViewRecoveryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.config.WhatsAppPaths;
import app.media.MediaStorage;
import app.recovery.MediaRecoveryAdapter;
import app.status.rating.RatingMessageDialog;
import common.prefs.RecycleBinPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MediaRecoveryActivityTest {

    /**
     * Content of the status file; the restore tests compare the restored bytes with it to show the
     * whole file came back.
     */
    private static final byte[] BYTES = {7, 8, 9};
    private Application app;
    private File status;
    private File bin;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Granted before any screen is built, since every test here opens a screen that lists or
        // reads images.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        status = new File(WhatsAppPaths.getPicturesFile(app, "Status"), "x.jpg");
        // Where the deleted file is expected: files/recycle_bin/x.jpg under the app's data dir.
        // The tests assert this exact path, so its name must match the status file's name.
        bin = new File(MediaStorage.getAppDataDir(app, app.getPackageName()), "files/recycle_bin/x.jpg");
    }

    /** Saves Status/x.jpg, then deletes it through the downloads viewer's delete. */
    private void deleteThroughDownloads() throws IOException {
        // The Status folder may not exist on a fresh run, so it is created before writing.
        status.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(status)) {
            out.write(BYTES);
        }
        // The viewer takes the file to show from the Key_media_path extra.
        Intent intent = new Intent(app, ViewDownloadActivity.class).putExtra("Key_media_path", status.getAbsolutePath());
        ViewDownloadActivity viewer = Robolectric.buildActivity(ViewDownloadActivity.class, intent).setup().get();
        // The top button opens the dialog that confirm() accepts; the file is only deleted after
        // that.
        viewer.binding.top.performClick();
        confirm();
    }

    /**
     * Accepts the latest dialog by clicking its third button, then idles the main looper so the
     * work it starts is done before the caller asserts. The cast fails if the latest dialog is not
     * a RatingMessageDialog.
     */
    private static void confirm() {
        ((RatingMessageDialog) ShadowDialog.getLatestDialog()).binding.third.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MediaRecoveryAdapter.MediaViewHolder firstRow(MediaRecoveryActivity activity) {
        RecyclerView list = activity.binding.list;
        // Robolectric does no layout by itself, so the list is measured and laid out at 1000 by
        // 2000. Without this, findViewHolderForAdapterPosition finds no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return (MediaRecoveryAdapter.MediaViewHolder) list.findViewHolderForAdapterPosition(0);
    }

    private MediaRecoveryActivity open() {
        MediaRecoveryActivity activity = Robolectric.buildActivity(MediaRecoveryActivity.class).setup().get();
        // Idled so the list loaded after setup is in place before the test reads files.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsDeletedFileAndRestoresIt() throws Exception {
        deleteThroughDownloads();
        MediaRecoveryActivity activity = open();
        MediaRecoveryAdapter.MediaViewHolder row = firstRow(activity);
        assertEquals(bin, activity.files.get(0));
        assertEquals(View.GONE, row.binding.image.getVisibility());

        // The icon restores at once, with no dialog: the bytes return to Status/x.jpg and the bin
        // copy is gone.
        row.binding.icon.performClick();
        assertArrayEquals(BYTES, Files.readAllBytes(status.toPath()));
        assertFalse(bin.exists());
        // The list keeps its size of 1 because the restored slot is set to null rather than
        // removed.
        assertEquals(1, activity.files.size());
        assertNull(activity.files.get(0));
        assertEquals(app.getString(R.string.recover_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteConfirmedRemovesBinFile() throws Exception {
        bin.getParentFile().mkdirs();
        Files.write(bin.toPath(), BYTES);
        MediaRecoveryActivity activity = open();
        // The badge is the delete control and asks for confirmation, unlike the icon's restore.
        firstRow(activity).binding.badge.performClick();
        confirm();
        assertFalse(bin.exists());
        assertNull(activity.files.get(0));
    }

    @Test
    public void viewerRestoreReloadsList() throws Exception {
        deleteThroughDownloads();
        MediaRecoveryActivity activity = open();
        assertEquals(bin, activity.files.get(0));

        // The thumb starts ViewRecoveryActivity. Robolectric does not launch it, so the started
        // intent is taken from the shadow and the viewer is built from it by hand.
        firstRow(activity).binding.thumb.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        ViewRecoveryActivity viewer = Robolectric.buildActivity(ViewRecoveryActivity.class, view).setup().get();
        viewer.binding.top.performClick();
        // Only after this idle is the list's slot null, so the viewer's restore reaches the list
        // screen through work run on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(status.exists());
        assertTrue(viewer.isFinishing());
        assertNull(activity.files.get(0));
    }

    @Test
    public void videoViewerRestoresTappedVideoAtOnce() throws Exception {
        File video = new File(status.getParentFile(), "y.mp4");
        File binVideo = new File(bin.getParentFile(), "y.mp4");
        binVideo.getParentFile().mkdirs();
        Files.write(binVideo.toPath(), BYTES);
        // Records Status/y.mp4 as the original path of the bin entry y.mp4, which the restore
        // writes back to.
        RecycleBinPrefs.addRecycleBinPath(app, video.getPath());
        MediaRecoveryActivity activity = open();

        firstRow(activity).binding.thumb.performClick();
        ViewRecoveryActivity viewer = Robolectric.buildActivity(ViewRecoveryActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        viewer.binding.top.performClick();
        // No looper idle comes before this check: the bytes are there straight after the click.
        assertArrayEquals(BYTES, Files.readAllBytes(video.toPath()));
    }

    @Test
    public void destroyedScreenNoLongerReloadsOnLoadBin() {
        ActivityController<MediaRecoveryActivity> screen = Robolectric.buildActivity(MediaRecoveryActivity.class).setup();
        MediaRecoveryAdapter adapter = screen.get().adapter;
        // The test treats a replaced adapter as a reload. After destroy, a synchronous load_bin
        // broadcast must leave the same adapter in place.
        screen.destroy();
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent("load_bin"));
        assertSame(adapter, screen.get().adapter);
    }
}
