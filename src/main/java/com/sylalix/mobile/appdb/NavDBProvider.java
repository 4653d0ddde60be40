/*
 * Stores the app's filter catalogs (countries, languages, genres, labels), recently opened
 * channels, remote config pairs, offline community posts and pending video uploads in one SQLite
 * database, and reads them back as model objects. createTables builds the schema on a fresh
 * database. Each NavDBProvider instance then works on the handle returned by NesDistillDB.getDB(),
 * so all instances see the same rows. Bulk store methods wrap their inserts in a transaction, and
 * readers turn each cursor row into a model and close the cursor before returning. Labels,
 * countries, languages and remote configs use plain inserts that either skip an existing key or,
 * for labels, append duplicates, so the matching delete method is what clears old rows before a
 * refresh.
 */
package com.sylalix.mobile.appdb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.sylalix.mobile.community.model.OfflinePost;
import com.sylalix.mobile.dao.Images;
import com.sylalix.mobile.filterbean.ChannelModel;
import com.sylalix.mobile.filterbean.CountryModel;
import com.sylalix.mobile.filterbean.GenreModel;
import com.sylalix.mobile.filterbean.LanguageModel;
import com.sylalix.mobile.filters.Country;
import com.sylalix.mobile.filters.Genre;
import com.sylalix.mobile.filters.Language;
import com.sylalix.mobile.myfeeds.Label;
import com.sylalix.mobile.remoteconfig.model.RemoteConfig;
import com.sylalix.mobile.remoteconfig.model.RemoteConfigResponse;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class NavDBProvider implements FilterData {

	/**
	 * Set once in the constructor. Every query and write in this class goes through this one
	 * handle.
	 */
	private SQLiteDatabase db;
	private static final String TAG = NavDBProvider.class.getSimpleName();
	/**
	 * These names are public and not final. createTables builds the schema from their current
	 * values, so reassigning one after the tables exist points later queries at a table that was
	 * never created.
	 */
	public static String TABLE_COUNTRY = "country",
			TABLE_COUNTRY_DEFAULT = "countrydefault",
			TABLE_CHANNEL = "channel",
			TABLE_CHANNEL_FREQUENT = "recent",
			TABLE_GENRE = "genre",
			TABLE_LANGUAGE = "language",
			TABLE_STATE = "state",
			TABLE_LABLE = "labels",
			TABLE_TRENDING = "trending",
			TABLE_REMOTE_CONFIGS = "remoteconfigs",
			TABLE_OFFLINE_POSTS = "offline_posts_sync",
			TABLE_VIDEO_POST = "table_video_post";
	/**
	 * Column names for the channel table and the recent-channel table. The recent table reuses the
	 * id, name and image columns and adds the timestamp that orders it.
	 */
	private static String CHANNEL_ID = "channelId",
			CHANNEL_NAME = "name",
			CHANNEL_IMAGE = "image",
			CHANNEL_STATE_ID = "state_id",
			CHANNEL_COUNTRY_ID = "country_id",
			CHANNEL_LANGUAGE_ID = "language_id",
			CHANNEL_GENRE_ID = "genre_id",
			CHANNEL_ORDER_ID = "order_id",
			CHANNEL_TIMESTAMP = "timestamp";
	/**
	 * Genre columns. ALTLABEL is also reused as the alternate-label column of the country, state,
	 * channel, language and label tables.
	 */
	private static String GENRE_NAME = "name",
			GENRE_ID = "id",
			GENRE_IMAGE = "image",
			ALTLABEL = "altLabel",
			GENRE_KEYWORDS = "keywords",
			GENRE_CAPTION = "caption",
			GENRE_DESIGNSTYLE = "designStyle",
			GENRE_REDIRECTPAGE = "redirectPage",
			GENRE_DEFAULTGENRE = "defaultGenre",
			GENRE_COUNTRY_ID = "country_id",
			GENRE_LANGUAGE_ID = "lang_id",
			GENRE_STATE_ID = "state_id",
			GENRE_CHANNEL_ID = "channel_id",
			GENRE_ORDER_ID = "order_id",
			GENRE_USERDEFAULT = "user_default",
			GENRE_DISABLED = "disabled";
	
	/**
	 * State columns. Rows are keyed by state, country and language ids together.
	 */
	private static String STATE_ID = "id",
			STATE_NAME = "name",
			STATE_IMAGE = "image",
			STATE_COUNTRY_ID = "country_id",
			STATE_LANGUAGE_ID = "language_id",
			STATE_ORDER_ID = "order_id";

	/**
	 * LABLE_DISABLED maps to the column named isdefault, which storeLablesinDB fills from
	 * Label.isDisabled(). TITLE, IMAGEURI and KEYWORDS are the columns of the trending table.
	 * Several of these constants share the literal "id" or "name".
	 */
	private static String LABLE_ID = "id",
			LABLE_NAME = "lable_name",
			LABLE_NAME_SEARCH = "name",
			ID = "id",
			LABLE_IMAGE = "image",
			CREATED = "created",
			UPDATED = "updated",
			LABLE_TABLE_NAME = "table_name",
			LABLE_COUNT = "count",
			TITLE = "title",
			IMAGEURI = "imageUri",
			IMAGE_URI = "image_uri",
			ISDISABLE = "is_disabled",
			LEVEL1_ID = "level_id",
			ORDER_SEQ = "order_seq",
			KEYWORDS = "keywords",
			TYPE_ID = "id",
			TYPE_NAME = "name",
			DIMLOOKUP = "dim_look",
			LABLE_DISABLED = "isdefault",
			TABLE_NAME = "dim_labels",
			TABLE_ID = "table_id",
			LABLE_TYPE = "sectionType",
			LABLE_TYPE_NAME = "sectionName";

	/**
	 * Columns of both the country table and the countrydefault table, which createTables builds
	 * with the same layout.
	 */
	private static String COUNTRY_ID = "id",
			COUNTRY_NAME = "name",
			COUNTRY_IMAGE = "image",
			COUNTRY_ORDER_ID = "order_id";

	/**
	 * Language columns use camelCase names. The userDefault and disabled flags are stored as int 1
	 * or 0.
	 */
	private static String LANGUAGE_ID = "id",
			LANGUAGE_NAME = "name",
			LANGUAGE_COUNTRY_ID = "countryId",
			LANGUAGE_ORDER_ID = "orderSeq",
			LANGUAGE_IMAGE = "imageUri",
			LANGUAGE_USERDEFAULT = "userDefault",
			LANGUAGE_DISABLE = "disabled";

	/**
	 * The key column is the primary key, so each key holds a single row whatever its language
	 * value.
	 */
	private static String REMOTE_CONFIG_ID = "key",
			REMOTE_CONFIG_LANG_ID = "language",
			REMOTE_CONFIG_VALUE = "value",
			REMOTE_CONFIG_DEFAULT_VALUE = "defaultValue";

	private static String GROUP_LABLE_NAME = "name", GROUP_LABLE_ID = "id", GROUP_LABLE_IMAGE = "imageUrl",
			GROUP_LABLE_TYPE = "type";
	/**
	 * Offline post columns. The local id is the primary key and is separate from post_id. The
	 * images column holds one comma-joined string built by imagesToStoredString.
	 */
	private static String OFFLINE_ID = "id", OFFLINE_POST_ID = "post_id", OFFLINE_DESCRIPTION = "description", OFFLINE_USER_ID = "user_id",
			OFFLINE_LANGUAGE_ID = "language_id", OFFLINE_GENRE_ID = "genre_id", OFFLINE_CATEGORY_ID = "category_id",
			OFFLINE_NEWS_TYPE_ID = "news_type_id", OFFLINE_ANONYMOUS = "anonymous", OFFLINE_TARGET_USER = "target_users",
			OFFLINE_TARGET_USER_ID = "target_users_id", OFFLINE_LOCATION = "location_name", OFFLINE_LOCATION_ID = "location_id",
			OFFLINE_LOCATION_TYPE_ID = "location_type_id", OFFLINE_LONGITUDE = "longitude", OFFLINE_LATITUDE = "latitude",
			OFFLINE_RADIUS = "radius", OFFLINE_TITLE = "title", OFFLINE_MASTER_POST_ID = "master_post_id",
			OFFLINE_IMAGES = "images", OFFLINE_STATUS = "status",OFFLINE_HIDE_IMAGE = "hide_image",OFFLINE_HIDE_AUDIO = "hide_audio";
	/**
	 * Public so callers can pass one as the column argument of updateVideoPostDetails and read the
	 * map keys returned by videoUploadData.
	 */
	public static String RAW_VIDEO_FILE_PATH = "raw_video_file_path", VIDEO_FILE_PATH = "video_file_path", VIDEO_POST_ID = "video_post_id",
			TRIM_START_POS = "trim_start_pos", TRIM_END_POS = "trim_end_pos", TRIM_VIDEO_PATH = "trim_video_path", UPLOAD_FAIL_CASE = "upload_fail_case",
			SUBMIT_VIDEO_URL = "sublit_video_url";

	/**
	 * Every table except offline_posts_sync is created with a plain CREATE TABLE. On a database
	 * that already has those tables, the first statement throws SQLiteException and the rest do
	 * not run.
	 */
	public static void createTables(SQLiteDatabase db) {

		db.execSQL("CREATE TABLE "
				+ TABLE_COUNTRY + " ( " + COUNTRY_ID + " int ," + COUNTRY_NAME + " varchar,"
				+ ALTLABEL + " varchar,"
				+ COUNTRY_IMAGE + " varchar," + " primary key(" + COUNTRY_ID + "))");
		db.execSQL("CREATE TABLE "
				+ TABLE_COUNTRY_DEFAULT + " ( " + COUNTRY_ID + " int ," + COUNTRY_NAME + " varchar,"
				+ ALTLABEL + " varchar,"
				+ COUNTRY_IMAGE + " varchar," + " primary key(" + COUNTRY_ID + "))");
		db.execSQL("CREATE TABLE "
				+ TABLE_TRENDING + " ( " + TITLE + " varchar primary key," + IMAGEURI + " varchar," + KEYWORDS
				+ " varchar)");
		// The composite key lets one state id appear once per country and language pair.
		db.execSQL("CREATE TABLE " + TABLE_STATE + " ( " + STATE_ID + " int ,"
				+ STATE_NAME + " varchar," + STATE_IMAGE + " varchar,"+ ALTLABEL + " varchar,"
				+ STATE_COUNTRY_ID + " int," + STATE_LANGUAGE_ID + " int,"
				+ STATE_ORDER_ID + " int,"
				+ "primary key(" + STATE_ID + "," + STATE_COUNTRY_ID + "," + STATE_LANGUAGE_ID + "))");
		// The key spans channel, state, country, language and genre ids, so the same channel can
		// hold one row for each combination of those ids.
		db.execSQL("CREATE TABLE "
				+ TABLE_CHANNEL + " ( " + CHANNEL_ID + " bigint ," + CHANNEL_NAME + " varchar,"
				+ CHANNEL_IMAGE + " varchar," + ALTLABEL + " varchar,"
				+ CHANNEL_STATE_ID + " int,"
				+ CHANNEL_COUNTRY_ID + " int,"
				+ CHANNEL_LANGUAGE_ID + " int,"
				+ CHANNEL_GENRE_ID + " int,"
				+ CHANNEL_ORDER_ID + " int, "
				+ "primary key(" + CHANNEL_ID + "," + CHANNEL_STATE_ID + "," + CHANNEL_COUNTRY_ID + "," + CHANNEL_LANGUAGE_ID + "," + CHANNEL_GENRE_ID + "))");

		// Keyed by channel id alone, so the replacing insert in storeChannelsFrequentinDB keeps
		// one row per channel.
		db.execSQL("CREATE TABLE "
				+ TABLE_CHANNEL_FREQUENT + " ( " + CHANNEL_ID + " bigint primary key ," + CHANNEL_NAME + " varchar," + ALTLABEL + " varchar," + CHANNEL_TIMESTAMP + " bigint," + CHANNEL_IMAGE + " varchar)");
		db.execSQL("CREATE TABLE " + TABLE_LANGUAGE + " ( " + LANGUAGE_ID + " int ," + LANGUAGE_NAME + " varchar,"
				+ LANGUAGE_IMAGE + " varchar,"+ ALTLABEL + " varchar,"
				+ LANGUAGE_COUNTRY_ID + " int,"
				+ LANGUAGE_USERDEFAULT + " int,"
				+ LANGUAGE_DISABLE + " int,"
				+ LANGUAGE_ORDER_ID + " int,"
				+ "primary key(" + LANGUAGE_ID + "," + LANGUAGE_COUNTRY_ID + "))");
		db.execSQL("CREATE TABLE " + TABLE_GENRE + " ( "
						+ GENRE_ID + " int ,"
						+ GENRE_NAME + " varchar ,"
						+ GENRE_IMAGE + " varchar ,"
						+ ALTLABEL + " varchar,"
						+ GENRE_CAPTION + " varchar,"
						+ GENRE_KEYWORDS + " varchar,"
						+ GENRE_REDIRECTPAGE + " varchar,"
						+ GENRE_DESIGNSTYLE + " varchar,"
						+ GENRE_DEFAULTGENRE + " int," + GENRE_COUNTRY_ID + " int ,"
						+ GENRE_LANGUAGE_ID + " int ,"
						+ GENRE_STATE_ID + " int ,"
						+ GENRE_CHANNEL_ID + " int ,"
						+ GENRE_USERDEFAULT + " int ,"
						+ GENRE_DISABLED + " int ,"
						+ GENRE_ORDER_ID + " int ," + "primary key("
						+ GENRE_ID + "," + GENRE_COUNTRY_ID + ","
						+ GENRE_LANGUAGE_ID + "," + GENRE_STATE_ID + ","
						+ GENRE_CHANNEL_ID + "))");
		// lableid is an autoincrement surrogate key and the label id column is not unique. Storing
		// the same labels twice therefore appends a second copy of every row.
		db.execSQL("CREATE TABLE "
				+ TABLE_LABLE + " (lableid INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ LABLE_ID + " int,"
				+ LABLE_NAME_SEARCH + " varchar ,"
				+ LABLE_IMAGE + " varchar ,"
				+ ALTLABEL + " varchar,"
				+ LABLE_TYPE + " int ,"
				+ LABLE_TYPE_NAME + " varchar ,"
				+ LABLE_COUNT + " int ,"
				+ LABLE_TABLE_NAME + " varchar ,"
				+ LABLE_DISABLED + " boolean)");

		db.execSQL("CREATE TABLE "
				+ TABLE_REMOTE_CONFIGS + " ( " + REMOTE_CONFIG_ID + " varchar primary key," + REMOTE_CONFIG_LANG_ID + " varchar,"
				+ REMOTE_CONFIG_VALUE + " varchar," + REMOTE_CONFIG_DEFAULT_VALUE + " varchar)");

		db.execSQL("CREATE TABLE IF NOT EXISTS "
				+ TABLE_OFFLINE_POSTS + " ( "
				+ OFFLINE_ID + " varchar primary key,"
				+ OFFLINE_POST_ID + " varchar,"
				+ OFFLINE_DESCRIPTION + " varchar,"
				+ OFFLINE_USER_ID + " varchar,"
				+ OFFLINE_LANGUAGE_ID + " varchar,"
				+ OFFLINE_GENRE_ID + " varchar,"
				+ OFFLINE_CATEGORY_ID + " varchar,"
				+ OFFLINE_NEWS_TYPE_ID + " varchar,"
				+ OFFLINE_HIDE_IMAGE + " int,"
				+ OFFLINE_HIDE_AUDIO + " int,"
				+ OFFLINE_ANONYMOUS + " int,"
				+ OFFLINE_TARGET_USER + " varchar,"
				+ OFFLINE_TARGET_USER_ID + " varchar,"
				+ OFFLINE_LOCATION + " varchar,"
				+ OFFLINE_LOCATION_ID + " varchar,"
				+ OFFLINE_LOCATION_TYPE_ID + " varchar,"
				+ OFFLINE_LONGITUDE + " varchar,"
				+ OFFLINE_LATITUDE + " varchar,"
				+ OFFLINE_RADIUS + " varchar,"
				+ OFFLINE_TITLE + " varchar,"
				+ OFFLINE_MASTER_POST_ID + " varchar,"
				+ OFFLINE_IMAGES + " varchar,"
				+ OFFLINE_STATUS + " varchar)");

		// Holds one row per video_post_id with the raw path, the processed path and the trim
		// bounds, all stored as text.
		db.execSQL("CREATE TABLE "
				+ TABLE_VIDEO_POST + " ( " + VIDEO_POST_ID + " varchar primary key,"
				+ RAW_VIDEO_FILE_PATH + " varchar,"
				+ VIDEO_FILE_PATH + " varchar,"
				+ TRIM_START_POS + " varchar,"
				+ TRIM_END_POS + " varchar)");
	}

	public NavDBProvider() {
		// Every instance shares the handle returned by NesDistillDB.getDB(). No table is created
		// here, so createTables has to have run on that database first.
		this.db = NesDistillDB.getDB();
	}

	@Override
	public void deleteLabels() {
		// A null where clause removes every row in the labels table.
		db.delete(TABLE_LABLE, null, null);

	}

	/**
	 * Inserts every label inside one transaction. If any id is not numeric, Integer.parseInt
	 * throws, and the finally block ends the transaction without the success mark. None of the
	 * batch is kept in that case, and the exception reaches the caller.
	 */
	@Override
	public void storeLablesinDB(List<Label> labels) {
		db.beginTransaction();
		try {
		// count moves in step with i, so the label at index 3 is stored with count 3. This column
		// keeps the list's original order.
		int count = 0;
		for (int i = 0; i < labels.size(); i++, count++) {
			ContentValues values = new ContentValues();
			values.put(LABLE_ID, Integer.parseInt(labels.get(i).getId()));
			values.put(LABLE_NAME_SEARCH, labels.get(i).getLabel());
			values.put(ALTLABEL, labels.get(i).getAltLabel());
			values.put(LABLE_IMAGE, labels.get(i).getImageUri());
			values.put(LABLE_TABLE_NAME, labels.get(i).getTableName());
			values.put(LABLE_DISABLED, labels.get(i).isDisabled());
			values.put(ALTLABEL, labels.get(i).getAltLabel());
			values.put(LABLE_COUNT, count);
			db.insert(TABLE_LABLE, null, values);
		}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * A NumberFormatException stops the loop but is caught, and the transaction is still marked
	 * successful. With ids "1", "x", "3", only country 1 is committed. An id already in the table
	 * makes insert return -1 and leaves the old row unchanged.
	 */
	@Override
	public void storeCountriesinDB(List<Country> countries) {
		db.beginTransaction();
		try {
			for (int i = 0; i < countries.size(); i++) {
				ContentValues values = new ContentValues();
				values.put(COUNTRY_ID, Integer.parseInt(countries.get(i)
						.getId()));
				values.put(COUNTRY_NAME, countries.get(i).getLabel());
				values.put(ALTLABEL, countries.get(i).getAltLabel());
				values.put(COUNTRY_IMAGE, countries.get(i).getImageUri());
				db.insert(TABLE_COUNTRY, null, values);
			}
		} catch (NumberFormatException e) {

		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * The replacing insert on the channelId key overwrites the name and image and sets a new
	 * timestamp. A channel opened again therefore moves to the top of getChannelFrequentsList.
	 */
	public void storeChannelsFrequentinDB(String channelId, String channelName,
                                          String imageUri) {
		db.beginTransaction();
		ContentValues values = new ContentValues();
		values.put(CHANNEL_ID, channelId);
		values.put(CHANNEL_NAME, channelName);
		values.put(CHANNEL_IMAGE, imageUri);
		values.put(CHANNEL_TIMESTAMP, Util.getCurrentTimeInMillis());
		db.insertWithOnConflict(TABLE_CHANNEL_FREQUENT, null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * Flags are written as 1 or 0, and the key is the (id, countryId) pair. A pair that already
	 * exists is not replaced by the plain insert.
	 */
	public void storeLanguagesinDB(List<Language> languages) {
		db.beginTransaction();
		for (int i = 0; i < languages.size(); i++) {
			ContentValues values = new ContentValues();
			values.put(LANGUAGE_ID, Integer.parseInt(languages.get(i).getId()));
			values.put(LANGUAGE_NAME, languages.get(i).getLabel());
			values.put(ALTLABEL, languages.get(i).getAltLabel());
			values.put(LANGUAGE_IMAGE, languages.get(i).getImageUri());
			values.put(LANGUAGE_DISABLE, languages.get(i).isDisabled() ? 1 : 0);
			values.put(LANGUAGE_USERDEFAULT, languages.get(i).isUserDefault() ? 1
					: 0);
			values.put(LANGUAGE_ORDER_ID, languages.get(i).getOrderSeq());
			values.put(LANGUAGE_COUNTRY_ID,
					Integer.parseInt(languages.get(i).getCountryId()));
			db.insert(TABLE_LANGUAGE, null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();

	}



	/**
	 * Returns at most the ten most recently stored channels, newest first, using a descending
	 * timestamp order and the limit argument "10".
	 */
	public List<ChannelModel> getChannelFrequentsList() {

		List<ChannelModel> channelFrequentList = new ArrayList<ChannelModel>();

		Cursor cursor = db.query(TABLE_CHANNEL_FREQUENT, null, null, null,
				null, null, CHANNEL_TIMESTAMP + " DESC", "10");
		try {

			while (cursor.moveToNext()) {

				int channelId = cursor.getInt(cursor
						.getColumnIndex(CHANNEL_ID));

				String channelname = cursor.getString(cursor
                        .getColumnIndex(CHANNEL_NAME));

				String imageUrl = cursor.getString(cursor
                        .getColumnIndex(CHANNEL_IMAGE));

				ChannelModel channel = new ChannelModel(channelId, channelname,
						imageUrl);
				channelFrequentList.add(channel);
			}
		} finally {
			cursor.close();
		}
		return channelFrequentList;
	}

	/**
	 * Uses CONFLICT_REPLACE on the key made of genre, country, language, state and channel ids, so
	 * storing a genre again updates that row rather than failing. An empty caption, keywords,
	 * redirect page or design style is stored as "".
	 */
	@Override
	public void storeGenresinDB(List<Genre> genres) {
		db.beginTransaction();
		for (int i = 0; i < genres.size(); i++) {
			ContentValues values = new ContentValues();

			values.put(GENRE_ID, Integer.parseInt(genres.get(i).getId()));
			values.put(GENRE_NAME, genres.get(i).getLabel());
			values.put(ALTLABEL, genres.get(i).getAltLabel());
			values.put(GENRE_IMAGE, genres.get(i).getImageUrl());
			String caption = genres.get(i).getCaption();
			String keywords = genres.get(i).getKeywords();
			String redirectPage = genres.get(i).getRedirectPage();
			String designStyle = genres.get(i).getDesignStyle();
			// When Util.isStringExists rejects the text (for example, a null caption), an empty
			// string is written so the column is never left unset by this method.
			values.put(GENRE_CAPTION, Util.isStringExists(caption) ? caption : "");
			values.put(GENRE_KEYWORDS, Util.isStringExists(keywords) ? keywords : "");
			values.put(GENRE_REDIRECTPAGE, Util.isStringExists(redirectPage) ? redirectPage : "");
			values.put(GENRE_DESIGNSTYLE, Util.isStringExists(designStyle) ? designStyle : "");
			values.put(GENRE_DEFAULTGENRE, genres.get(i).isDefaultGenre() ? 1 : 0);
			values.put(GENRE_COUNTRY_ID, genres.get(i).getCountryId());
			values.put(GENRE_LANGUAGE_ID, genres.get(i).getLanguageId());
			values.put(GENRE_STATE_ID, genres.get(i).getStateId());
			values.put(GENRE_CHANNEL_ID, genres.get(i).getChannelId());
			values.put(GENRE_ORDER_ID, genres.get(i).getOrderSeq());
			values.put(GENRE_USERDEFAULT, genres.get(i).isUserDefault() ? 1 : 0);
			values.put(GENRE_DISABLED, genres.get(i).isDisabled() ? 1 : 0);
			db.insertWithOnConflict(TABLE_GENRE, null, values,
					SQLiteDatabase.CONFLICT_REPLACE);

		}
		db.setTransactionSuccessful();
		db.endTransaction();

	}

	/**
	 * Any Throwable raised while reading rows is printed. The countries read up to that point are
	 * still returned.
	 */
	@Override
	public List<CountryModel> getCountriesList() {
		List<CountryModel> countriesList = new ArrayList<>();

		Cursor cursor = db.query(TABLE_COUNTRY, null, null, null, null, null, null);

		try {
			while (cursor.moveToNext()) {
				int countryId = cursor.getInt(cursor
						.getColumnIndex(COUNTRY_ID));
				String labelName = cursor.getString(cursor
						.getColumnIndex(COUNTRY_NAME));
				String imageUri = cursor.getString(cursor
                        .getColumnIndex(COUNTRY_IMAGE));
				String altLabel = cursor.getString(cursor
                        .getColumnIndex(ALTLABEL));
				CountryModel country = new CountryModel(countryId, labelName,
						imageUri,altLabel);
				countriesList.add(country);

			}
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		return countriesList;
	}

	/**
	 * Counts rows by running a full-table query and reading the cursor's row count. The cursor is
	 * closed before the method returns.
	 */
	public int getCountryCount(){
		Cursor cursor = db.query(TABLE_COUNTRY, null, null, null, null, null, null);
		try {
			return cursor.getCount();
		} finally {
			cursor.close();
		}
	}

	@Override
	public int getLanguageCount(){
		Cursor cursor = db.query(TABLE_LANGUAGE, null, null, null, null, null, null);
		try {
			return cursor.getCount();
		} finally {
			cursor.close();
		}
	}

	public int getLabelsCount() {
		Cursor cursor = db.query(TABLE_LABLE, null, null, null, null, null,
				null);
		try {
			return cursor.getCount();
		} finally {
			cursor.close();
		}
	}

	public void getLabelsCount(SqlCallback<Integer> callback) {
		// Passes this::getLabelsCount and the callback to SqlCallback.deliver. The first argument
		// is null.
		SqlCallback.deliver(null, this::getLabelsCount, callback);
	}

	/**
	 * Rows whose table_name is "state" are skipped. Only id, name, image, table name and alternate
	 * label are copied into each Label; count and the disabled flag are not read.
	 */
	@Override
	public List<Label> getSearchLabelsList() {
		List<Label> labels = new ArrayList<Label>();
		Cursor cursor = db.query(TABLE_LABLE, null, null, null, null, null, null);
		try {
			while (cursor.moveToNext()) {
				int id = cursor.getInt(cursor.getColumnIndex(LABLE_ID));
				String labelName = cursor.getString(cursor
						.getColumnIndex(LABLE_NAME_SEARCH));
                String imageUri = cursor.getString(cursor
                        .getColumnIndex(LABLE_IMAGE));

				String tableName = cursor.getString(cursor
						.getColumnIndex(LABLE_TABLE_NAME));
				String altLabel = cursor.getString(cursor
						.getColumnIndex(ALTLABEL));

				if(!"state".equals(tableName)){
					Label label = new Label();
					label.setId(String.valueOf(id));
					label.setLabel(labelName);
					label.setImageUri(imageUri);
					label.setTableName(tableName);
					label.setAltLabel(altLabel);
					labels.add(label);
				}
			}
		} finally {
			cursor.close();
		}
		return labels;
	}



	/**
	 * Filters by the countryId column. readLanguages builds the list and closes the cursor.
	 */
	@Override
	public List<LanguageModel> getLanguagesList(int countryId) {

		Cursor cursor = db.query(TABLE_LANGUAGE, null, LANGUAGE_COUNTRY_ID + "=?",
				new String[] { String.valueOf(countryId) }, null, null, null);

		List<LanguageModel> languagesList = readLanguages(cursor);

		return languagesList;
	}


    /**
     * Reads only the current row of a cursor that the caller has already positioned. The caller
     * keeps ownership of the cursor. The country, language, state, order, user-default and
     * disabled columns are not read.
     */
    private GenreModel getGenreModel(Cursor cursor) {

        int genreId = cursor
                .getInt(cursor.getColumnIndex(GENRE_ID));
        String genreName = cursor
                .getString(cursor.getColumnIndex(GENRE_NAME));
        String imageUrl = cursor
                .getString(cursor.getColumnIndex(GENRE_IMAGE));
        String altLabel = cursor
                .getString(cursor
                        .getColumnIndex(ALTLABEL));
        String keywords = cursor
                .getString(cursor
                        .getColumnIndex(GENRE_KEYWORDS));
        String caption = cursor.getString(cursor
                .getColumnIndex(GENRE_CAPTION));
        String designStyle = cursor
                .getString(cursor
                        .getColumnIndex(GENRE_DESIGNSTYLE));
        String redirectPage = cursor
                .getString(cursor
                        .getColumnIndex(GENRE_REDIRECTPAGE));
        int defaultGenre = cursor
                .getInt(cursor
                        .getColumnIndex(GENRE_DEFAULTGENRE));
        int channelId = cursor
                .getInt(cursor
                        .getColumnIndex(GENRE_CHANNEL_ID));
        return new GenreModel(genreId, genreName, imageUrl, altLabel,
                caption, keywords, designStyle, redirectPage, defaultGenre, channelId);
    }

	/**
	 * Reads from the cursor's current position to the end and closes the cursor in finally. The
	 * cursor cannot be reused after this call.
	 */
	private List<LanguageModel> readLanguages(Cursor cursor) {
		List<LanguageModel> languagesList = new ArrayList<LanguageModel>();
		try {

			while (cursor.moveToNext()) {

				int languageId = cursor.getInt(cursor.getColumnIndex(LANGUAGE_ID));
				String labelName = cursor.getString(cursor.getColumnIndex(LANGUAGE_NAME));
				int orderSeq = cursor.getInt(cursor.getColumnIndex(LANGUAGE_ORDER_ID));
				int countryId = cursor.getInt(cursor.getColumnIndex(LANGUAGE_COUNTRY_ID));
				String imageUri = cursor.getString(cursor.getColumnIndex(LANGUAGE_IMAGE));
				int userDefault = cursor.getInt(cursor.getColumnIndex(LANGUAGE_USERDEFAULT));
				int disable = cursor.getInt(cursor.getColumnIndex(LANGUAGE_DISABLE));
				String altLabel = cursor.getString(cursor.getColumnIndex(ALTLABEL));
				
				LanguageModel language = new LanguageModel(languageId, labelName,
						orderSeq, countryId, imageUri, userDefault, disable,altLabel);
				languagesList.add(language);
			}
		} finally {
			cursor.close();
		}
		return languagesList;
	}

	public void deleteLanguages() {
		db.delete(TABLE_LANGUAGE, null, null);
	}
	
	public void deleteGenres() {
		db.delete(TABLE_GENRE, null, null);
	}

	/**
	 * Matches on both id and country id, with limit "1", so at most one row is read. Returns null
	 * when nothing matches.
	 */
	@Override
	public LanguageModel getLangObject(int languageId, int countryId) {
		LanguageModel language = null;
		Cursor cursor = null;
		try {
			cursor = db.query(TABLE_LANGUAGE, null, LANGUAGE_ID + "=? and "
							+ LANGUAGE_COUNTRY_ID + " =?",
					new String[] { String.valueOf(languageId),
							String.valueOf(countryId) }, null, null, null, "1");

			while (cursor.moveToNext()) {

				int id = cursor.getInt(cursor.getColumnIndex(LANGUAGE_ID));
				String labelName = cursor.getString(cursor
						.getColumnIndex(LANGUAGE_NAME));
				int orderSeq = cursor.getInt(cursor
						.getColumnIndex(LANGUAGE_ORDER_ID));
				int countryid = cursor.getInt(cursor
						.getColumnIndex(LANGUAGE_COUNTRY_ID));
				String imageUri = cursor.getString(cursor
						.getColumnIndex(LANGUAGE_IMAGE));
				int userDefault = cursor.getInt(cursor
						.getColumnIndex(LANGUAGE_USERDEFAULT));
				int disable = cursor.getInt(cursor
						.getColumnIndex(LANGUAGE_DISABLE));
				String altLabel = cursor.getString(cursor
                        .getColumnIndex(ALTLABEL));
				language = new LanguageModel(id, labelName, orderSeq, countryid,
						imageUri, userDefault, disable,altLabel);
			}
		} finally {
			cursor.close();
		}
		return language;
	}

	@Override
	public CountryModel getCountryObject(int countryId) {
		CountryModel country = null;
		Cursor cursor = null;
		// countryId is an int, so concatenating it yields a numeric literal. Because id is the
		// primary key, at most one row comes back, and the method returns null when none does.
		String SELECT_QUERY = "select * from " + TABLE_COUNTRY + " where "
				+ COUNTRY_ID + "=" + countryId;
		try {
			cursor = db.rawQuery(SELECT_QUERY, null);
			while (cursor.moveToNext()) {
				int id = cursor.getInt(cursor.getColumnIndex(COUNTRY_ID));
				String labelName = cursor.getString(cursor.getColumnIndex(COUNTRY_NAME));
				String imageUri = cursor.getString(cursor.getColumnIndex(COUNTRY_IMAGE));
				String altlabel = cursor.getString(cursor.getColumnIndex(ALTLABEL));
				country = new CountryModel(id, labelName, imageUri, altlabel);
			}
		} finally {
			cursor.close();
		}
		return country;
	}
	
	/**
	 * Inserts one row per config inside a transaction. A key that already exists makes insert
	 * return -1 and keeps the old row. Any exception is logged, and the rows inserted before it
	 * are still committed.
	 */
	@Override
	public void storeRemoteConfigsInDB(RemoteConfigResponse remoteConfigResponse) {
		db.beginTransaction();
		try {
			// A null response, a null config array or an empty config array inserts nothing, but
			// the empty transaction is still committed.
			if(remoteConfigResponse != null && remoteConfigResponse.getConfigs() != null && remoteConfigResponse.getConfigs().length > 0) {
				for (RemoteConfig remoteConfig : remoteConfigResponse.getConfigs()) {
					ContentValues values = new ContentValues();
					values.put(REMOTE_CONFIG_ID, remoteConfig.getKey());
					values.put(REMOTE_CONFIG_LANG_ID, remoteConfig.getLanguage());
					if(remoteConfig.getValue() != null) {
						values.put(REMOTE_CONFIG_VALUE, remoteConfig.getValue().getValue());
						values.put(REMOTE_CONFIG_DEFAULT_VALUE,remoteConfig.getValue().getDefaultValue());
					} else {
						// A config with no value object is stored as "0" in both the value and
						// default columns.
						values.put(REMOTE_CONFIG_VALUE, "0");
						values.put(REMOTE_CONFIG_DEFAULT_VALUE,"0");
					}
					db.insert(TABLE_REMOTE_CONFIGS, null, values);
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "Exception in storing remote configs "+e);
		}

		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	public void deleteRemoteConfigs() {
		db.delete(TABLE_REMOTE_CONFIGS, null, null);
	}
	
	/**
	 * Builds a map from key to value, using the stored default when the value is empty. For
	 * example, value "" with default "5" maps to "5". Read errors are logged and the pairs read so
	 * far are returned.
	 */
	@Override
	public HashMap<String, String> getRemoteConfigs() {
		HashMap<String, String> remoteConfigsMap = new HashMap<>();
		Cursor cursor = null;
		try {
			cursor = db.query(TABLE_REMOTE_CONFIGS, null, null, null, null, null, null);
			while (cursor.moveToNext()) {
				String key = cursor.getString(cursor
						.getColumnIndex(REMOTE_CONFIG_ID));
				String value = cursor.getString(cursor
						.getColumnIndex(REMOTE_CONFIG_VALUE));
				String defaultValue = cursor.getString(cursor
						.getColumnIndex(REMOTE_CONFIG_DEFAULT_VALUE));
				remoteConfigsMap.put(key, TextUtils.isEmpty(value)?defaultValue:value);
			}
		} catch (Exception e) {
			Log.e(TAG, "Unable to fetch remote configs pair "+e);
		} finally {
			if(cursor != null) {
				cursor.close();
			}
		}
		return remoteConfigsMap;
	}

	/**
	 * The replacing insert on the local id means saving a post with the same id overwrites every
	 * column. The hide flags are stored as booleans in int columns and read back by comparing with
	 * 1.
	 */
	public void saveCommunityPost(OfflinePost offlinePost){
		db.beginTransaction();
		ContentValues values = new ContentValues();
		values.put(OFFLINE_ID, offlinePost.getId());
		values.put(OFFLINE_POST_ID, offlinePost.getPostId());
		values.put(OFFLINE_DESCRIPTION, offlinePost.getDescription());
		values.put(OFFLINE_USER_ID, offlinePost.getUserId());
		values.put(OFFLINE_LANGUAGE_ID, offlinePost.getLanguageId());
		values.put(OFFLINE_GENRE_ID, offlinePost.getGenreId());
		values.put(OFFLINE_NEWS_TYPE_ID, offlinePost.getNewsTypeId());
		values.put(OFFLINE_ANONYMOUS, offlinePost.isAnonymous() ? 1 : 0);
		values.put(OFFLINE_TARGET_USER, offlinePost.getTargetUsers());
		values.put(OFFLINE_TARGET_USER_ID, offlinePost.getTargetUsersId());
		values.put(OFFLINE_LOCATION, offlinePost.getLocation());
		values.put(OFFLINE_LOCATION_ID, offlinePost.getLocationId());
		values.put(OFFLINE_LOCATION_TYPE_ID, offlinePost.getLocationTypeId());
		values.put(OFFLINE_LONGITUDE, offlinePost.getLongitude());
		values.put(OFFLINE_LATITUDE, offlinePost.getLatitude());
		values.put(OFFLINE_RADIUS, offlinePost.getRadius());
		values.put(OFFLINE_TITLE, offlinePost.getTitle());
		values.put(OFFLINE_MASTER_POST_ID, offlinePost.getMasterPostId());
		values.put(OFFLINE_IMAGES, imagesToStoredString(offlinePost.getImages()));
		values.put(OFFLINE_STATUS, offlinePost.getStatus());
		values.put(OFFLINE_HIDE_AUDIO, offlinePost.isHideAudio());
		values.put(OFFLINE_HIDE_IMAGE, offlinePost.isHideImage());
		values.put(OFFLINE_CATEGORY_ID, offlinePost.getCategoryId());

		db.insertWithOnConflict(TABLE_OFFLINE_POSTS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * Rebuilds each post from its row. The anonymous and hide flags are true only when the stored
	 * int is exactly 1. Any Throwable is printed, and the posts read so far are returned.
	 */
	public List<OfflinePost> getCommunityPostList(){
		List<OfflinePost> offlinePosts = new ArrayList<>();
		Cursor cursor = db.query(TABLE_OFFLINE_POSTS, null, null, null, null, null, null);
		try {

			while (cursor.moveToNext()) {
				String id = cursor.getString(cursor.getColumnIndex(OFFLINE_ID));
				String postId = cursor.getString(cursor.getColumnIndex(OFFLINE_POST_ID));
				String description = cursor.getString(cursor.getColumnIndex(OFFLINE_DESCRIPTION));
				String userId = cursor.getString(cursor.getColumnIndex(OFFLINE_USER_ID));
				String languageId = cursor.getString(cursor.getColumnIndex(OFFLINE_LANGUAGE_ID));
				String genreId = cursor.getString(cursor.getColumnIndex(OFFLINE_GENRE_ID));
				String newsTypeId = cursor.getString(cursor.getColumnIndex(OFFLINE_NEWS_TYPE_ID));
				boolean isAnonymous = cursor.getInt(cursor.getColumnIndex(OFFLINE_ANONYMOUS)) == 1 ? true : false;
				String targetUsers = cursor.getString(cursor.getColumnIndex(OFFLINE_TARGET_USER));
				String targetUsersId = cursor.getString(cursor.getColumnIndex(OFFLINE_TARGET_USER_ID));
				String location = cursor.getString(cursor.getColumnIndex(OFFLINE_LOCATION));
				String locationId = cursor.getString(cursor.getColumnIndex(OFFLINE_LOCATION_ID));
				String locationTypeId = cursor.getString(cursor.getColumnIndex(OFFLINE_LOCATION_TYPE_ID));
				String longitude = cursor.getString(cursor.getColumnIndex(OFFLINE_LONGITUDE));
				String latitude = cursor.getString(cursor.getColumnIndex(OFFLINE_LATITUDE));
				String radius = cursor.getString(cursor.getColumnIndex(OFFLINE_RADIUS));
				// Turns the comma-joined column back into an Images object, which is null when the
				// column is empty.
				Images images = storedStringToImages(cursor.getString(cursor.getColumnIndex(OFFLINE_IMAGES)));
				String title = cursor.getString(cursor.getColumnIndex(OFFLINE_TITLE));
				String masterPostId = cursor.getString(cursor.getColumnIndex(OFFLINE_MASTER_POST_ID));
				String status = cursor.getString(cursor.getColumnIndex(OFFLINE_STATUS));
				String categoryId = cursor.getString(cursor.getColumnIndex(OFFLINE_CATEGORY_ID));
				boolean hideAudio = cursor.getInt(cursor.getColumnIndex(OFFLINE_HIDE_AUDIO)) == 1 ? true : false;
				boolean hideImage = cursor.getInt(cursor.getColumnIndex(OFFLINE_HIDE_IMAGE)) == 1 ? true : false;

				OfflinePost offlinePost = new OfflinePost(id, postId, description, userId, languageId, genreId, newsTypeId, isAnonymous,
						targetUsers, targetUsersId, location, locationId, locationTypeId, longitude, latitude, radius, images, title,
						masterPostId, status,categoryId,hideAudio,hideImage);
				offlinePosts.add(offlinePost);
			}
		} catch (Throwable e){
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		return offlinePosts;

	}

	public int removeCommunityPost(OfflinePost offlinePost){
		// Deletes by the post's local id. The return value is the number of rows removed, which is
		// 0 or 1 because id is the primary key.
		return db.delete(TABLE_OFFLINE_POSTS, OFFLINE_ID + "=?", new String[]{offlinePost.getId()});
	}

	/**
	 * Same deletion as the overload above, but takes the local id directly.
	 */
	public int removeCommunityPost(String id){
		return db.delete(TABLE_OFFLINE_POSTS, OFFLINE_ID + "=?", new String[]{id});
	}

	/**
	 * Appends every URI followed by a comma, so ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg,". Returns
	 * null for a null Images, a null list or an empty list.
	 */
	public String imagesToStoredString(Images images){
		String imageString = "";
		if(images == null || images.getImages() == null || images.getImages().size() == 0){
			return null;
		}
		for(String URIs: images.getImages()){
			imageString += URIs+",";
		}
		if(!TextUtils.isEmpty(imageString)){
			return imageString;
		} else {
			return null;
		}
	}

	/**
	 * The regex splits on commas and drops surrounding whitespace. String.split discards trailing
	 * empty strings, so "a.jpg,b.jpg," becomes ["a.jpg", "b.jpg"]. Arrays.asList returns a
	 * fixed-size list.
	 */
	public Images storedStringToImages(String imageStrings){
		if(TextUtils.isEmpty(imageStrings)){
			return null;
		}
		List<String> imageList = Arrays.asList(imageStrings.split("\\s*,\\s*"));
		return new Images(imageList);
	}

	/**
	 * Uses a plain insert, so it returns the new row id, or -1 when the video_post_id already
	 * exists and the old row is left unchanged.
	 */
	public long storeVideoPostDetails(String velocityVideoPostId, String rawVideoFilePath, String velocityVideoFilePath, String velocityTrimStartPos, String velocityTrimEndPos){
		ContentValues values = new ContentValues();
		values.put(VIDEO_POST_ID, velocityVideoPostId);
		values.put(RAW_VIDEO_FILE_PATH, rawVideoFilePath);
		values.put(VIDEO_FILE_PATH, velocityVideoFilePath);
		values.put(TRIM_START_POS, velocityTrimStartPos);
		values.put(TRIM_END_POS, velocityTrimEndPos);
		return db.insert(TABLE_VIDEO_POST, null, values);
	}

	/**
	 * parameter is used directly as the column name. Matching no video_post_id updates nothing.
	 */
	public void updateVideoPostDetails(String velocityVideoPostId, String parameter, String value){
		ContentValues values = new ContentValues();
		values.put(parameter, value);
		db.update(TABLE_VIDEO_POST, values, VIDEO_POST_ID + "=?", new String[]{velocityVideoPostId});
	}

	/**
	 * Returns a map keyed by the public column constants. The map is empty when no row matches or
	 * an exception occurs. Because video_post_id is the primary key, the loop fills the map from
	 * at most one row.
	 */
	public HashMap<String, String> videoUploadData(String velocityVideoPostId){
		HashMap<String,String> uploadVideoDetails = new HashMap<>();
		try {
			String selectQuery = "SELECT  * FROM " + TABLE_VIDEO_POST + " WHERE "
					+ VIDEO_POST_ID + " = ?";
			Cursor videoPostDetails = db.rawQuery(selectQuery, new String[]{velocityVideoPostId});
			try {
			if (videoPostDetails.moveToFirst()){
				do {
					uploadVideoDetails.put(VIDEO_POST_ID,videoPostDetails.getString(videoPostDetails.getColumnIndex(VIDEO_POST_ID)));
					uploadVideoDetails.put(RAW_VIDEO_FILE_PATH,videoPostDetails.getString(videoPostDetails.getColumnIndex(RAW_VIDEO_FILE_PATH)));
					uploadVideoDetails.put(VIDEO_FILE_PATH,videoPostDetails.getString(videoPostDetails.getColumnIndex(VIDEO_FILE_PATH)));
					uploadVideoDetails.put(TRIM_START_POS,videoPostDetails.getString(videoPostDetails.getColumnIndex(TRIM_START_POS)));
					uploadVideoDetails.put(TRIM_END_POS,videoPostDetails.getString(videoPostDetails.getColumnIndex(TRIM_END_POS)));
				}while (videoPostDetails.moveToNext());
			}
			} finally {
				videoPostDetails.close();
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		return uploadVideoDetails;
	}

	/**
	 * Logs the deleted row count at error level. Exceptions are logged and not rethrown.
	 */
	public void deleteUploadedVideoPost(String velocityVideoPostId){
			try {
				int delete = db.delete(TABLE_VIDEO_POST, VIDEO_POST_ID + "=?", new String[]{velocityVideoPostId});
				Log.e("delete query", String.valueOf(delete));
			} catch (Exception e){
				Log.e(TAG, "Unable to delete previous records "+e);
			}
	}

}
