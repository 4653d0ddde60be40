/*
 * Keeps two SQLite caches on CricketDB's database, each with a start time used to purge rows older
 * than Utils.getPastThirtyDate(). The summary table holds one serialized response per integer
 * match id, and summary_graph holds one serialized GraphInfo per string match id. Static methods
 * create or drop both tables together. The singleton from getInstance writes with replace and
 * reads back through Java deserialization. Unlike ScoreBoardDB, failures while storing are not
 * caught here and reach the caller.
 */
package com.sylalix.mobile.cricket;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sylalix.mobile.cricket.cricketbean.GraphInfo;
import com.sylalix.mobile.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SummaryCardDB {
    public static String CRICKET_SUMMARY = "summary";
    private static String MATCH_ID = "matchId";
    private static String SUMMARY_RESPONSE = "summary_response";
    private static SummaryCardDB instance;
    /**
     * Fetched once, when getInstance first builds the instance.
     */
    private final SQLiteDatabase db = CricketDB.getDB();

    public static void createSummaryGraphTable(SQLiteDatabase db) {
        createGraphTable(db, "summary_graph");
        createSummaryTable(db, "summary");
    }

    private static void createGraphTable(SQLiteDatabase db, String table) {
        // matchid is keyed by a string id, unlike the integer match_id in the summary table.
        db.execSQL("create table " + table
                + "(matchid String , match_start_time bigint ,"
                + "summarygraph_match_data , PRIMARY KEY(matchid))");
    }

    private static void createSummaryTable(SQLiteDatabase db, String table) {
        db.execSQL("create table " + table
                + "(match_id int , started_time bigint ,"
                + "summaryresponse , PRIMARY KEY(match_id))");
    }

    public static void deleteSummaryGraphTable(SQLiteDatabase db) {
        // Drops both tables before recreating them, so every summary and graph row is lost. Both
        // tables must already exist, or the drop fails.
        deleteTable(db, "summary");
        deleteTable(db, "summary_graph");
        createSummaryGraphTable(db);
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
            throw new IllegalArgumentException(
                    "Error occurred serializing the object: "
                            + object);
        }
    }
    public static SummaryCardDB getInstance() {
        if (instance == null)
            instance = new SummaryCardDB();

        return instance;
    }

    public void deleteLastMonthGraphRecords() {
        // Graph rows age by match_start_time, while deleteLastMonthRecords ages summary rows by
        // started_time, so each table is purged by its own call.
        db.delete("summary_graph", "match_start_time" + "<'" + Utils.getPastThirtyDate() + "'", null);
    }

    public void deleteLastMonthRecords() {
        db.delete("summary", "started_time" + "<'" + Utils.getPastThirtyDate() + "'", null);
    }

    /**
     * Converts the given byte array to the object.
     */
    public Object deserialize(byte[] bytes) {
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
        Cursor cr = db.query("summary", null, "match_id=?", new String[]{String.valueOf(matchid)}, null, null, null);
        try {
            if (cr.moveToNext()) {
                // Returns the first matching row's deserialized response. No row gives null, as
                // does a read failure inside deserialize.
                return deserialize(cr.getBlob(cr.getColumnIndex("summaryresponse")));
            }
        } finally {
            cr.close();
        }
        return null;
    }

    public int getSize() {
        // Counts rows in summary_graph, not in summary.
        Cursor cr = db.query("summary_graph", null, null, null, null, null, null);
        try {
            return cr.getCount();
        } finally {
            cr.close();
        }
    }

    public GraphInfo getSummaryGraphObject(String matchid) {
        Cursor cr = db.query("summary_graph", null, "matchid=?", new String[]{matchid}, null, null, null);
        try {
            if (cr.moveToNext()) {
                // The stored object is cast to GraphInfo. A null from deserialize passes through,
                // while any other type throws ClassCastException to the caller.
                return (GraphInfo) deserialize(cr.getBlob(cr.getColumnIndex("summarygraph_match_data")));
            }
        } finally {
            cr.close();
        }
        return null;
    }

    public void storeScoreBoard(int matchId, Object detailMatch, String startTime) {
        long time = Utils.convertStringToLong(startTime);
        ContentValues cv = new ContentValues();
        cv.put("match_id", matchId);
        cv.put("started_time", time);
        cv.put("summaryresponse", getBytes((Serializable) detailMatch));
        // Writes to summary and replaces any row with the same match_id. A non-Serializable object
        // throws ClassCastException, and a serialization failure throws IllegalArgumentException;
        // both reach the caller.
        db.replace("summary", null, cv);
    }

    public void storeSummaryGraphData(String matchId, Object detailMatch, String startTime) {
        long time = Utils.convertStringToLong(startTime);
        ContentValues cv = new ContentValues();
        cv.put("matchid", matchId);
        cv.put("match_start_time", time);
        cv.put("summarygraph_match_data", getBytes((Serializable) detailMatch));
        // Same replace rule as storeScoreBoard, applied to summary_graph and keyed by the string
        // matchId.
        db.replace("summary_graph", null, cv);
    }
}
