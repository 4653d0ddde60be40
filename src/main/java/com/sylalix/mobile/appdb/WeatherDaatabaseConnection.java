/*
 * Keeps time-of-day weather entries in a SQLite table named weatherTable and finds the entry whose
 * hour window holds the current hour. Static helpers build and drop the schema on a database
 * passed in, while instance methods use the inherited db handle. Inserting an array first empties
 * the table, so each batch replaces what was stored before. getWeatherInfo returns the first row
 * with stime <= hour < etime, or a blank WeatherInfo when no row matches or the query throws.
 */
package com.sylalix.mobile.appdb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class WeatherDaatabaseConnection extends BaseNewsDataBaseConnection implements WeatherDatabaseConnectionManager {
    private static final String TAG = BaseNewsDataBaseConnection.class.getSimpleName();
    /**
     * Filled lazily by getInstance and then shared by every caller.
     */
    public static WeatherDaatabaseConnection instance;

    public static void createDetailedTable(SQLiteDatabase db) {
        createTable(db, "weatherTable");
    }

    private static void createTable(SQLiteDatabase db, String tableNmae) {
        // The hour columns have integer affinity, so the string hours from getContentValues are
        // stored as numbers and compared numerically in getWeatherInfo; nameRequired holds 1 or 0.
        String sql = "CREATE TABLE " + tableNmae + " ( _id int" + "," +

                "stime int" + "," + "nameRequired int" + "," + "weathrtype varchar" + "," + "etime int" + "," +
                "defaulttext varchar" + "," + "image varchar" + ")";
        db.execSQL(sql);
    }

    /**
     * Runs the base class's drop step, drops home_news, then recreates weatherTable; drop table
     * has no IF EXISTS, so execSQL throws if home_news is absent.
     */
    public static void deleteDetailedTable(SQLiteDatabase db) {
        BaseNewsDataBaseConnection.deleteDetailedTable(db);
        deleteTable(db, "home_news");
        createDetailedTable(db);
    }

    private static void deleteTable(SQLiteDatabase db, String tableNmae) {
        String sql = "drop table " + tableNmae;
        db.execSQL(sql);
    }

    private ContentValues getContentValues(WeatherInfo news) {
        ContentValues values = new ContentValues();
        values.put("_id", news.getId());
        values.put("stime", news.getStartHour());
        values.put("etime", news.getEndHour());
        values.put("defaulttext", news.getDefaultText());
        values.put("weathrtype", news.getWeatherType());
        values.put("image", news.getImageUrl());
        values.put("nameRequired", news.getNameRequired() ? 1 : 0);
        return values;
    }

    public static BaseNewsDataBaseConnection getInstance() {
        if (instance == null)
            instance = new WeatherDaatabaseConnection();
        return instance;
    }

    /**
     * Turns the integer hours back into strings, so 6 becomes "6", and maps nameRequired to true
     * only for a stored 1.
     */
    private WeatherInfo readFromCursor(Cursor cursor) {
        WeatherInfo news = new WeatherInfo();
        news.setId(cursor.getInt(cursor.getColumnIndex("_id")));
        news.setDefaultText(cursor.getString(cursor.getColumnIndex("defaulttext")));
        news.setEndHour(cursor.getInt(cursor.getColumnIndex("etime")) + "");
        news.setStartHour(cursor.getInt(cursor.getColumnIndex("stime")) + "");
        news.setImageUrl(cursor.getString(cursor.getColumnIndex("image")));
        news.setWeatherType(cursor.getString(cursor.getColumnIndex("weathrtype")));
        news.setNameRequired(cursor.getInt(cursor.getColumnIndex("nameRequired")) == 1);
        return news;
    }


    @Override
    public void deleteData() {
        db.delete("weatherTable", null, null);
    }

    @Override
    public List<WeatherInfo> getList() {
        return new ArrayList<>();
    }

    @Override
    public WeatherInfo getWeatherInfo() {
        WeatherInfo news = new WeatherInfo();
        SimpleDateFormat sg = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        sg.setTimeZone(TimeZone.getTimeZone("UTC"));
        sg.setCalendar(Calendar.getInstance());
        // Hour of day, 0 to 23, read from the calendar just installed by setCalendar.
        int hour = sg.getCalendar().get(Calendar.HOUR_OF_DAY);
        try {
            // The window is half-open: a row with stime 6 and etime 12 matches at hours 6 and 9
            // but not at 12, and a window that wraps midnight, such as 22 to 2, never matches.
            String sql = "select * from " + "weatherTable" + " where " + "stime" + "<=" + hour + " and " + hour + "<" + "etime";
            Cursor cursor = db.rawQuery(sql, null);
            try {
                // There is no ORDER BY, so when windows overlap only the row SQLite returns first
                // is used.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    news = readFromCursor(cursor);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
        }

        return news;
    }

    public void insert(WeatherInfo[] userNews) {
        // A null or empty array leaves the stored rows untouched; only a non-empty one clears
        // them.
        if (userNews != null && userNews.length > 0) {
            deleteData();
        }
        for (int i = 0; userNews != null && i < userNews.length; i++) {
            WeatherInfo news = userNews[i];
            insert(news);
        }
    }

    @Override
    public void insert(WeatherInfo news) {
        ContentValues values = getContentValues(news);
        try {
            // Each insert waits 10 ms first, so a batch of 24 entries blocks the calling thread
            // for at least 240 ms; any exception, including an interrupt, skips that row silently.
            Thread.sleep(10);
            db.insertWithOnConflict("weatherTable", null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) { }
    }

}
