/*
 * Caches home-screen match cards as JSON text in the cricket_home table, one row per matchId. A
 * lazily created singleton holds the writable database from CricketDB. The static create and drop
 * helpers take a database as a parameter, so CricketDB.onCreate can build the table. Inserts
 * replace any row with the same key, and exceptions from inserts, deletes and reads are caught and
 * ignored.
 */
package com.sylalix.mobile.cricket;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class CricketHomeCardDataBaseConnection {

  private static CricketHomeCardDataBaseConnection instance;
  /**
   * Obtained when the singleton is first built, so the first getInstance call opens the database.
   */
  private final SQLiteDatabase db = CricketDB.getDB();
  /**
   * Fixed key used by insert(String), so each raw JSON insert overwrites the same row.
   */
  private static final long ID = 10000;

  private CricketHomeCardDataBaseConnection() {

  }

  public static void createDetailedTable (SQLiteDatabase db) {
    createtable(db);
  }

  private static void createtable(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE cricket_home ( matchId bigint,data varchar, primary key(matchId))");
  }

  /**
   * Drops and recreates the table, discarding every cached card. The drop statement has no IF
   * EXISTS, so execSQL throws if the table is absent.
   */
  public static void deleteDetailedTable(SQLiteDatabase db) {
    deleteTable(db, "cricket_home");
    createDetailedTable(db);

  }

  private static void deleteTable(SQLiteDatabase db, String tableName) {
    db.execSQL("drop table " + tableName);
  }

  public static CricketHomeCardDataBaseConnection getInstance () {
    if (instance == null) {
      instance = new CricketHomeCardDataBaseConnection();
    }
    return instance;
  }

  public void delete(String matchId) {
    if (matchId == null) {
      return;
    }
    try {
      db.delete("cricket_home", "matchId=?", new String[]{matchId});
    } catch (Exception e) {
    }
  }

  /**
   * Returns the data column of the first row only, or null when the table is empty or the read
   * fails. With several rows, the query sets no order for which one comes first.
   */
  public String getJson () {
    String json = null;
    Cursor cursor = db.rawQuery("select * from cricket_home", null);
    try {
      if (cursor.moveToFirst()) {
        int index = cursor.getColumnIndex("data");
        json = cursor.getString(index);
      }
    } catch (Exception e) {
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return json;
  }

  public void insert(HomeCricketResponse homeCricketResponse) {
    if (homeCricketResponse == null) {
      return;
    }
    insert(homeCricketResponse.getMatches());
  }

  public void delete() {
    try {
      db.delete("cricket_home", null, null);
    } catch (Exception e) {
    }
  }

  public void insert(HomeCricketCard[] matches) {
    if (matches == null) {
      return;
    }
    // Each card goes through the single-card insert, so null entries are skipped and a failing
    // card does not stop the rest.
    for (int i = 0; i < matches.length; i++) {
      insert(matches[i]);
    }
  }

  public void insert(List<HomeCricketCard> list) {
    if (list == null) {
      return;
    }
    for (HomeCricketCard homeCricketCard : list) {
      insert(homeCricketCard);
    }
  }

  public void insert(HomeCricketCard homeCricketCard) {
    if (homeCricketCard == null) {
      return;
    }
    try {
      ContentValues values;
      values = new ContentValues();
      // matchId is the primary key, so inserting a repeated matchId replaces the earlier row
      // instead of failing.
      values.put("data", homeCricketCard.json());
      values.put("matchId", homeCricketCard.getMatchId());
      db.insertWithOnConflict("cricket_home", null, values,
          SQLiteDatabase.CONFLICT_REPLACE);
    } catch (Exception e) {
    }
  }

  public void insert(String json) {
    if (json == null) {
      return;
    }
    try {
      ContentValues values;
      values = new ContentValues();
      values.put("data", json);
      // Stored under key 10000 in the same column as card rows, so a card whose matchId is 10000
      // shares this row.
      values.put("matchId", ID);
      db.insertWithOnConflict("cricket_home", null, values,
          SQLiteDatabase.CONFLICT_REPLACE);
    } catch (Exception e) {
    }
  }

}
