package com.pelvavex.downloader.forwhatsapp.sticker.database.room.data;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cache.dao.ContactDao;
import app.cache.dao.ContactDaoImpl;

import c.j0.b0.f_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile ContactDao _contactDao;

  @Override
  public SupportSQLiteOpenHelper e(final DatabaseConfiguration _configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void b(final SupportSQLiteDatabase _db) {
        _db.j("DROP TABLE IF EXISTS `ContactDB`");
        if (AppDatabase_Impl.this.g_3 != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g_3.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.g_3.get(_i));
            Intrinsics.f(_db, "db");
          }
        }
      }

      @Override
      public void c(final SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.g_3 != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g_3.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.g_3.get(_i));
            Intrinsics.f(_db, "db");
          }
        }
      }

      @Override
      public void d(final SupportSQLiteDatabase _db) {
        AppDatabase_Impl.this.a_4 = _db;
        AppDatabase_Impl.this.o(_db);
        if (AppDatabase_Impl.this.g_3 != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g_3.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g_3.get(_i).a(_db);
          }
        }
      }

      @Override
      public void a(final SupportSQLiteDatabase _db) {
        _db.j("CREATE TABLE IF NOT EXISTS `ContactDB` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `pathAvatar` TEXT, `messages` TEXT, `lastMessage` TEXT)");
        _db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c2326166feaa81c7b930d318285ef47')");
      }

      @Override
      public void e(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void f(final SupportSQLiteDatabase _db) {
        DBUtil.a(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult g(final SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsContactDB = new HashMap<String, TableInfo.Column>(5);
        _columnsContactDB.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsContactDB.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsContactDB.put("pathAvatar", new TableInfo.Column("pathAvatar", "TEXT", false, 0, null, 1));
        _columnsContactDB.put("messages", new TableInfo.Column("messages", "TEXT", false, 0, null, 1));
        _columnsContactDB.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactDB = new TableInfo("ContactDB", _columnsContactDB, _foreignKeysContactDB, _indicesContactDB);
        final TableInfo _existingContactDB = TableInfo.a(_db, "ContactDB");
        if (!_infoContactDB.equals(_existingContactDB)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactDB(com.pelvavex.downloader.forwhatsapp.sticker.database.model.Contact).\n"
                  + " Expected:\n" + _infoContactDB + "\n"
                  + " Found:\n" + _existingContactDB);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8c2326166feaa81c7b930d318285ef47", "4cb585e4922fc9f40ed309fb45aabc0a");
    final Context _context = _configuration.a;
    Intrinsics.f(_context, "context");
    Intrinsics.f(_context, "context");
    final String _name = _configuration.b;
    Intrinsics.f(_openCallback, "callback");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = _configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ContactDB");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> k() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ContactDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends f_2>> j() {
    final HashSet<Class<? extends f_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends f_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> g(
      final Map<Class<? extends f_2>, f_2> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public ContactDao getContactDao() {
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDaoImpl(this);
        }
        return _contactDao;
      }
    }
  }
}
