/*
 * Stores the text of each posted WhatsApp notification as a message of the contact named in its
 * title, through the Room ContactDao. The contact is looked up by that name and created when
 * absent. It gets the message appended and set as its last one, and takes the notification's large
 * icon as avatar when saveAvatar can write it. Posts from other packages, group summaries and
 * posts without a title or text return before the database is touched.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.service;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.pelvavex.downloader.forwhatsapp.sticker.database.room.data.AppDatabase;

import app.cache.dao.ContactDao;
import app.cache.entity.Contact;
import app.cache.entity.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps WhatsApp's message notifications in ContactDB, so that messages deleted later can still be
 * read. The notification's title names the contact, its text is the message. Other apps'
 * notifications are ignored.
 */
public class WANotificationService extends NotificationListenerService {
    public static final String WHATSAPP_PACKAGE = "com.whatsapp";

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        // A group summary ("3 new messages") repeats no message of its own.
        if (!WHATSAPP_PACKAGE.equals(sbn.getPackageName()) || (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
            return;
        }
        Bundle extras = notification.extras;
        String title = extras.getString(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        // Both extras are required, because the title selects the contact and the text becomes the
        // message.
        if (title == null || text == null) {
            return;
        }

        ContactDao contactDao = AppDatabase.getInstance(this).getContactDao();
        // Contacts are matched by display name alone, so two chats with the same title share one
        // row.
        Contact contact = contactDao.findByName(title);
        if (contact == null) {
            contact = new Contact();
            contact.name = title;
        }
        // The message's time is the notification's post time in milliseconds since the epoch, not
        // the moment it is stored.
        Message message = new Message(text.toString(), sbn.getPostTime());
        contact.messages.add(message);
        contact.lastMessage = message;
        String avatar = saveAvatar(notification.getLargeIcon(), title);
        // When the avatar cannot be saved, the contact keeps its earlier avatar path instead of
        // losing it.
        if (avatar != null) {
            contact.pathAvatar = avatar;
        }
        contactDao.insert(contact);
    }

    /**
     * Writes the sender's picture to files/avatar as PNG and returns its path, or null when the
     * notification has none or it cannot be written.
     */
    public String saveAvatar(Icon icon, String name) {
        if (icon == null) {
            return null;
        }
        Drawable drawable = icon.loadDrawable(this);
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // A drawable with no intrinsic size reports -1, and Math.max keeps the bitmap at least
            // 1x1; a 96x96 icon gives a 96x96 bitmap.
            bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        // The file is named after the hex hash of the title, so the same contact always rewrites
        // one file; a hash of 255 gives ff.png.
        File file = new File(new File(getFilesDir(), "avatar"), Integer.toHexString(name.hashCode()) + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e("WANotificationService", "Avatar not saved", e);
            return null;
        }
    }
}
