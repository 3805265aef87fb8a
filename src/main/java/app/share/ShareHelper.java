/*
 * Helpers for sharing media files and for checking device state. shareFileFromPath turns a path
 * string into a File and passes it to shareFile, which wraps it in a FileProvider content URI and
 * opens the system share chooser. The other helpers check for a connected Wi-Fi or mobile network,
 * test whether a path names an image, and look for a running service by class name.
 * beforeOpenViewer tells the app-open ad manager to skip its ad for the caller's class.
 */
package app.share;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.appsflyer.adrevenue.R;
import com.welvora.ads.util.AppOpenManager;

import java.io.File;
import java.net.URLConnection;

public class ShareHelper {

    public static boolean shareEnabled = false;

    /**
     * Only networks typed WIFI or MOBILE count, so the result is true as soon as either kind is
     * connected.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] info = conMgr.getAllNetworkInfo();
        boolean wifi = false, mobile = false;
        for (NetworkInfo networkInfo : info) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI"))
                if (networkInfo.isConnected()) {
                    wifi = true;
                }
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (networkInfo.isConnected()) {
                    mobile = true;
                }
        }
        return wifi || mobile;
    }

    public static boolean isImageFile(String path) {
        // Only the name's extension is used, and the file is never opened: "a.jpg" gives
        // "image/jpeg" and true, while an unknown extension gives null and false.
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("image");
    }


    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service, and the match compares fully qualified
        // class names.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }



    /** Run before a viewer screen of the app opens: no app-open ad is shown on coming back. */
    public static void beforeOpenViewer(Context context) {
        // The runtime class of the given context is passed, so the context should be the activity
        // that opens the viewer.
        AppOpenManager.getInstance().disableAppResumeWithActivity(context.getClass());
    }

    public static void shareFileFromPath( String path, Context context) {
        File intentFile;

        Log.d("fadsfsdfsfese", "shareFile: "+path);

        if (path.contains("content://com."))
            intentFile = new File(path);

        else if (path.contains("content://"))
            intentFile = new File(Uri.parse("file://" + path).getPath());

        else
            intentFile = new File(Uri.parse("file://" + path).getPath());


        shareFile(intentFile, context);
    }


    public static final void shareFile(File shareFile , Context context) {
        Uri screenshotUri;

        String applicationId = context.getApplicationContext().getPackageName();
        Log.d("fadsfsdfsfese", "intentFile1: "+shareFile.getAbsolutePath());
        Log.d("fadsfsdfsfese", "intentFile2: "+shareFile.exists());

        // A missing file ends the method silently, with no chooser and no error.
        if(shareFile.exists())
        {
            // Content URI through the app's file provider authority
            screenshotUri = FileProvider.getUriForFile(context,
                    applicationId + ".fileprovider", shareFile);


            String mystr = "video";

            Intent i = new Intent(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_SUBJECT,
                    context.getResources().getString(R.string.app_name));
            i.setType("*/*");
            i.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            i.putExtra(Intent.EXTRA_TEXT,mystr);

            context.startActivity(Intent.createChooser(i, "Where to Share?"));
        }
    }
}
