/*
 * Stores follows of channels and articles in the "follows" SQLite table and reads them back. Rows
 * are written from FollowBean values through getContentvalues, which also stamps the current user
 * id and the insert time. They are read back into FollowBean objects by getFollowBean. Existence
 * checks, lookups and deletes tell channel rows from article rows by the followType values
 * 'channel' and 'article'. Every query goes through the one handle taken from
 * NesDistillDB.getDB(), which setDatabase can replace. getFollowChannelsList joins follows with
 * the channel table to build display models, newest first.
 */
package com.sylalix.mobile.appdb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.core.FollowBean;
import com.sylalix.mobile.filterbean.ChannelModelFollws;
import com.sylalix.mobile.filters.FilterData;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class FollowsDatabaseConnection implements DataBaseConnectionManager {

    private static final String TAG = "FollowsDatabaseConnection";
    /**
     * Created on the first getInstance() call without any locking; the public constructor can
     * still build further instances, each with its own handle.
     */
    private static FollowsDatabaseConnection instance;
    /**
     * Taken from NesDistillDB.getDB() at construction; after NesDistillDB.closeAndOpenDb() this
     * field still points at the closed connection until setDatabase is called.
     */
    private SQLiteDatabase db;

    public FollowsDatabaseConnection() {
        db = NesDistillDB.getDB();
    }

    public static FollowsDatabaseConnection getInstance() {
        if (instance == null) {
            instance = new FollowsDatabaseConnection();
        }
        return instance;
    }

    /**
     * Replaces the handle used by every later query and delete on this instance.
     */
    public void setDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Called from NesDistillDB.onCreate, which also runs again at the end of every onUpgrade after
     * the old table is dropped.
     */
    public static void createDetailedTable(SQLiteDatabase db) {
        createtable(db, "follows");
    }

    /**
     * id is the primary key, so inserting a second row with an existing id fails, and
     * SQLiteDatabase.insert then returns -1.
     */
    private static void createtable(SQLiteDatabase db, String name) {
        db.execSQL("CREATE TABLE " + name + " ( " +
                "id" + " bigint," +
                "postId" + " bigint," +
                "channelId" + " bigint," +
                "userId" + " bigint," +
                "followName" + " varchar," +
                "followType" + " varchar,"+
                "query" + " varchar,"+
                "isDeleted" + " varchar,"+
                "sourceType" + " varchar," +
                "imageUri" + " varchar," +
                "keyword" + " varchar," +
                "inserted_date" + " bigint," +
                " primary key(" + "id" + ")" + ")");

    }


    /**
     * Casts to FollowBean, so any other SylaLixNewsEvent throws ClassCastException; insert catches
     * it, but update lets it through. userId comes from AppContext rather than the bean, and
     * inserted_date is the time of this call, so update also moves a row to the front of the
     * newest-first order in getFollowChannelsList.
     */
    private ContentValues getContentvalues(final SylaLixNewsEvent newsItemEvent) {
        FollowBean item = (FollowBean) newsItemEvent;
        ContentValues values = new ContentValues();
        values.put("id", item.getId());
        values.put("postId", item.getPostId());
        values.put("channelId", item.getChannelId());

        values.put("imageUri", item.getImageUri());
        values.put("sourceType", item.getSourceType());

        values.put("query", item.getQuery());
        values.put("followName", item.getFollowName());
        values.put("followType", item.getFollowType());
        values.put("keyword", item.getKeyword());
        values.put("userId", AppContext.getCurrentUserId());
        values.put("isDeleted", item.getIsDeleted());

        values.put("inserted_date", Util.getCurrentTimeInMillis());

        return values;
    }

    public long remove(String tableName, SylaLixNewsEvent newsItemEvent) {
        return 0;
    }

    /**
     * A null where clause deletes every row of the table.
     */
    public void remove(String tableName) {
        db.delete(tableName, null, null);
    }

    @Override
    public long removeAll(String tableName, List<Long> tobeRemoved) {
        // Deletes every row of tableName and returns the count SQLite reports.
        return db.delete(tableName, null, null);
    }

    public int delAllFollows() {
        // Returns the number of rows deleted, which is 0 on an empty table.
        return db.delete("follows", null, null);
    }

    public long removechannel(String tableName, long chennelId) {
        // Matches on channelId alone, so rows of any followType with that channel id are deleted.
        return db.delete(tableName, "channelId" + "=" + chennelId, null);
    }

    public int removeArticle(String tableName, String keyword) {
        // Bound arguments restrict the delete to rows whose keyword matches exactly and whose
        // followType is 'article'.
        return db.delete(tableName, "keyword =?  and followType =?", new String[]{keyword, "article"});
    }

    public long remove(String tableName, long id) {
        // In the follows table at most one row matches, because id is the primary key.
        return db.delete(tableName, "id" + "=" + id, null);
    }

    @Override
    public boolean insert(String tableName, final SylaLixNewsEvent item, FilterData filterBean) {
        // The catch also covers ClassCastException from getContentvalues, so a bean of the wrong
        // type gives false rather than an exception.
        try {
            // true only when db.insert returned a row id, i.e. a row was written.
            return db.insert(tableName, null, getContentvalues(item)) != -1;
        }catch (Exception e){
            return false;
        }
    }

    public void insert(String tableName, List<FollowBean> followBeanList) {
        // A null list is a no-op. Each bean is inserted on its own with no transaction, so a
        // failing row such as a duplicate id is skipped and the loop goes on.
        if (followBeanList != null) {
            for (FollowBean followBean : followBeanList) {
                insert(tableName, followBean, null);
            }
        }
    }

    @Override
    public SylaLixNewsEvent get(String tableName, long id) {
        return null;
    }

    @Override
    public List<SylaLixNewsEvent> get(String tableName) {
        // Reads every row; getFollowBean maps the rows and closes the cursor.
        String query = "select * from " + tableName;
        Cursor cursor = db.rawQuery(query, null);
        return getFollowBean(cursor);
    }

    @Override
    public long getNextBatchIdMax(String tableName) {
        return 0;
    }

    @Override
    public long getNextBatchIdMin(String tableName) {
        return 0;
    }


    /**
     * userId and inserted_date are not read back, so they stay unset on the returned beans. Any
     * exception while mapping ends the loop, and the rows mapped up to that point are returned.
     */
    private List<SylaLixNewsEvent> getFollowBean(Cursor cursor) {
        List<SylaLixNewsEvent> list = new ArrayList<>();
        try {
            if (cursor.moveToFirst()) {
                do {
                    FollowBean follow = new FollowBean();
                    follow.setChannelId(cursor.getLong(cursor.getColumnIndex("channelId")));
                    follow.setId(cursor.getLong(cursor.getColumnIndex("id")));
                    follow.setPostId(cursor.getLong(cursor.getColumnIndex("postId")));
                    follow.setFollowName(cursor.getString(cursor.getColumnIndex("followName")));
                    follow.setFollowType(cursor.getString(cursor.getColumnIndex("followType")));
                    follow.setQuery(cursor.getString(cursor.getColumnIndex("query")));

                    follow.setIsDeleted(cursor.getString(cursor.getColumnIndex("isDeleted")));
                    follow.setSourceType(cursor.getString(cursor.getColumnIndex("sourceType")));
                    follow.setImageUri(cursor.getString(cursor.getColumnIndex("imageUri")));
                    follow.setKeyword(cursor.getString(cursor.getColumnIndex("keyword")));

                    list.add(follow);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            // The cursor is closed here on every path, so callers get only the list and never the
            // cursor.
            if (cursor != null)
                cursor.close();
        }
        return list;
    }

    @Override
    public long update(String tableName, long id, SylaLixNewsEvent item) {
        // Returns the number of rows changed, which is 0 when no row has this id.
        return db.update(tableName, getContentvalues(item), "id" + "=" + id,
                null);
    }

    public boolean isChennelExisted(long channelId) {
        // Any matching row makes the check true; a query error is logged and gives false.
        String query = "select * from " + "follows" + "  where " + "channelId" + "=" + channelId
                + "  and " + "followType" + " ='channel'";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, null);
            int count = cursor.getCount();
            if (count > 0)
                return true;
            else
                return false;
        } catch (Exception e) {
            Log.e(TAG, "Exception isChennelExisted " + e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return false;
    }

    public boolean isArticalExisted(String keyword) {
        String query = "select * from " + "follows" + "  where " + "keyword" + "=?"
                + "  and " + "followType" + " =?";
        Cursor cursor = null;
        try {
            // The keyword is bound as a parameter, so quotes in it need no escaping.
            cursor = db.rawQuery(query, new String[]{keyword, "article"});
            int count = cursor.getCount();
            if (count > 0)
                return true;
            else
                return false;
        } catch (Exception e) {
            Log.e(TAG, "Exception isArticalExisted " + e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return false;
    }

    public void getFollowChannelsList(SqlCallback<List<ChannelModelFollws>> callback) {
        // Hands the synchronous overload below to SqlCallback.deliver together with the caller's
        // callback.
        SqlCallback.deliver(null, this::getFollowChannelsList, callback);
    }

    public List<ChannelModelFollws> getFollowChannelsList(){
        List<ChannelModelFollws> followChannelList = new ArrayList<>();
        // coalesce takes the channel table's name and falls back to the stored followName when
        // that name is null. The WHERE on f.followType drops channel rows with no matching follow,
        // so only followed channels remain. A follow whose channelId has no row in channel is not
        // returned either.
        String query = "select f.id,f.channelId,f.inserted_date"
                + ",coalesce(c.name,f.followName) as channelName,f.followType"
                + ",f.imageUri,c.language_id,f.inserted_date from channel c LEFT OUTER JOIN follows f "
                + "ON f.channelId = c.channelId where f.followType='channel' ORDER BY inserted_date desc ";
        Cursor cursor = db.rawQuery(query, null);
        try {
            // The cursor starts before the first row, so an empty result skips the loop and
            // returns an empty list.
            while (cursor.moveToNext()){
                String imgUrl = cursor.getString(cursor.getColumnIndex("imageUri"));
                String channelId = cursor.getString(cursor.getColumnIndex("channelId"));
                String channelName = cursor.getString(cursor.getColumnIndex("channelName"));
                String newsId = cursor.getString(cursor.getColumnIndex("id"));
                int languageId = cursor.getInt(cursor.getColumnIndex("language_id"));
                // channelId and id are stored as bigint but parsed with Integer.parseInt. A value
                // outside the int range throws NumberFormatException, which is not caught here;
                // the finally block still closes the cursor.
                ChannelModelFollws channelfollows = new ChannelModelFollws(Integer.parseInt(channelId),channelName,imgUrl,Integer.parseInt(newsId),languageId);
                followChannelList.add(channelfollows);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return followChannelList;
    }

    /**
     * Returns the id of the first channel follow for channelId, read as an int, or 0 when there is
     * none or the query fails.
     */
    public int getFollowId(int channelId) {
        String query = "select * from " + "follows"
                + "  where " + "channelId" + "=?"
                + "  and " + "followType" + " =?";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, new String[]{"" + channelId, "channel"});
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    return cursor.getInt(cursor.getColumnIndex("id"));
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception getFollowId " + e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return 0;
    }
}
