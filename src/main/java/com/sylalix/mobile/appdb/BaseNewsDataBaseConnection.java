/*
 * Stores news posts in an SQLite database and reads them back grouped by genre or by bucket.
 * Writers such as insert, update and storeHomedata turn Post, Genres and CommunityPost objects
 * into ContentValues rows. Those rows go either into home-news style tables keyed by (postid,
 * projection_id) or into light_weight_table keyed by (bid, postid). Readers run a fixed column
 * list over a table plus a caller-supplied where tail and fold the rows into Genres, HomeNewsItems
 * or BucketModel lists, and the folding also deletes rows past a per-group cap. All methods share
 * one SQLiteDatabase handle taken at construction, and the tables must exist, via
 * createDetailedTable, before any other call.
 */
package com.sylalix.mobile.appdb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Who;
import com.sylalix.mobile.constants.HomeNewsItemTypes;
import com.sylalix.mobile.core.Genres;
import com.sylalix.mobile.core.Post;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.detailed.BucketResponse;
import com.sylalix.mobile.filters.FilterData;
import com.sylalix.mobile.filters.FilterSharedPreferences;
import com.sylalix.mobile.homefilters.FilterHomeSharedPreferences;
import com.sylalix.mobile.other.HomeNewsItems;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each DataBaseConnectionManager operation takes the table name as an argument, so one instance
 * serves home_news, home_breaking_news or any table with the same schema.
 */
public class BaseNewsDataBaseConnection implements DataBaseConnectionManager {

    /**
     * Log tag, read only by the insert failure log in storeHomedata.
     */
    private static final String TAG = BaseNewsDataBaseConnection.class.getSimpleName();
    private int recordsCount = 0;

    /**
     * Created by the first getInstance call and returned by every later call; the constructor
     * stays public, so separate instances can still be built.
     */
    protected static BaseNewsDataBaseConnection instance = null;
    /**
     * Fetched once from NesDistillDB.getDB() in the constructor; every query, delete and
     * transaction in this class goes through this handle.
     */
    protected SQLiteDatabase db;

    public BaseNewsDataBaseConnection() {
        db = NesDistillDB.getDB();
    }

    /**
     * Lazily builds the shared instance on first use and then keeps returning it.
     */
    public static BaseNewsDataBaseConnection getInstance() {
        if (instance == null) {
            instance = new BaseNewsDataBaseConnection();
        }
        return instance;
    }

    /**
     * Creates both home-news tables with one schema and then light_weight_table. None of the
     * CREATE statements use IF NOT EXISTS, so running this against a database that already holds
     * these tables throws SQLiteException.
     */
    public static void createDetailedTable(SQLiteDatabase database) {
        createtable(database, "home_news");
        createtable(database, "home_breaking_news");
        createLightWeightTable(database);
    }

    /**
     * The primary key is (bid, postid), so storeHomedata's CONFLICT_REPLACE inserts replace an
     * earlier row for the same post in the same bucket. Several column names differ from the
     * home-news schema (genreid, directlink, nextbatchid, projectionid), and the readers of this
     * table use these names.
     */
    private static void createLightWeightTable(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE light_weight_table ( postid bigint,channalid int,genreid int,title varchar,bid varchar,desc varchar,latestbatch varchar,genreName varchar,imageurl varchar,imageUrlSmall varchar,link varchar,author varchar,keywords varchar,published_date bigint,datepublished bigint,date1 bigint,bucket_num bigint,source varchar,languageId varchar,post_type_id int,logo varchar,videoCode varchar,channelFollowed int,articleFollowed int,nextbatchid int,inserted_date long,hot int,directlink int,projectionid bigint, primary key(bid,postid))");
    }

    /**
     * The primary key is (postid, projection_id), so one post can be stored once per projection,
     * and a second insert for the same pair replaces the first. SQLite accepts any declared type
     * name here and applies type affinity, so bigint, long and int columns compare numerically.
     */
    private static void createtable(SQLiteDatabase database, String tableName) {
        database.execSQL("CREATE TABLE " + tableName
                + " ( postid long,channalid int,genreId varchar,genreName varchar,latestBatchId varcher,batchId varchar,title varchar,desc varchar,imageurl varchar,directLink int,link varchar,author varchar,imageUrlSmall varchar,keywords varchar,published_date bigint,bucket_num int,source varchar,post_type_id int,logo varchar,del_date varchar,videoCode varchar,languageId varchar,inserted_date bigint,channelFollowed int,hot int,articleFollowed int,next_batch_id int,country int,projection_id bigint, primary key(postid,projection_id))");
    }

    /**
     * Drops all three tables and recreates them empty, so every stored row is lost. The DROP
     * statements have no IF EXISTS, so a missing table throws before the recreate runs.
     */
    public static void deleteDetailedTable(SQLiteDatabase database) {
        deleteTable(database, "home_news");
        deleteTable(database, "home_breaking_news");
        deleteTable(database, "light_weight_table");
        createDetailedTable(database);
    }

    private static void deleteTable(SQLiteDatabase database, String tableName) {
        database.execSQL("drop table " + tableName);
    }

    /**
     * Deletes every row of the table whose projection_id equals id and returns the number of rows
     * deleted. The id is a long, so concatenating it into the clause always yields a numeric
     * literal.
     */
    @Override
    public long remove(String projectionTable, long id) {
        long affectedRows = db.delete(projectionTable, "projection_id = " + id, null);
        return affectedRows;
    }

    /**
     * Only a Post argument works; any other event type throws ClassCastException. The post id is
     * concatenated unquoted, so it must be numeric text for the clause to parse.
     */
    @Override
    public long remove(String projectionTable, SylaLixNewsEvent newsEvent) {
        Post post = (Post) newsEvent;
        return db.delete(projectionTable, "postid=" + post.getPostId() + " AND projection_id = " + post.getProjectionId(), null);
    }

