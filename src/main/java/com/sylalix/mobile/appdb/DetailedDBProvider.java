/*
 * Stores and reads the app's local SQLite content: trending slider rows, trending keyword buckets,
 * playlists, saved pocket posts, recent searches and recently viewed articles, hidden post ids,
 * ad-tracking rows, analytics events and cricket news buckets. createDetailedTable builds the
 * fixed tables these methods use and has to have run on the database before the instance methods
 * touch it. Each instance takes the shared database from NesDistillDB when it is built, and its
 * methods run their queries directly on that handle; only storeTrendingNewstoDB groups its writes
 * in a transaction. Posts are kept either as one column per field, rebuilt by the readFromCursor
 * helpers, or as marshalled Parcel blobs rebuilt through CommunityPost.CREATOR.
 */
package com.sylalix.mobile.appdb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.sylalix.mobile.analytics.Event;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Who;
import com.sylalix.mobile.core.Post;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.detailed.BucketResponse;
import com.sylalix.mobile.filters.FilterSharedPreferences;
import com.sylalix.mobile.myfeeds.Label;
import com.sylalix.mobile.myfeeds.Trending;
import com.sylalix.mobile.pagination.AdTracking;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class DetailedDBProvider implements DetailData {

	private final static String TAG = "DetailedDBProvider";
	/**
	 * Captured once in the constructor; every instance method uses this same handle.
	 */
	private SQLiteDatabase db;
	/**
	 * Cutoff read by deleteInsertedEvents: events whose created_at string is at or before it are
	 * removed. It is expected in the same 14-digit yyyyMMddHHmmss form that getDateTime writes,
	 * and nothing is deleted while it is null or empty.
	 */
	public static String LAST_EVENT_INSERTED;
	
	public DetailedDBProvider() {
		this.db = NesDistillDB.getDB();
	}
	
	/**
	 * Replaces the whole more_trending table with one row per bucket, built from each bucket's
	 * first post only. The delete and the inserts share one transaction. If any step throws, for
	 * example when a bucket with an empty post list makes get(0) fail, endTransaction runs without
	 * setTransactionSuccessful, so the old rows come back and the error is only logged.
	 */
	@Override
	public void storeTrendingNewstoDB(List<BucketModel> postbuckets, long projectionId) {
		try {
			db.beginTransaction();
			try {
				// Clears rows for every projection id, so afterwards the table holds only this
				// call's batch.
				db.delete("more_trending", null, null);

				for (int i = 0; i < postbuckets.size(); i++) {
					ContentValues value = getContentValues(postbuckets.get(i).getPostBuckets().get(0), projectionId);
					// CONFLICT_REPLACE resolves on the (postid, projection_id) key: when two
					// buckets lead with the same post, only the later one is kept.
					db.insertWithOnConflict("more_trending", null, value,
							SQLiteDatabase.CONFLICT_REPLACE);
				}
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		} catch (Exception x) {
			Log.e(TAG,"Exception storing the news to db "+x);
		}
	}	
	
	/**
	 * projectionId is not part of the query. All more_trending rows come back oldest insert first,
	 * each wrapped as a one-post BucketModel.
	 */
	@Override
	public List<BucketModel> getNewsTrendingSlider(long projectionId) {
		return getNewsItemsRecordsBucketModel("more_trending"," order by inserted_date ASC");
	}

	/**
	 * Matches on the alt label only. A query error is logged and reported as not stored, so the
	 * caller goes on to insert.
	 */
	private boolean isKeywordAlreadyStored(Label preferenceItem) {
		Cursor cursor = null;
		boolean keywordExists = false;
		try {
			cursor = db.query("recent_search", null, "recent_search_alt_label=?", new String[]{preferenceItem.getAltLabel()}, null, null, null, null);
			keywordExists = (cursor.getCount() >= 1);
		} catch (Exception ex) {
			Log.e(TAG, "Exception is keyword already saved " + ex);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return keywordExists;
	}

	/**
	 * Unlike the slider, this filters by projection_id, appended as a plain number, and returns
	 * the newest inserts first as flat Post objects.
	 */
	@Override
	public List<Post> getNewslistitems(long projectionId) {
		return getNewsItemsRecords("more_trending", " where projection_id=" + projectionId + " order by inserted_date desc");
	}


	/**
	 * Shared reader for more_trending's column set. where is appended verbatim after the table
	 * name, so it may carry a where clause, an order clause or both.
	 */
	private List<Post> getNewsItemsRecords(String TABLE_NAME, String where) {
		List<Post> newsitems = new ArrayList<>();
		String selectQuery = "select  postid ,channalid ,genreId ,genreName ,imageUrlSmall ,batchId ,title ,latestBatchId ,desc ,imageurl ,link ,languageId ,hot ,directLink ,author,keywords ,published_date ,bucket_num ,source ,post_type_id ,logo ,videoCode ,channelFollowed ,next_batch_id ,articleFollowed ,projection_id ,hideTime ,play ,save ,isnews ,videotypeid "
				+ " from " + TABLE_NAME + " " + where;
		Cursor cursor = db.rawQuery(selectQuery, null);
		try {
			// moveToFirst guards the empty result; the do/while then visits every row once.
			if (cursor.moveToFirst()) {
				do {
					Post newsItem = readFromCursor(cursor);
					newsitems.add(newsItem);
				} while (cursor.moveToNext());
			}
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		return newsitems;
	}
	
	/**
	 * Same column list as getNewsItemsRecords, but each row becomes a BucketModel. moveToNext
	 * starts from before the first row, so an empty result gives an empty list.
	 */
	private List<BucketModel> getNewsItemsRecordsBucketModel(String TABLE_NAME, String where) {
		List<BucketModel> postbuckets = new ArrayList<>();
		String selectQuery = "select  postid ,channalid ,genreId ,genreName ,imageUrlSmall ,batchId ,title ,latestBatchId ,desc ,imageurl ,link ,languageId ,hot ,directLink ,author,keywords ,published_date ,bucket_num ,source ,post_type_id ,logo ,videoCode ,channelFollowed ,next_batch_id ,articleFollowed ,projection_id ,hideTime ,play ,save ,isnews ,videotypeid "
				+ " from " + TABLE_NAME + " " + where;
		Cursor cursor = db.rawQuery(selectQuery, null);
		try {
			while (cursor.moveToNext()) {
				BucketModel postBucket = readFromCursorBucketModel(cursor);
				postbuckets.add(postBucket);
			}			
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		return postbuckets;
	}

	/**
	 * Maps a CommunityPost to a more_trending row. Missing channel data falls back to empty
	 * strings for channalid, source and logo. The first large image is stored in imageUrlSmall,
	 * and readFromCursorBucketModel later puts it back into the large-image list. inserted_date is
	 * the current time in milliseconds, which the slider and list queries sort on.
	 */
	private ContentValues getContentValues(CommunityPost newsItem, long projectionid) {
		ContentValues contentValues = new ContentValues();

		// The country column comes from the stored filter preferences at write time, not from the
		// post.
		com.sylalix.mobile.filters.FilterData filterData = Utils.getFilterData(FilterSharedPreferences.getInstance());

		contentValues.put("postid", newsItem.getPostId());
		contentValues.put("channalid", newsItem.getWho() != null ? newsItem.getWho().getId() : "");
		contentValues.put("imageUrlSmall", (newsItem.getImageUrlLarge() != null && newsItem.getImageUrlLarge().size() > 0) ? newsItem.getImageUrlLarge().get(0) : "");
		contentValues.put("country", filterData.getCountryIdPref());
		// hot and directLink go in as ContentValues booleans, while the flags below are explicit
		// 1/0 ints; the readers compare each column to 1 either way.
		contentValues.put("hot", newsItem.isHot());
		contentValues.put("directLink", newsItem.isDirectLink());
		contentValues.put("title", newsItem.getTitle());
		contentValues.put("desc", newsItem.getDescription());
		contentValues.put("imageurl", newsItem.getImageUrl());
		contentValues.put("link", newsItem.getLink());
		contentValues.put("post_type_id", newsItem.getNewsTypeId());
		contentValues.put("keywords", newsItem.getKeywords());
		contentValues.put("published_date", Util.stringToLong(newsItem.getPublishedDate()));
		contentValues.put("bucket_num", newsItem.getBucketNum());
		contentValues.put("source", newsItem.getWho() != null ? newsItem.getWho().getName() : "");
		contentValues.put("languageId", newsItem.getLanguageId());
		contentValues.put("del_date", Util.getdate(newsItem.getPublishedDate()));
		contentValues.put("inserted_date", System.currentTimeMillis());
		contentValues.put("channelFollowed", false);
		contentValues.put("projection_id", projectionid);
		contentValues.put("genreName", newsItem.getGenreName());
		contentValues.put("hideTime", newsItem.isHideTime() ? 1 : 0);
		contentValues.put("play", newsItem.isPlay() ? 1 : 0);
		contentValues.put("save", newsItem.isSave() ? 1 : 0);
		contentValues.put("isnews", newsItem.isNews() ? 1 : 0);
		contentValues.put("videotypeid", newsItem.getVideoTypeId());
		contentValues.put("genreId", newsItem.getGenreId());
		contentValues.put("logo", newsItem.getWho() != null ? newsItem.getWho().getImageUrl() : "");
		return contentValues;
	}

    /**
     * Returns the number of rows removed from trending_news.
     */
    public long delTrendingTable(){
        return db.delete("trending_news", null, null);
    }

	public long delTrendingTableSearch(){
		return db.delete("trending_news_search", null, null);
	}

	/**
	 * Both id and alt label must match, so a Label whose alt label has changed since it was stored
	 * removes nothing. Returns the deleted row count.
	 */
	public long deleteRecentSearchData(Label item) {
		return db.delete("recent_search", "recent_search_id=? "
				+ " and " + "recent_search_alt_label=?", new String[] { item.getId(), item.getAltLabel() });
	}

	public long deleteAllRecentSearchData() {
		return db.delete("recent_search", null, null);
	}

	/**
	 * Reads trending_news, not trending_news_search; when isSearch is true only type 1 rows are
	 * kept. Rows come sorted by type, then by count ascending. A null isSearch throws on unboxing.
	 */
	public List<Trending> getTrendingBucketsSearch(Boolean isSearch){
		String selection = null;
		if(isSearch){
			selection = "type=1";
		}

		Cursor cursor = db.query("trending_news", null, selection,
				null, null, null, "type ASC , count ASC ");
		List<Trending> result = new ArrayList<>();
		try {
			while (cursor.moveToNext()) {
				Trending trending = new Trending();
				String name = cursor.getString(cursor.getColumnIndex("name"));
				String type = cursor.getString(cursor.getColumnIndex("type"));
				String title = cursor.getString(cursor.getColumnIndex("title"));
				String keyword = cursor.getString(cursor.getColumnIndex("keyword"));
				String image = cursor.getString(cursor.getColumnIndex("image"));
				String postId = cursor.getString(cursor.getColumnIndex("postid"));
				trending.setName(name);
				trending.setType(type);
				trending.setImageUri(image);
				trending.setPostId(postId);
				trending.setTitle(title);
				trending.setKeywords(keyword);
				result.add(trending);
			}
		} finally {
			cursor.close();
		}
		return result;
	}

	/**
	 * Groups every trending_news row by its name column. LinkedHashMap keeps the groups in the
	 * order their first row appears in the type/count sort, and each list keeps row order. Rows
	 * named A, B, A give {A: [1st, 3rd], B: [2nd]}.
	 */
	public Map<String, List<Trending>> getTrendingBuckets() {
		Cursor cursor = db.query("trending_news", null, null,
				null, null, null, "type ASC , count ASC ");
		Map<String, List<Trending>> result = new LinkedHashMap<String, List<Trending>>();
		try {
			while (cursor.moveToNext()) {
				Trending trending = new Trending();
				String name = cursor.getString(cursor.getColumnIndex("name"));
				String type = cursor.getString(cursor.getColumnIndex("type"));
				String title = cursor.getString(cursor.getColumnIndex("title"));
				String keyword = cursor.getString(cursor.getColumnIndex("keyword"));
				String image = cursor.getString(cursor.getColumnIndex("image"));
				String postId = cursor.getString(cursor.getColumnIndex("postid"));
				int count = cursor.getInt(cursor.getColumnIndex("count"));

				trending.setName(name);
				trending.setType(type);
				trending.setImageUri(image);
				trending.setPostId(postId);
				trending.setTitle(title);
				trending.setKeywords(keyword);

				// A fresh list is kept only for an unseen name; otherwise the existing list is
				// extended and put back under the same key.
				List<Trending> newbucket = new ArrayList<>();
				if(result.get(name) != null)
					newbucket = result.get(name);

				newbucket.add(trending);
				result.put(name, newbucket);
			}
		} finally {
			cursor.close();
		}
		return result;
	}

	/**
	 * Looks up by (type, title), the table's primary key, so at most one row matches. Returns null
	 * when none matches or when the query throws, because the exception is swallowed.
	 */
	public String getPostId(String title, int type) {
		String result = null;
		// type is passed as its decimal text for the selection argument.
		Cursor cursor = db.query("trending_news", null, "title=? and type=?", new String[]{title, type+""}, null, null, null, null);
		try {
			while (cursor.moveToNext()) {
				result = cursor.getString(cursor.getColumnIndex("postid"));
			}
		} catch (Exception x) {

		} finally {
			cursor.close();
		}
		return result;
	}


	public void deletelatestTable() {
		db.delete("newsreader", null, null);
	}

	public void deleteplaylistTable() {
		db.delete("playlist_data", null, null);
	}

	public void deletetrendingTable() {
		db.delete("newsreadertrending", null, null);
	}

	/**
	 * Creates the fixed tables used by this class on the given database. Most statements lack IF
	 * NOT EXISTS, so on a database that already has more_trending the first execSQL throws and
	 * none of the later tables are created.
	 */
	public static void createDetailedTable(SQLiteDatabase db) {
		// The composite key (postid, projection_id) is what CONFLICT_REPLACE in
		// storeTrendingNewstoDB resolves on. The boolean flags are int columns holding 1 or 0.
		String CREATE_TABLE = "CREATE TABLE more_trending ( " +
				"postid long," +
				"channalid int," +
				"genreId varchar," +
				"genreName varchar," +
				"latestBatchId varcher," +
				"batchId varchar," +
				"title varchar," +
				"desc varchar," +
				"imageurl varchar," +
				"link varchar," +
				"author varchar," +
				"imageUrlSmall varchar," +
				"keywords varchar," +
				"published_date bigint," +
				"bucket_num int," +
				"source varchar," +
				"post_type_id int," +
				"logo varchar," +
				"del_date varchar," +
				"videoCode varchar," +
				"languageId varchar," +
				"inserted_date bigint," +
				"channelFollowed int," +
				"hot int," +
				"directLink int," +
				"articleFollowed int," +
				"next_batch_id int," +
				"country int," +
				"hideTime int," +
				"play int," +
				"save int," +
				"isnews int," +
				"videotypeid varchar," +
				"projection_id bigint, " +
				"primary key(postid," +
				"projection_id))";
		db.execSQL(CREATE_TABLE);

		// more_newst spells its columns genreid and projectionid, unlike more_trending's genreId
		// and projection_id.
		String CREATE_TABLE_1 = "CREATE TABLE more_newst ( " +
				"postid bigint," +
				"channalid int," +
				"genreid int," +
				"title varchar," +
				"genreName varchar," +
				"desc varchar," +
				"imageurl varchar," +
				"imageUrlSmall varchar," +
				"link varchar," +
				"author varchar," +
				"keywords varchar," +
				"published_date bigint," +
				"datepublished bigint," +
				"date1 bigint," +
				"bucket_num bigint," +
				"source varchar," +
				"languageId varchar," +
				"post_type_id int," +
				"logo varchar," +
				"videoCode varchar," +
				"channelFollowed int," +
				"articleFollowed int," +
				"nextbatchid int," +
				"hot int," +
				"directlink int," +
				"projectionid bigint, " +
				"primary key(postid,projectionid))";
		db.execSQL(CREATE_TABLE_1);

		// playlist_object has no declared type, so it holds the marshalled Parcel blob from
		// storePlaylistData as is.
		String CREATE_TABLE_2 = "CREATE TABLE IF NOT EXISTS playlist_data(" +
				"playlistpostid String , playlist_object , " +
				"PRIMARY KEY(playlistpostid))";
		db.execSQL(CREATE_TABLE_2);

		// The key (type, title) makes getPostId's lookup single-row. type and count drive the sort
		// used by both trending readers.
		String CREATE_TABLE_TRENDING = "CREATE TABLE trending_news ( " +
				"type int," +
				"postid varchar," +
				"name varchar," +
				"date bigint," +
				"count int ," +
				"title varcher," +
				"keyword varchar," +
				"image varchar," +
				"primary key(type,title))";
		db.execSQL(CREATE_TABLE_TRENDING);

		String CREATE_TABLE_TRENDING_SEARCH = "CREATE TABLE trending_news_search ( " +
				"type int," +
				"postid varchar," +
				"name varchar," +
				"date bigint," +
				"count int ," +
				"title varcher," +
				"keyword varchar," +
				"image varchar," +
				"primary key(type,title))";
		db.execSQL(CREATE_TABLE_TRENDING_SEARCH);

		// The single-column key lets storeBucketNumber ignore repeats and keeps checkBucketNum's
		// answer at 0 or 1.
		String CREATE_TABLE_8 = "CREATE TABLE bucket ( " +
				"bucket_num bigint primary key" + ")";
		db.execSQL(CREATE_TABLE_8);

		// Same columns as more_newst. insert writes this table and getCricketNews reads it, keyed
		// by (postid, projectionid).
		String CREATE_TABLE_CRICKET = "CREATE TABLE cricket_table ( " +
				"postid bigint," +
				"channalid int," +
				"genreid int," +
				"title varchar," +
				"genreName varchar," +
				"desc varchar," +
				"imageurl varchar," +
				"imageUrlSmall varchar," +
				"link varchar," +
				"author varchar," +
				"keywords varchar," +
				"published_date bigint," +
				"datepublished bigint," +
				"date1 bigint," +
				"bucket_num bigint," +
				"source varchar," +
				"languageId varchar," +
				"post_type_id int," +
				"logo varchar," +
				"videoCode varchar," +
				"channelFollowed int," +
				"articleFollowed int," +
				"nextbatchid int," +
				"hot int," +
				"directlink int," +
				"projectionid bigint, " +
				"primary key(postid,projectionid))";
		db.execSQL(CREATE_TABLE_CRICKET);

		// created_at defaults to the insert time, which getRecentViewArticleData sorts on and
		// deleteArticleFromRecentView matches on.
		String RECENT_ARTICLE_TABLE = "CREATE TABLE IF NOT EXISTS " +
				"recent_article_data" + "(" +
				"recent_article_post_id" + " String , " +
				"created_at" + " DATETIME DEFAULT CURRENT_TIMESTAMP , " +
				"recent_article_post_data" + " , " +
				"PRIMARY KEY(" + "recent_article_post_id" + "))";
		db.execSQL(RECENT_ARTICLE_TABLE);

		String NEWS_READER_TABLE = "CREATE TABLE newsreader ( " +
				"postid bigint," +
				"channalid varchar," +
				"genreid varchar," +
				"title varchar," +
				"genreName varchar," +
				"desc varchar," +
				"imageurl varchar," +
				"imageUrlSmall varchar," +
				"datepublished varchar," +
				"bucket_num varchar," +
				"source varchar," +
				"languageId varchar," +
				"countryID varchar," +
				"StateID varchar," +
				"post_type_id varchar," +
				"logo varchar," +
				"link varchar," +
				"videoCode varchar," +
				"nextbatchid varchar," +
				"pretext varchar," +
				"posttext varchar," +
				"intervalseconds varchar," +
				"globalintervalseconds varchar," +
				"intervaltext varchar," +
				"pretotal varchar," +
				"posttotal varchar, " +
				"primary key(postid))";
		db.execSQL(NEWS_READER_TABLE);

		String NESW_READER_TRENDING_TABLE = "CREATE TABLE newsreadertrending ( " +
				"postid bigint," +
				"channalid varchar," +
				"genreid varchar," +
				"title varchar," +
				"genreName varchar," +
				"desc varchar," +
				"imageurl varchar," +
				"imageUrlSmall varchar," +
				"datepublished varchar," +
				"bucket_num varchar," +
				"source varchar," +
				"languageId varchar," +
				"countryID varchar," +
				"StateID varchar," +
				"post_type_id varchar," +
				"logo varchar," +
				"link varchar," +
				"videoCode varchar," +
				"nextbatchid varchar," +
				"globalintervalseconds varchar," +
				"pretext varchar," +
				"posttext varchar," +
				"intervalseconds varchar," +
				"pretotal varchar," +
				"intervaltext varchar," +
				"posttotal varchar, " +
				"primary key(postid))";
		db.execSQL(NESW_READER_TRENDING_TABLE);

		// Keyed on hide_postid, so storehidepostid's CONFLICT_IGNORE drops repeats.
		String CREATE_TABLE_HIDE_POST_ID = "CREATE TABLE IF NOT EXISTS _table_hide_postid(" +
				"hide_postid" + " String," +
				"PRIMARY KEY(" + "hide_postid" + "))";
		db.execSQL(CREATE_TABLE_HIDE_POST_ID);

		// With CONFLICT_REPLACE in storePocketsData, saving a post again deletes and re-inserts
		// its row. That resets created_at and moves the post to the front of getSavedPosts.
		String CREATE_TABLE_POCKETS = "CREATE TABLE IF NOT EXISTS " +
				"pockets_data" + "(" +
				"pockets_postid" + " String , " +
				"created_at" + " DATETIME DEFAULT CURRENT_TIMESTAMP , " +
				"pockets_object" + " , " +
				"PRIMARY KEY(" + "pockets_postid" + "))";
		db.execSQL(CREATE_TABLE_POCKETS);

		// The AUTOINCREMENT row id is the only key, so every storeAdTrackingData call adds a new
		// row, even for exact repeats.
		String CREATE_TABLE_AD_TRACKING = "CREATE TABLE " + "ad_tracking" + " ( " +
				"adTrackId" + " INTEGER PRIMARY KEY AUTOINCREMENT," +
				"deviceType" + " varchar," +
				"eventType" + "  varchar," +
				"channelId" + "  varchar," +
				"genreId" + "  varchar," +
				"adLocation" + "  varchar," +
				"adPrice" + " varchar," +
				"adSize" + "  varchar," +
				"adTitle" + "  varchar," +
				"adId" + "  varchar," +
				"adType" + " varchar," +
				"userId" + " varchar," +
				"userLocation" + " varchar," +
				"adNetwork" + " varchar," +
				"adRedirectLocation" + " varchar," +
				"adPlacementId" + " varchar," +
				"eventTs" + " varchar," +
				"languageId" + " varchar," +
				"postId" + "  varchar" +
				")";
		db.execSQL(CREATE_TABLE_AD_TRACKING);

		// The key is (id, label). storeRecentSearchData fills an empty id with a millisecond
		// timestamp before inserting.
		String CREATE_TABLE_RECENT_SEARCH = "CREATE TABLE IF NOT EXISTS " +
				"recent_search" + "(" +
				"recent_search_id" + " String , " +
				"recent_search_label" + " String , " +
				"recent_search_alt_label" + " String , " +
				"recent_search_image" + " String , " +
				"recent_search_table_name" + " String , " +
				"created_at" + " DATETIME DEFAULT CURRENT_TIMESTAMP , " +
				"PRIMARY KEY(" + "recent_search_id" + " , " +
				"recent_search_label" + "))";
		db.execSQL(CREATE_TABLE_RECENT_SEARCH);

		// eventObject has no declared type and receives the Gson JSON bytes. created_at is TEXT
		// holding getDateTime's fixed-width digits, so text comparison follows time order.
		String CREATE_TABLE_EVENTS_TRACK = "CREATE TABLE " + "table_events_track" + " ( " +
				"eventTrackId" + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
				"created_at" + " TEXT ," +
				"eventName" + " varchar, " +
				"eventObject" +
				")";
		db.execSQL(CREATE_TABLE_EVENTS_TRACK);
		Log.e("Query table", CREATE_TABLE_EVENTS_TRACK);
	}

	/**
	 * Returns the smallest of the three largest distinct values in columnName; for example, values
	 * 9, 9, 7, 5, 2 give the top three 9, 7, 5, so 5 comes back. With fewer than three distinct
	 * values the overall minimum is returned. An empty table yields a NULL aggregate, which
	 * getLong reads as 0, and a query error also returns 0. The table and column names are
	 * concatenated into the SQL, so they must be plain identifiers.
	 */
	public long getPastThreedaysDate(String tableName, String columnName){

		String sql = "select  Min("+ columnName +") x  from (SELECT  Distinct   "+ columnName +" from   "+tableName+"  ORDER BY "+ columnName +"  DESC  LIMIT 3)";
		long result = 0;
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(sql, null);
			// An aggregate without GROUP BY yields exactly one row, so this check passes whenever
			// the query itself runs.
			if(cursor.getCount() == 1){
				cursor.moveToFirst();
				result  =cursor.getLong(cursor.getColumnIndex("x"));
			}
		}catch (Exception x){
			Log.e(TAG,"getPastThreedaysDate "+x);
		}finally {
			if(cursor != null)
				cursor.close();
		}
		return result;
	}

	public long getdaysRecords(String tableName, String columnName)
	{
		return getPastThreedaysDate(tableName, columnName);
	}

	/**
	 * Keeps rows whose value is among the three largest distinct values and deletes the rest;
	 * values 9, 7, 5, 2 give cutoff 5, so only the row with 2 goes. When the cutoff comes back as
	 * 0 (empty table or error), only negative values would match.
	 */
	public void deletePreviousRecords(String tableName, String columnName)
	{
		try {
			String where = columnName + " < " + getdaysRecords(tableName, columnName);
			db.delete(tableName, where, null);
		}catch (Exception x){
			Log.e(TAG,"Unable to delete previous records "+x);
		}
	}

	/**
	 * Returns the count of rows holding this bucket number, which the primary key limits to 0 or
	 * 1. Errors are logged and give 0.
	 */
	public int checkBucketNum(long newsnum) {
		int result = 0;
		Cursor cursor = null;
		try {
			cursor = db.query("bucket", null, "bucket_num=?", new String[]{newsnum + ""}, null, null, null);
			result = cursor.getCount();
		} catch (Exception x) {
			Log.e(TAG, "Exception reading the cursor " + x);
		} finally {
			if( cursor != null)
			cursor.close();
		}
		return result;
	}

	/**
	 * Rebuilds a one-post BucketModel from a more_trending row. Text fields use + "", so a column
	 * read as null becomes the string "null". languageId goes through Integer.parseInt, so a NULL
	 * or non-numeric value throws NumberFormatException out of getNewsItemsRecordsBucketModel;
	 * that method's finally still closes the cursor.
	 */
	private BucketModel readFromCursorBucketModel(Cursor cursor) {
		BucketModel postBuckets = new BucketModel();
		List<CommunityPost> posts = new ArrayList<>();
		CommunityPost post = new CommunityPost();
		Who who = new Who();

		// channalid is read with getInt and turned back into text, so a NULL or empty stored id
		// becomes "0".
		who.setId(String.valueOf(cursor.getInt(cursor.getColumnIndex("channalid"))));
		who.setImageUrl(cursor.getString(cursor.getColumnIndex("logo")));
		who.setName(cursor.getString(cursor.getColumnIndex("source"))+"");
		post.setWho(who);

		post.setPostId(String.valueOf(cursor.getLong(cursor.getColumnIndex("postid"))));
		post.setGenreName(cursor.getString(cursor.getColumnIndex("genreName"))+"");
		List<String> smallImages = new ArrayList<>();
		// imageUrlSmall refills the large-image list, reversing getContentValues, which stored the
		// first large image in this column.
		smallImages.add(cursor.getString(cursor.getColumnIndex("imageUrlSmall")));
		post.setImageUrlLarge(smallImages);
		post.setTitle(cursor.getString(cursor.getColumnIndex("title"))+"");
		post.setDescription(cursor.getString(cursor.getColumnIndex("desc"))+"");
		post.setImageUrl(cursor.getString(cursor.getColumnIndex("imageurl"))+"");
		post.setLink(cursor.getString(cursor.getColumnIndex("link"))+"");
		post.setKeywords(cursor.getString(cursor.getColumnIndex("keywords"))+"");
		post.setPublishedDate(cursor.getLong(cursor.getColumnIndex("published_date"))+"");
		post.setBucketNum(cursor.getInt(cursor.getColumnIndex("bucket_num"))+"");
		post.setLanguageId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("languageId"))+""));
		post.setHot(cursor.getInt(cursor.getColumnIndex("hot")) == 1);
		post.setDirectLink(cursor.getInt(cursor.getColumnIndex("directLink")) == 1);
		post.setHideTime(cursor.getInt(cursor.getColumnIndex("hideTime")) == 1);
		post.setPlay(cursor.getInt(cursor.getColumnIndex("play")) == 1);
		post.setSave(cursor.getInt(cursor.getColumnIndex("save")) == 1);
		post.setNews(cursor.getInt(cursor.getColumnIndex("isnews")) == 1);
		post.setVideoTypeId(cursor.getString(cursor.getColumnIndex("videotypeid")) + "");
		// post_type_id is passed without + "", so a NULL column stays null here.
		post.setNewsTypeId(cursor.getString(cursor.getColumnIndex("post_type_id")));
		posts.add(post);
		postBuckets.setPostBuckets(posts);

		return postBuckets;
	}

	/**
	 * Flat Post version of the same row mapping that also reads author, source, videoCode,
	 * channelFollowed, articleFollowed and projection_id. Numeric columns become text through +
	 * "", so a NULL int column reads as "0", while a text column read as null becomes "null".
	 */
	private Post readFromCursor(Cursor c) {
		Post post = new Post();
		post.setChannelId(c.getInt(c.getColumnIndex("channalid")) + "");
		post.setPostId(c.getLong(c.getColumnIndex("postid")) + "");
		post.setGenreName(c.getString(c.getColumnIndex("genreName")) + "");
		post.setImageUrlSmall(c.getString(c.getColumnIndex("imageUrlSmall")) + "");
		post.setTitle(c.getString(c.getColumnIndex("title")) + "");
		post.setDescription(c.getString(c.getColumnIndex("desc")) + "");
		post.setImageUrl(c.getString(c.getColumnIndex("imageurl")) + "");
		post.setLink(c.getString(c.getColumnIndex("link")) + "");
		post.setAuthor(c.getString(c.getColumnIndex("author")) + "");
		post.setKeywords(c.getString(c.getColumnIndex("keywords")) + "");
		post.setPublishedDate(c.getLong(c.getColumnIndex("published_date")) + "");
		post.setBucketNum(c.getInt(c.getColumnIndex("bucket_num")) + "");
		post.setSource(c.getString(c.getColumnIndex("source")) + "");
		post.setPostTypeId(c.getInt(c.getColumnIndex("post_type_id")) + "");
		post.setLogo(c.getString(c.getColumnIndex("logo")) + "");
		post.setLanguageId(c.getString(c.getColumnIndex("languageId")) + "");
		post.setVideoCode(c.getString(c.getColumnIndex("videoCode")) + "");
		post.setChannelFollowed(c.getInt(c.getColumnIndex("channelFollowed")) == 1);
		post.setProjectionId(c.getLong(c.getColumnIndex("projection_id")));
		post.setHot(c.getInt(c.getColumnIndex("hot")) == 1);
		post.setDirectLink(c.getInt(c.getColumnIndex("directLink")) == 1);
		post.setArticleFollowed(c.getInt(c.getColumnIndex("articleFollowed")) == 1);
		post.setHideTime(c.getInt(c.getColumnIndex("hideTime")) == 1);
		post.setPlay(c.getInt(c.getColumnIndex("play")) == 1);
		post.setSave(c.getInt(c.getColumnIndex("save")) == 1);
		post.setNews(c.getInt(c.getColumnIndex("isnews")) == 1);
		post.setVideoTypeId(c.getString(c.getColumnIndex("videotypeid")) + "");
		return post;
	}

	/**
	 * postbucket must be Parcelable, or the cast throws ClassCastException. Its marshalled bytes
	 * replace any earlier row with the same id. getPlaylistData rebuilds every row with
	 * CommunityPost.CREATOR, so the stored object must write the layout that creator reads.
	 */
	public void storePlaylistData(long playlistpostid, Object postbucket) {
		ContentValues cv = new ContentValues();
		cv.put("playlistpostid", playlistpostid);
		cv.put("playlist_object", getBytes((Parcelable) postbucket));
		db.insertWithOnConflict("playlist_data", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public long deletePlaylistData(long playlistpostid) {
		return db.delete("playlist_data", "playlistpostid=?", new String[]{String.valueOf(playlistpostid)});
	}

	/**
	 * Returns rows in no requested order. A row whose bytes CommunityPost.CREATOR cannot read
	 * throws out of the loop, and the finally still closes the cursor.
	 */
	public ArrayList<CommunityPost> getPlaylistData(){
		Cursor cursor = db.query("playlist_data", null, null, null,
				null, null, null);
		ArrayList<CommunityPost> result = new ArrayList<>();
		try {
			while (cursor.moveToNext()) {
				byte[] object = cursor.getBlob(cursor.getColumnIndex("playlist_object"));
				Parcel parcel = unmarshall(object);
				CommunityPost newsItem = CommunityPost.CREATOR.createFromParcel(parcel);
				result.add(newsItem);
			}
		} finally {
			cursor.close();
		}
		return result;
	}

	/**
	 * convert native android object as byte array
	 *
	 * @param parcelable
	 * @return byte array
	 */
	public static byte[] getBytes(Parcelable parcelable) {
		// Flags 0 writes the plain object. The Parcel goes back to the pool only after marshall
		// has returned its bytes.
		Parcel p = Parcel.obtain();
		parcelable.writeToParcel(p, 0);
		byte[] bytes = p.marshall();
		p.recycle();
		return bytes;
	}

	/**
	 * convert byte array to its parcelable object
	 *
	 * @param bytes source bytes array
	 * @param creator parcelable creator to create the parcelable object
	 * @return parcelable object
	 */
	public static <T> T unmarshall(byte[] bytes, Parcelable.Creator<T> creator) {
		// The Parcel from the single-argument unmarshall is already rewound to position 0, so the
		// creator reads from the start.
		Parcel parcel = unmarshall(bytes);
		return creator.createFromParcel(parcel);
	}

	/**
	 * Loads raw bytes into a pooled Parcel. setDataPosition(0) is needed because unmarshall leaves
	 * the read position after the loaded data, where createFromParcel would find nothing left to
	 * read. A null array throws NullPointerException at bytes.length.
	 */
	public static Parcel unmarshall(byte[] bytes) {
		Parcel parcel = Parcel.obtain();
		parcel.unmarshall(bytes, 0, bytes.length);
		parcel.setDataPosition(0);
		return parcel;
	}

	/**
	 * Skips empty ids and null objects; otherwise it replaces any earlier row for the id, which
	 * also resets created_at.
	 */
	public void storePocketsData(String postId, Object objToStore) {
		if(TextUtils.isEmpty(postId) || objToStore == null){
			return;
		}
		ContentValues cv = new ContentValues();
		cv.put("pockets_postid", postId);
		cv.put("pockets_object", getBytes((Parcelable) objToStore));
		Log.v(TAG, "storePocketsData " + objToStore.toString());
		long id = db.insertWithOnConflict("pockets_data", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
		Log.v(TAG, "storePocketsData response " + id);
	}

	public void isPostSavedInPocket(String postId, SqlCallback<Boolean> callback) {
		SqlCallback.deliver(null, () -> isPostSavedInPocket(postId), callback);
	}

	/**
	 * An empty id answers false without querying. Query errors are logged and also answer false.
	 */
	public boolean isPostSavedInPocket(String postId) {
		if(TextUtils.isEmpty(postId)) {
			return false;
		}
		Cursor cursor = null;
		boolean result = false;
		try {
			cursor = db.query("pockets_data", null, "pockets_postid = ?", new String[]{postId}, null, null, null);
			result = (cursor.getCount() >= 1);
		} catch (Exception ex) {
			Log.e(TAG, "Exception isPostSavedInPocket " + ex);
			ex.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * Returns the newest saves first. The inner catch repeats the same unmarshall, so a row that
	 * fails twice throws to the outer catch, which logs and returns only the posts read before
	 * that row.
	 */
	public ArrayList<Object> getSavedPosts() {
		Cursor cursor = db.query("pockets_data", null, null, null,
				null, null, "created_at DESC ");
		ArrayList<Object> result = new ArrayList<>();
		try {
			while (cursor.moveToNext()) {
				byte[] object = cursor.getBlob(cursor.getColumnIndex("pockets_object"));
				try {
					result.add(unmarshall(object, CommunityPost.CREATOR));
				} catch (Exception x) {
					result.add(unmarshall(object, CommunityPost.CREATOR));
				}
			}
		} catch (Exception x) {
			Timber.e(x,"Exception getting the postbucket data");
		} finally {
			cursor.close();
		}
		return result;
	}

	public void deletePocketsData(String postId) {
		if(TextUtils.isEmpty(postId)){
			return;
		}
		db.delete("pockets_data", "pockets_postid=?", new String[]{postId});
	}

	/**
	 * Keyword entries are skipped when one with the same alt label is already stored. Other types
	 * rely on the (id, label) key: a repeat replaces the old row and gets a new created_at. An
	 * empty id is replaced by the current time in milliseconds, and that id is written into the
	 * caller's Label as well.
	 */
	public void storeRecentSearchData(Label preferenceItem) {
		if("keyword".equalsIgnoreCase(preferenceItem.getTableName()) && isKeywordAlreadyStored(preferenceItem)){
			return;
		}
		if(TextUtils.isEmpty(preferenceItem.getId())){
			preferenceItem.setId( String.valueOf(new Date().getTime()));
		}
		ContentValues cv = new ContentValues();
		cv.put("recent_search_id", preferenceItem.getId());
		cv.put("recent_search_label", preferenceItem.getLabel());
		cv.put("recent_search_alt_label", preferenceItem.getAltLabel());
		cv.put("recent_search_image", preferenceItem.getImageUri());
		cv.put("recent_search_table_name", preferenceItem.getTableName());
		db.insertWithOnConflict("recent_search", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
	}



	/**
	 * Returns entries newest first by created_at. created_at itself is not copied into the Label.
	 */
	public ArrayList<Label> getRecentSearchData() {
		Cursor cursor = db.query("recent_search", null, null,
				null, null, null, "created_at DESC ");
		ArrayList<Label> result = new ArrayList<>();
		try {
			while (cursor.moveToNext()) {
				Label label = new Label();
				String id = cursor.getString(cursor.getColumnIndex("recent_search_id"));
				String title = cursor.getString(cursor.getColumnIndex("recent_search_label"));
				String altlabel = cursor.getString(cursor.getColumnIndex("recent_search_alt_label"));
				String image = cursor.getString(cursor.getColumnIndex("recent_search_image"));
				String tablename = cursor.getString(cursor.getColumnIndex("recent_search_table_name"));
				label.setId(id);
				label.setLabel(title);
				label.setAltLabel(altlabel);
				label.setImageUri(image);
				label.setTableName(tablename);
				result.add(label);
			}
		} finally {
			cursor.close();
		}
		return result;
	}

	/**
	 * CONFLICT_IGNORE keeps the first row for a post id, so viewing an article again does not
	 * refresh created_at or its place in the list. objToStore must be a non-null Parcelable, or
	 * getBytes throws before anything is written.
	 */
	public void storeRecentViewArticle(String postId, Object objToStore) {
		ContentValues cv = new ContentValues();
		cv.put("recent_article_post_id", postId);
		cv.put("recent_article_post_data", getBytes((Parcelable) objToStore));
		Log.v(TAG, "storePocketsData " + objToStore.toString());
		db.insertWithOnConflict("recent_article_data", null, cv, SQLiteDatabase.CONFLICT_IGNORE);
	}

	/**
	 * Returns entries newest first. A row that cannot be rebuilt ends the loop, and the posts read
	 * so far are returned after the error is logged.
	 */
	public ArrayList<Object> getRecentViewArticleData() {
		Cursor cursor = db.query("recent_article_data", null, null, null,
				null, null, "created_at DESC ");
		ArrayList<Object> result = new ArrayList<>();
		try {
			while (cursor.moveToNext()) {
				byte[] object = cursor.getBlob(cursor.getColumnIndex("recent_article_post_data"));
				result.add(unmarshall(object, CommunityPost.CREATOR));
			}
		} catch (Exception x) {
			Log.e(TAG, "Exception retrieving recent article data " + x);
		} finally {
			cursor.close();
		}
		return result;
	}

	public long deleteRecentArticle(String post_id) {
		return db.delete("recent_article_data", "recent_article_post_id=?", new String[]{post_id});
	}

	/**
	 * LIMIT -1 removes the upper bound, so the subquery lists the created_at values of every row
	 * after skipping the newest (count − limit) rows. For example, 12 rows with limit 10 skip the
	 * 2 newest and delete the other 10. Matching is by created_at value, so any row sharing a
	 * timestamp with a matched row is deleted with it.
	 */
	public void deleteArticleFromRecentView(int limit) {
		String DELETE_RDCORDS = "created_at in ( " +
				"SELECT created_at FROM recent_article_data" +
				" ORDER BY created_at DESC Limit - 1\n " +
				"OFFSET  (select count(*)-" + limit + " from recent_article_data ) )";
		db.delete("recent_article_data", DELETE_RDCORDS, null);
	}

	public int deleteArticleinTrending(String postid) {
		return db.delete("trending_news", "postid=?", new String[]{postid});
	}

	/**
	 * CONFLICT_IGNORE with the hide_postid key makes storing the same id twice a no-op.
	 */
	public void storehidepostid(String hide_post_id){
		ContentValues contentValues = new ContentValues();
		contentValues.put("hide_postid", hide_post_id);
		db.insertWithOnConflict("_table_hide_postid", null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);
	}

	/**
	 * A NULL hide_postid comes back as the string "null" through String.valueOf.
	 */
	public List<String> getHiddenPosts(){
		Cursor c = db.query("_table_hide_postid", null, null, null, null, null, null);
		List<String> post_id = new ArrayList<>();
		try {
			while (c.moveToNext()){
				post_id.add(String.valueOf(c.getString(c.getColumnIndex("hide_postid"))));
			}
		}finally {
			c.close();
		}
		return post_id;
	}

	/**
	 * Columns from the arguments are set first. deviceType is always written as "android", and
	 * userId, userLocation, languageId and eventTs are filled from the current app state and
	 * clock. Each call appends a new row.
	 */
	public void storeAdTrackingData(String device_type, String event_type, String channel_id, String genre_id, String ad_location, String ad_title, String ad_id, String ad_price, String ad_size, String ad_type, String user_id, String user_location, String ad_network, String ad_redirect_location, String ad_placement_id, String language_id, String ad_post_id) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("eventType", event_type);
		contentValues.put("channelId", channel_id);
		contentValues.put("genreId", genre_id);
		contentValues.put("adLocation", ad_location);
		contentValues.put("adPrice", ad_price);
		contentValues.put("adSize", ad_size);
		contentValues.put("adTitle", ad_title);
		contentValues.put("adId", ad_id);
		contentValues.put("adType", ad_type);
		contentValues.put("adNetwork", ad_network);
		contentValues.put("adRedirectLocation", ad_redirect_location);
		contentValues.put("adPlacementId", ad_placement_id);
		contentValues.put("postId", ad_post_id);

		contentValues.put("deviceType", "android");
		contentValues.put("userId", AppContext.getCurrentUserId());
		contentValues.put("userLocation", Util.getMemberLocation());
		contentValues.put("languageId", CountrySharedPreference.getInstance().getLanguageId());
		contentValues.put("eventTs", System.currentTimeMillis());
		db.insert("ad_tracking", null, contentValues);
	}

	/**
	 * Shorter form built from an AdTracking. Only event type, title, ad id, network, placement id
	 * and post id come from it; channel, genre, location, price, size, type and redirect stay
	 * NULL.
	 */
	public void storeAdTrackingData(AdTracking adTracking) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("eventType", adTracking.getEventType());
		contentValues.put("adTitle", adTracking.getAdTitle());
		contentValues.put("adId", adTracking.getAdId());
		contentValues.put("adNetwork", adTracking.getNetworkType());
		contentValues.put("adPlacementId", adTracking.getAdPlacementId());
		contentValues.put("postId", adTracking.getPostId());

		contentValues.put("deviceType", "android");
		contentValues.put("userId", AppContext.getCurrentUserId());
		contentValues.put("userLocation", Util.getMemberLocation());
		contentValues.put("languageId", CountrySharedPreference.getInstance().getLanguageId());
		contentValues.put("eventTs", System.currentTimeMillis());
		db.insert("ad_tracking", null, contentValues);
	}

	/**
	 * Rebuilds every ad_tracking row in no requested order; eventTs and adTrackId are not carried
	 * into AdTracking. A failure partway through is logged, and the rows built so far are
	 * returned.
	 */
	public ArrayList<AdTracking> getList(){
		Cursor list = null;
		ArrayList<AdTracking> adTrackings = new ArrayList<>();

		try {
			list = db.rawQuery("select * from ad_tracking", null);
			while (list.moveToNext()) {
				String deviceType = list.getString(list.getColumnIndex("deviceType"));
				String eventType = list.getString(list.getColumnIndex("eventType"));
				String channelId = list.getString(list.getColumnIndex("channelId"));
				String genreId = list.getString(list.getColumnIndex("genreId"));
				String adLocation = list.getString(list.getColumnIndex("adLocation"));
				String adTitle = list.getString(list.getColumnIndex("adTitle"));
				String adId = list.getString(list.getColumnIndex("adId"));
				String adPrice = list.getString(list.getColumnIndex("adPrice"));
				String adSize = list.getString(list.getColumnIndex("adSize"));
				String adType = list.getString(list.getColumnIndex("adType"));
				String userId = list.getString(list.getColumnIndex("userId"));
				String userLocation = list.getString(list.getColumnIndex("userLocation"));
				String adNetwork = list.getString(list.getColumnIndex("adNetwork"));
				String adRedirectLocation = list.getString(list.getColumnIndex("adRedirectLocation"));
				String adPlacementId = list.getString(list.getColumnIndex("adPlacementId"));
				String languageId = list.getString(list.getColumnIndex("languageId"));
				String adPostId = list.getString(list.getColumnIndex("postId"));


				AdTracking adTracking = new AdTracking(deviceType, eventType, channelId, genreId,
						adLocation, adTitle, adId, adPrice, adSize, adType, userId, userLocation, adNetwork, adRedirectLocation,adPlacementId, languageId, adPostId );
				adTrackings.add(adTracking);
			}
		} catch (Exception x) {
			Log.e(TAG, "Unable to create ad events" + x);
		} finally {
			if (list != null) {
				list.close();
			}
		}
		return adTrackings;
	}

	/**
	 * Each entry is matched against the adId column, with one delete per entry, so every stored
	 * row with that adId is removed. A null list throws at size().
	 */
	public void deleteAdTrackingRecords(ArrayList<String> adTitleList) {
		for (int i= 0; i <adTitleList.size(); i++)
		 db.delete("ad_tracking", "adId =?", new String[]{adTitleList.get(i)});

	}

	/**
	 * Copies the Bundle into a plain map so Gson can serialise it together with the event name.
	 * The JSON is stored as bytes in the platform default charset, with a 14-digit timestamp.
	 * Empty names and null bundles are ignored.
	 */
	public void storeEventsData(Bundle bundle, String eventName) {
		if (TextUtils.isEmpty(eventName) || bundle == null) {
			return;
		}
		Map<String, Object> map = new HashMap<>();
		for (String key : bundle.keySet()) {
			map.put(key, bundle.get(key));
		}
		Event event = new Event();
		event.setBundle(map);
		event.setEventName(eventName);

		ContentValues cv = new ContentValues();
		cv.put("eventName", eventName);
		cv.put("eventObject", new Gson().toJson(event).getBytes());
		cv.put("created_at", getDateTime());
		db.insertWithOnConflict("table_events_track", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/**
	 * Decodes with new String(bytes), the same default charset used when storing. Returns events
	 * newest first; a row that fails to parse ends the loop, and the events read so far are
	 * returned.
	 */
	public List<Event> eventsDataList() {
		Cursor cursor = db.query("table_events_track", null, null, null,
				null, null, "created_at DESC ");
		List<Event> listEvents = new ArrayList<>();
		try {
			while (cursor.moveToNext()) {
				byte[] eventObject = cursor.getBlob(cursor.getColumnIndex("eventObject"));
				String stringEvent = new String(eventObject);
				Event eventNew = new Gson().fromJson(stringEvent, Event.class);
				listEvents.add(eventNew);
			}
		} catch (Exception x) {
			Timber.e(x,"Exception getting the events track data");
		} finally {
			cursor.close();
		}
		return listEvents;
	}

	/**
	 * The cutoff is inserted unquoted. Because it and created_at are both 14-digit strings in
	 * getDateTime's format, the comparison keeps to events at or before that moment. Errors are
	 * swallowed.
	 */
	public void deleteInsertedEvents() {
		try {
			if (!TextUtils.isEmpty(LAST_EVENT_INSERTED)) {
				String where = "created_at <= " + LAST_EVENT_INSERTED;
				db.delete("table_events_track", where, null);
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Locale.US keeps the digits ASCII. The fixed yyyyMMddHHmmss width makes string order match
	 * time order, which eventsDataList's sort and deleteInsertedEvents rely on. Resolution is one
	 * second.
	 */
	private String getDateTime() {
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyyMMddHHmmss", Locale.US);
		Date date = new Date();
		return dateFormat.format(date);
	}

	/**
	 * bnum must be decimal digits, or parseLong throws NumberFormatException. A number already in
	 * bucket is ignored.
	 */
	public void storeBucketNumber(String bnum){
		ContentValues cv = new ContentValues();
		cv.put("bucket_num", Long.parseLong(bnum));
		db.insertWithOnConflict("bucket", null, cv,SQLiteDatabase.CONFLICT_IGNORE);
	}
	
	/**
	 * Writes every post of every bucket into cricket_table under projectionId, each tagged with
	 * the response's next batch id. There is no transaction. The first exception that is not
	 * caught per field, such as a non-numeric bucket number, stops the loop, leaves the earlier
	 * rows stored, and is only printed.
	 */
	public void insert(BucketResponse bucketResponse, long projectionId) {
		List<BucketModel> buckets = bucketResponse.getBuckets();
		String nextBatchId = bucketResponse.getNextBatchId();
		try{
			for (int i = 0; i < buckets.size(); i++) {
				buckets.get(i).getBucketNum();
				List<CommunityPost> postBuckets = buckets.get(i).getPostBuckets();
				for (int j = 0; j < postBuckets.size(); j++) {
					ContentValues contentValues = new ContentValues();
					CommunityPost post = postBuckets.get(j);
					contentValues.put("genreName",post.getGenreName());
					// A non-numeric post id leaves postid unset rather than stopping the insert.
					try{
						contentValues.put("postid", Long.parseLong(post.getPostId()));
					}catch (Exception x){
					}
					// If the channel id fails to parse, the genreid put in this block is skipped
					// too, which is why the next block sets genreid again on its own.
					try{
						contentValues.put("channalid",post.getWho() != null ? Integer.parseInt(post.getWho().getId()) : 0);
						contentValues.put("genreid", post.getGenreId());
					}catch (Exception x){
					}
					try{
						contentValues.put("genreid", post.getGenreId());
					}catch (Exception x){
					}
					contentValues.put("title", post.getTitle());
					contentValues.put("desc", post.getDescription());
					contentValues.put("imageurl", post.getImageUrl());
					contentValues.put("imageUrlSmall", post.getImageUrlSmall() != null && post.getImageUrlSmall().size() > 0 ? post.getImageUrlSmall().get(0) : "");
					contentValues.put("link", post.getLink());
					contentValues.put("keywords", post.getKeywords());
					// published_date keeps the raw string, while datepublished and date1 hold Util
					// conversions of it.
					contentValues.put("published_date", post.getPublishedDate());
					contentValues.put("datepublished",Util.stringToLong(post.getPublishedDate()));
					contentValues.put("date1", Util.getdate(post.getPublishedDate()));
					contentValues.put("bucket_num", Long.parseLong(post.getBucketNum()));
					contentValues.put("source", post.getWho() != null ? post.getWho().getName() : "");
					contentValues.put("languageId", post.getLanguageId());
					contentValues.put("hot", post.isHot() ? 1 : 0);
					contentValues.put("directlink", post.isDirectLink() ? 1 : 0);
					contentValues.put("nextbatchid", nextBatchId);
					contentValues.put("projectionid", projectionId);

					// REPLACE on (postid, projectionid) lets a post sent again overwrite its
					// earlier row.
					db.insertWithOnConflict("cricket_table", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
				}
			}
		}catch (Exception x){
			x.printStackTrace();
		}
	}

	/**
	 * Groups this projection's cricket rows by bucket_num. The query sorts buckets in descending
	 * order, but a HashMap collects them, so the returned bucket order follows HashMap iteration
	 * rather than that sort. Posts inside each bucket keep cursor order.
	 */
	public List<BucketModel> getCricketNews(long projectionId) {
		List<BucketModel> listBuckets=new ArrayList<>();
		Cursor cursor = db.query("cricket_table", null, "projectionid=?",
				new String[]{String.valueOf(projectionId)}, null, null,
				"bucket_num DESC");
		Map<Long, ArrayList<CommunityPost>> map = new HashMap<>();

		long bucketNum;
		try {
			while (cursor.moveToNext()) {
				CommunityPost newsItem = new CommunityPost();
				bucketNum = cursor.getInt(cursor.getColumnIndex("bucket_num"));
				newsItem.setGenreName(cursor.getString(cursor.getColumnIndex("genreName")));
				newsItem.setBucketNum(String.valueOf(cursor.getLong(cursor.getColumnIndex("bucket_num"))));
				newsItem.setDescription(cursor.getString(cursor.getColumnIndex("desc")));
				Who who=new Who();
				who.setName(cursor.getString(cursor.getColumnIndex("source")));
				who.setImageUrl(cursor.getString(cursor.getColumnIndex("logo")));
				who.setId(cursor.getString(cursor.getColumnIndex("channalid")));
				// This date is overwritten below by the raw published_date string, so the post
				// ends up with the stored text.
				newsItem.setPublishedDate(Util.longToString(cursor.getLong(cursor.getColumnIndex("published_date"))));
				newsItem.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				newsItem.setImageUrl(cursor.getString(cursor.getColumnIndex("imageurl")));
				List<String> imageurls =new ArrayList<>();
				imageurls.add(cursor.getString(cursor.getColumnIndex("imageUrlSmall")));
				newsItem.setImageUrlSmall(imageurls);
				newsItem.setLink(cursor.getString(cursor.getColumnIndex("link")));
				newsItem.setWho(who);
				// genreid and languageId go through Integer.parseInt. A NULL or non-numeric value
				// throws and ends the read, and the finally still closes the cursor.
				newsItem.setGenreId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("genreid"))));
				newsItem.setLink(cursor.getString(cursor.getColumnIndex("link")));
				newsItem.setLanguageId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("languageId"))));
				newsItem.setKeywords(cursor.getString(cursor.getColumnIndex("keywords")));
				newsItem.setPublishedDate(cursor.getString(cursor.getColumnIndex("published_date")));
				newsItem.setHot(cursor.getInt(cursor.getColumnIndex("hot")) == 1);
				newsItem.setDirectLink(cursor.getInt(cursor.getColumnIndex("directlink")) == 1);
				ArrayList<CommunityPost> bucketModel = new ArrayList<>();
				if (map.get(bucketNum) != null) {
					bucketModel = map.get(bucketNum);
				}
				bucketModel.add(newsItem);
				map.put(bucketNum, bucketModel);
			}
			Iterator<Long> it = map.keySet().iterator();
			while (it.hasNext()) {
				long key = it.next();
				BucketModel bucket = new BucketModel();
				bucket.setBucketNum(String.valueOf(key));
				bucket.setPostBuckets( map.get(key));
				listBuckets.add(bucket);
			}
		} finally {
			cursor.close();
		}
		return listBuckets;
	}
}
