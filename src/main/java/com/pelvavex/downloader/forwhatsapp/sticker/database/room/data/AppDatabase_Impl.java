/*
 * Room's implementation of AppDatabase for schema version 1, which has the single table ContactDB.
 * createOpenHelper gives the open helper a delegate that it calls to create, validate, migrate and
 * open the database file. That delegate forwards creation, opening and destructive migration to
 * the registered callbacks. createInvalidationTracker watches ContactDB so that observers are told
 * of changes. getContactDao builds the DAO on first use through double-checked locking on a
 * volatile field.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.database.room.data;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cache.dao.ContactDao;
import app.cache.dao.ContactDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile, so the check outside the lock in getContactDao sees a fully built DAO.
   */
  public volatile ContactDao _contactDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration _configuration) {
    // 1 is the schema version the helper compares with the one stored in the file; the first hash
    // passed after the delegate must match the one createAllTables writes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Drops the only entity table, then lets each callback react to the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `ContactDB`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker starts, since the tracker works on the
        // open database; the callbacks run last and see it ready.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContactDB` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `pathAvatar` TEXT, `messages` TEXT, `lastMessage` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 of room_master_table keeps the identity hash, so later opens can tell whether the
        // file's schema matches this code.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c2326166feaa81c7b930d318285ef47')");
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before a migration changes the tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Expected shape: id is the only primary-key column and is not null, the other four are
        // nullable TEXT, and there are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsContactDB = new HashMap<String, TableInfo.Column>(5);
        _columnsContactDB.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsContactDB.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsContactDB.put("pathAvatar", new TableInfo.Column("pathAvatar", "TEXT", false, 0, null, 1));
        _columnsContactDB.put("messages", new TableInfo.Column("messages", "TEXT", false, 0, null, 1));
        _columnsContactDB.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactDB = new TableInfo("ContactDB", _columnsContactDB, _foreignKeysContactDB, _indicesContactDB);
        final TableInfo _existingContactDB = TableInfo.read(_db, "ContactDB");
        // Any difference from what TableInfo.read finds in the file gives a failed result carrying
        // both descriptions, which the open helper reports.
        if (!_infoContactDB.equals(_existingContactDB)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactDB(com.pelvavex.downloader.forwhatsapp.sticker.database.model.Contact).\n"
                  + " Expected:\n" + _infoContactDB + "\n"
                  + " Found:\n" + _existingContactDB);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8c2326166feaa81c7b930d318285ef47", "4cb585e4922fc9f40ed309fb45aabc0a");
    final Context _context = _configuration.context;
    final String _name = _configuration.name;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The factory from the configuration builds the helper, so the file name is the
    // "CardScannedDao.db" given in getInstance.
    final SupportSQLiteOpenHelper _helper = _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables and no views; ContactDB is the only table that change
    // notifications track.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ContactDB");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete commits only if setTransactionSuccessful is reached; endTransaction in finally
      // closes the transaction even when the delete throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ContactDB`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ContactDao needs no type converters.
    _typeConvertersMap.put(ContactDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto-migrations, so the list is empty.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public ContactDao getContactDao() {
    // Fast path without the lock once the DAO exists.
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a DAO.
        if(_contactDao == null) {
          _contactDao = new ContactDaoImpl(this);
        }
        return _contactDao;
      }
    }
  }
}
