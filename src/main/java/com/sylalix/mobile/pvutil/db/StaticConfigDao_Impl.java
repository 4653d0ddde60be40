/*
 * Implements the DAO for static_config on top of the shared RoomDatabase. insert writes one entity
 * through a prepared INSERT OR REPLACE, and deleteStaticConfig empties the table through a
 * reusable statement. getStaticConfig reads back only the first row. Each write runs in its own
 * transaction, so it commits fully or rolls back. The insertion adapter and the delete statement
 * are built once in the constructor and reused by every call.
 */
package com.sylalix.mobile.pvutil.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StaticConfigDao_Impl extends StaticConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StaticConfigEntity> __insertionAdapterOfStaticConfigEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStaticConfig;

  public StaticConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStaticConfigEntity = new EntityInsertionAdapter<StaticConfigEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT assigns a fresh id; a non-zero
        // id replaces the row with that id. For example, id 0 on an empty table yields row 1,
        // while id 5 overwrites row 5.
        return "INSERT OR REPLACE INTO `static_config` (`id`,`network_config`,`speed_quality_map_v2`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StaticConfigEntity value) {
        stmt.bindLong(1, value.getId());
        // A null string is bound as NULL. Because the columns are NOT NULL with no default, such
        // an insert fails instead of storing an empty value.
        if (value.getNetwork_config() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNetwork_config());
        }
        if (value.getSpeed_quality_map_v2() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSpeed_quality_map_v2());
        }
      }
    };
    this.__preparedStmtOfDeleteStaticConfig = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM static_config";
        return _query;
      }
    };
  }

  @Override
  public long insert(final StaticConfigEntity staticConfigEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the written row. If the insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the write back.
      final long _result = __insertionAdapterOfStaticConfigEntity.insertAndReturnId(staticConfigEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteStaticConfig() {
    __db.assertNotSuspendingTransaction();
    // The statement comes from a shared pool and is released in the finally block, so it can be
    // reused even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStaticConfig.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStaticConfig.release(_stmt);
    }
  }

  @Override
  public StaticConfigEntity getStaticConfig() {
    final String _sql = "SELECT * FROM static_config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and the query takes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNetworkConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "network_config");
      final int _cursorIndexOfSpeedQualityMapV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_quality_map_v2");
      final StaticConfigEntity _result;
      // Only the first row is mapped, and an empty table yields null. If several rows exist
      // because non-zero ids were inserted, the row returned is whichever SQLite yields first.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNetwork_config;
        if (_cursor.isNull(_cursorIndexOfNetworkConfig)) {
          _tmpNetwork_config = null;
        } else {
          _tmpNetwork_config = _cursor.getString(_cursorIndexOfNetworkConfig);
        }
        final String _tmpSpeed_quality_map_v2;
        if (_cursor.isNull(_cursorIndexOfSpeedQualityMapV2)) {
          _tmpSpeed_quality_map_v2 = null;
        } else {
          _tmpSpeed_quality_map_v2 = _cursor.getString(_cursorIndexOfSpeedQualityMapV2);
        }
        _result = new StaticConfigEntity(_tmpId,_tmpNetwork_config,_tmpSpeed_quality_map_v2);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
