/*
 * Answers WhatsApp's sticker queries from the packs that RecycleBinPrefs.loadStickers reads; they
 * are loaded on the first query and then kept for the provider's life. A UriMatcher sorts each URI
 * into the pack list, one pack, a pack's stickers or one asset file. query builds MatrixCursor
 * rows from the cached packs, openAssetFile returns a descriptor of the asset, and getType gives
 * the MIME type for each kind. insert, delete and update are refused.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import app.cache.entity.Album;
import app.cache.entity.StatusItem;
import app.util.AppHelpers;

import common.prefs.RecycleBinPrefs;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * Serves the sticker packs shipped in the assets in the form WhatsApp's sticker API reads:
 * metadata (every pack, or metadata/<id> one), stickers/<id> its stickers, and
 * stickers_asset/<id>/<file> a tray or sticker file (AppHelpers.getStickerFileUri).
 */
public class StickerContentProvider extends ContentProvider {
    private static final String AUTHORITY = AppHelpers.STICKER_AUTHORITY;
    /**
     * Match codes returned by MATCHER; any other URI gives UriMatcher.NO_MATCH, which is -1.
     */
    private static final int PACKS = 1, PACK = 2, STICKERS = 3, FILE = 4;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "metadata", PACKS);
        // The * wildcard stands for exactly one path segment, so a URI such as
        // stickers_asset/<id>, with too few segments, matches nothing.
        MATCHER.addURI(AUTHORITY, "metadata/*", PACK);
        MATCHER.addURI(AUTHORITY, "stickers/*", STICKERS);
        MATCHER.addURI(AUTHORITY, "stickers_asset/*/*", FILE);
    }

    /**
     * Column names of the metadata cursor. Each row built in query must list its values in this
     * same order.
     */
    private static final String[] PACK_COLUMNS = {"sticker_pack_identifier", "sticker_pack_name",
            "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link",
            "sticker_pack_publisher_email", "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
            "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers",
            "animated_sticker_pack"};

    private List<StatusItem> packs;

    @Override
    public boolean onCreate() {
        // No packs are read here, so creating the provider does no I/O; they are loaded when the
        // first query arrives.
        return true;
    }

    /**
     * synchronized so that two concurrent queries do not both load the packs. A failed read leaves
     * the field null, so the next query tries again.
     */
    private synchronized List<StatusItem> packs() {
        if (packs == null) {
            try {
                packs = RecycleBinPrefs.loadStickers(getContext());
            } catch (IOException e) {
                throw new IllegalStateException("cannot read the sticker packs", e);
            }
        }
        return packs;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = MATCHER.match(uri);
        if (match == PACKS || match == PACK) {
            MatrixCursor cursor = new MatrixCursor(PACK_COLUMNS);
            for (StatusItem pack : packs()) {
                // For PACK, only the pack whose id equals the last path segment is added; an
                // unknown id gives an empty cursor, not an error.
                if (match == PACKS || pack.id.equals(uri.getLastPathSegment())) {
                    // Values map to PACK_COLUMNS by position: for example, pack.path fills
                    // sticker_pack_publisher, and the two empty strings fill both store links.
                    cursor.addRow(new Object[]{pack.id, pack.name, pack.path, pack.thumbnail, "", "", pack.mimeType,
                            pack.folder, pack.dateCreated, pack.caption, pack.hash, pack.isVideo ? 1 : 0,
                            pack.isSaved ? 1 : 0});
                }
            }
            return cursor;
        }
        if (match == STICKERS) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
            for (StatusItem pack : packs()) {
                if (pack.id.equals(uri.getLastPathSegment())) {
                    for (Album sticker : pack.items) {
                        // A sticker's paths list is joined with commas into the emoji column, so
                        // two entries become one string with a comma between them.
                        cursor.addRow(new Object[]{sticker.name, TextUtils.join(",", sticker.paths)});
                    }
                }
            }
            return cursor;
        }
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }

    /** The file assets/<id>/<file>, which the build must store uncompressed. */
    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        if (MATCHER.match(uri) != FILE) {
            throw new FileNotFoundException("Unknown URI: " + uri);
        }
        List<String> segments = uri.getPathSegments();
        try {
            return getContext().getAssets().openFd(segments.get(1) + "/" + segments.get(2));
        } catch (IOException e) {
            throw new FileNotFoundException(uri + ": " + e.getMessage());
        }
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case PACKS:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".metadata";
            case PACK:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + ".metadata";
            case STICKERS:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".stickers";
            case FILE:
                // Every file URI is typed as WebP, whatever the file's name is.
                return "image/webp";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
