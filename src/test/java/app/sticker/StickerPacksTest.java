/*
 * Robolectric tests for the sticker packs shipped in assets/contents.json, two in the test data:
 * the sticker tab's cards and ad row, the app's sticker content provider, StickerSaver.verify, the
 * detail screen and its add intent, and the added state read from a whitelist provider.
 * WhitelistProvider is registered under the whitelist-check authority only by the test that needs
 * it. await polls the main looper because the added state and Glide's image loads finish on other
 * threads.
 */
package app.sticker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.sticker.detail.DetailStickerActivity;

import app.ui.FragmentHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.cache.entity.Album;
import app.cache.entity.StatusItem;
import app.sticker.list.adapter.StickerPackAdapter;
import app.sticker.page.StickerTabsFragment;
import app.util.AppHelpers;
import app.util.sticker.StickerSaver;
import common.prefs.RecycleBinPrefs;

import java.io.InputStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class StickerPacksTest {
    /**
     * The application context; each test reads the packs from its assets afresh.
     */
    private final Context context = RuntimeEnvironment.getApplication();


    /** Stands in for WhatsApp's whitelist check: only the "shapes" pack of this app is added. */
    public static class WhitelistProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // One row in one "result" column: 1 when the identifier parameter is "shapes" and the
            // authority parameter equals the app's sticker authority, else 0; the URI path is not
            // read.
            MatrixCursor cursor = new MatrixCursor(new String[]{"result"});
            cursor.addRow(new Object[]{"shapes".equals(uri.getQueryParameter("identifier"))
                    && AppHelpers.STICKER_AUTHORITY.equals(uri.getQueryParameter("authority")) ? 1 : 0});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Runs posted work until the condition holds (the added state is read on a background thread). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of a 10 ms sleep and an idle, about two seconds; it does not assert,
        // so each caller asserts after it to fail on timeout.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Reads the text of the given view from the first two laid-out children, the two pack cards;
     * getChildAt returns null if fewer exist.
     */
    private static String[] column(RecyclerView list, int id) {
        String[] texts = new String[2];
        for (int i = 0; i < 2; i++) {
            texts[i] = ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
        }
        return texts;
    }

    private RecyclerView stickerTab() {
        // Hosts a fresh tab fragment and returns its pack list.
        return FragmentHost.show(new StickerTabsFragment()).findViewById(R.id.rcvSticker);
    }

    /**
     * Loads the pack at the given index (0 is shapes, 1 is diamonds) and opens the detail screen
     * with it in the "sticker_list" extra.
     */
    private DetailStickerActivity detail(int pack) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        StatusItem item = RecycleBinPrefs.loadStickers(context).get(pack);
        Intent intent = new Intent(context, DetailStickerActivity.class).putExtra("sticker_list", item);
        DetailStickerActivity activity = Robolectric.buildActivity(DetailStickerActivity.class, intent).setup().get();
        // Idling lets posted work finish before the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void stickerTabListsShippedPacksWithCountsAndAnAdRow() {
        RecyclerView list = stickerTab();
        // Three items: the two packs and an ad row after them.
        assertEquals(3, list.getAdapter().getItemCount());
        assertArrayEquals(new String[]{"Shapes", "Diamonds"}, column(list, R.id.tvTitleStickerPack));
        String stickers = " " + context.getString(R.string.stickers);
        // Each count label is the number, a space and the stickers string: 3 for the first pack, 4
        // for the second.
        assertArrayEquals(new String[]{"3" + stickers, "4" + stickers}, column(list, R.id.tvCoutSticker));
        // View type 0 marks the ad row at position 2.
        assertEquals(0, list.getAdapter().getItemViewType(2));
        // The ad container of that row holds exactly one child.
        assertEquals(1, ((ViewGroup) list.getChildAt(2).findViewById(R.id.fr_ads)).getChildCount());
    }

    @Test
    public void stickerTabKeepsOneAdRowWhenRecreated() {
        // The test builds its own controller, since FragmentHost returns only the activity and
        // recreate needs the controller.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StickerTabsFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity, restoring the fragment; a count of 3
        // afterwards means no second ad row was added.
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = host.get().findViewById(R.id.rcvSticker);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void providerAnswersPackQueryAndOpensStickerFile() throws Exception {
        // The metadata query lists both packs; the first row is the shapes pack with tray.webp as
        // its icon.
        Uri metadata = Uri.parse("content://" + AppHelpers.STICKER_AUTHORITY + "/metadata");
        try (Cursor cursor = context.getContentResolver().query(metadata, null, null, null, null)) {
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("shapes", cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_identifier")));
            assertEquals("tray.webp", cursor.getString(cursor.getColumnIndexOrThrow("sticker_pack_icon")));
        }
        try (InputStream in = context.getContentResolver().openInputStream(AppHelpers.getStickerFileUri("diamonds", "red.webp"))) {
            byte[] header = new byte[12];
            // A WebP file is a RIFF container, so bytes 8 to 11 of its header read "WEBP".
            assertEquals(12, in.read(header));
            assertEquals("WEBP", new String(header, 8, 4, "US-ASCII"));
        }
    }

    @Test
    public void verifyFailsForPackMissingStickerFile() throws Exception {
        // loadStickers parses the asset on each call, so changing this pack does not affect other
        // tests.
        StatusItem pack = RecycleBinPrefs.loadStickers(context).get(0);
        // The shipped pack passes; once an item names a file the assets lack, verify throws
        // IllegalStateException.
        StickerSaver.verify(context, pack);
        pack.items.add(new Album("missing.webp", Arrays.asList("🙂")));
        assertThrows(IllegalStateException.class, () -> StickerSaver.verify(context, pack));
    }

    @Test
    public void detailShowsEachStickerInAGridCell() throws Exception {
        DetailStickerActivity activity = detail(1);
        assertEquals("Diamonds", ((TextView) activity.findViewById(R.id.tvTitleStickerPack)).getText().toString());
        RecyclerView grid = activity.findViewById(R.id.rcvSticker);
        // Four children, one ImageView cell per sticker of the diamonds pack.
        assertEquals(4, grid.getChildCount());
        ImageView cell = (ImageView) grid.getChildAt(0);
        // Glide decodes on its own threads; the cell has no placeholder, so any drawable is the loaded sticker.
        await(() -> cell.getDrawable() != null);
        assertTrue(cell.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void addStartsEnableStickerPackIntent() throws Exception {
        DetailStickerActivity activity = detail(0);
        activity.findViewById(R.id.tvAddSticker).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The add button starts the enable-pack intent with the pack's identifier, the app's
        // sticker authority and its display name.
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.getAction());
        assertEquals("shapes", intent.getStringExtra("sticker_pack_id"));
        assertEquals(AppHelpers.STICKER_AUTHORITY, intent.getStringExtra("sticker_pack_authority"));
        assertEquals("Shapes", intent.getStringExtra("sticker_pack_name"));
    }

    @Test
    public void packAddedInWhatsAppShowsAsAdded() throws Exception {
        // The provider is registered before the tab is created, so the added check can reach it.
        Robolectric.setupContentProvider(WhitelistProvider.class, "com.whatsapp.provider.sticker_whitelist_check");
        RecyclerView list = stickerTab();
        String added = context.getString(R.string.sticker_added);
        // Waits for the first card, the whitelisted shapes pack, to show the added label.
        await(() -> added.equals(column(list, R.id.tvAddSticker)[0]));
        assertEquals(added, column(list, R.id.tvAddSticker)[0]);
        // The diamonds pack is answered 0, so its card keeps the add label.
        assertNotEquals(added, column(list, R.id.tvAddSticker)[1]);
        // A reused card takes the state of the pack it is bound to next.
        StickerPackAdapter adapter = (StickerPackAdapter) list.getAdapter();
        RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(0);
        // Binding the first card to position 1 shows its label is reset for a pack that is not
        // added.
        adapter.bindViewHolder(card, 1);
        assertNotEquals(added, ((TextView) card.itemView.findViewById(R.id.tvAddSticker)).getText().toString());
        adapter.bindViewHolder(card, 0);
        // Bound back to the added pack, the button has no click listener left.
        assertFalse(card.itemView.findViewById(R.id.tvAddSticker).hasOnClickListeners());

        TextView detailButton = detail(0).findViewById(R.id.tvAddSticker);
        // The detail screen of the added pack shows the added description once the background
        // check is done.
        await(() -> detailButton.getText().toString().equals(context.getString(R.string.sticker_added_desc)));
        assertEquals(context.getString(R.string.sticker_added_desc), detailButton.getText().toString());
    }
}
