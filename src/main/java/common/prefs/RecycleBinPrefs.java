package common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.cache.entity.StatusItem;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The app's stored settings: the chosen language and the recycle bin's original paths; also reads
 * the sticker packs shipped in the assets.
 */
public final class RecycleBinPrefs {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("MY_PRE", 0);
    }

    public static String getLanguage(Context context) {
        return prefs(context).getString("KEY_LANGUAGE", "");
    }

    public static void saveLanguage(Context context, String language) {
        prefs(context).edit().putString("KEY_LANGUAGE", language).apply();
    }

    /** The original paths of the files in the recycle bin, each preceded by a comma. */
    public static String getRecycleBinPaths(Context context) {
        return prefs(context).getString("KEY_RECYCLE_BIN", "");
    }

    public static void addRecycleBinPath(Context context, String path) {
        prefs(context).edit().putString("KEY_RECYCLE_BIN", getRecycleBinPaths(context) + "," + path).apply();
    }

    public static void removeRecycleBinPath(Context context, String path) {
        prefs(context).edit().putString("KEY_RECYCLE_BIN", getRecycleBinPaths(context).replace("," + path, "")).apply();
    }

    /** The sticker packs listed in assets/contents.json, each with its stickers in items. */
    public static ArrayList<StatusItem> loadStickers(Context context) throws IOException {
        try (Reader reader = new InputStreamReader(context.getAssets().open("contents.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<ArrayList<StatusItem>>() {
            }.getType());
        }
    }
}
