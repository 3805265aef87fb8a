/*
 * Robolectric tests for message recovery: notifications posted to WANotificationService are stored
 * per contact in the Room database, then the recovery screen's contacts tab, the chat screen, the
 * media tab and the tools tab are driven by clicks. setUp clears the AppDatabase singleton before
 * taking the DAO, and waitFor polls the main looper because Room delivers results from its
 * background executor. The notifications carry real timestamps, so setUp aligns the framework
 * clock with the real one before any date label is computed.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.database.room.data.AppDatabase;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.message.WhatsappRecoveryActivity;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.message.media.MessageMediaFragment;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.message.message.chat.ChatMsgActivity;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.view.ViewMessageMediaActivity;

import app.ui.FragmentHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.config.WhatsAppPaths;
import app.cache.dao.ContactDao;
import app.cache.entity.Contact;
import app.chat.contacts.ContactListAdapter;
import app.chat.contacts.ContactsFragment;
import app.message.chat.ChatAdapter;
import app.message.media.MediaAdapter;
import app.status.rating.RatingMessageDialog;
import app.tools.listener.ToolsFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MessageRecoveryTest {
    private Context context;
    /**
     * The contact DAO of the database set up for the current test.
     */
    private ContactDao dao;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Robolectric's framework clock (read by DateUtils.isToday) starts in the past; align it
        // with the real clock that the posted notifications carry.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Clearing the static instance leaves getInstance no earlier test's database object to
        // return.
        AppDatabase.instance = null;
        dao = AppDatabase.getInstance(context).getContactDao();
    }

    @After
    public void tearDown() {
        // not closed: closing races Room's live-data refresh thread, which reopens it
        AppDatabase.instance = null;
    }

    /** Runs the main looper until the condition holds, giving Room's background executor time. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of an idle and a 20 ms sleep, about two seconds, then a last idle and
        // an assertion, so a condition that never holds fails the test.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Builds the notification on channel "chat"; the package serves as both package and op
     * package, with id 1, no tag, uid and pid 0, and time as the post time.
     */
    private StatusBarNotification notification(String pkg, String title, String text, long time, Bitmap picture) {
        Notification.Builder builder = new Notification.Builder(context, "chat")
                .setSmallIcon(android.R.drawable.sym_def_app_icon).setContentTitle(title).setContentText(text);
        // Only the first test message carries a large icon, which becomes the contact's avatar.
        if (picture != null) {
            builder.setLargeIcon(picture);
        }
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, builder.build(), Process.myUserHandle(), null, time);
    }

    /**
     * Builds and resumes the activity, then idles so its posted work has run.
     */
    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns the first support fragment of the given class, or fails with AssertionError when
     * there is none.
     */
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type);
    }

    /**
     * The list is measured and laid out first, since without layout it has no holders to return.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Posts Ann's two messages the way WhatsApp's notifications bring them. */
    private void postAnnMessages() {
        // Two WhatsApp notifications one minute apart, the first with an 8 by 8 bitmap, plus one
        // from another package under the same title, which the tests expect to be ignored.
        WANotificationService service = Robolectric.setupService(WANotificationService.class);
        long now = System.currentTimeMillis();
        service.onNotificationPosted(notification("com.whatsapp", "Ann", "hi", now - 60000,
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        service.onNotificationPosted(notification("com.whatsapp", "Ann", "see you", now, null));
        service.onNotificationPosted(notification("org.telegram.messenger", "Ann", "other app", now, null));
    }

    @Test
    public void whatsappNotificationsAreKeptPerContact() {
        postAnnMessages();

        Contact ann = dao.findByName("Ann");
        // Two messages, not three: the other package's notification is not stored, and the
        // messages run oldest first, so the newest is the last message.
        assertEquals(2, ann.messages.size());
        assertEquals("hi", ann.messages.get(0).text);
        assertEquals("see you", ann.lastMessage.text);
        // The large icon was written to a file whose path is kept as the avatar.
        assertTrue(new File(ann.pathAvatar).isFile());
        try (android.database.Cursor rows = AppDatabase.instance.query("select * from ContactDB", null)) {
            // Two notifications with the same title make one row in ContactDB.
            assertEquals(1, rows.getCount());
        }
    }

    @Test
    public void contactsTabListsAnnAndDeleteEmptiesIt() throws Exception {
        postAnnMessages();
        WhatsappRecoveryActivity activity = launch(WhatsappRecoveryActivity.class, null);
        ContactsFragment contacts = fragment(activity, ContactsFragment.class);
        // When the list is empty its first entry is null (see the delete check below), so a
        // non-null entry means the stored contact has arrived.
        waitFor(() -> contacts.adapter.contacts.get(0) != null);
        RecyclerView list = (RecyclerView) contacts.requireView();
        ContactListAdapter.ContactViewHolder ann = (ContactListAdapter.ContactViewHolder) row(list, 0);
        // textView2 shows the contact's name and textView its last message.
        assertEquals("Ann", ann.binding.textView2.getText().toString());
        assertEquals("see you", ann.binding.textView.getText().toString());

        // imageView2 asks for the delete, and the dialog's third button confirms it.
        ann.binding.imageView2.performClick();
        ((RatingMessageDialog) ShadowDialog.getLatestDialog()).binding.third.performClick();
        waitFor(() -> contacts.adapter.contacts.get(0) == null);
        // After the delete the list holds one default row in place of the contact, and the DAO no
        // longer finds it.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(row(list, 0) instanceof ContactListAdapter.DefaultViewHolder);
        assertNull(dao.findByName("Ann"));
    }

    @Test
    public void contactTimeSaysYesterdayForThePreviousDayOnly() throws Exception {
        java.util.Calendar today = java.util.Calendar.getInstance();
        today.set(java.util.Calendar.HOUR_OF_DAY, 0);
        today.set(java.util.Calendar.MINUTE, 0);
        today.set(java.util.Calendar.SECOND, 0);
        // Midnight at the start of today; its milliseconds are left as they are, which the
        // half-hour margins below absorb.
        long midnight = today.getTimeInMillis();
        WANotificationService service = Robolectric.setupService(WANotificationService.class);
        // One day is 86400000 ms and half an hour 1800000 ms, so this message falls at 23:30 two
        // days ago.
        service.onNotificationPosted(notification("com.whatsapp", "Bob", "late", midnight - 86400000L - 1800000L, null));
        // This one falls at 00:30 yesterday, the only time of the two that should read as
        // yesterday.
        service.onNotificationPosted(notification("com.whatsapp", "Cid", "early", midnight - 86400000L + 1800000L, null));
        WhatsappRecoveryActivity activity = launch(WhatsappRecoveryActivity.class, null);
        ContactsFragment contacts = fragment(activity, ContactsFragment.class);
        waitFor(() -> contacts.adapter.contacts.size() == 2);
        RecyclerView list = (RecyclerView) contacts.requireView();
        for (int i = 0; i < 2; i++) {
            ContactListAdapter.ContactViewHolder contact = (ContactListAdapter.ContactViewHolder) row(list, i);
            // Row order is not assumed; the expected label is chosen from the row's name.
            boolean yesterday = contact.binding.textView2.getText().toString().equals("Cid");
            assertEquals(yesterday, context.getString(R.string.yesterday).equals(contact.binding.textView3.getText().toString()));
        }
    }

    @Test
    public void tappingAContactOpensItsChat() throws Exception {
        postAnnMessages();
        WhatsappRecoveryActivity activity = launch(WhatsappRecoveryActivity.class, null);
        ContactsFragment contacts = fragment(activity, ContactsFragment.class);
        waitFor(() -> contacts.adapter.contacts.get(0) != null);
        // Tapping the row starts the chat screen for that contact.
        row((RecyclerView) contacts.requireView(), 0).itemView.performClick();

        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatMsgActivity.class.getName(), open.getComponent().getClassName());
        ChatMsgActivity chat = launch(ChatMsgActivity.class, open);
        // The chat holds both stored messages once Room's query has come back.
        waitFor(() -> chat.adapter.getItemCount() == 2);
        assertEquals("Ann", chat.binding.textView.getText().toString());
        ChatAdapter.ChatViewHolder first = (ChatAdapter.ChatViewHolder) row(chat.binding.recyclerView, 0);
        ChatAdapter.ChatViewHolder second = (ChatAdapter.ChatViewHolder) row(chat.binding.recyclerView, 1);
        assertEquals("hi", first.binding.subtitleText.getText().toString());
        // The first message was dated a minute before the test ran, so its header reads the today
        // string.
        assertEquals(context.getString(R.string.today), first.binding.titleText.getText().toString());
        assertEquals("see you", second.binding.subtitleText.getText().toString());
    }

    /**
     * Same helper as in the downloads tests: creates the folders and writes three bytes.
     */
    private static File write(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    @Test
    public void mediaTabListsKeptMediaAndDownloadsItOnce() throws Exception {
        // The kept media lives under files/DeletedImage in the app's data folder.
        File kept = write(new File(context.getApplicationInfo().dataDir, "files/DeletedImage/p.jpg"));
        // The tab lists kept media only when WhatsApp's own media folders hold files.
        write(new File(android.os.Environment.getExternalStoragePublicDirectory(
                "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images"), "q.jpg"));
        WhatsappRecoveryActivity activity = launch(WhatsappRecoveryActivity.class, null);
        MessageMediaFragment media = fragment(activity, MessageMediaFragment.class);
        RecyclerView list = media.requireView().findViewById(R.id.rv_myMediaDeleted);
        MediaAdapter.MediaViewHolder p = (MediaAdapter.MediaViewHolder) row(list, 0);
        // The first item of the media list is the kept file.
        assertEquals(kept, p.adapter.items.get(0));

        // imageView3 copies the file into the Message pictures folder; a second click only shows
        // the downloaded_before toast.
        p.binding.imageView3.performClick();
        assertTrue(WhatsAppPaths.getPicturesFile(context, "Message/p.jpg").isFile());
        p.binding.imageView3.performClick();
        assertEquals(context.getString(R.string.downloaded_before), ShadowToast.getTextOfLatestToast());

        // imageView2 opens the preview with the kept file's absolute path in Key_media_path.
        p.binding.imageView2.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewMessageMediaActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(kept.getAbsolutePath(), open.getStringExtra("Key_media_path"));

        // The preview's save copies the same way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The copy is deleted first so the preview's save is seen to write it again; the assertion
        // also shows it existed.
        assertTrue(WhatsAppPaths.getPicturesFile(context, "Message/p.jpg").delete());
        // relativeLayout is the preview's save button.
        launch(ViewMessageMediaActivity.class, open).binding.relativeLayout.performClick();
        assertTrue(WhatsAppPaths.getPicturesFile(context, "Message/p.jpg").isFile());
        // A video opened next plays only itself.
        File video = write(new File(kept.getParentFile(), "v.mp4"));
        // new Intent(open) keeps the earlier extras; is_video and the path are then replaced with
        // the new video's.
        launch(ViewMessageMediaActivity.class, new Intent(open).putExtra("Key_is_video", true)
                .putExtra("Key_media_path", video.getAbsolutePath()));
        // mediaPaths is static, yet it holds only the one video, so no path from the earlier
        // preview carries over.
        assertEquals(java.util.Collections.singletonList(video.getAbsolutePath()), ViewMessageMediaActivity.mediaPaths);
    }


    @Test
    public void recoverMessagesWithoutAccessAsksForIt() {
        AppCompatActivity host = FragmentHost.show(new ToolsFragment());
        // Without notification access, tapping the recover entry shows a dialog asking for it.
        host.findViewById(R.id.tvRecoverMessage).performClick();

        RatingMessageDialog dialog = (RatingMessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(R.string.desc_get_permission_noti), dialog.binding.second.getText().toString());
        // A null next activity means the tap started no screen.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
