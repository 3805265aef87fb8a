/*
 * Robolectric tests for the downloads tab. setUp writes one image under the Status pictures folder
 * and one video under the Message folder, then hosts the fragment; the tests find each tab's grid
 * among its child fragments and drive it with clicks and the confirmation dialog's third button.
 * They check listing, moving a deleted file to the recycle bin with its path recorded in the
 * preferences, the share chooser, the viewer opened by a tap, and what repeated taps leave in the
 * viewer's static path list.
 */
package app.status.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.view.ViewDownloadActivity;

import app.ui.FragmentHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.ads.config.WhatsAppPaths;
import app.media.MediaStorage;
import app.media.gallery.ImagesFragment;
import app.media.gallery.MediaAdapter;
import app.media.gallery.VideosFragment;
import app.media.preview.ImagePreviewFragment;
import app.status.rating.RatingMessageDialog;
import common.prefs.RecycleBinPrefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DownloadsFragmentTest {


    /**
     * The activity returned by FragmentHost.show; it is the context for storage paths and
     * preferences and the source of the intents the grid starts.
     */
    private AppCompatActivity host;
    /**
     * JUnit makes a new test instance per test method, so each test hosts its own fragment.
     */
    private final DownloadsFragment downloads = new DownloadsFragment();
    private File image;
    private File video;

    /**
     * Writes three bytes so the file exists with content, and returns the same File so setUp can
     * keep it in a field.
     */
    static File write(File file) throws IOException {
        // mkdirs returns false when the folder already exists; that is harmless, since only the
        // stream below must open.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    @Before
    public void setUp() throws IOException {
        // Both files are on disk before the fragment is shown, so they are present when it first
        // builds its lists.
        image = write(new File(WhatsAppPaths.getPicturesFile(RuntimeEnvironment.getApplication(), "Status"), "x.jpg"));
        video = write(new File(WhatsAppPaths.getPicturesFile(RuntimeEnvironment.getApplication(), "Message"), "y.mp4"));
        host = FragmentHost.show(downloads);
    }

    /**
     * Returns the list of the first child fragment of the given class, or fails with
     * AssertionError when the tab is absent.
     */
    private RecyclerView grid(Class<? extends Fragment> tab) {
        for (Fragment f : downloads.getChildFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                RecyclerView list = f.requireView().findViewById(R.id.rcvListStatus);
                // RecyclerView creates and binds no holders until it is measured and laid out;
                // measure(0, 0) passes UNSPECIFIED specs and layout then gives it a 1000 by 2000
                // frame.
                list.measure(0, 0);
                list.layout(0, 0, 1000, 2000);
                return list;
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /**
     * Position 0 of the image grid, which holds x.jpg's row.
     */
    private MediaAdapter.MediaViewHolder imageRow() {
        return (MediaAdapter.MediaViewHolder) grid(ImagesFragment.class).findViewHolderForAdapterPosition(0);
    }

    @Test
    public void listsImagesAndVideosInTheirTabs() {
        // File.equals compares paths, so the adapter's first entry must point at the file setUp
        // wrote.
        assertEquals(image, ((MediaAdapter) grid(ImagesFragment.class).getAdapter()).files.get(0));
        // Exactly one item: the image alone, with no extra row.
        assertEquals(1, grid(ImagesFragment.class).getAdapter().getItemCount());
        assertEquals(video, ((MediaAdapter) grid(VideosFragment.class).getAdapter()).files.get(0));
    }

    @Test
    public void deleteMovesToRecycleBinAndShowsEmptyCard() throws Exception {
        // The row's icon opens a RatingMessageDialog, and its third button confirms the delete.
        imageRow().binding.icon.performClick();
        ((RatingMessageDialog) ShadowDialog.getLatestDialog()).binding.third.performClick();
        // Idling runs the work the delete posted to the main looper before the checks below.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(image.exists());
        // The deleted file keeps its name inside files/recycle_bin under the app's data folder.
        File bin = new File(MediaStorage.getAppDataDir(host, host.getPackageName()), "files/recycle_bin/x.jpg");
        assertTrue(bin.exists());
        // The stored value is a run of ",path" entries, so contains shows the original path was
        // recorded.
        assertTrue(RecycleBinPrefs.getRecycleBinPaths(host).contains(image.getPath()));
        RecyclerView list = grid(ImagesFragment.class);
        // With its only image gone, the grid still has one item: an empty-state holder in place of
        // the file row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof MediaAdapter.EmptyViewHolder);
    }

    @Test
    public void shareStartsSendChooser() {
        // On a device Pictures lies under the external storage root, as provider_paths expects.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // FileProvider keeps the roots of the first test run in a static cache
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        // The badge is the share action; the next started activity is a chooser wrapping the send
        // intent.
        imageRow().binding.badge.performClick();
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser carries the intent it offers in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void tapOpensViewerWhoseDeleteClosesOnLastFile() {
        imageRow().binding.thumb.performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(ViewDownloadActivity.class.getName(), open.getComponent().getClassName());

        // The permission is granted before the viewer is built, as on a device where media access
        // was given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        // The intent the grid started is passed unchanged, so the viewer receives the extras the
        // adapter put in it.
        ActivityController<ViewDownloadActivity> viewer = Robolectric.buildActivity(ViewDownloadActivity.class, open).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ViewDownloadActivity activity = viewer.get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frmView) instanceof ImagePreviewFragment);

        // In this viewer top deletes; after confirming, the only image is gone and the viewer
        // finishes because no file is left to show.
        activity.binding.top.performClick();
        ((RatingMessageDialog) ShadowDialog.getLatestDialog()).binding.third.performClick();
        assertFalse(image.exists());
        assertTrue(activity.isFinishing());

        // A video's viewer deletes the tapped video before its player is ready.
        ((MediaAdapter.MediaViewHolder) grid(VideosFragment.class).findViewHolderForAdapterPosition(0)).binding.thumb.performClick();
        // The video row's intent opens a second viewer, whose delete runs right after setup.
        ViewDownloadActivity videoViewer = Robolectric.buildActivity(ViewDownloadActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        videoViewer.binding.top.performClick();
        ((RatingMessageDialog) ShadowDialog.getLatestDialog()).binding.third.performClick();
        assertFalse(video.exists());
    }

    @Test
    public void tappingOneVideoThenAnotherKeepsEachOnceAndOpensTheTappedOneFirst() throws IOException {
        MediaAdapter videos = (MediaAdapter) grid(VideosFragment.class).getAdapter();
        File other = write(new File(video.getParentFile(), "z.mp4"));
        // z.mp4 goes straight into the adapter's list without a rescan; notifyDataSetChanged makes
        // the grid rebind.
        videos.files.add(other);
        videos.notifyDataSetChanged();
        // grid() lays the list out again, so position 1 now has a holder.
        RecyclerView list = grid(VideosFragment.class);
        // Both holders are taken before any click: position 0 is y.mp4 and position 1 is z.mp4.
        MediaAdapter.MediaViewHolder first = (MediaAdapter.MediaViewHolder) list.findViewHolderForAdapterPosition(0);
        MediaAdapter.MediaViewHolder second = (MediaAdapter.MediaViewHolder) list.findViewHolderForAdapterPosition(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");

        second.binding.thumb.performClick();
        Robolectric.buildActivity(ViewDownloadActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        first.binding.thumb.performClick();
        // Opening the viewer twice neither reorders nor duplicates the adapter's files.
        assertEquals(Arrays.asList(video, other), videos.files);
        // the viewer of the second opening holds only its own files
        Robolectric.buildActivity(ViewDownloadActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // mediaPaths is static, so it outlives each viewer; equal to two paths with the tapped
        // video first, it shows the second build replaced the list instead of appending.
        assertEquals(Arrays.asList(video.getPath(), other.getPath()), ViewDownloadActivity.mediaPaths);
    }
}
