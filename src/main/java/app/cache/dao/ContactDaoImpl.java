package app.cache.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.cache.entity.Contact;
import app.cache.json.MessageListParser;
import app.cache.json.MessageParser;

import c.b0.a.f_2;
import c.z.n;
import c.z.u;
import c.z.w;
import c.z.z;

import d.i.e.j_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Covers the raw Callable and raw ArrayList casts.
 */
@SuppressWarnings("unchecked")
public final class ContactDaoImpl implements ContactDao {
    public final u database;
    public final n<Contact> insertionAdapter;
    public final MessageListParser listParser = new MessageListParser();
    public final MessageParser messageParser = new MessageParser();
    public final z deleteAdapter;

    public ContactDaoImpl(u database) {
        this.database = database;
        // Placeholder indexes 1 to 5 must follow the column list of the INSERT statement below:
        // id, name, pathAvatar, messages, lastMessage.
        insertionAdapter = new n<Contact>(database) {
            @Override
            public void e(f_2 statement, Contact value) {
                statement.G(1, value.id);
                String name = value.name;
                if (name == null) {
                    statement.a0(2);
                } else {
                    statement.k(2, name);
                }
                String pathAvatar = value.pathAvatar;
                if (pathAvatar == null) {
                    statement.a0(3);
                } else {
                    statement.k(3, pathAvatar);
                }
                // messages and lastMessage are stored as JSON text in columns 4 and 5. They are
                // read back through the two parsers.
                String listJson = new j_2().f(value.messages);
                if (listJson == null) {
                    statement.a0(4);
                } else {
                    statement.k(4, listJson);
                }
                String messageJson = new j_2().f(value.lastMessage);
                if (messageJson == null) {
                    statement.a0(5);
                } else {
                    statement.k(5, messageJson);
                }
            }

            @Override
            public String c() {
                // OR REPLACE overwrites any existing row with the same key. nullif stores an id of
                // 0 as NULL instead of 0.
                return "INSERT OR REPLACE INTO `ContactDB` (`id`,`name`,`pathAvatar`,`messages`,`lastMessage`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        deleteAdapter = new z(database) {
            @Override
            public String c() {
                return "delete from ContactDB where id = ?";
            }
        };
    }

    @Override
    public LiveData<List<Contact>> getAll() {
        w query = w.i("select * from ContactDB", 0);
        return database.e.b(new String[]{"ContactDB"}, false, new Callable() {
            @Override
            public Object call() throws Exception {
                // The finally block closes the cursor even if JSON parsing throws.
                Cursor cursor = c.z.c0.a.b(database, query, false, null);
                try {
                    int indexId = c.q.a.k(cursor, "id");
                    int indexName = c.q.a.k(cursor, "name");
                    int indexPathAvatar = c.q.a.k(cursor, "pathAvatar");
                    int indexMessages = c.q.a.k(cursor, "messages");
                    int indexLastMessage = c.q.a.k(cursor, "lastMessage");
                    List<Contact> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Contact item = new Contact();
                        item.id = cursor.getInt(indexId);
                        item.name = cursor.isNull(indexName) ? null : cursor.getString(indexName);
                        item.pathAvatar = cursor.isNull(indexPathAvatar) ? null : cursor.getString(indexPathAvatar);
                        String messagesJson = cursor.isNull(indexMessages) ? null : cursor.getString(indexMessages);
                        // A NULL column reaches the parser as null.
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

            // Cleanup of the query is tied to garbage collection of this Callable, not to the end
            // of a read.
            @Override
            public void finalize() {
                query.n();
            }
        });
    }

    @Override
    public void insert(Contact contact) {
        // f() sits in finally so it runs whether or not the insert throws. s() is reached only
        // when the insert succeeds.
        database.b();
        database.c();
        try {
            insertionAdapter.f(contact);
            database.s();
        } finally {
            database.f();
        }
    }

    @Override
    public void deleteById(int id) {
        database.b();
        // The statement is acquired and bound before c(). It is handed back to deleteAdapter only
        // after f(), in finally, so it is returned even on failure.
        f_2 statement = deleteAdapter.a();
        statement.G(1, id);
        database.c();
        try {
            statement.o();
            database.s();
        } finally {
            database.f();
            deleteAdapter.d(statement);
        }
    }

    @Override
    public LiveData<Contact> findById(int id) {
        // LIMIT 1 caps the result at one row. The LiveData value is null when no row has this id.
        w query = w.i("select * from ContactDB where id= ? LIMIT 1", 1);
        query.G(1, id);
        return database.e.b(new String[]{"ContactDB"}, false, new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor cursor = c.z.c0.a.b(database, query, false, null);
                try {
                    int indexId = c.q.a.k(cursor, "id");
                    int indexName = c.q.a.k(cursor, "name");
                    int indexPathAvatar = c.q.a.k(cursor, "pathAvatar");
                    int indexMessages = c.q.a.k(cursor, "messages");
                    int indexLastMessage = c.q.a.k(cursor, "lastMessage");
                    Contact result = null;
                    // An empty result leaves result null.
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
                query.n();
            }
        });
    }

    @Override
    public Contact findByName(String name) {
        // If several rows share a name, LIMIT 1 returns just one of them. No ORDER BY fixes which
        // one.
        w query = w.i("select * from ContactDB where name= ? LIMIT 1", 1);
        // name = ? never matches a NULL column in SQL, so rows with a NULL name cannot be found
        // here.
        if (name == null) {
            query.a0(1);
        } else {
            query.k(1, name);
        }
        database.b();
        Contact result = null;
        Cursor cursor = c.z.c0.a.b(database, query, false, null);
        try {
            int indexId = c.q.a.k(cursor, "id");
            int indexName = c.q.a.k(cursor, "name");
            int indexPathAvatar = c.q.a.k(cursor, "pathAvatar");
            int indexMessages = c.q.a.k(cursor, "messages");
            int indexLastMessage = c.q.a.k(cursor, "lastMessage");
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
            // Unlike the LiveData queries, cleanup here happens right after the single read rather
            // than at garbage collection.
            cursor.close();
            query.n();
        }
        return result;
    }
}
