/*
 * Robolectric tests for StatusFragment, which lists the files of WhatsApp's .Statuses folder in
 * two pager tabs: images at index 0 and videos at index 1. Each grid row can save, share or open
 * its status. setUp puts one image, one video and a .nomedia file in that folder under a single
 * storage root, fixes the video duration the grid reads, and grants image access. showStatuses
 * then hosts a fresh fragment and lets a second of main-looper time pass before the grids are
 * read. Saved copies are looked for in Pictures/<app name>/Status.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.ui.status;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.view.ViewStatusActivity;

import app.media.preview.ImagePreviewFragment;
import app.media.preview.VideoPreviewFragment;
import app.recovery.StatusAdapter;
import app.status.page.StatusAltListFragment;
import app.status.page.StatusListFragment;

import app.ui.FragmentHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StatusFragmentTest {
    /**
     * Relative to the public external storage root; the fragment is expected to scan this exact
     * folder.
     */
    private final File statuses = Environment.getExternalStoragePublicDirectory(
            "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
    /**
     * Image content; the save test compares the copied bytes with it.
     */
    private final byte[] jpg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        // one storage root, as on a device (the host splits it in two)
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        // FileProvider keeps the roots of the first test run in a static cache
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        statuses.mkdirs();
        Files.write(new File(statuses, "a.jpg").toPath(), jpg);
        Files.write(new File(statuses, "b.mp4").toPath(), new byte[] {0, 0, 0, 24});
        // With the .nomedia file present, each tab still lists one item, so it counts as neither
        // image nor video.
        Files.write(new File(statuses, ".nomedia").toPath(), new byte[0]);
        // the host plays no media: the grid reads a video's duration through this stand-in
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(95000, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
    }

    private StatusFragment showStatuses() {
        StatusFragment fragment = new StatusFragment();
        host = FragmentHost.show(fragment);
        // Advances the main looper clock by one second, so work posted with a delay up to that
        // time also runs before the grids are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return fragment;
    }

    private static RecyclerView grid(StatusFragment fragment, int tab) {
        // Tab 0 holds a StatusListFragment and tab 1 a StatusAltListFragment. Both expose their
        // grid as binding.list, but each needs its own cast.
        Fragment page = fragment.pagerAdapter.fragments.get(tab);
        return tab == 0 ? ((StatusListFragment) page).binding.list : ((StatusAltListFragment) page).binding.list;
    }

    private static StatusAdapter.StatusViewHolder first(StatusFragment fragment, int tab) {
        // Relies on the hosted fragment having laid out the grid; if row 0 has no holder, null
        // comes back.
        return (StatusAdapter.StatusViewHolder) grid(fragment, tab).findViewHolderForAdapterPosition(0);
    }

    /**
     * Expected place of a saved copy: Pictures/<app_name>/Status/<name>. It reads host, so it may
     * only be called after showStatuses.
     */
    private File saved(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                host.getString(R.string.app_name) + "/Status/" + name);
    }

    @Test
    public void imageAndVideoTabsListTheStatuses() {
        StatusFragment fragment = showStatuses();
        StatusAdapter images = (StatusAdapter) grid(fragment, 0).getAdapter();
        StatusAdapter videos = (StatusAdapter) grid(fragment, 1).getAdapter();
        assertEquals(1, images.getItemCount());
        assertTrue(images.items.get(0).path.endsWith("/a.jpg"));
        assertEquals(1, videos.getItemCount());
        assertTrue(videos.items.get(0).path.endsWith("/b.mp4"));
        // 95000 ms is shown as minutes and seconds, each with two digits.
        assertEquals("01:35", first(fragment, 1).binding.caption.getText().toString());
    }

    @Test
    public void emptyFolderShowsTheGuide() {
        // Removes the image, video and .nomedia file before the fragment exists, so tab 0 has
        // nothing to list and shows its guide.
        for (File file : statuses.listFiles()) file.delete();
        StatusFragment fragment = showStatuses();
        assertEquals(View.VISIBLE, ((StatusListFragment) fragment.pagerAdapter.fragments.get(0)).binding.guide.root.getVisibility());
    }

    @Test
    public void saveCopiesTheStatusAndHidesTheIcon() throws Exception {
        StatusFragment fragment = showStatuses();
        StatusAdapter.StatusViewHolder holder = first(fragment, 0);
        holder.binding.download.performClick();
        assertArrayEquals(jpg, Files.readAllBytes(saved("a.jpg").toPath()));
        // The same holder hides its download button once the copy exists.
        assertEquals(View.GONE, holder.binding.download.getVisibility());

        // the media scanner is handed each saved copy, image and video
        first(fragment, 1).binding.download.performClick();
        // The scanner log entries appear only after Android's BackgroundThread looper is idled.
        shadowOf(com.android.internal.os.BackgroundThread.get().getLooper()).idle();
        for (String name : new String[] {"a.jpg", "b.mp4"}) {
            // Each copy is matched in the log by its canonical path.
            String copy = saved(name).getCanonicalPath();
            assertTrue(name, ShadowLog.getLogsForTag("MediaScannerConnection").stream().anyMatch(log -> log.msg.contains(copy)));
        }
    }

    @Test
    public void holderReboundToAnUnsavedStatusOffersTheSaveAgain() throws Exception {
        // A second image gives the images tab two rows, so one holder can be bound first to a
        // saved status and then to an unsaved one.
        Files.write(new File(statuses, "c.jpg").toPath(), jpg);
        StatusFragment fragment = showStatuses();
        saved("a.jpg").getParentFile().mkdirs();
        // The copy is written after the grid is built, so the saved state shown comes from binding
        // rather than from loading.
        Files.write(saved("a.jpg").toPath(), jpg);
        StatusAdapter images = (StatusAdapter) grid(fragment, 0).getAdapter();
        // The test does not fix the order of a.jpg and c.jpg. The index of a.jpg is 0 if it comes
        // first, else 1, and 1 - savedOne is then c.jpg.
        int savedOne = images.items.get(0).path.endsWith("/a.jpg") ? 0 : 1;
        StatusAdapter.StatusViewHolder holder = first(fragment, 0);
        images.onBindViewHolder(holder, savedOne);
        assertEquals(View.GONE, holder.binding.download.getVisibility());
        // Rebinding the same holder to c.jpg must show the download again rather than keep GONE
        // from the previous bind.
        images.onBindViewHolder(holder, 1 - savedOne);
        assertEquals(View.VISIBLE, holder.binding.download.getVisibility());
    }

    @Test
    public void videoThePlayerCannotOpenIsListedWithoutDuration() {
        // With no media info for any source, the video is still listed and its caption is the
        // empty string.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        assertEquals("", first(showStatuses(), 1).binding.caption.getText().toString());
    }

    @Test
    public void shareSendsTheSavedCopyThroughTheFileProvider() throws Exception {
        StatusFragment fragment = showStatuses();
        saved("a.jpg").getParentFile().mkdirs();
        // The badge shares the saved copy, so one is written first.
        Files.write(saved("a.jpg").toPath(), jpg);
        first(fragment, 0).binding.badge.performClick();
        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The stream is a content URI under the app's <package>.fileprovider authority.
        assertEquals(host.getPackageName() + ".fileprovider", stream.getAuthority());
    }

    private Fragment tapAndView(StatusFragment fragment, int tab) {
        first(fragment, tab).binding.thumb.performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        // The viewer is built from the started intent, and the looper is idled so its preview
        // fragment is attached in frmView.
        ViewStatusActivity viewer = Robolectric.buildActivity(ViewStatusActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return viewer.getSupportFragmentManager().findFragmentById(R.id.frmView);
    }

    @Test
    public void tapOnImageShowsTheImagePreview() {
        assertTrue(tapAndView(showStatuses(), 0) instanceof ImagePreviewFragment);
    }

    @Test
    public void tapOnVideoPlaysItInTheVideoPreview() {
        VideoPreviewFragment preview = (VideoPreviewFragment) tapAndView(showStatuses(), 1);
        // One queued media item shows the tapped video was handed to the player.
        assertEquals(1, preview.player.getMediaItemCount());
    }
}
