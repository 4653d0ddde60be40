/*
 * Caches one serialized match object per match id in the score_board SQLite table, along with a
 * numeric start time used to purge old rows. Static helpers create and drop the table on a
 * database passed in. The singleton from getInstance works on CricketDB's database. It stores rows
 * with replace, reads them back through Java deserialization, and deletes rows older than
 * Utils.getPastThirtyDate().
 */
package com.sylalix.mobile.cricket;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sylalix.mobile.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ScoreBoardDB {
    private final static String SCORE_BOARD_TABLE = "score_board";
    /**
     * Static and assigned in the constructor, so it is only set once getInstance has been called.
     */
    private static SQLiteDatabase db;
    private static ScoreBoardDB instance;

    private ScoreBoardDB() {
        db = CricketDB.getDB();
    }

    public static void createDetailedTable(SQLiteDatabase db) {
        createTable(db, SCORE_BOARD_TABLE);
    }

    private static void createTable(SQLiteDatabase db, String table) {
        // match_data has no declared type, so SQLite keeps the serialized bytes as given. The
        // primary key allows one row per match.
        db.execSQL("create table " + table
                + "(match_id int , time  bigint,"
                + "match_data , PRIMARY KEY(match_id))");
    }

    public static void deleteDetailedTable(SQLiteDatabase db) {
        deleteTable(db, SCORE_BOARD_TABLE);
        // Drops and then recreates the table, discarding every cached row. The drop fails if the
        // table does not exist.
        createDetailedTable(db);
    }

    private static void deleteTable(SQLiteDatabase db, String table) {
        db.execSQL("drop table "
                + table);
    }

    /**
     * Converts the given object to a byte array.
     */
    public static byte[] getBytes(Serializable object) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(
                    baos);
            oos.writeObject(object);
            return baos.toByteArray();
        } catch (Exception e) {
            // Any failure while writing the object becomes an IllegalArgumentException whose
            // message includes the object.
            throw new IllegalArgumentException(
                    "Error occurred serializing the object: "
                            + object);
        }
    }

    public static ScoreBoardDB getInstance() {
        if (instance == null)
            instance = new ScoreBoardDB();

        return instance;
    }

    public void deleteLastMonthRecords() {
        db.delete(SCORE_BOARD_TABLE, "time" + "<'" + Utils.getPastThirtyDate() + "'", null);
    }

    /**
     * Converts the given byte array to the object.
     */
    public Object deserialize(byte[] bytes) {
        // Returns null for null bytes or for any failure while reading; the failure is printed.
        if (bytes != null) {
            try {
                ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
                ObjectInputStream ois = new ObjectInputStream(bais);
                Object obj = (ois.readObject());
                ois.close();
                bais.close();
                return obj;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public Object getMatchObject(int matchid) {
        Cursor cr = db.query(SCORE_BOARD_TABLE, null, "match_id=?", new String[]{String.valueOf(matchid)}, null, null, null);
        try {
            // Reads only the first matching row. A missing row or any error, including a missing
            // column, yields null.
            if (cr.moveToNext()) {
                return deserialize(cr.getBlob(cr.getColumnIndex("match_data")));
            }
        } catch (Exception e) {
        } finally {
            cr.close();
        }
        return null;
    }

    public int getSize() {
        Cursor cr = db.query(SCORE_BOARD_TABLE, null, null, null, null, null, null);
        try {
            return cr.getCount();
        } finally {
            cr.close();
        }
    }

    public void storeScoreBoard(int matchId, Object detailMatch, String startTime) {
        try {
            // replace overwrites any row with the same match_id. If conversion, the Serializable
            // cast or serialization fails, the error is printed and nothing is stored.
            long time = Utils.convertStringToLong(startTime);
            ContentValues cv = new ContentValues();
            cv.put("match_id", matchId);
            cv.put("time", time);
            cv.put("match_data", getBytes((Serializable) detailMatch));
            db.replace(SCORE_BOARD_TABLE, null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
