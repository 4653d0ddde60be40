/*
 * Owns the cricket.db SQLite file. The first time the file is made, onCreate builds each table
 * through its table class. getDBInstance lazily creates one shared helper, and getDB returns that
 * helper's writable database.
 */
package com.sylalix.mobile.cricket;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cricket.cricketviews.ContestDB;

public class CricketDB extends SQLiteOpenHelper {

	private static CricketDB instance;

	private CricketDB(Context context) {
		// Version 1509. A higher version calls onUpgrade, whose body is empty, so existing tables
		// stay as they are.
		super(context, "cricket.db", null, 1509);
	}

	public static SQLiteDatabase getDB() {
		return getDBInstance().getWritableDatabase();
	}

	public static CricketDB getDBInstance() {
		if (instance == null) {
			instance = new CricketDB(AppContext.getInstance());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		CricketHomeCardDataBaseConnection.createDetailedTable(db);
		ScoreBoardDB.createDetailedTable(db);
		SummaryCardDB.createSummaryGraphTable(db);
		CurrentMatchesDB.createDetailedTable(db);
        ContestDB.createDetailedTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
