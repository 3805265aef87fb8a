/*
 * Implements the ContactDB table access. Writes go through one insert-or-replace statement and one
 * shared delete statement, each inside its own transaction. The messages list and lastMessage are
 * stored as JSON text: Gson serializes them when binding, and the two parser fields turn them back
 * into objects when reading. getAll and findById return LiveData whose query reruns whenever
 * ContactDB is invalidated, for example by insert or deleteById here. findByName runs at once on
 * the calling thread, which must not be the main thread. The row mapping is repeated in the three
 * read methods, so a column change must be made in all three and in bind.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.entity.Contact;
import app.cache.json.MessageListParser;
import app.cache.json.MessageParser;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ContactDaoImpl implements ContactDao {
    /**
     * Supplies transactions, the invalidation tracker for LiveData reads, and the connection for
     * every query.
     */
    public final RoomDatabase database;
    /**
     * Binds a Contact into the five placeholders in the same order as the INSERT column list.
     */
    public final EntityInsertionAdapter<Contact> insertionAdapter;
    /**
     * Shared by every read; each parse call builds its own Gson instance.
     */
    public final MessageListParser listParser = new MessageListParser();
    public final MessageParser messageParser = new MessageParser();
    /**
     * One compiled delete statement reused across calls; deleteById acquires it and hands it back.
     */
    public final SharedSQLiteStatement deleteAdapter;

    public ContactDaoImpl(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<Contact>(database) {
            @Override
            protected void bind(SupportSQLiteStatement statement, Contact value) {
                statement.bindLong(1, value.id);
                String name = value.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String pathAvatar = value.pathAvatar;
                if (pathAvatar == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, pathAvatar);
                }
                // For a null value, Gson's toJson returns the text "null" rather than a Java null,
                // and reading that back through the parsers yields null again.
                String listJson = new Gson().toJson(value.messages);
                if (listJson == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, listJson);
                }
                String messageJson = new Gson().toJson(value.lastMessage);
                if (messageJson == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, messageJson);
                }
            }

            @Override
            protected String createQuery() {
                // nullif(?, 0) sends an unset id of 0 as NULL so the database chooses the key. OR
                // REPLACE overwrites a row that conflicts on a unique key, so insert also acts as
                // an update.
                return "INSERT OR REPLACE INTO `ContactDB` (`id`,`name`,`pathAvatar`,`messages`,`lastMessage`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                // Its single placeholder is bound with the id in deleteById.
                return "delete from ContactDB where id = ?";
            }
        };
    }

    @Override
    public LiveData<List<Contact>> getAll() {
        // Taken from Room's query pool with no arguments; it is returned in finalize below, not
        // after each run.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from ContactDB", 0);
        // ContactDB is the only observed table, and false means the query is not wrapped in a
        // transaction. The callable runs again each time the table changes while the LiveData is
        // observed.
        return database.getInvalidationTracker().createLiveData(new String[]{"ContactDB"}, false, new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Columns are found by name, so the order returned by select * does not
                    // matter; a missing column throws.
                    int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int indexPathAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "pathAvatar");
                    int indexMessages = CursorUtil.getColumnIndexOrThrow(cursor, "messages");
                    int indexLastMessage = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessage");
                    // Presized to the row count, so an empty table returns an empty list rather
                    // than null.
                    List<Contact> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Contact item = new Contact();
                        item.id = cursor.getInt(indexId);
                        item.name = cursor.isNull(indexName) ? null : cursor.getString(indexName);
                        item.pathAvatar = cursor.isNull(indexPathAvatar) ? null : cursor.getString(indexPathAvatar);
                        String messagesJson = cursor.isNull(indexMessages) ? null : cursor.getString(indexMessages);
                        // Gson returns null for null input, so a NULL messages column leaves
                        // messages null instead of the empty list Contact starts with.
                        item.messages = listParser.parse(messagesJson);
                        String lastMessageJson = cursor.isNull(indexLastMessage) ? null : cursor.getString(indexLastMessage);
                        item.lastMessage = messageParser.parse(lastMessageJson);
                        list.add(item);
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void insert(Contact contact) {
        // endTransaction() sits in finally so it runs whether or not the insert throws. setTransactionSuccessful() is reached only
        // when the insert succeeds.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertionAdapter.insert(contact);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteById(int id) {
        database.assertNotMainThread();
        // The statement is acquired and bound before beginTransaction. It is handed back to
        // deleteAdapter only after endTransaction, in finally, so it is returned even on failure.
        SupportSQLiteStatement statement = deleteAdapter.acquire();
        statement.bindLong(1, id);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAdapter.release(statement);
        }
    }

    @Override
    public LiveData<Contact> findById(int id) {
        // LIMIT 1 caps the result at one row, so at most one Contact is built.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from ContactDB where id= ? LIMIT 1", 1);
        query.bindLong(1, id);
        return database.getInvalidationTracker().createLiveData(new String[]{"ContactDB"}, false, new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int indexName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int indexPathAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "pathAvatar");
                    int indexMessages = CursorUtil.getColumnIndexOrThrow(cursor, "messages");
                    int indexLastMessage = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessage");
                    Contact result = null;
                    // With no matching row the LiveData emits null, for example after deleteById
                    // removes that id.
                    if (cursor.moveToFirst()) {
                        Contact item = new Contact();
                        item.id = cursor.getInt(indexId);
                        item.name = cursor.isNull(indexName) ? null : cursor.getString(indexName);
                        item.pathAvatar = cursor.isNull(indexPathAvatar) ? null : cursor.getString(indexPathAvatar);
                        String messagesJson = cursor.isNull(indexMessages) ? null : cursor.getString(indexMessages);
                        item.messages = listParser.parse(messagesJson);
                        String lastMessageJson = cursor.isNull(indexLastMessage) ? null : cursor.getString(indexLastMessage);
                        item.lastMessage = messageParser.parse(lastMessageJson);
                        result = item;
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Contact findByName(String name) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from ContactDB where name= ? LIMIT 1", 1);
        // A null name binds SQL NULL, and "name = NULL" never matches, so the method then returns
        // null.
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        // Checked after binding and before the blocking read, because this method queries
        // immediately on the caller's thread.
        database.assertNotMainThread();
        Contact result = null;
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int indexId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int indexPathAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "pathAvatar");
            int indexMessages = CursorUtil.getColumnIndexOrThrow(cursor, "messages");
            int indexLastMessage = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessage");
            if (cursor.moveToFirst()) {
                Contact item = new Contact();
                item.id = cursor.getInt(indexId);
                item.name = cursor.isNull(indexName) ? null : cursor.getString(indexName);
                item.pathAvatar = cursor.isNull(indexPathAvatar) ? null : cursor.getString(indexPathAvatar);
                String messagesJson = cursor.isNull(indexMessages) ? null : cursor.getString(indexMessages);
                item.messages = listParser.parse(messagesJson);
                String lastMessageJson = cursor.isNull(indexLastMessage) ? null : cursor.getString(indexLastMessage);
                item.lastMessage = messageParser.parse(lastMessageJson);
                result = item;
            }
        } finally {
            cursor.close();
            // Unlike the LiveData reads, this query is used only once, so it is returned to the
            // pool together with the cursor.
            query.release();
        }
        return result;
    }
}