    /**
     * Always returns true. A Post is stored as a single row under the fixed genre "Trending", and
     * a Genres stores each of its posts with the group's genre name, genre id and batch ids.
     */
    @Override
    public boolean insert(String projectionTable, SylaLixNewsEvent newsEvent, FilterData filterData) {
        if (newsEvent instanceof Post) {
            // The placeholder genre id "-111" is parsed by getContentValues with Integer.valueOf,
            // so the row's projection_id is computed for genre -111 from the home filter
            // preferences.
            ContentValues contentValues = getContentValues(newsEvent, "Trending", "-111", "-111", "0");
            try {
                // inserted_date is taken from System.currentTimeMillis(), and readers order by it.
                // The 10 ms pause gives consecutive rows distinct inserted_date values, so their
                // insertion order can be recovered.
                Thread.sleep(10);
                // A row with the same (postid,
                // projection_id) is replaced. Any failure here is swallowed, and the method still
                // returns true.
                db.insertWithOnConflict(projectionTable, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
            } catch (Exception e) {
            }
        } else {
            // This cast and getContentValues both sit outside the try, so a non-Genres event, a
            // null posts array or a non-numeric genre id throws out of insert instead of being
            // swallowed.
            Genres genres = (Genres) newsEvent;
            for (int i = 0; i < genres.getPosts().length; i++) {
                ContentValues contentValues = getContentValues(genres.getPosts()[i],
                        genres.getGenreName(), genres.getGenreId(), genres.getBatchId(), genres.getLatestBatchId());
                try {
                    Thread.sleep(10);
                    db.insertWithOnConflict(projectionTable, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
                } catch (Exception e) {
                }
            }
        }
        return true;
    }

    /**
     * Inserts the events one by one through the single-event insert, with no transaction around
     * them, so the rows written before a throw stay written. Always returns true.
     */
    public boolean insert(String projectionTable, List<SylaLixNewsEvent> events, FilterData filterData) {
        for (SylaLixNewsEvent event : events) {
            insert(projectionTable, event, filterData);
        }
        return true;
    }

    /**
     * Builds ContentValues for every post of the Genres and applies each one to all rows whose
     * projection_id equals id. Every iteration targets the same rows, so those rows end up holding
     * the last post's values, including the projection_id that getContentValues derives from the
     * filter preferences. Returns 0 in every case.
     */
    @Override
    public long update(String projectionTable, long id, SylaLixNewsEvent event) {
        Genres genres = (Genres) event;
        for (int i = 0; i < genres.getPosts().length; i++) {
            ContentValues contentValues = getContentValues(genres.getPosts()[i],
                    genres.getGenreName(), genres.getGenreId(), genres.getBatchId(), genres.getLatestBatchId());
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            db.update(projectionTable, contentValues, "projection_id = " + id, null);
        }
        return 0;
    }

    @Override
    public long removeAll(String projectionTable, List<Long> ids) {
        for (Long id : ids) {
            remove(projectionTable, id);
        }
        return 1;
    }

    @Override
    public SylaLixNewsEvent get(String projectionTable, long projectionId) {
        List<SylaLixNewsEvent> sylaLixNewsEvents = getRecords(projectionTable, " where projection_id=" + projectionId);
        return sylaLixNewsEvents.isEmpty() ? null : sylaLixNewsEvents.get(0);
    }

    @Override
    public List<SylaLixNewsEvent> get(String projectionTable) {
        return getRecords(projectionTable, "");
    }

    /**
     * The constant is 3 × 24 × 3600 × 1000 = 259,200,000 ms. When home_news is empty, getMaxDate
     * returns 0, the cutoff becomes negative, and no row with a non-negative date is deleted.
     */
    public void deletePreviousRecords() {
        // keep only the last three days relative to the newest post
        long minDate = getMaxDate() - 259200000L;
        // The cutoff is quoted, so it arrives as text. published_date has integer affinity, so
        // SQLite converts the text to a number before comparing. Example: a newest post at
        // 1,000,000,000,000 deletes the rows below 999,740,800,000.
        db.delete("home_news", "published_date<'" + minDate + "'", null);
    }

    /**
     * The cutoff is the smallest of the three largest distinct del_date values, so the rows on
     * those three newest values stay and all older rows are deleted. Example: distinct values 10,
     * 11, 12 and 13 give a cutoff of 11, and only the rows with 10 go.
     */
    public void deletePreviousRecords(String tableName) {
        long days = getdaysRecords(tableName);
        db.delete(tableName, "del_date" + " < " + (days), null);
    }
    /**
     * Same pruning as above, over the column named by date. That name is concatenated into the
     * SQL, so it must be a real column of the table.
     */
    public void deletePreviousRecords(String tableName,String date) {
        long days = getdaysRecords(tableName,date);
        db.delete(tableName, date + " < " + (days), null);
    }
    /**
     * Builds a home-news row from a Post and the group fields passed in. The projection_id is
     * computed from the home filter preferences with the genre replaced by genreId, so the same
     * post stored under two genres gets two different keys.
     */
    private ContentValues getContentValues(SylaLixNewsEvent newsEvent, String genreName, String genreId, String batchId, String latestBatchId) {

        ContentValues values = new ContentValues();
        Post post = (Post) newsEvent;
        FilterData filterData =  Utils.getFilterData(FilterHomeSharedPreferences.getInstance());
        // Integer.valueOf throws NumberFormatException for a genre id that is not an integer, and
        // insert calls this outside its try block.
        filterData.setGenreIdPref(Integer.valueOf(genreId));

        values.put("postid", post.getPostId());
        values.put("channalid", post.getChannelId());
        values.put("imageUrlSmall", post.getImageUrlSmall());
        // The country comes from the home filter preferences at insert time, not from the post.
        values.put("country", filterData.getCountryIdPref());
        values.put("genreId", genreId);
        values.put("hot", post.isHot() ? 1 : 0);
        values.put("directLink", post.isDirectLink() ? 1 : 0);
        values.put("genreName", genreName);
        values.put("batchId", batchId);
        values.put("latestBatchId", latestBatchId);
        values.put("title", post.getTitle());
        values.put("desc", post.getDescription());
        values.put("imageurl", post.getImageUrl());
        values.put("link", post.getLink());
        values.put("author", post.getAuthor());
        values.put("keywords", post.getKeywords());
        values.put("published_date", Util.stringToLong(post.getPublishedDate()));
        values.put("bucket_num", post.getBucketNum());
        values.put("source", post.getSource());
        values.put("post_type_id", post.getPostTypeId());
        values.put("logo", post.getLogo());
        values.put("languageId", post.getLanguageId());
        values.put("del_date", Util.getdate(post.getPublishedDate()));
        values.put("videoCode", post.getVideoCode());
        // Readers order by this column, using the wall-clock time of the insert rather than the
        // publish time.
        values.put("inserted_date", System.currentTimeMillis());
        // A Boolean in ContentValues is bound as 0 or 1, so every new row starts with
        // channelFollowed stored as 0.
        values.put("channelFollowed", false);
        values.put("articleFollowed", post.isArticleFollowed() ? 1 : 0);
        values.put("projection_id", Utils.getProjectionId(filterData));

        return values;
    }

    private ContentValues getContentValues(Post post, long projectionId) {

        ContentValues values = new ContentValues();
        FilterData filterData = Utils.getFilterData(FilterSharedPreferences.getInstance());

        values.put("postid", post.getPostId());
        values.put("channalid", post.getChannelId());
        values.put("imageUrlSmall", post.getImageUrlSmall());
        values.put("country", filterData.getCountryIdPref());
        values.put("hot", post.isHot() ? 1 : 0);
        values.put("directLink", post.isDirectLink() ? 1 : 0);
        values.put("title", post.getTitle());
        values.put("desc", post.getDescription());
        values.put("imageurl", post.getImageUrl());
        values.put("imageurl", post.getImageUrlSmall());
        values.put("link", post.getLink());
        values.put("author", post.getAuthor());
        values.put("keywords", post.getKeywords());
        values.put("published_date", Util.stringToLong(post.getPublishedDate()));
        values.put("bucket_num", post.getBucketNum());
        values.put("source", post.getSource());
        values.put("post_type_id", post.getPostTypeId());
        values.put("logo", post.getLogo());
        values.put("languageId", post.getLanguageId());
        values.put("del_date", Util.getdate(post.getPublishedDate()));
        values.put("videoCode", post.getVideoCode());
        values.put("inserted_date", System.currentTimeMillis());
        values.put("channelFollowed", false);
        values.put("articleFollowed", post.isArticleFollowed() ? 1 : 0);
        values.put("projection_id", projectionId);

        return values;
    }

    /**
     * Pass-through to getPastThreedaysDate for the named date column.
     */
    public long getdaysRecords(String tableName,String date) {
        return getPastThreedaysDate(tableName, date);
    }

    /**
     * The inner query keeps up to three distinct values of the column, highest first, and the
     * outer query takes their minimum. Example: values 5, 7, 7, 9 and 12 give 12, 9 and 7, so the
     * result is 7. Any query failure is swallowed and returns 0, and with fewer than three
     * distinct values the smallest of them is returned.
     */
    public long getPastThreedaysDate(String tableName,String date) {
        String query = "select  Min(" + date + ") x  from (SELECT  Distinct   " + date + " from   " + tableName + "  ORDER BY " + date +"  DESC  LIMIT 3)";
        Cursor cursor = db.rawQuery(query, null);
        long x = 0;
        try {
            // An aggregate without GROUP BY yields exactly one row, so this check holds whenever
            // the query itself succeeds.
            if (cursor.getCount() == 1) {
                cursor.moveToFirst();
                x = cursor.getLong(cursor.getColumnIndex("x"));
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return x;
    }

    /**
     * The id is bound as a string argument. projection_id has integer affinity, so numeric text
     * still matches the stored numbers.
     */
    public void deleteRecords(String tableName, String id) {
        db.delete(tableName, "projection_id = ?", new String[]{id});
    }

    /**
     * Same as deletePreviousRecords(tableName): keeps the rows on the three newest del_date
     * values.
     */
    public void deleteMoreThenThreeDaysRecords(String tableName) {
        deletePreviousRecords(tableName);
    }

    private List<SylaLixNewsEvent> getRecords(String projectionTable, String whereCondition) {
        return getRecords(projectionTable, whereCondition, null);
    }

    /**
     * whereCondition is appended raw after the table name, so it must be empty or start with
     * "where" and may carry group by or order by clauses. selectionArgs fill any ? placeholders in
     * it. Rows fold into one Genres per genreId, and the LinkedHashMap keeps groups in the order
     * their first row appears.
     */
    private List<SylaLixNewsEvent> getRecords(String projectionTable, String whereCondition, String[] selectionArgs) {

        List<SylaLixNewsEvent> records = new ArrayList<>();

        Map<String, Genres> genresMap = new LinkedHashMap<String, Genres>();

        String selectQuery = "select  postid ,channalid ,imageUrlSmall ,genreId ,hot ,genreName ,batchId ,title ,desc ,imageurl ,latestBatchId ,directLink ,link ,languageId ,author,keywords ,published_date ,bucket_num ,source ,post_type_id ,logo ,videoCode ,channelFollowed ,next_batch_id ,articleFollowed ,projection_id  from " + projectionTable + " " + whereCondition;
        Cursor cursor = db.rawQuery(selectQuery, selectionArgs);

        try {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    // The key uses the integer form of genreId read with getInt, so text values
                    // that parse to the same number, such as "7" and "07", share one group.
                    String genreId = "" + cursor.getInt(cursor.getColumnIndex("genreId"));
                    // A null from the map marks a first-seen genre and makes readFromCursor create
                    // the Genres. The fold can also delete rows from this same table while the
                    // cursor is still open.
                    genresMap.put(genreId, readFromCursor(projectionTable, cursor, genresMap.get(genreId)));

                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) cursor.close();
        }

        // Emits one Genres per genre in first-seen order, so when the query orders by
        // inserted_date desc, the genre of the newest row comes first.
        for (String key : genresMap.keySet()) {
            records.add(genresMap.get(key));
        }

        return records;
    }
    private List<HomeNewsItems> getNewsItemsRecords(String projectionTable, String whereCondition) {
        return getNewsItemsRecords(projectionTable, whereCondition, null);
    }

    /**
     * Same grouping as getRecords, but into HomeNewsItems, whose fold caps each genre at 10 posts
     * instead of 16.
     */
    private List<HomeNewsItems> getNewsItemsRecords(String projectionTable, String whereCondition, String[] selectionArgs) {

        List<HomeNewsItems> records = new ArrayList<>();

        Map<String, HomeNewsItems> genresMap = new LinkedHashMap<String, HomeNewsItems>();

        String selectQuery = "select  postid ,channalid ,genreId ,genreName ,imageUrlSmall ,batchId ," +
                "title ,latestBatchId ,desc ,imageurl ,link ,directLink ,languageId ,hot ," +
                "author,keywords ,published_date ,bucket_num ,source ,post_type_id ,logo " +
                ",videoCode ,channelFollowed ,next_batch_id ,articleFollowed ,projection_id  " +
                "from " + projectionTable + " " + whereCondition;
        Cursor cursor = db.rawQuery(selectQuery, selectionArgs);

        try {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    String genreId = "" + cursor.getInt(cursor.getColumnIndex("genreId"));
                    genresMap.put(genreId, readFromCursor(projectionTable, cursor, genresMap.get(genreId)));

                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) cursor.close();
        }

        for (String key : genresMap.keySet()) {
            records.add(genresMap.get(key));
        }

        return records;
    }
    private List<Post> getLightWeightRecords(String projectionTable, String whereCondition) {

        List<Post> records = new ArrayList<>();

        String selectQuery = "select  postid ,channalid ,genreId ,genreName ,imageUrlSmall ,batchId ,title ,latestBatchId ,desc ,imageurl ,link ,languageId ,hot ,directLink ,author,keywords ,published_date ,bucket_num ,source ,post_type_id ,logo ,videoCode ,channelFollowed ,next_batch_id ,articleFollowed ,projection_id  from " + projectionTable + " " + whereCondition;
        Cursor cursor = db.rawQuery(selectQuery, null);

        try {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    Post post = readFromCursor(cursor);
                    records.add(post);

                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) cursor.close();
        }

        return records;
    }

    private Post readFromCursor(Cursor cursor) {
        Post post = new Post();
        post.setChannelId("" + cursor.getInt(cursor.getColumnIndex("channalid")));
        post.setPostId("" + cursor.getLong(cursor.getColumnIndex("postid")));
        post.setImageUrlSmall("" + cursor.getString(cursor.getColumnIndex("imageUrlSmall")));
        post.setTitle("" + cursor.getString(cursor.getColumnIndex("title")));
        post.setDescription("" + cursor.getString(cursor.getColumnIndex("desc")));
        post.setImageUrl("" + cursor.getString(cursor.getColumnIndex("imageurl")));
        post.setLink("" + cursor.getString(cursor.getColumnIndex("link")));
        post.setAuthor("" + cursor.getString(cursor.getColumnIndex("author")));
        post.setKeywords("" + cursor.getString(cursor.getColumnIndex("keywords")));
        post.setPublishedDate("" + cursor.getLong(cursor.getColumnIndex("published_date")));
        post.setBucketNum("" + cursor.getInt(cursor.getColumnIndex("bucket_num")));
        post.setSource("" + cursor.getString(cursor.getColumnIndex("source")));
        post.setPostTypeId("" + cursor.getInt(cursor.getColumnIndex("post_type_id")));
        post.setLogo("" + cursor.getString(cursor.getColumnIndex("logo")));
        post.setLanguageId("" + cursor.getString(cursor.getColumnIndex("languageId")));
        post.setVideoCode("" + cursor.getString(cursor.getColumnIndex("videoCode")));
        post.setChannelFollowed(cursor.getInt(cursor.getColumnIndex("channelFollowed")) == 1);
        post.setProjectionId(cursor.getLong(cursor.getColumnIndex("projection_id")));
        post.setHot(cursor.getInt(cursor.getColumnIndex("hot")) == 1);
        post.setDirectLink(cursor.getInt(cursor.getColumnIndex("directLink")) == 1);
        post.setArticleFollowed(cursor.getInt(cursor.getColumnIndex("articleFollowed")) == 1);
        return post;
    }

    /**
     * Appends the current row as one more post of the given Genres, creating it when null, and
     * overwrites its genre fields with this row's values. The posts array grows by one per row, up to 16:
     * with 3 old posts the new array has length 4 and the row lands at index 3.
     */
    private Genres readFromCursor(String viewAll, Cursor cursor, Genres genres) {
        if (genres == null) {
            genres = new Genres();
        }
        Post post = new Post();

        post.setChannelId("" + cursor.getInt(cursor.getColumnIndex("channalid")));
        // Every row rewrites the group's genre id, name and batch ids, so the last row read
        // decides them. latestBatchId is set without the "" prefix, so a NULL column stays null.
        genres.setGenreId("" + cursor.getString(cursor.getColumnIndex("genreId")));
        genres.setGenreName("" + cursor.getString(cursor.getColumnIndex("genreName")));
        genres.setBatchId("" + cursor.getString(cursor.getColumnIndex("batchId")));
        post.setPostId("" + cursor.getLong(cursor.getColumnIndex("postid")));
        genres.setLatestBatchId(cursor.getString(cursor.getColumnIndex("latestBatchId")));
        post.setImageUrlSmall("" + cursor.getString(cursor.getColumnIndex("imageUrlSmall")));
        post.setTitle("" + cursor.getString(cursor.getColumnIndex("title")));
        post.setDescription("" + cursor.getString(cursor.getColumnIndex("desc")));
        post.setImageUrl("" + cursor.getString(cursor.getColumnIndex("imageurl")));
        post.setLink("" + cursor.getString(cursor.getColumnIndex("link")));
        post.setAuthor("" + cursor.getString(cursor.getColumnIndex("author")));
        post.setKeywords("" + cursor.getString(cursor.getColumnIndex("keywords")));
        post.setPublishedDate("" + cursor.getLong(cursor.getColumnIndex("published_date")));
        post.setBucketNum("" + cursor.getInt(cursor.getColumnIndex("bucket_num")));
        post.setSource("" + cursor.getString(cursor.getColumnIndex("source")));
        post.setPostTypeId("" + cursor.getInt(cursor.getColumnIndex("post_type_id")));
        post.setLogo("" + cursor.getString(cursor.getColumnIndex("logo")));
        post.setVideoCode("" + cursor.getString(cursor.getColumnIndex("videoCode")));
        post.setChannelFollowed(cursor.getInt(cursor.getColumnIndex("channelFollowed")) == 1);
        post.setProjectionId(cursor.getLong(cursor.getColumnIndex("projection_id")));
        post.setLanguageId("" + cursor.getString(cursor.getColumnIndex("languageId")));
        post.setArticleFollowed(cursor.getInt(cursor.getColumnIndex("articleFollowed")) == 1);
        post.setDirectLink(cursor.getInt(cursor.getColumnIndex("directLink")) == 1);
        post.setHot(cursor.getInt(cursor.getColumnIndex("hot")) == 1);
        Post[] posts = new Post[1];
        int postLength = 0;

        if (genres.getPosts() != null) {
            Post[] oldPosts = genres.getPosts();
            int oldPostsLength = oldPosts.length;
            // Worked overflow: with 20 old posts, postLength is 15 and the new array has 16 slots.
            // Indices 0 to 14 are copied, the posts at 15 to 19 are deleted from the table, and
            // the new row lands at index 15.
            postLength = Math.min(oldPostsLength, 15);
            posts = new Post[postLength + 1];
            for (int i = 0; i < oldPosts.length; i++) {
                if (i < 15) {

                    posts[i] = oldPosts[i];
                } else {
                    if (oldPosts[i] != null) {
                        String postId = oldPosts[i].getPostId();
                        // A missing or blank id becomes "0", so the delete targets postid 0
                        // instead of receiving an empty argument.
                        if ((postId == null) || (postId != null && postId.trim().isEmpty())) {
                            postId = "0";
                        }
                        // The delete matches on postid alone, so it removes that post from every
                        // projection in the table, not just from this group's projection.
                        deleteByPostId(viewAll, postId);
                    }
                }
            }
        }

        posts[postLength] = post;

        genres.setPosts(posts);

        return genres;
    }

    /**
     * Appends the row's post to the group's list, creating the HomeNewsItems on first use, and
     * marks the item as GENRE_POSTS. Genre fields are overwritten by each row.
     */
    private HomeNewsItems readFromCursor(String viewAll, Cursor cursor, HomeNewsItems homeNewsItems) {
        List<Post> postList = new ArrayList<>();
        // The existing list is fetched before the null check below replaces homeNewsItems, so a
        // first-seen genre starts from a fresh empty list.
        if (homeNewsItems != null) {
            postList = homeNewsItems.getPosts();
        }
        if (homeNewsItems == null) {
            homeNewsItems = new HomeNewsItems();
        }
        Post post = new Post();

        homeNewsItems.setItemType(HomeNewsItemTypes.GENRE_POSTS);
        homeNewsItems.setLatestBatchId(cursor.getString(cursor.getColumnIndex("latestBatchId")));
        post.setChannelId("" + cursor.getInt(cursor.getColumnIndex("channalid")));
        homeNewsItems.setGenreId("" + cursor.getString(cursor.getColumnIndex("genreId")));
        homeNewsItems.setGenreName("" + cursor.getString(cursor.getColumnIndex("genreName")));
        homeNewsItems.setBatchId("" + cursor.getString(cursor.getColumnIndex("batchId")));
        post.setPostId("" + cursor.getLong(cursor.getColumnIndex("postid")));
        post.setImageUrlSmall("" + cursor.getString(cursor.getColumnIndex("imageUrlSmall")));
        post.setTitle("" + cursor.getString(cursor.getColumnIndex("title")));
        post.setDescription("" + cursor.getString(cursor.getColumnIndex("desc")));
        post.setImageUrl("" + cursor.getString(cursor.getColumnIndex("imageurl")));
        post.setLink("" + cursor.getString(cursor.getColumnIndex("link")));
        post.setAuthor("" + cursor.getString(cursor.getColumnIndex("author")));
        post.setKeywords("" + cursor.getString(cursor.getColumnIndex("keywords")));
        post.setPublishedDate("" + cursor.getLong(cursor.getColumnIndex("published_date")));
        post.setBucketNum("" + cursor.getInt(cursor.getColumnIndex("bucket_num")));
        post.setSource("" + cursor.getString(cursor.getColumnIndex("source")));
        post.setPostTypeId("" + cursor.getInt(cursor.getColumnIndex("post_type_id")));
        post.setLogo("" + cursor.getString(cursor.getColumnIndex("logo")));
        post.setLanguageId("" + cursor.getString(cursor.getColumnIndex("languageId")));
        post.setVideoCode("" + cursor.getString(cursor.getColumnIndex("videoCode")));
        post.setChannelFollowed(cursor.getInt(cursor.getColumnIndex("channelFollowed")) == 1);
        post.setHot(cursor.getInt(cursor.getColumnIndex("hot")) == 1);
        post.setProjectionId(cursor.getLong(cursor.getColumnIndex("projection_id")));
        post.setArticleFollowed(cursor.getInt(cursor.getColumnIndex("articleFollowed")) == 1);
        post.setDirectLink(cursor.getInt(cursor.getColumnIndex("directLink")) == 1);


        // Worked cap: if a genre has 12 rows, the first 10 read are kept, and the 11th and 12th
        // are deleted from the table by postid. With newest-first ordering, each genre keeps its
        // 10 newest-inserted posts.
        if (postList.size() < 10) {
            postList.add(post);
        } else {
            deleteByPostId(viewAll, post.getPostId());
        }

        homeNewsItems.setPosts(postList);
        return homeNewsItems;
    }
    /**
     * Deletes every row of the table with this postid, across all projections, using a bound
     * argument. Any exception is swallowed, and the deleted-row count only feeds the message
     * passed to showToast.
     */
    public void deleteByPostId(String viewAll , String postId) {
        try {
            long record = db.delete(viewAll, "postid = ?", new String[]{postId});
            showToast("deleted post : "+ record + " : " + viewAll + " : " + postId);
        } catch (Exception e) {
        }
    }

    /**
     * Selects the rows whose published_date equals the table maximum and returns that value when
     * exactly one row is found. An empty home_news yields 0.
     */
    public long getMaxDate() {
        long maxFeedDate = 0;
        String HOME_NEWS_TABLE = "home_news";

        Cursor cursor = db.query(
                HOME_NEWS_TABLE,
                null,
                "published_date" + "="
                        + "(SELECT MAX(" + "published_date" + ") FROM   "
                        + "home_news" + ")",
                null, null, null, null);
        if (cursor.getCount() == 1) {
            cursor.moveToFirst();
            maxFeedDate = cursor.getLong(cursor.getColumnIndex("published_date"));
        }
        cursor.close();

        return maxFeedDate;
    }

    /**
     * The same three-newest-distinct cutoff as the two-argument form, fixed to the del_date
     * column.
     */
    public long getPastThreedaysDate(String tableName) {
        String query = "select  Min(del_date) x  from (SELECT  Distinct   del_date from   " + tableName + "  ORDER BY del_date  DESC  LIMIT 3)";
        Cursor cursor = db.rawQuery(query, null);
        long x = 0;
        try {
            if (cursor.getCount() == 1) {
                cursor.moveToFirst();
                x = cursor.getLong(cursor.getColumnIndex("x"));
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return x;
    }

    /**
     * The genre id is compared as the quoted text of the long. GROUP BY genreId collapses the
     * matching rows into one row, so the returned Genres carries a single post, or null when the
     * genre has no rows.
     */
    public Genres getGenre(String tableName , long genreId) {

        new Genres();

        String condition = " where genreId = " + "'" + genreId + "'" + " group by genreId order by inserted_date";
        List<SylaLixNewsEvent> events = getRecords(tableName, condition);
        int eventCount = events.size();
        if (eventCount > 30) {
            for (int i = 30; i < events.size(); i++) {
                deleteByPostId(tableName, ((Post) events.get(i)).getPostId());
            }
        }

        return events.isEmpty() ? null : (Genres) events.get(0);

    }
    /**
     * Same lookup keyed by genre name. The name is bound as a ? argument, so a quote inside it
     * cannot break the SQL.
     */
    public Genres getGenre(String tableName, String genreName) {
        new Genres();
        String condition = " where genreName = ?" + " group by genreId order by inserted_date";
        List<SylaLixNewsEvent> events = getRecords(tableName, condition, new String[]{genreName});
        int eventCount = events.size();
        if (eventCount > 30) {
            for (int i = 30; i < events.size(); i++) {
                deleteByPostId(tableName, ((Post) events.get(i)).getPostId());
            }
        }

            return events.isEmpty() ? null : (Genres) events.get(0);

    }

    /**
     * Builds the tail by splicing projectionId between quotes. Example: projectionId "42" with
     * publishedDate 1700 gives " where projection_id ='42'  and  published_date>='1700' order by
     * inserted_date desc". A publishedDate of 0 drops the date bound. projectionId is spliced raw,
     * so it must not contain a quote.
     */
    public List<HomeNewsItems> getNewslistitems(String tableName , String projectionId , long publishedDate) {

        new Genres();

        if (publishedDate != 0) {
            projectionId += "'" + "  and  published_date" + ">=" + "'" + publishedDate + "'";
        } else {
            projectionId += "'" + " ";
        }
        String projectionFilter = projectionId;
        String composedQuery = "seect DISTINCT postid from " + tableName + " where projection_id = " + "'" + projectionFilter;
        String condition = " where projection_id =" + "'" + projectionFilter + " " + "order by inserted_date desc";
        // Rows come newest-inserted first, so the 10-post cap in the HomeNewsItems fold keeps each
        // genre's newest rows and deletes the older ones.
        return getNewsItemsRecords(tableName, condition);

    }

    /**
     * Same filter plus a bound genre. With projectionId "42" and publishedDate 0, the tail is "
     * where projection_id ='42'  and genreId=? order by inserted_date desc", and genreId fills the
     * ? argument.
     */
    public List<HomeNewsItems> getNewslistitems(String tableName , String projectionId , long publishedDate, String genreId) {

        new Genres();

        if (publishedDate != 0) {
            projectionId += "'" + "  and  published_date" + ">=" + "'" + publishedDate + "'";
        } else {
            projectionId += "'" + " ";
        }
        String projectionFilter = projectionId + " and genreId=?";
        String composedQuery = "seect DISTINCT postid from " + tableName + " where projection_id = " + "'" + projectionFilter;
        String condition = " where projection_id =" + "'" + projectionFilter + " " + "order by inserted_date desc";
        return getNewsItemsRecords(tableName, condition, new String[]{genreId});

    }

    /**
     * Uses the same projection and date filter as getNewslistitems but folds the rows into Genres
     * with the 16-post cap. It returns only the first group, whose genre holds the newest-inserted
     * row, although every group is pruned while being folded.
     */
    public Genres getPosts(String tableName, String projectionId, long publishedDate) {

        new Genres();

        if (publishedDate != 0) {
            projectionId += "'" + "  and  published_date" + ">=" + "'" + publishedDate + "'";
        } else {
            projectionId += "'" + " ";
        }
        String composedQuery = "seect DISTINCT postid from " + tableName + " where projection_id = " + "'" + projectionId;
        String condition = " where projection_id =" + "'" + projectionId + " " + "order by inserted_date desc";
        List<SylaLixNewsEvent> events = getRecords(tableName, condition);
        return events.isEmpty() ? null : (Genres) events.get(0);

    }

    /**
     * Pass-through to getPastThreedaysDate on del_date.
     */
    public long getdaysRecords(String tableName) {
        return getPastThreedaysDate(tableName);
    }

    /**
     * Sets batchId on every row of the table whose genreId matches, first through a raw UPDATE
     * with bound arguments and then through update() with the same values.
     */
    public void updateNextBatchId(String tableName, String genreId, String batchId) {
        ContentValues values = new ContentValues();

        values.put("batchId", batchId);
        values.put("genreId", genreId);

        String UPDATE_QUERY = "update " + tableName + " set batchId = ?" +
                " where genreId = ?";
        db.execSQL(UPDATE_QUERY, new Object[]{batchId, genreId});

        db.update(tableName, values, "genreId = ?", new String[]{genreId});
    }

    /**
     * A null where clause deletes every row of light_weight_table and returns how many were
     * removed.
     */
    public int deleteHomeTable() {
        return db.delete("light_weight_table", null, null);
    }

    /**
     * Takes the 10 most recently inserted rows and reorders them oldest first. Rows with an empty
     * bid are skipped, and the rest are grouped into one BucketModel per bid in first-seen order,
     * with bid used as both the model's id and its bucket number.
     */
    public List<BucketModel> latestNewsItem() {
        String selectQuery = "select * from (" + "select * from light_weight_table order by inserted_date DESC limit 10" + ") order by " + "inserted_date" + " ASC";
        Cursor cursor = db.rawQuery(selectQuery, null);
        List<BucketModel> offlineDataBuckets = new ArrayList<>();
        Map<String, List<CommunityPost>> bucketListMap = new LinkedHashMap<>();
        try {
            while (cursor.moveToNext()) {
                String bid = cursor.getString(cursor.getColumnIndex("bid"));
                if (!TextUtils.isEmpty(bid)) {
                    CommunityPost post = new CommunityPost();
                    post.setPostId("" + cursor.getLong(cursor.getColumnIndex("postid")));
                    post.setBucketNum("" + cursor.getLong(cursor.getColumnIndex("bucket_num")));
                    post.setDescription(cursor.getString(cursor.getColumnIndex("desc")));
                    Who who = new Who();
                    who.setName(cursor.getString(cursor.getColumnIndex("source")));
                    who.setImageUrl(cursor.getString(cursor.getColumnIndex("logo")));
                    who.setId(cursor.getString(cursor.getColumnIndex("channalid")));
                    post.setWho(who);
                    post.setPublishedDate(Util.longToString(cursor.getInt(cursor.getColumnIndex("published_date"))));
                    post.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                    post.setGenreName(cursor.getString(cursor.getColumnIndex("genreName")));
                    post.setImageUrl(cursor.getString(cursor.getColumnIndex("imageurl")));
                    List<String> imageUrlSmall = new ArrayList<>();
                    imageUrlSmall.add(cursor.getString(cursor.getColumnIndex("imageUrlSmall")));
                    post.setImageUrlSmall(imageUrlSmall);
                    post.setLink(cursor.getString(cursor.getColumnIndex("link")));
                    // Integer.parseInt throws NumberFormatException when genreid or languageId is
                    // null or not an integer, and the finally block only closes the cursor.
                    post.setGenreId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("genreid"))));
                    post.setLanguageId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("languageId"))));
                    post.setKeywords(cursor.getString(cursor.getColumnIndex("keywords")));
                    post.setPublishedDate(cursor.getString(cursor.getColumnIndex("published_date")));
                    post.setHot((cursor.getInt(cursor.getColumnIndex("hot")) == 1));
                    post.setDirectLink((cursor.getInt(cursor.getColumnIndex("directlink")) == 1));
                    List<CommunityPost> postList = null;
                    if (bucketListMap.get(bid) != null) {
                        postList = bucketListMap.get(bid);
                    } else {
                        postList = new ArrayList<>();
                    }
                    postList.add(post);
                    bucketListMap.put(bid, postList);
                }
            }

            for (String bid : bucketListMap.keySet()) {

                List<CommunityPost> communityPosts = bucketListMap.get(bid);
                BucketModel bucketModel = new BucketModel();
                bucketModel.setmUID(bid);
                bucketModel.setBucketNum(bid);
                bucketModel.setPostBuckets(communityPosts);
                offlineDataBuckets.add(bucketModel);
            }
        } finally {
            cursor.close();
        }

        return offlineDataBuckets;
    }

    /**
     * LIMIT -1 removes the row limit, and the OFFSET of count minus N skips the newest rows, so
     * the subquery returns the N oldest inserted_date values. Example: with 30 rows and N = 5, the
     * offset is 25, and the rows carrying the 5 oldest dates are deleted. Rows that share one of
     * those dates are all removed, and when N is at least the row count, the offset is zero or
     * below and every row goes.
     */
    public void deleteArticleFromDB(int deleteNotPublishedMessagesCount) {

        String whereClause = "inserted_date" + " in " +
                "( SELECT " + "inserted_date" +
                " FROM " + "light_weight_table" +
                " ORDER BY " + "inserted_date" + " DESC Limit - 1\n OFFSET " +
                " (select count(*)-" + deleteNotPublishedMessagesCount +
                " from " + "light_weight_table" + " )" + " )";
        db.delete("light_weight_table", whereClause, null);

    }

    /**
     * Same read as latestNewsItem but over the 22 most recently inserted rows, again grouped into
     * one BucketModel per non-empty bid, oldest first.
     */
    public List<BucketModel> getOfflineBuckets() {
        String selectQuery = "select * from (" + "select * from light_weight_table order by inserted_date DESC limit 22" + ") order by " + "inserted_date" + " ASC";
        Cursor cursor = db.rawQuery(selectQuery, null);
        List<BucketModel> offlineDataBuckets = new ArrayList<>();
        Map<String, List<CommunityPost>> bucketListMap = new LinkedHashMap<>();
        try {
            while (cursor.moveToNext()) {
                String bid = cursor.getString(cursor.getColumnIndex("bid"));
                if (!TextUtils.isEmpty(bid)) {
                    CommunityPost post = new CommunityPost();
                    post.setPostId("" + cursor.getLong(cursor.getColumnIndex("postid")));
                    post.setBucketNum("" + cursor.getLong(cursor.getColumnIndex("bucket_num")));
                    post.setDescription(cursor.getString(cursor.getColumnIndex("desc")));
                    Who who = new Who();
                    who.setName(cursor.getString(cursor.getColumnIndex("source")));
                    who.setImageUrl(cursor.getString(cursor.getColumnIndex("logo")));
                    who.setId(cursor.getString(cursor.getColumnIndex("channalid")));
                    post.setWho(who);
                    post.setPublishedDate(Util.longToString(cursor.getInt(cursor.getColumnIndex("published_date"))));
                    post.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                    post.setGenreName(cursor.getString(cursor.getColumnIndex("genreName")));
                    post.setImageUrl(cursor.getString(cursor.getColumnIndex("imageurl")));
                    List<String> imageUrlSmall = new ArrayList<>();
                    imageUrlSmall.add(cursor.getString(cursor.getColumnIndex("imageUrlSmall")));
                    post.setImageUrlSmall(imageUrlSmall);
                    post.setLink(cursor.getString(cursor.getColumnIndex("link")));
                    post.setGenreId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("genreid"))));
                    post.setLanguageId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("languageId"))));
                    post.setKeywords(cursor.getString(cursor.getColumnIndex("keywords")));
                    post.setPublishedDate(cursor.getString(cursor.getColumnIndex("published_date")));
                    post.setHot((cursor.getInt(cursor.getColumnIndex("hot")) == 1));
                    post.setDirectLink((cursor.getInt(cursor.getColumnIndex("directlink")) == 1));
                    List<CommunityPost> postList = null;
                    if (bucketListMap.get(bid) != null) {
                        postList = bucketListMap.get(bid);
                    } else {
                        postList = new ArrayList<>();
                    }
                    postList.add(post);
                    bucketListMap.put(bid, postList);
                }
            }

            for (String bid : bucketListMap.keySet()) {

                List<CommunityPost> communityPosts = bucketListMap.get(bid);
                BucketModel bucketModel = new BucketModel();
                bucketModel.setmUID(bid);
                bucketModel.setBucketNum(bid);
                bucketModel.setPostBuckets(communityPosts);
                offlineDataBuckets.add(bucketModel);
            }
        } finally {
            cursor.close();
        }

        return offlineDataBuckets;

    }



    /**
     * Saves a bucket response into light_weight_table inside one transaction, trimming old rows
     * first. A null response, or one without buckets, writes nothing; the early return inside the
     * try still reaches endTransaction, which commits nothing.
     */
    public void storeHomedata(BucketResponse response) {
        if (response == null) {
            return;
        }
        db.beginTransaction();
        try {

        List<BucketModel> result = response.getBuckets();
        String nextBatchId = response.getNextBatchId();

        if (result == null || result.size() == 0) {
            return;
        }

        // Worked trim: 20 stored buckets plus 35 incoming give 55, so deleteArticleFromDB(5) drops
        // the rows on the 5 oldest inserted_date values. The total counts buckets, while the
        // delete count is applied to rows.
        int count = getOfflineBuckets().size();
        count += result.size();
        // keep at most 50 stored entries
        if (count > 50) {
            int message_delete_count = count - 50;
            deleteArticleFromDB(message_delete_count);
        }

        for (int i = 0; i < result.size(); i++) {
            BucketModel bucketModel = result.get(i);
            List<CommunityPost> postBuckets = bucketModel.getPostBuckets();
            for (int j = 0; j < postBuckets.size(); j++) {
                CommunityPost communityPost = postBuckets.get(j);
                ContentValues cv = new ContentValues();
                cv.put("bid", bucketModel.getBucketNum());
                // Long.parseLong and Integer.parseInt here run outside the inner try. A
                // non-numeric post id, author id or bucket number therefore throws past
                // setTransactionSuccessful, and endTransaction rolls back the trim and every row
                // of this call.
                cv.put("postid", Long.parseLong(communityPost.getPostId()));
                // All rows of one call are written within moments of each other, so many can share
                // an inserted_date value, which the date-based trim and the newest-first readers
                // then treat as ties.
                cv.put("inserted_date", System.currentTimeMillis());
                cv.put("latestbatch", response.getLatestBatchId());
                cv.put("channalid", communityPost.getWho() != null ? Integer.parseInt(communityPost.getWho().getId()) : 0);
                cv.put("genreid", communityPost.getGenreId());
                cv.put("title", communityPost.getTitle());
                cv.put("desc", communityPost.getDescription());
                cv.put("imageurl", communityPost.getImageUrl());
                cv.put("imageUrlSmall", communityPost.getImageUrlSmall() != null && communityPost.getImageUrlSmall().size() > 0 ? communityPost.getImageUrlSmall().get(0) : "");
                cv.put("genreName", communityPost.getGenreName());
                cv.put("link", communityPost.getLink());
                cv.put("keywords", communityPost.getKeywords());
                cv.put("published_date", communityPost.getPublishedDate());
                cv.put("datepublished", Util.stringToLong(communityPost.getPublishedDate()));
                cv.put("date1", Util.getdate(communityPost.getPublishedDate()));
                cv.put("bucket_num", Long.parseLong(communityPost.getBucketNum()));
                cv.put("source", communityPost.getWho() != null ? communityPost.getWho().getName() : "");
                cv.put("logo", communityPost != null && communityPost.getWho() != null ? communityPost.getWho().getImageUrl() : "");
                cv.put("languageId", communityPost.getLanguageId());
                cv.put("hot", communityPost.isHot() ? 1 : 0);
                cv.put("directlink", communityPost.isDirectLink() ? 1 : 0);
                cv.put("nextbatchid", nextBatchId);
                try {
                    // Replaces any earlier row with the same (bid, postid). Other insert errors
                    // are logged and skipped, and the transaction continues.
                    db.insertWithOnConflict("light_weight_table", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
                } catch (Exception e) {
                    Log.e(TAG, "saveArticleToDb " + e);
                }
            }
        }
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public long getNextBatchIdMin(String projection_table) {

        return 0;
    }

    @Override
    public long getNextBatchIdMax(String projection_table) {

        return 0;
    }
    /**
     * Deletes the light_weight_table rows whose projectionid equals the argument and returns how
     * many were removed.
     */
    public int deletePre(long clearProjctionId) {

        return db.delete("light_weight_table", "projectionid" + "=" + clearProjctionId, null);
    }
    private void showToast(String message) {
    }
}
