/*
 * Keeps string values keyed by a text key in a SQLite table named savecontest, stamped with a
 * match contest time. The static create and delete helpers take a database handle, for use when
 * the schema is built. The singleton's instance methods use the static handle that CricketDB.getDB
 * supplies when the first instance is created. Writes replace any existing row with the same key.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sylalix.mobile.cricket.CricketDB;
import com.sylalix.mobile.utils.Utils;

public class ContestDB {
	private static ContestDB instance;
	/**
	 * Shared by all instance methods and set only by the private constructor, on the first
	 * getInstance call.
	 */
	private static SQLiteDatabase db;

	private ContestDB() {
		db = CricketDB.getDB();

	}




	/**
	 * Create the detailed table
	 *
	 * @param db
	 */
	public static void createDetailedTable(SQLiteDatabase db) {
		createtable(db, "savecontest");

	}

	private static void createtable(SQLiteDatabase db, String tableName) {
		// key is the primary key, so each key has at most one row.
		db.execSQL("create table " + tableName
				+ "(key text , match_contest_time bigint , value text , PRIMARY KEY(key))");


	}


	/**
	 * Retrieve the instance of this class
	 *
	 * @return
	 */
	public static ContestDB getInstance() {
		if (instance == null) {
			instance = new ContestDB();
		}
		return instance;
	}
	/**
	 * Delete the detailed table and create it
	 *
	 * @param db
	 */
	public static void deleteDetailedTable(SQLiteDatabase db) {
		deleteTable(db, "savecontest");
		// Drops savecontest and recreates it empty, which discards all stored values.
		createDetailedTable(db);
	}
	private static void deleteTable(SQLiteDatabase db, String tableName) {
		db.execSQL("drop table " + tableName);
	}

	public void deleteLastMonthContestRecords() {
		// Removes rows whose match_contest_time is below the value from Utils.getPastThirtyDate,
		// which is quoted into the SQL text.
		String whereClause = "match_contest_time" + "<" + "'" + Utils.getPastThirtyDate() + "'";
		db.delete("savecontest", whereClause, null);
	}


	public int getcount(String key){
		Cursor mcursor = null;
		int rowCount = 0;
		mcursor = db.query("savecontest", null, "key=?",new String[]{ key} , null, null, null);
		// Because key is unique, the count is only ever 0 or 1.
		rowCount=mcursor.getCount();
		mcursor.close();

		return rowCount;
	}


	public String getcontestvalues(String key){
		Cursor mcursor = null;
		String value = null;
		mcursor = db.query("savecontest", null, "key=?",new String[]{ key} , null, null, null);
		// The loop leaves the value from the last matching row, and null when the key is absent.
		while (mcursor.moveToNext()) {
			value
					= mcursor.getString(mcursor.getColumnIndex("value"));

		}
		mcursor.close();
		return value;
	}
	public void storeContestValues(String key, String value,String matchContestServerTime) {
		try {
			// Any failure, in converting the time or in the insert, is caught and printed, so the
			// caller gets no error and nothing is stored.
			long matchContestTime = Utils.convertStringToLong(matchContestServerTime);
			ContentValues values = new ContentValues();
			values.put("key", key);
			values.put("match_contest_time", matchContestTime);
			values.put("value", value);
			// CONFLICT_REPLACE overwrites an existing row for the same key, acting as an upsert.
			db.insertWithOnConflict("savecontest", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
