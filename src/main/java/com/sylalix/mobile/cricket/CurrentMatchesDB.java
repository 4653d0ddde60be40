/*
 * Caches cricket match data in two SQLite tables of the CricketDB database: previous holds each
 * Match as a Java-serialized blob keyed by match id, and upcoming holds one text row per upcoming
 * entry. The static helpers create, drop or recreate tables on a database passed in, while the
 * singleton reads and writes through the database it took from CricketDB.getDB() when first
 * created. Reads rebuild view objects from the rows; writes insert without replacing existing
 * keys.
 */
package com.sylalix.mobile.cricket;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sylalix.mobile.cricket.cricketbean.Match;
import com.sylalix.mobile.cricket.cricketbean.PreviousMatch;
import com.sylalix.mobile.cricket.cricketbean.Upcoming;
import com.sylalix.mobile.cricket.cricketviews.MatchP;
import com.sylalix.mobile.cricket.cricketviews.UpcomingP;
import com.sylalix.mobile.utils.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CurrentMatchesDB {

    /**
     * Static; set by the private constructor on the first getInstance call and used by every
     * instance method afterwards.
     */
    private static SQLiteDatabase db;
    private static CurrentMatchesDB instance;

    private CurrentMatchesDB() {
        db = CricketDB.getDB();
    }

    public static void createDetailedTable(SQLiteDatabase db) {
        createtable(db, "upcoming");
        // match_data has no declared type, so SQLite keeps the bound blob as is; match_id is the
        // primary key, so a second row with the same id is refused.
        db.execSQL("create table previous(match_id int , match_data ,PRIMARY KEY(match_id))");

    }

    private static void createtable(SQLiteDatabase db, String tablename) {
        db.execSQL("create table " + tablename + "(id int primary key, name text,"
                + "startdt text,enddt text,type text)");
    }

    /**
     * Without IF EXISTS, dropping a missing table throws an SQLException.
     */
    private static void deleteTable(SQLiteDatabase db, String tablename) {
        db.execSQL("drop table " + tablename);
    }

    /**
     * Empties upcoming by dropping it and recreating it with the same columns.
     */
    public static void deleteUpcomingTable(SQLiteDatabase db) {
        deleteTable(db, "upcoming");
        createtable(db, "upcoming");
    }

    /**
     * Null bytes, or any read or class failure, give null; failures print their stack trace.
     */
    private Object deserialize(byte[] bytes) {
        ObjectInputStream ois = null;
        if (bytes != null) {
            try {
                Object object = null;
                ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
                ois = new ObjectInputStream(bais);
                object = ois.readObject();
                ois.close();
                bais.close();
                return object;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Java serialization; any write failure, such as a non-serializable field, becomes an
     * IllegalArgumentException naming the object.
     */
    public static byte[] getBytes(Serializable o) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(o);
            return baos.toByteArray();
        } catch (Exception ex) {
            throw new IllegalArgumentException("Error occurred serializing the object: " + o);
        }
    }

    /**
     * The database is captured on this first creation only, not on later calls.
     */
    public static CurrentMatchesDB getInstance() {
        if (instance == null) {
            instance = new CurrentMatchesDB();
        }
        return instance;
    }

    public List<MatchP> getAllPreviousMatches() {
        Cursor cursor =
                db.query("previous", null, null, null, null, null, null);
        List<MatchP> data = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                // Each blob is turned back into a Match and converted by Util.getMatchpObject;
                // finally closes the cursor even if that throws.
                Match match = (Match) deserialize(cursor.getBlob(cursor
                        .getColumnIndex("match_data")));
                data.add(Util.getMatchpObject(match));
            }
        } finally {
            cursor.close();
        }
        return data;
    }

    public List<UpcomingP> getUpComingDataDB() {
        Cursor cursor =
                db.query("upcoming", null, null, null, null, null, null);
        List<UpcomingP> data = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                UpcomingP upcomingp = new UpcomingP();
                // id was declared int but is read as text; SQLite converts it, so 42 comes back as
                // "42".
                upcomingp.setId(cursor.getString(cursor.getColumnIndex("id")));
                upcomingp.setName(cursor.getString(cursor.getColumnIndex("name")));
                upcomingp.setStartDt(cursor.getString(cursor.getColumnIndex("startdt")));
                upcomingp.setEndDt(cursor.getString(cursor.getColumnIndex("enddt")));
                upcomingp.setType(cursor.getString(cursor.getColumnIndex("type")));

                data.add(upcomingp);
            }
        } finally {
            cursor.close();
        }
        return data;
    }

    /**
     * Stores every match of the given set in the previous-matches table.
     *
     * @param previousMatch
     */
    public void storePreviousMatch(PreviousMatch previousMatch) {
        if (previousMatch == null) {
            return;
        } else {
            try {
                // Each insert stands alone with no transaction: a match_id already stored makes
                // insert return -1 and keeps the old row, and the loop goes on. A null array
                // throws and is swallowed, storing nothing; a getBytes failure midway keeps
                // earlier rows.
                Match[] matches = previousMatch.getMatches();
                for (int i = 0; i < matches.length; i++) {
                    ContentValues cv = new ContentValues();
                    cv.put("match_id", matches[i].getMatchId());
                    cv.put("match_data", getBytes(matches[i]));

                    db.insert("previous", null, cv);
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * All inserts share one transaction. If one throws, the loop stops and the transaction is
     * rolled back, so no rows from this call are committed. A null array stores nothing.
     */
    public void storeUpcomingData(Upcoming[] upcoming) {
        try {
            db.beginTransaction();
            for (int i = 0; i < upcoming.length; i++) {
                ContentValues cv = new ContentValues();
                cv.put("id", upcoming[i].getId());
                cv.put("name", upcoming[i].getName());
                cv.put("startdt", upcoming[i].getStartDt());
                cv.put("enddt", upcoming[i].getEndDt());
                cv.put("type", upcoming[i].getType());

                // insert reports a duplicate id by returning -1 rather than throwing, so the loop
                // continues and the other rows still commit.
                db.insert("upcoming", null, cv);
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Sits outside the try so it runs after success or failure; it commits only if
        // setTransactionSuccessful was reached.
        db.endTransaction();
    }

}
