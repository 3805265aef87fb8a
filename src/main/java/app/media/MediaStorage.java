package app.media;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.appsflyer.adrevenue.R;

import app.io.FileCopier;
import common.prefs.RecycleBinPrefs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class MediaStorage {
    /**
     * Copies sourceFile into files/DeletedImage under the app data directory and leaves the source
     * in place. A backup with the same name is overwritten. The first try only creates the folder,
     * and its failure is ignored because the second try creates parents again. The method returns
     * true unless the lookup or the copy throws.
     */
    public static boolean backupDeletedMedia(Context ctx, File sourceFile) {
        try {
            String appDataDir = getAppDataDir(ctx, ctx.getPackageName());
            File recycleBinFile = new File(appDataDir, "/files/DeletedImage/");
            if (!recycleBinFile.exists()) {
                recycleBinFile.mkdir();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String appDataDir = getAppDataDir(ctx, ctx.getPackageName());
            // Only the file name is kept, so sources with the same name in different folders map
            // to one backup file.
            File deletedImageFile = new File(appDataDir, "/files/DeletedImage/" + sourceFile.getName());
            Log.d("deleteMessageMedia", "AddDeletedMedia: 1 - " + deletedImageFile.getAbsolutePath());
            deletedImageFile.getParentFile().mkdirs();
            Log.d("deleteMessageMedia", "AddDeletedMedia: 2 - " + deletedImageFile.getParentFile().exists());
            copyAndScan(ctx, sourceFile, deletedImageFile);
            Log.d("deleteMessageMedia", "AddDeletedMedia: 3 - Copy successfully");

            return true;
        } catch (Exception e) {
            Log.e("deleteMessageMedia", "AddDeletedMedia: Err: ", e);
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Copies sourceFile into files/recycle_bin under the app data directory and then removes the
     * original. It returns deleteMedia's result. It returns false when the source is already gone
     * after the copy or when any step throws.
     */
    public static boolean moveToRecycleBin(Context context, File sourceFile) {

        try {
            String appDataDir = getAppDataDir(context, context.getPackageName());
            File recycleBinFile = new File(appDataDir, "/files/recycle_bin/");
            if (!recycleBinFile.exists()) {
                recycleBinFile.mkdir();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String appDataDir = getAppDataDir(context, context.getPackageName());
            File moveToRecycleBin = new File(appDataDir, "/files/recycle_bin/" + sourceFile.getName());
            moveToRecycleBin.getParentFile().mkdirs();
            copyAndScan(context, sourceFile, moveToRecycleBin);

            // Deletion happens only after copyAndScan returned without an exception, so a failed
            // copy leaves the original untouched.
            if (sourceFile.exists()) {
                return deleteMedia(context, sourceFile);
            }
        } catch (Exception e) {
            Log.e("deleteImageca", "AddRecycleBin: ", e);
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Saves one file into Pictures/<app_name>/<folderName>/ and returns whether it was written.
     * Every route uses the same folder and file name; only the way of writing differs.
     */
    public static boolean saveMediaToGallery(
            Context context, String folderName, String file) {
        //get filename
        String[] paths = file.split("/");
        // The name is the text after the last "%2" in the last "/" segment; for "dir/clip.mp4"
        // both splits leave "clip.mp4".
        String[] names = paths[paths.length - 1].split("%2");
        String filename = names[names.length - 1];

        // This is a substring test on the whole argument, so any path or URI containing ".mp4"
        // anywhere takes the video route.
        if (file.contains(".mp4")) {

            // From R on, a content:// argument is parsed as a content URI and written through MediaStore (any other is a path).
            // Before R it is treated as a filesystem path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && file.startsWith("content://")) {
                Uri uri = Uri.parse(file);
                String fileType = "video/mp4";

                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment
                        .DIRECTORY_PICTURES + File.separator +
                        context.getString(R.string.app_name)+File.separator
                + folderName + File.separator);
                values.put(MediaStore.Video.Media.TITLE, filename);
                values.put(MediaStore.Video.Media.DISPLAY_NAME, filename);
                values.put(MediaStore.Video.Media.MIME_TYPE, fileType);
                values.put(MediaStore.Video.Media.DATE_ADDED, System
                        .currentTimeMillis() / 1000);
                values.put(MediaStore.Video.Media.DATE_TAKEN, System
                        .currentTimeMillis());
                // The row is inserted as pending, and the flag is cleared only after all bytes are
                // copied.
                values.put(MediaStore.Video.Media.IS_PENDING, 1);

                Uri collection = MediaStore.Video.Media.getContentUri(
                        MediaStore.VOLUME_EXTERNAL_PRIMARY);
                Uri item = context.getContentResolver().insert(collection, values);

                ParcelFileDescriptor pfd = null;
                InputStream in = null;
                try {
                    pfd = context.getContentResolver().
                            openFileDescriptor(item, "w");
                    FileOutputStream fos = new FileOutputStream(pfd
                            .getFileDescriptor());
                    //get file to byte[] to write
                    in = context.getContentResolver().
                            openInputStream(uri);
                    // Copies in 8 KB chunks; a 20,000-byte video takes reads of 8192, 8192 and
                    // 3616 bytes.
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) > 0) {
                        fos.write(buf, 0, len);
                    }
                    fos.close();
                    in.close();
                    pfd.close();
                    values.clear();
                    values.put(MediaStore.Video.Media.IS_PENDING, 0);
                    values.put(MediaStore.Video.Media.IS_PENDING, 0);
                    // Clearing IS_PENDING publishes the finished entry.
                    context.getContentResolver().update(item, values, null, null);
                    return true;
                } catch (Exception e) {
                    // What was opened is closed, and the pending row is dropped so that no hidden
                    // entry stays behind.
                    FileUtils.closeQuietly(in);
                    FileUtils.closeQuietly(pfd);
                    if (item != null) context.getContentResolver().delete(item, null, null);
                    Toast.makeText(context,
                            "error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    return false;
                }
            } else {
                // Below R, or for an argument that is not a content URI, the file is copied
                // straight into the public Pictures folder and then scanned so that it enters
                // MediaStore.
                File source = new File(file);
                File dest = new File(Environment
                        .getExternalStoragePublicDirectory(Environment
                                .DIRECTORY_PICTURES) +
                        File.separator + context.getString(R.string.app_name) +
                        File.separator + folderName + File.separator + filename);
                try {
                    FileCopier.copyFile(source, dest);
                    // Constructing FileMediaScanner starts its connect, scan and disconnect
                    // sequence; the scan is not awaited before returning true.
                    new FileMediaScanner(context, dest);
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(context,
                            "error:  " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            // Reached only when the path copy threw IOException; the MediaStore branch returns
            // from inside its own try or catch.
            return false;
        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && file.startsWith("content://")) {
                Uri uri = Uri.parse(file);
                boolean result = false;
                // bmp stays null when decoding throws, and the check below turns that into a false
                // result.
                Bitmap bmp = null;
                ContentResolver resolver = context.getContentResolver();

                try {
                    if (Build.VERSION.SDK_INT <
                            Build.VERSION_CODES.P) {
                        bmp = MediaStore.Images.Media.getBitmap(
                                resolver, uri);
                    } else {
                        ImageDecoder.Source source =
                                ImageDecoder.createSource(resolver, uri);
                        bmp = ImageDecoder.decodeBitmap(source);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An image that could not be decoded is not saved, so no empty row is added.
                if (bmp == null) {
                    return false;
                }

                try {
                    ContentResolver resolver1 = context.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    String MIME_TYPE = "image/*";
                    String TITLE = filename;
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, TITLE);
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, MIME_TYPE);
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH,
                            Environment.DIRECTORY_PICTURES + "/"
                                    + context.getString(R.string.app_name)
                                    + File.separator + folderName + File.separator);

                    // This row carries no IS_PENDING flag, so it exists in MediaStore while the
                    // JPEG is still being written.
                    Uri imageUri = resolver1.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            contentValues);
                    OutputStream fos = resolver1.openOutputStream(imageUri);
                    // The image is always re-encoded as JPEG at quality 100, whatever its source
                    // format.
                    result = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    Log.e("StorageFunctions", "savePhotoQ: ", e);
                }
                // result stays false when any step threw; otherwise it is what compress reported.
                return result;
            } else {
                // Same plain-file copy and scan as the video route, with the same destination
                // layout.
                File source = new File(file);
                File dest = new File(Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) +
                        File.separator + context.getString(R.string.app_name)
                        + File.separator + folderName + File.separator + filename);
                try {
                    FileCopier.copyFile(source, dest);
                    new FileMediaScanner(context, dest);
                    return true;
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(context,
                            "error:  " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        }

    }

    public static boolean mediaExists(Context context, String folderName, String file) {
        File mediaFile = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) +
                File.separator + context.getString(R.string.app_name)+File.separator
                + folderName + File.separator + file);
        return mediaFile.exists();
    }

    /**
     * Overwrites destFile if it exists. Missing parent folders are created, and a
     * destination with no parent throws NullPointerException. The scan runs asynchronously, so
     * this returns before it finishes.
     */
    public static void copyAndScan(Context ctx, File sFile, File destFile) throws IOException {
        if (!Objects.requireNonNull(destFile.getParentFile()).exists()) {
            destFile.getParentFile().mkdirs();
        }
        try (InputStream is = new FileInputStream(sFile);
             OutputStream os = new FileOutputStream(destFile)) {
            // The buffer is 1 KB, so a 3,000-byte file is written as 1024, 1024 and 952 bytes.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
        }

        // Scanning adds the copy to MediaStore; the listener only logs the resulting path and URI.
        MediaScannerConnection.scanFile(
                ctx,
                new String[]{destFile.toString()},
                null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
    }

    /**
     * Returns whether the file is gone afterwards rather than what any delete call reported, so a
     * file that is already missing yields true.
     */
    public static boolean deleteMedia(Context context, File file) {
        // From R the file is deleted directly. Before R, the MediaStore row whose DATA column
        // equals the absolute path is deleted. In both cases the outcome is judged by checking the
        // file afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            file.delete();
        } else {
            String[] selectionArgs = {file.getAbsolutePath()};
            ContentResolver contentResolver = context.getContentResolver();
            String selection = MediaStore.MediaColumns.DATA + "=?";
            Uri filesUri = MediaStore.Files.getContentUri("external");
            contentResolver.delete(filesUri, selection, selectionArgs);
            // If the file still exists after the first delete, the same delete is issued once
            // more.
            if (file.exists()) {
                contentResolver.delete(filesUri, selection, selectionArgs);
            }
        }
        return !file.exists();
    }

    /**
     * folderName is resolved below the public external storage root. Every entry whose name lacks
     * ".mp4" is kept, subfolders included. The list is empty when the folder is missing or cannot
     * be listed.
     */
    public static List<File> listImagesInFolder(String folderName) {
        ArrayList files = new ArrayList<File>();
        File[] Fls = Environment
                .getExternalStoragePublicDirectory(folderName).listFiles();
        if (Fls != null) {
            for (File f : Fls) {
                try {
                    if (!f.getName().contains(".mp4")) {
                        files.add(f);
                    }
                } catch (Exception e) {
                    Log.e("getAllImagesByFolder", "getAllMediaByFolder: ", e );
                    throw new RuntimeException(e);
                }
            }
            // Newest first, by last-modified time.
            Collections.sort(files, ModifiedTimeComparatorFour.INSTANCE);
        }
        return files;
    }

    /**
     * Returns only the non-directory entries of the folder, newest first. The logs record the
     * resolved path, whether it exists and how many entries it has.
     */
    public static List<File> listFilesInFolder(String folderName) {
        ArrayList files = new ArrayList<File>();
        File file = Environment
                .getExternalStoragePublicDirectory(folderName);
        Log.d("ghrthtrf", "path: " + file.getAbsolutePath());
        Log.d("ghrthtrf", "fl exists= " + file.exists());

        File[] Fls = file
                .listFiles();
        if (Fls != null) {
            Log.d("ghrthtrf", "files size = " + Fls.length);
            for (File f : Fls) {
                if (!f.isDirectory()) {
                    files.add(f);
                }
            }
            Collections.sort(files, ModifiedTimeComparatorTwo.INSTANCE);
        } else {
            Log.d("ghrthtrf", "getAllMediaByFolder: files == null");
        }
        Log.d("ghrthtrf", "========================================");
        return files;
    }

    /**
     * Keeps entries whose name contains ".mp4" anywhere, so "a.mp4.part" is included too. The
     * result is sorted newest first and is empty when the folder cannot be listed.
     */
    public static List<File> listVideosInFolder(String folderName) {
        ArrayList files = new ArrayList<File>();
        File[] Fls = Environment
                .getExternalStoragePublicDirectory(folderName).listFiles();
        if (Fls != null) {
            for (File f : Fls) {
                try {
                    if (f.getName().contains(".mp4")) {
                        files.add(f);
                    }
                } catch (Exception e) {
                    Log.e("getAllVideoByFolder", "getAllMediaByFolder: ", e);
                    throw new RuntimeException(e);
                }
            }
            Collections.sort(files, ModifiedTimeComparator.INSTANCE);
        }
        return files;

    }
    // function to get app data directory
    public static String getAppDataDir(Context ctx, String packageName) throws Exception {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and
        // callers here catch it as a plain Exception.
        PackageInfo info = ctx.getPackageManager().getPackageInfo(packageName, 0);
        return info.applicationInfo.dataDir;
    }
    /**
     * Copies a recycle-bin file back to the stored original path whose file name matches. It then
     * deletes the bin copy and drops that path from RecycleBinPrefs. All work runs synchronously
     * on the calling thread, between showing and dismissing the dialog.
     */
    public static void restoreFromRecycleBin(Context ctx, String filePath) {
        ProgressDialog progressDialog = new ProgressDialog(ctx,
                com.pelvavex.downloader.forwhatsapp.sticker.R.style.AppCompatAlertDialogStyle);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        File recycleBinFile =new File(filePath);
        String[] alfaPaths = RecycleBinPrefs.getRecycleBinPaths(ctx).split(",");
        // Starts at index 1, so the text before the first comma is never compared; with
        // "x,/a/p.jpg,/b/q.jpg" only the two paths are checked.
        for (int i = 1; i < alfaPaths.length; i++) {
            File originFile = new File(alfaPaths[i]);
            // Matching is by file name alone. The loop stops at the first match whether or not the
            // restore succeeds.
            if (recycleBinFile.getName().equals(originFile.getName())) {
                try {
                    copyAndScan(ctx, recycleBinFile, originFile);
                    if (recycleBinFile.exists()) {
                        recycleBinFile.delete();
                        // The stored path is removed only once the bin copy is gone, so a failed
                        // delete keeps the entry.
                        if(!recycleBinFile.exists()) RecycleBinPrefs.removeRecycleBinPath(ctx, alfaPaths[i]);
                    }else {
                        RecycleBinPrefs.removeRecycleBinPath(ctx, alfaPaths[i]);
                    }
                } catch (IOException e) {
                    // After a copy failure, both the bin file and its stored path stay as they
                    // were.
                    e.printStackTrace();
                }
                break;
            }
        }
        progressDialog.dismiss();

    }
}
