/*
 * A Room database that exposes ContactDao, reached through a single instance per process that is
 * built lazily.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.database.room.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.cache.dao.ContactDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract ContactDao getContactDao();

    public static AppDatabase instance;

    /**
     * synchronized, so callers that race on the first call still get one instance; it is built
     * with the application context and allows queries on the main thread.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, "CardScannedDao.db");
            builder.allowMainThreadQueries();
            instance = builder.build();
        }
        return instance;
    }
}
