/*
 * Builds fixed file locations under the external storage root for a messaging app's image, video
 * and status media folders, in both the top-level layout and the Android/media layout. All these
 * values are computed once, when the class loads.
 */
package app.ads.config;

import android.content.Context;
import android.os.Environment;

import com.appsflyer.adrevenue.R;

import java.io.File;

public class WhatsAppPaths {
    static {
        Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * Each path is the storage root joined with File.separator and a fixed relative folder, so it
     * reflects the root as it stood at class load.
     */
    public static final String imagesPath = Environment.getExternalStorageDirectory().getPath() + File.separator
            + "WhatsApp/Media/WhatsApp Images";
    public static final String videoPath = Environment.getExternalStorageDirectory().getPath() + File.separator
            + "WhatsApp/Media/WhatsApp Video";
    /**
     * statusesDir is the top-level status folder, and statusesMediaDir is the same folder under
     * Android/media.
     */
    public static final File statusesDir = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "WhatsApp/Media/.Statuses");
    public static final File statusesMediaDir = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");

    static {
        new File(Environment.getExternalStorageDirectory().getPath() + File.separator
                + "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images");
        new File(Environment.getExternalStorageDirectory().getPath() + File.separator
                + "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video");
    }


    /**
     * The File is only described, not created, so a caller that writes there must create the
     * folders first; for folder "Saved" the result is the public Pictures directory, then the
     * app_name string, then "Saved".
     */
    public static File getPicturesFile(Context context, String folder) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator
                + context.getString(R.string.app_name) + File.separator + folder);

        return file;
    }

}
