package com.pelvavex.downloader.forwhatsapp.sticker.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.FileObserver;
import android.os.IBinder;

import app.media.MediaStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps copies of WhatsApp's images and videos in files/DeletedImage, so that media later deleted
 * from WhatsApp can still be shown by the message-recovery media tab. The files present at start
 * are copied once, and each file written into the folders while the service runs is copied too.
 */
public class ImageDeleteService extends Service {

    /** One observer per WhatsApp media folder, held so they are not collected while watching. */
    public final List<FileObserver> observers = new ArrayList<>();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (observers.isEmpty()) {
            // The same folders that MainActivity.loadStatuses reads.
            String base = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? "Android/media/com.whatsapp/" : "";
            backupFolder(base + "WhatsApp/Media/WhatsApp Images");
            backupFolder(base + "WhatsApp/Media/WhatsApp Video");
        }
        return START_STICKY;
    }

    /** Copies the folder's files now and starts watching it for new ones. */
    public void backupFolder(String folderName) {
        for (File file : MediaStorage.listFilesInFolder(folderName)) {
            MediaStorage.backupDeletedMedia(this, file);
        }
        final File folder = Environment.getExternalStoragePublicDirectory(folderName);
        FileObserver observer = new FileObserver(folder.getPath(), FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO) {
            @Override
            public void onEvent(int event, String path) {
                File file = path == null ? null : new File(folder, path);
                if (file != null && file.isFile()) {
                    MediaStorage.backupDeletedMedia(ImageDeleteService.this, file);
                }
            }
        };
        observer.startWatching();
        observers.add(observer);
    }

    @Override
    public void onDestroy() {
        for (FileObserver observer : observers) {
            observer.stopWatching();
        }
        observers.clear();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
