/*
 * Builds the Room database for the single table static_config. It creates the schema on first open
 * and checks on every open that the existing table still matches the expected columns. It also
 * hands out one shared DAO instance. createOpenHelper passes a RoomOpenHelper delegate into the
 * SQLite helper built from the configuration. The delegate's onOpen stores the database and starts
 * the invalidation tracker, which watches static_config. clearAllTables empties the table inside a
 * transaction and then checkpoints and vacuums the file.
 */
package com.sylalix.mobile.pvutil.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StaticConfigDB_Impl extends StaticConfigDB {
  private volatile StaticConfigDao _staticConfigDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version. The two strings at the end of this call
    // are identity hashes that RoomOpenHelper compares with the hash stored in room_master_table,
    // to detect a schema that no longer matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Both text columns are NOT NULL with no default, so a row whose network_config or
        // speed_quality_map_v2 is null cannot be stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `static_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `network_config` TEXT NOT NULL, `speed_quality_map_v2` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity so later opens can compare against it; OR REPLACE keeps a
        // single row for this id.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1368c673eacb3cf416703cfa7418d154')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration; after the drop, each registered callback is told through
        // onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `static_config`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the invalidation tracker is initialised and before user
        // callbacks run, so both already see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape: id is the only primary-key column (position 1), the two text columns are
        // required, and there are no foreign keys or indices. Any difference, such as a missing
        // column or a changed type, fails validation, and the message shows the expected and the
        // found table.
        final HashMap<String, TableInfo.Column> _columnsStaticConfig = new HashMap<String, TableInfo.Column>(3);
        _columnsStaticConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticConfig.put("network_config", new TableInfo.Column("network_config", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStaticConfig.put("speed_quality_map_v2", new TableInfo.Column("speed_quality_map_v2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStaticConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStaticConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStaticConfig = new TableInfo("static_config", _columnsStaticConfig, _foreignKeysStaticConfig, _indicesStaticConfig);
        final TableInfo _existingStaticConfig = TableInfo.read(_db, "static_config");
        if (!_infoStaticConfig.equals(_existingStaticConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "static_config(com.sylalix.mobile.pvutil.db.StaticConfigEntity).\n"
                  + " Expected:\n" + _infoStaticConfig + "\n"
                  + " Found:\n" + _existingStaticConfig);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1368c673eacb3cf416703cfa7418d154", "776950085c216595e4c000a01ebda1c1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the helper, and the callback above is what runs
    // create, migrate and validate.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only static_config is observed; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "static_config");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `static_config`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a FULL WAL checkpoint and then VACUUM reclaim the space of the
      // deleted rows. VACUUM runs only when no outer transaction is still open, because it cannot
      // run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO declares no type converters, so its entry maps to an empty list.
    _typeConvertersMap.put(StaticConfigDao.class, StaticConfigDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are defined, so an empty list is returned.
    return Arrays.asList();
  }

  @Override
  public StaticConfigDao staticConfigDao() {
    // Double-checked locking on the volatile field: the fast path reads without a lock, and the
    // recheck under the lock ensures at most one DAO is created.
    if (_staticConfigDao != null) {
      return _staticConfigDao;
    } else {
      synchronized(this) {
        if(_staticConfigDao == null) {
          _staticConfigDao = new StaticConfigDao_Impl(this);
        }
        return _staticConfigDao;
      }
    }
  }
}
