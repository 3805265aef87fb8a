package com.pelvavex.downloader.forwhatsapp.sticker.database.room.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.cache.dao.ContactDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract ContactDao getContactDao();

    public static AppDatabase instance;

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            RoomDatabase.Builder builder = Room.a(context.getApplicationContext(),
                            AppDatabase.class, "CardScannedDao.db");
            builder.j = true;
            instance = (AppDatabase) builder.b();
        }
        return instance;
    }
}
