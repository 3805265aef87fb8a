package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.format.DateUtils;

import common.prefs.RecycleBinPrefs;

import java.io.File;
import java.util.Locale;

/** The app's static helpers. */
public final class AppHelpers {

    /** Authority of the app's sticker content provider. */
    public static final String STICKER_AUTHORITY = "com.pelvavex.downloader.forwhatsapp.sticker.stickercontentprovider";

    /** Applies the saved language to the context's resources. */
    public static void applySavedLanguage(Context context) {
        String language = RecycleBinPrefs.getLanguage(context);
        if (language.isEmpty()) {
            return;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    /** The granted WhatsApp statuses tree URI, or "" when none was granted. */
    public static String getStatusTreeUri(Context context) {
        return context.getSharedPreferences("data", 0).getString("pathPerStatus", "");
    }

    /** Whether the timestamp falls on today. */
    public static boolean isToday(long timestamp) {
        return DateUtils.isToday(timestamp);
    }

    /** The duration of a video file as m:ss, or "" when it cannot be read. */
    public static String getVideoDuration(Context context, File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, Uri.fromFile(file));
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? "" : DateUtils.formatElapsedTime(Long.parseLong(duration) / 1000);
        } catch (RuntimeException e) {
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** The URI of a sticker pack's file served by the app's sticker provider. */
    public static Uri getStickerFileUri(String packId, String fileName) {
        return new Uri.Builder().scheme("content").authority(STICKER_AUTHORITY)
                .appendPath("stickers_asset").appendPath(packId).appendPath(fileName).build();
    }

    /** Marks the app as rated. */
    public static void markRated(Activity activity) {
        activity.getSharedPreferences("data", 0).edit().putBoolean("rated", true).apply();
    }

    /** Whether WhatsApp already holds the sticker pack (false when WhatsApp is absent). */
    public static boolean isPackInWhatsApp(Context context, String packId) {
        Uri uri = new Uri.Builder().scheme("content").authority("com.whatsapp.provider.sticker_whitelist_check")
                .appendPath("is_whitelisted")
                .appendQueryParameter("authority", STICKER_AUTHORITY)
                .appendQueryParameter("identifier", packId).build();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Appends the string resource, then the text. */
    public static void appendString(Context context, int resId, StringBuilder builder, String text) {
        builder.append(context.getString(resId));
        builder.append(text);
    }
}
