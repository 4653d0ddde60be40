/*
 * Caches lookup and follow data in local SQLite tables and maps it to and from the app's model
 * objects. The cached data covers community types and labels, issue and interest labels, genres
 * and categories, locations, live and epaper channels, custom topics, stickers, explore items,
 * tags and follow rows. The static createTables builds every table on a handle it is given.
 * Instances then work through the db field, which is taken from NesDistillDB when the object is
 * built and is usually reached through the shared getInstance object. Most kinds of data have a
 * save method that writes a list inside one transaction, a read method that turns cursor rows back
 * into objects, and a remove method that empties the table. Whether a save replaces or adds
 * depends on whether it deletes first and whether its table declares a key. The Handler and
 * callback overloads at the end wrap several plain methods through SqlCallback.deliver.
 */
package com.sylalix.mobile.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.appdb.NesDistillDB;
import com.sylalix.mobile.appdb.SqlCallback;
import com.sylalix.mobile.community.model.Community;
import com.sylalix.mobile.community.model.CommunityIssuesLabelInfo;
import com.sylalix.mobile.community.model.CommunityLabel;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.CommunityTypeInfo;
import com.sylalix.mobile.community.model.FollowResponse;
import com.sylalix.mobile.community.model.GenreObject;
import com.sylalix.mobile.community.model.InterestLabel;
import com.sylalix.mobile.community.model.Tag;
import com.sylalix.mobile.community.model.TagsList;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.epaper.model.EpapersModel;
import com.sylalix.mobile.live.Channel;
import com.sylalix.mobile.other.CustomTopic;
import com.sylalix.mobile.other.ExploreItem;
import com.sylalix.mobile.other.ExploreList;
import com.sylalix.mobile.pvutil.helper.StaticConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;

/**
 * Instance methods all work on the db field, while createTables is static and takes its own
 * handle, so the schema can be built before any instance exists.
 */
public class LabelsDatabase {

    private static final String TAG = "LabelsDatabase";

    /**
     * Name of the live channels table. The table declares no key, so saveLiveChannels adds rows on
     * each call, and removeLiveChannel is what empties it.
     */
    public static final String LIVE_CHANNELS = "liveChannels";

    /**
     * Columns of the live channels table, all declared varchar, including tagLine, which
     * saveLiveChannels fills from a boolean.
     */
    public static final String CHANNEL_ID = "channelId";
    public static final String CHANNEL_LABEL = "label";
    public static final String CHANNEL_ALTLABEL = "altLabel";
    public static final String CHANNEL_TAGLINE = "tagLine";
    public static final String CHANNEL_IMAGEURL = "imageUrl";
    public static final String CHANNEL_URL = "url";

    // Epapers CHANNELS start with EPAPERS_
    public static final String EPAPERS_CHANNELS ="epapersChannels";

    /**
     * Columns of the epapers table, all declared varchar, including the two flags userDefault and
     * disabled that saveEpapersChannels writes from booleans on the model.
     */
    public static final String EPAPERS_CHANNEL_ID = "id";
    public static final String EPAPERS_CHANNEL_LABEL = "label";
    public static final String EPAPERS_CHANNEL_IMAGEURI = "imageUri";
    public static final String EPAPERS_CHANNEL_COUNTRYID = "countryId";
    public static final String EPAPERS_CHANNEL_GENREID = "genreId";
    public static final String EPAPERS_CHANNEL_USERDEFAULT = "userDefault";
    public static final String EPAPERS_CHANNEL_STATEID = "stateId";
    public static final String EPAPERS_CHANNEL_LANGUAGEID = "languageId";
    public static final String EPAPERS_CHANNEL_ORDERSEQ = "orderSeq";
    public static final String EPAPERS_CHANNEL_DISABLED = "disabled";
    public static final String EPAPERS_CHANNEL_ALTLABEL = "altLabel";




    /**
     * Label column of both issue label tables. Its text equals CHANNEL_LABEL,
     * EPAPERS_CHANNEL_LABEL and CUSTOM_LABEL, but each of those names a column in a different
     * table, so the shared value causes no clash.
     */
    public static final String LABEL = "label";

    public static final String ALTLABEL = "altLabel";

    //communityLabelsList

    public static final String COMMUNITY_LABELS = "communityLabels";


    //following

    public static final String FOLLOWING = "following";

    /**
     * Only column of the stickers table, holding one link per row.
     */
    public static final String LINK = "link";

    /**
     * Private column names reused across several tables. For example, id is the key of
     * communityTypes and following but an unkeyed column in the label tables. createTables only
     * creates tables that are missing, so changing one of these values would switch reads and
     * writes to the new name while existing tables keep the old one.
     */
    private static final String ID = "id";
    private static final String IMAGEURL = "imageUrl";
    private static final String KEYWORD="keyword";
    private static String NAME="name";
    private static final String COMMUNITYTYPEID="communityTypeId";
    private static final String MEMBERID="memberId";
    private static final String NOTIFICATIONENABELD="notificationenabeld";
    private static final String ANONYMOUS="anonymous";
    private static final String FOLLOWSTATUS = "followstatus";
    private static final String FOLLOWROLEID = "roleId";
    private static final String FOLLOWTYPEID = "followtypeId";
    private static final String  BACKGROUNDIMAGEURL = "backgroundImage";
    private static final String  REFIDS = "refId";
    private static final String PARENTCOMMUNITYTYPEID = "parentCommunityTypeId";
    private static final String LANGUAGEID = "languageId";
    private static final String PARENTID = "parentId";
    /**
     * Milliseconds written by every follow save. The follow readers use it only in ORDER BY to
     * list the newest rows first; it is never copied into FollowResponse.
     */
    private static final String CREATED_TS = "createdTs";
    private static final String STATUS = "status";
    private static final String FOLLOWID = "followId";
    private static final String USERID = "userId";
    public static final String ORDERSEQ = "orderSeq";
    /**
     * Columns of the custom topics table. orderSeq is declared varchar, and getCustomTopicList
     * turns it back into a number with Integer.parseInt.
     */
    public static final String CUSTOM_LABEL = "label";
    public static final String CUSTOM_CAPTION = "caption";
    public static final String CUSTOM_ALTLABEL = "altLabel";
	public static final String CUSTOM_IMAGEURL = "imageUrl";
    public static final String CUSTOM_ORDERSEQ = "orderSeq";
    public static final String CUSTOM_REDIRECTPAGE = "redirectPage";
    public static final String CUSTOM_IMAGEURL1 = "imageUrl1";
    public static final String CUSTOM_IMAGEURL2 = "imageUrl2";
    public static final String CUSTOM_KEYWORD = "keywords";
    /**
     * Genre and category tables. Both are keyed on genreId; in allCategories that column holds the
     * category's own id, and catGenreId holds the id that getAllCategories filters on.
     */
    public static final String ALL_GENRES_TABLE = "allGenres";
    public static final String ALL_CATEGORIES_TABLE = "allCategories";
    /**
     * Handle that the instance methods read and write. It is set from NesDistillDB by the
     * constructor and can be swapped through setDatabase.
     */
    private SQLiteDatabase db;
    public static final String CUSTOM_TOPICS = "customTopics";
    /**
     * Shared instance created on the first getInstance call.
     */
    private static LabelsDatabase labelsDB;
    /**
     * Community groups table with id, name, imageUrl, communityTypeId and backgroundImage columns
     * and no key.
     */
    public static final String COMMUNITY_GROUPS = "communityGroups";
    public static final String STICKERS_LABELS = "stickersLabels";
    /**
     * Community topics table and its columns, all varchar, including latitude and longitude.
     */
    public static final String COMMUNITY_TOPICS = "communityTopics";
    public static final String COMMUNITY_TOPICS_NAME = "name";
    public static final String COMMUNITY_TOPICS_SUMMARY = "summary";
    public static final String COMMUNITY_TOPICS_IMAGEURL = "imageUrl";
    public static final String COMMUNITY_TOPICS_COMMUNITY_TYPE_ID = "communityTypeId";
    public static final String COMMUNITY_TOPICS_BGURL = "backgroundImageUrl";
    public static final String COMMUNITY_TOPICS_ID = "id";
    public static final String COMMUNITY_TOPICS_LOCATION = "location";
    public static final String COMMUNITY_TOPICS_LATITUDE = "latitude";
    public static final String COMMUNITY_TOPICS_LONGITUDE = "longitude";

    /**
     * Tags table. It declares no key, so saveTags always adds rows, and removeTags must run first
     * when the stored tags should be replaced rather than extended.
     */
    public static final String TAGS_TABLE = "tags";
    public static final String TAGS_COL_ID = "id";
    public static final String TAGS_COL_COMMUNITY_TYPE_ID = "communityTypeId";
    public static final String TAGS_COL_COMMUNITY_ID = "communityId";
    public static final String TAGS_COL_LABEL_NAME = "labelName";
    public static final String TAGS_COL_ALT_LABEL_NAME = "altLabelName";

    /**
     * Community types table, which is keyed on id, so saving a type whose id is already stored
     * overwrites that row's name.
     */
    public static final String COMMUNITY_TYPES = "communityTypes";

    /**
     * Filter labels table, written by saveCommunityLabelsList and read by getCommunityLabelsList.
     * It has the same four columns as communityCategoryLabel.
     */
    public static final String COMMUNITY_FILTER_LABLES = "communityFilterLabels";

    public static final String COMMUNITY_CATEGORY_LABLES="communityCategoryLabel";

    /**
     * Two issue label tables with identical columns, filled separately by saveIssuesLabels2 and
     * saveIssuesLabels3.
     */
    public static final String COMMUNITY_ISSUE_LABELS2 = "issueLabels2";

    public static final String COMMUNITY_ISSUE_LABELS3 = "issueLabels3";

    /**
     * Interest labels table with id, name and imageUrl columns and no key.
     */
    public static final String COMMUNITY_INTEREST_LABELS = "interestLabels";


    public static final String CUSTOM_FACILITIES = "customFacilities";

    /**
     * Genre columns shared by allGenres and allCategories. catGenreId appears only in
     * allCategories.
     */
    public static final String GENRE_ID = "genreId";
    public static final String GENRE_NAME = "genreName";

    public static final String CAT_GENRE_ID = "catGenreId";

    public static final String GENRE_IMAGE_URL = "genreImageUrl";

    public static final String FACILITY_ID = "id";
    public static final String FACILITY_NAME = "name";
    public static final String FACILITY_IMAGE_URL = "imageUrl";

    /**
     * Table that holds location rows of every community type, told apart by communityTypeId. The
     * readers below select types 2, 10 and 11, and the list readers that take parent ids filter on
     * stateId or districtId.
     */
    public static final String CL_ALL_LOCATIONS_TABLE = "allLocations";
    public static final String CL_COL_ID = "id";
    public static final String CL_COL_COMMUNITY_TYPE_ID = "communityTypeId";
    public static final String CL_COL_NAME = "name";
    public static final String CL_COL_ENGLISH_NAME = "englishName";
    public static final String CL_COL_LONGITUDE = "longitude";
    public static final String CL_COL_LATITUDE = "latitude";
    public static final String CL_COL_PARENT_COMMUNITY_TYPE_ID = "parentCommunityTypeId";
    public static final String CL_COL_LANGUAGE_ID = "languageId";
    public static final String CL_COL_IMAGE_URL = "imageUrl";
    public static final String CL_COL_IMAGE_URL_MEDIUM = "imageUrlMedium";
    public static final String CL_COL_IMAGE_URL_LARGE = "imageUrlLarge";
    public static final String CL_COL_STATE_ID = "stateId";
    public static final String CL_COL_STATE_NAME = "stateName";
    public static final String CL_COL_DISTRICT_ID = "districtId";
    public static final String CL_COL_DISTRICT_NAME = "districtName";
    public static final String CL_COL_CONSTITUENCY_ID = "constituencyId";
    public static final String CL_COL_CONSTITUENCY_NAME = "constituencyName";
    public static final String CL_COL_MANDAL_ID = "mandalId";
    public static final String CL_COL_MANDAL_NAME = "mandalName";
    public static final String CL_COL_RADIUS = "radius";
    public static final String CL_COL_HOME_TAB_ID = "homeTabId";
    public static final String CL_COL_MESSAGE = "message";
    public static final String CL_COL_CONSTITUENCY_LOCATION = "constituencyLocation";
    /**
     * Stored as int. It orders getSatesList and the two single-row lookups; the lists filtered by
     * a parent id sort by englishName instead.
     */
    public static final String CL_COL_ORDER_SEQ_NUM = "orderSeqNum";
    public static final String CL_COL_SKIP_TALUKA_SELECTION = "skipTalukaSelection";
    public static final String CL_COL_BADGEID = "badgeId";
    // Explore Ids
    public static final String EXPLORE_TABLE = "explore";
    /**
     * Columns of the explore table. rank is its only int column and sets the order of
     * getExploreList.
     */
    public static final String EXPLORE_COL_ID = "id";
    public static final String EXPLORE_COL_POSITION_ID = "positionId";
    public static final String EXPLORE_COL_NAME = "name";
    public static final String EXPLORE_COL_ALT_NAME = "altName";
    public static final String EXPLORE_COL_IMAGE_URL = "imageUrl";
    public static final String EXPLORE_COL_BACKGROUND_IMAGE_URL = "backgroundImageUrl";
    public static final String EXPLORE_COL_ACTIVITY = "activity";
    public static final String EXPLORE_COL_ACTIVITY_PARAMS = "activityParams";
    public static final String EXPLORE_COL_ACTIVITY_API_URL = "activityAPIUrl";
    public static final String EXPLORE_COL_ACTIVITY_API_PARAMS = "activityAPIParams";
    public static final String EXPLORE_COL_WEB_URL = "webUrl";
    public static final String EXPLORE_COL_RANK = "rank";

    /**
     * Reads the handle from NesDistillDB.getDB() once. The field keeps that object until
     * setDatabase assigns another.
     */
    public LabelsDatabase() {
        this.db = NesDistillDB.getDB();
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards, so a
     * setDatabase call on it changes the handle for every caller that goes through getInstance.
     */
    public static LabelsDatabase getInstance() {
        if(labelsDB ==null) {
            labelsDB = new LabelsDatabase();
        }
        return labelsDB;
    }

    public void setDatabase(SQLiteDatabase db) {
        this.db = db;
    }
    /**
     * Each statement is CREATE TABLE IF NOT EXISTS, so running this again leaves existing tables
     * as they are, and a column added here will not appear in a table that already exists. Only
     * communityTypes, following, allGenres, allCategories and allLocations declare a primary key.
     * The CONFLICT_REPLACE inserts in this class therefore overwrite rows with the same id in
     * those five tables and simply add rows in all the others.
     */
    public static void createTables(SQLiteDatabase db) {

        db.execSQL(
                "CREATE TABLE IF NOT EXISTS " + COMMUNITY_TYPES + " ( "
                + ID + " varchar primary key,"
                + NAME + " varchar"
                + " )");

        db.execSQL(" CREATE TABLE IF NOT EXISTS " + COMMUNITY_LABELS + " ( "
                + ID + " varchar ,"
                + COMMUNITYTYPEID + " varchar,"
                + NAME + " varchar,"
                + IMAGEURL + " varchar,"
                + LANGUAGEID + " varchar"
                + " )");

        db.execSQL(" CREATE TABLE IF NOT EXISTS " + COMMUNITY_FILTER_LABLES + " ( "
                + ID + " varchar ,"
                + COMMUNITYTYPEID + " varchar , "
                + PARENTID + " varchar , "
                + PARENTCOMMUNITYTYPEID + " varchar "

                + " )");


        db.execSQL(" CREATE TABLE IF NOT EXISTS " + COMMUNITY_GROUPS + " ( "
                + ID + " varchar,"
                + NAME + " varchar, "
                + IMAGEURL + " varchar, "
                + COMMUNITYTYPEID + " varchar, "
                + BACKGROUNDIMAGEURL + " varchar "
                + " )");

        // Follow rows are keyed on id. createdTs holds milliseconds as bigint, and the anonymous
        // and notification flags are ints holding 1 or 0.
        db.execSQL(" CREATE TABLE IF NOT EXISTS " + FOLLOWING + " ( "
                + ID + " varchar,"
                + COMMUNITYTYPEID + " varchar,"
                + REFIDS + " varchar,"
                + KEYWORD + " varchar,"
                + FOLLOWROLEID + " varchar,"
                + IMAGEURL + " varchar,"
                + MEMBERID + " varchar,"
                + FOLLOWSTATUS + " varchar,"
                + NAME + " varchar,"
                + NOTIFICATIONENABELD + " int,"
                + ANONYMOUS + " int,"
                + FOLLOWTYPEID + " varchar,"
                + CREATED_TS + " bigint,"
                + "primary key(" + ID + ")"
                + ")");

        db.execSQL(" CREATE TABLE IF NOT EXISTS " + COMMUNITY_CATEGORY_LABLES + " ( "
                + ID + " varchar ,"
                + COMMUNITYTYPEID + " varchar , "
                + PARENTID + " varchar , "
                + PARENTCOMMUNITYTYPEID + " varchar "
                + " )");

        db.execSQL(" CREATE TABLE IF NOT EXISTS " + COMMUNITY_ISSUE_LABELS2 + " ( "
                + ID + " varchar ,"
                + LABEL + " varchar , "
                + ALTLABEL + " varchar , "
                + PARENTID + " varchar , "
                + IMAGEURL + " varchar "
                + " )");

        db.execSQL(" CREATE TABLE IF NOT EXISTS " + COMMUNITY_INTEREST_LABELS + " ( "
                + ID + " varchar ,"
                + NAME + " varchar , "
                + IMAGEURL + " varchar "
                + " )");

        db.execSQL(" CREATE TABLE IF NOT EXISTS " + LIVE_CHANNELS + " ( "
                + CHANNEL_ID + " varchar ,"
                + CHANNEL_LABEL + " varchar , "
                + CHANNEL_ALTLABEL + " varchar , "
                + CHANNEL_TAGLINE + " varchar , "
                + CHANNEL_IMAGEURL + " varchar , "
                + CHANNEL_URL + " varchar "
                + " )");

        db.execSQL(" CREATE TABLE IF NOT EXISTS " + EPAPERS_CHANNELS + " ( "
                + EPAPERS_CHANNEL_ID + " varchar ,"
                + EPAPERS_CHANNEL_LABEL + " varchar , "
                + EPAPERS_CHANNEL_IMAGEURI + " varchar , "
                + EPAPERS_CHANNEL_USERDEFAULT + " varchar , "
                + EPAPERS_CHANNEL_COUNTRYID + " varchar , "
                + EPAPERS_CHANNEL_STATEID + " varchar , "
                + EPAPERS_CHANNEL_LANGUAGEID + " varchar , "
                + EPAPERS_CHANNEL_GENREID + " varchar , "
                + EPAPERS_CHANNEL_ORDERSEQ + " varchar , "
                + EPAPERS_CHANNEL_DISABLED + " varchar , "
                + EPAPERS_CHANNEL_ALTLABEL + " varchar "
                + " )");

        db.execSQL(" CREATE TABLE IF NOT EXISTS " + CUSTOM_TOPICS + " ( "
                + CUSTOM_LABEL + " varchar ,"
                + CUSTOM_ALTLABEL + " varchar , "
                + CUSTOM_CAPTION + " varchar , "
                + CUSTOM_IMAGEURL + " varchar , "
                + CUSTOM_ORDERSEQ + " varchar , "
                + CUSTOM_REDIRECTPAGE + " varchar , "
                + CUSTOM_IMAGEURL1 + " varchar , "
                + CUSTOM_IMAGEURL2 + " varchar , "
                + CUSTOM_KEYWORD + " varchar "
                + " )");

        db.execSQL(" CREATE TABLE IF NOT EXISTS " + COMMUNITY_TOPICS + " ( "
                + COMMUNITY_TOPICS_ID + " varchar ,"
                + COMMUNITY_TOPICS_NAME + " varchar , "
                + COMMUNITY_TOPICS_IMAGEURL + " varchar , "
                + COMMUNITY_TOPICS_COMMUNITY_TYPE_ID + " varchar , "
                + COMMUNITY_TOPICS_BGURL + " varchar , "
                + COMMUNITY_TOPICS_SUMMARY + " varchar , "
                + COMMUNITY_TOPICS_LOCATION + " varchar , "
                + COMMUNITY_TOPICS_LATITUDE + " varchar , "
                + COMMUNITY_TOPICS_LONGITUDE + " varchar "
                + " )");


        // Single-column table that saveStickersLabels deletes and refills as a whole.
        db.execSQL(" CREATE TABLE IF NOT EXISTS " + STICKERS_LABELS + " ( "
                + LINK + " varchar "
                + " )");


        db.execSQL(" CREATE TABLE IF NOT EXISTS " + COMMUNITY_ISSUE_LABELS3 + " ( "
                + ID + " varchar ,"
                + LABEL + " varchar , "
                + ALTLABEL + " varchar , "
                + PARENTID + " varchar , "
                + IMAGEURL + " varchar "
                + " )");

        db.execSQL(" CREATE TABLE IF NOT EXISTS " + CUSTOM_FACILITIES + " ( "
                + FACILITY_ID + " varchar ,"
                + FACILITY_NAME + " varchar , "
                + FACILITY_IMAGE_URL + " varchar "
                + " )");

        // Column order here does not matter to the readers, which look every column up by name
        // with getColumnIndex.
        db.execSQL(" CREATE TABLE IF NOT EXISTS " + EXPLORE_TABLE + " ( "
                + EXPLORE_COL_POSITION_ID + " varchar,"
                + EXPLORE_COL_ID + " varchar, "
                + EXPLORE_COL_NAME + " varchar, "
                + EXPLORE_COL_ALT_NAME + " varchar, "
                + EXPLORE_COL_IMAGE_URL + " varchar, "
                + EXPLORE_COL_BACKGROUND_IMAGE_URL + " varchar, "
                + EXPLORE_COL_ACTIVITY + " varchar, "
                + EXPLORE_COL_ACTIVITY_PARAMS + " varchar, "
                + EXPLORE_COL_ACTIVITY_API_URL + " varchar, "
                + EXPLORE_COL_ACTIVITY_API_PARAMS + " varchar, "
                + EXPLORE_COL_WEB_URL + " varchar, "
                + EXPLORE_COL_RANK + " int "
                + " )");

        db.execSQL(" CREATE TABLE IF NOT EXISTS " + TAGS_TABLE + " ( "
                + TAGS_COL_ID + " varchar,"
                + TAGS_COL_COMMUNITY_TYPE_ID + " varchar, "
                + TAGS_COL_COMMUNITY_ID + " varchar, "
                + TAGS_COL_LABEL_NAME + " varchar, "
                + TAGS_COL_ALT_LABEL_NAME + " varchar"
                + ")");


        // Keyed on genreId, so when saveAllGenres inserts a list with a repeated id, only the last
        // entry for that id remains.
        db.execSQL(" CREATE TABLE IF NOT EXISTS " + ALL_GENRES_TABLE + " ( "
                + GENRE_ID + " varchar primary key,"
                + GENRE_NAME + " varchar, "
                + GENRE_IMAGE_URL + " varchar)");

        db.execSQL(" CREATE TABLE IF NOT EXISTS " + ALL_CATEGORIES_TABLE + " ( "
                + GENRE_ID + " varchar primary key,"
                + CAT_GENRE_ID + " varchar, "
                + GENRE_NAME + " varchar, "
                + GENRE_IMAGE_URL + " varchar)");

        // Keyed on id, so saving a location whose id is already stored overwrites the old row.
        // constituencyLocation and skipTalukaSelection are ints holding 1 or 0.
        db.execSQL(" CREATE TABLE IF NOT EXISTS " + CL_ALL_LOCATIONS_TABLE + " ( "
                + CL_COL_ID + " varchar primary key,"
                + CL_COL_COMMUNITY_TYPE_ID + " varchar, "
                + CL_COL_NAME + " varchar, "
                + CL_COL_ENGLISH_NAME + " varchar,"
                + CL_COL_LONGITUDE + " varchar, "
                + CL_COL_LATITUDE + " varchar, "
                + CL_COL_PARENT_COMMUNITY_TYPE_ID + " varchar, "
                + CL_COL_LANGUAGE_ID + " varchar, "
                + CL_COL_IMAGE_URL + " varchar, "
                + CL_COL_STATE_ID + " varchar, "
                + CL_COL_STATE_NAME + " varchar, "
                + CL_COL_DISTRICT_ID + " varchar, "
                + CL_COL_DISTRICT_NAME + " varchar, "
                + CL_COL_CONSTITUENCY_ID + " varchar, "
                + CL_COL_CONSTITUENCY_NAME + " varchar, "
                + CL_COL_MANDAL_ID + " varchar, "
                + CL_COL_MANDAL_NAME + " varchar, "
                + CL_COL_RADIUS + " varchar, "
                + CL_COL_HOME_TAB_ID + " varchar, "
                + CL_COL_MESSAGE + " varchar, "
                + CL_COL_CONSTITUENCY_LOCATION + " int, "
                + CL_COL_IMAGE_URL_MEDIUM + " varchar, "
                + CL_COL_IMAGE_URL_LARGE + " varchar, "
                + CL_COL_ORDER_SEQ_NUM + " int, "
                + CL_COL_BADGEID + " varchar, "
                + CL_COL_SKIP_TALUKA_SELECTION + " int"
                + ")");
    }

    /**
     * Returns every genre in the order SQLite returns the rows. There is no catch block, so a
     * database error reaches the caller, though finally still closes the cursor.
     */
    public List<GenreObject> getAllGenres() {
        List<GenreObject> genreList = new ArrayList<GenreObject>();
        String selectQuery = "SELECT * FROM " + ALL_GENRES_TABLE;
        Cursor c = db.rawQuery(selectQuery, null);
        try {
            while (c.moveToNext()) {
                GenreObject cat = new GenreObject();
                cat.setId(c.getString(c.getColumnIndex(GENRE_ID)));
                cat.setName(c.getString(c.getColumnIndex(GENRE_NAME)));
                cat.setImageUrl(c.getString(c.getColumnIndex(GENRE_IMAGE_URL)));
                genreList.add(cat);
            }
        } finally {
            c.close();
        }
        return genreList;
    }

    /**
     * A null or empty genreIds returns every category. Otherwise the string is pasted into the IN
     * list exactly as given, so it must already be a comma-separated list. For example, "4,7"
     * builds WHERE catGenreId in (4,7).
     */
    public List<GenreObject> getAllCategories(String genreIds) {
        List<GenreObject> categoryList = new ArrayList<GenreObject>();

        String selectQuery ="";
        if(TextUtils.isEmpty(genreIds)) {
            selectQuery = "SELECT * FROM " + ALL_CATEGORIES_TABLE;
        } else {
            selectQuery = "SELECT * FROM " + ALL_CATEGORIES_TABLE + " WHERE " + CAT_GENRE_ID + " in (" + genreIds + ")";
        }

        Cursor c = db.rawQuery(selectQuery, null);
        try {
            while (c.moveToNext()) {
                GenreObject cat = new GenreObject();
                cat.setId(c.getString(c.getColumnIndex(GENRE_ID)));
                cat.setGenreId(c.getString(c.getColumnIndex(CAT_GENRE_ID)));
                cat.setName(c.getString(c.getColumnIndex(GENRE_NAME)));
                cat.setImageUrl(c.getString(c.getColumnIndex(GENRE_IMAGE_URL)));
                categoryList.add(cat);
            }
        } finally {
            c.close();
        }
        return categoryList;
    }

    /**
     * Empties the locations table. An exception is printed and not rethrown, so the caller carries
     * on as if the delete succeeded.
     */
    public void removeAllCommuntiyLocations() {
        try {
            db.delete(CL_ALL_LOCATIONS_TABLE, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty list returns before anything is deleted, so the stored genres stay as they
     * were. Otherwise the old rows are deleted and the new ones inserted inside one transaction
     * that commits them together.
     */
    public void saveAllGenres(List<GenreObject> genres) {
        if(genres == null || CollectionUtils.isEmpty(genres)) {
            return;
        }
        db.beginTransaction();
        // removeGenres runs inside the open transaction, so its delete is committed only together
        // with the inserts below.
        removeGenres();
        int len = genres.size();
        for (int i = 0; i < len; i++) {
            GenreObject cat = genres.get(i);
            ContentValues cv = new ContentValues();
            cv.put(GENRE_ID, cat.getId());
            cv.put(GENRE_IMAGE_URL, cat.getImageUrl());
            cv.put(GENRE_NAME, cat.getName());
            db.insertWithOnConflict(ALL_GENRES_TABLE, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.setTransactionSuccessful();
        db.endTransaction();

        // Runs after endTransaction, so LabelCache is cleared only once the new genre rows have
        // been written.
        LabelCache.getInstance().clearAllGenres();
    }
    /**
     * Deletes every genre row. An exception is printed and swallowed, so when saveAllGenres calls
     * this, its inserts still go ahead even if the delete failed.
     */
    public void removeGenres() {
        try {
            db.delete(ALL_GENRES_TABLE, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every category row, printing and swallowing any exception, the same way removeGenres
     * does.
     */
    public void removeCategories() {
        try {
            db.delete(ALL_CATEGORIES_TABLE, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces categories with the same delete-then-insert transaction as saveAllGenres, keyed on
     * the category id. Unlike saveAllGenres, it does not clear LabelCache afterwards.
     */
    public void saveAllCategories(List<GenreObject> categories) {
        if(categories == null || CollectionUtils.isEmpty(categories)) {
            return;
        }
        db.beginTransaction();
        removeCategories();
        int len = categories.size();
        for (int i = 0; i < len; i++) {
            GenreObject cat = categories.get(i);
            ContentValues cv = new ContentValues();
            cv.put(GENRE_ID, cat.getId());
            cv.put(CAT_GENRE_ID, cat.getGenreId());
            cv.put(GENRE_IMAGE_URL, cat.getImageUrl());
            cv.put(GENRE_NAME, cat.getName());
            db.insertWithOnConflict(ALL_CATEGORIES_TABLE, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.setTransactionSuccessful();
        db.endTransaction();


    }

    /**
     * Writes or overwrites each location by id inside one transaction and deletes nothing first,
     * so locations missing from the list stay stored. removeAndSaveAllCommunityLocations pairs
     * this with a delete to replace the whole table.
     */
    public void saveAllCommuntiyLocations(List<CommunityLocation> clocations) {
        if (clocations == null || clocations.size() == 0)
            return;

        db.beginTransaction();
        int len = clocations.size();
        for (int i = 0; i < len; i++) {
            ContentValues cv = new ContentValues();
            CommunityLocation obj = clocations.get(i);
            cv.put(CL_COL_ID, obj.getId());
            cv.put(CL_COL_COMMUNITY_TYPE_ID, obj.getCommunityTypeId());
            cv.put(CL_COL_NAME, obj.getName());
            cv.put(CL_COL_ENGLISH_NAME, obj.getEnglishName());
            cv.put(CL_COL_LONGITUDE, obj.getLongitude());
            cv.put(CL_COL_LATITUDE, obj.getLatitude());
            cv.put(CL_COL_PARENT_COMMUNITY_TYPE_ID, obj.getParentCommunityTypeId());
            cv.put(CL_COL_LANGUAGE_ID, obj.getLanguageId());
            cv.put(CL_COL_IMAGE_URL, obj.getImageUrl());
            cv.put(CL_COL_STATE_ID, obj.getStateId());
            cv.put(CL_COL_STATE_NAME, obj.getStateName());
            cv.put(CL_COL_DISTRICT_ID, obj.getDistrictId());
            cv.put(CL_COL_DISTRICT_NAME, obj.getDistrictName());
            cv.put(CL_COL_CONSTITUENCY_ID, obj.getConstituencyId());
            cv.put(CL_COL_CONSTITUENCY_NAME, obj.getConstituencyName());
            cv.put(CL_COL_MANDAL_ID, obj.getMandalId());
            cv.put(CL_COL_MANDAL_NAME, obj.getMandalName());
            cv.put(CL_COL_RADIUS, obj.getRadius());
            cv.put(CL_COL_HOME_TAB_ID, obj.getHomeTabId());
            cv.put(CL_COL_MESSAGE, obj.getMessage());
            // Booleans are stored as 1 or 0, and the readers below turn them back with == 1, so
            // any other stored value reads as false.
            cv.put(CL_COL_CONSTITUENCY_LOCATION, obj.isConstituencyLocation() ? 1 : 0);
            cv.put(CL_COL_IMAGE_URL_MEDIUM, obj.getImageUrlMedium());
            cv.put(CL_COL_IMAGE_URL_LARGE, obj.getImageUrlLarge());
            // orderSeqNum goes into an int column, so ORDER BY on it sorts numerically: 9 comes
            // before 10.
            cv.put(CL_COL_ORDER_SEQ_NUM, obj.getOrderSeqNum());
            cv.put(CL_COL_BADGEID, obj.getBadgeId());
            cv.put(CL_COL_SKIP_TALUKA_SELECTION, obj.isSkipTalukaSelection() ? 1 : 0);
            db.insertWithOnConflict(CL_ALL_LOCATIONS_TABLE, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.setTransactionSuccessful();
        db.endTransaction();

    }
    /**
     * Returns locations with communityTypeId 2, sorted by orderSeqNum. An error while querying or
     * reading is printed, and the rows read so far are returned, so a failure gives a short or
     * empty list instead of an exception.
     */
    public List<CommunityLocation> getSatesList() {
        List<CommunityLocation> locationList = new ArrayList<CommunityLocation>();
        String selectQuery =
                "SELECT "
                        + " * " +
                        " FROM " + CL_ALL_LOCATIONS_TABLE +
                        " WHERE " + CL_COL_COMMUNITY_TYPE_ID + " in (2) " +
                        " ORDER BY " + CL_COL_ORDER_SEQ_NUM;
        Cursor c = null;
        try {
            c = db.rawQuery(selectQuery, null);
            while (c.moveToNext()) {
                CommunityLocation obj = new CommunityLocation();
                obj.setId(c.getString(c.getColumnIndex(CL_COL_ID)));
                obj.setCommunityTypeId(c.getString(c.getColumnIndex(CL_COL_COMMUNITY_TYPE_ID)));
                obj.setName(c.getString(c.getColumnIndex(CL_COL_NAME)));
                obj.setEnglishName(c.getString(c.getColumnIndex(CL_COL_ENGLISH_NAME)));
                obj.setLongitude(c.getString(c.getColumnIndex(CL_COL_LONGITUDE)));
                obj.setLatitude(c.getString(c.getColumnIndex(CL_COL_LATITUDE)));
                obj.setParentCommunityTypeId(c.getString(c.getColumnIndex(CL_COL_PARENT_COMMUNITY_TYPE_ID)));
                obj.setLanguageId(c.getString(c.getColumnIndex(CL_COL_LANGUAGE_ID)));
                obj.setImageUrl(c.getString(c.getColumnIndex(CL_COL_IMAGE_URL)));
                obj.setStateId(c.getString(c.getColumnIndex(CL_COL_STATE_ID)));
                obj.setStateName(c.getString(c.getColumnIndex(CL_COL_STATE_NAME)));
                obj.setDistrictId(c.getString(c.getColumnIndex(CL_COL_DISTRICT_ID)));
                obj.setDistrictName(c.getString(c.getColumnIndex(CL_COL_DISTRICT_NAME)));
                obj.setConstituencyId(c.getString(c.getColumnIndex(CL_COL_CONSTITUENCY_ID)));
                obj.setConstituencyName(c.getString(c.getColumnIndex(CL_COL_CONSTITUENCY_NAME)));
                obj.setMandalId(c.getString(c.getColumnIndex(CL_COL_MANDAL_ID)));
                obj.setMandalName(c.getString(c.getColumnIndex(CL_COL_MANDAL_NAME)));
                obj.setRadius(c.getString(c.getColumnIndex(CL_COL_RADIUS)));
                obj.setHomeTabId(c.getString(c.getColumnIndex(CL_COL_HOME_TAB_ID)));
                obj.setMessage(c.getString(c.getColumnIndex(CL_COL_MESSAGE)));
                obj.setConstituencyLocation(c.getInt(c.getColumnIndex(CL_COL_CONSTITUENCY_LOCATION)) == 1);
                obj.setImageUrlMedium(c.getString(c.getColumnIndex(CL_COL_IMAGE_URL_MEDIUM)));
                obj.setImageUrlLarge(c.getString(c.getColumnIndex(CL_COL_IMAGE_URL_LARGE)));
                obj.setBadgeId(c.getString(c.getColumnIndex(CL_COL_BADGEID)));
                obj.setSkipTalukaSelection(c.getInt(c.getColumnIndex(CL_COL_SKIP_TALUKA_SELECTION)) == 1);
                locationList.add(obj);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return locationList;
    }

    /**
     * Finds one type-2 location whose id is in stateIds, a comma-separated list pasted raw into
     * the query. When several ids match, ORDER BY with limit 1 keeps the one that sorts first by
     * orderSeqNum. This never returns null: with no match, or after a caught error, the caller
     * gets a new CommunityLocation with no fields set.
     */
    public CommunityLocation getSateObj(String stateIds) {
        CommunityLocation obj = new CommunityLocation();
        String selectQuery =
                "SELECT "
                        + " * " +
                        " FROM " + CL_ALL_LOCATIONS_TABLE +
                        " WHERE " + CL_COL_COMMUNITY_TYPE_ID + " in (2) " +
                        " AND " + CL_COL_ID + " in (" + stateIds + ")" +
                        " ORDER BY " + CL_COL_ORDER_SEQ_NUM +
                        " limit 1";
        Cursor c = null;
        try {
            c = db.rawQuery(selectQuery, null);
            // Because of limit 1, this loop runs at most once and fills the object created at the
            // top.
            while (c.moveToNext()) {
                obj.setId(c.getString(c.getColumnIndex(CL_COL_ID)));
                obj.setCommunityTypeId(c.getString(c.getColumnIndex(CL_COL_COMMUNITY_TYPE_ID)));
                obj.setName(c.getString(c.getColumnIndex(CL_COL_NAME)));
                obj.setEnglishName(c.getString(c.getColumnIndex(CL_COL_ENGLISH_NAME)));
                obj.setLongitude(c.getString(c.getColumnIndex(CL_COL_LONGITUDE)));
                obj.setLatitude(c.getString(c.getColumnIndex(CL_COL_LATITUDE)));
                obj.setParentCommunityTypeId(c.getString(c.getColumnIndex(CL_COL_PARENT_COMMUNITY_TYPE_ID)));
                obj.setLanguageId(c.getString(c.getColumnIndex(CL_COL_LANGUAGE_ID)));
                obj.setImageUrl(c.getString(c.getColumnIndex(CL_COL_IMAGE_URL)));
                obj.setStateId(c.getString(c.getColumnIndex(CL_COL_STATE_ID)));
                obj.setStateName(c.getString(c.getColumnIndex(CL_COL_STATE_NAME)));
                obj.setDistrictId(c.getString(c.getColumnIndex(CL_COL_DISTRICT_ID)));
                obj.setDistrictName(c.getString(c.getColumnIndex(CL_COL_DISTRICT_NAME)));
                obj.setConstituencyId(c.getString(c.getColumnIndex(CL_COL_CONSTITUENCY_ID)));
                obj.setConstituencyName(c.getString(c.getColumnIndex(CL_COL_CONSTITUENCY_NAME)));
                obj.setMandalId(c.getString(c.getColumnIndex(CL_COL_MANDAL_ID)));
                obj.setMandalName(c.getString(c.getColumnIndex(CL_COL_MANDAL_NAME)));
                obj.setRadius(c.getString(c.getColumnIndex(CL_COL_RADIUS)));
                obj.setHomeTabId(c.getString(c.getColumnIndex(CL_COL_HOME_TAB_ID)));
                obj.setMessage(c.getString(c.getColumnIndex(CL_COL_MESSAGE)));
                obj.setConstituencyLocation(c.getInt(c.getColumnIndex(CL_COL_CONSTITUENCY_LOCATION)) == 1);
                obj.setImageUrlMedium(c.getString(c.getColumnIndex(CL_COL_IMAGE_URL_MEDIUM)));
                obj.setImageUrlLarge(c.getString(c.getColumnIndex(CL_COL_IMAGE_URL_LARGE)));
                obj.setBadgeId(c.getString(c.getColumnIndex(CL_COL_BADGEID)));
                obj.setSkipTalukaSelection(c.getInt(c.getColumnIndex(CL_COL_SKIP_TALUKA_SELECTION)) == 1);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return obj;
    }


    /**
     * Returns type-10 locations whose stateId is in stateIds, sorted by englishName. For example,
     * stateIds "3,8" builds stateId in (3,8). Errors are printed, and whatever was read before the
     * error is returned.
     */
    public List<CommunityLocation> getDistrictsList(String stateIds) {
        List<CommunityLocation> locationList = new ArrayList<CommunityLocation>();
        String selectQuery =
                "SELECT "
                        + " * " +
                        " FROM " + CL_ALL_LOCATIONS_TABLE +
                        " WHERE " + CL_COL_COMMUNITY_TYPE_ID + " in (10) " +
                        " AND " + CL_COL_STATE_ID + " in (" + stateIds + ")" +
                        " ORDER BY " + CL_COL_ENGLISH_NAME;
        Cursor c = null;
        try {
            c = db.rawQuery(selectQuery, null);
            while (c.moveToNext()) {
                CommunityLocation obj = new CommunityLocation();
                obj.setId(c.getString(c.getColumnIndex(CL_COL_ID)));
                obj.setCommunityTypeId(c.getString(c.getColumnIndex(CL_COL_COMMUNITY_TYPE_ID)));
                obj.setName(c.getString(c.getColumnIndex(CL_COL_NAME)));
                obj.setEnglishName(c.getString(c.getColumnIndex(CL_COL_ENGLISH_NAME)));
                obj.setLongitude(c.getString(c.getColumnIndex(CL_COL_LONGITUDE)));
                obj.setLatitude(c.getString(c.getColumnIndex(CL_COL_LATITUDE)));
                obj.setParentCommunityTypeId(c.getString(c.getColumnIndex(CL_COL_PARENT_COMMUNITY_TYPE_ID)));
                obj.setLanguageId(c.getString(c.getColumnIndex(CL_COL_LANGUAGE_ID)));
                obj.setImageUrl(c.getString(c.getColumnIndex(CL_COL_IMAGE_URL)));
                obj.setStateId(c.getString(c.getColumnIndex(CL_COL_STATE_ID)));
                obj.setStateName(c.getString(c.getColumnIndex(CL_COL_STATE_NAME)));
                obj.setDistrictId(c.getString(c.getColumnIndex(CL_COL_DISTRICT_ID)));
                obj.setDistrictName(c.getString(c.getColumnIndex(CL_COL_DISTRICT_NAME)));
                obj.setConstituencyId(c.getString(c.getColumnIndex(CL_COL_CONSTITUENCY_ID)));
                obj.setConstituencyName(c.getString(c.getColumnIndex(CL_COL_CONSTITUENCY_NAME)));
                obj.setMandalId(c.getString(c.getColumnIndex(CL_COL_MANDAL_ID)));
                obj.setMandalName(c.getString(c.getColumnIndex(CL_COL_MANDAL_NAME)));
                obj.setRadius(c.getString(c.getColumnIndex(CL_COL_RADIUS)));
                obj.setHomeTabId(c.getString(c.getColumnIndex(CL_COL_HOME_TAB_ID)));
                obj.setMessage(c.getString(c.getColumnIndex(CL_COL_MESSAGE)));
                obj.setConstituencyLocation(c.getInt(c.getColumnIndex(CL_COL_CONSTITUENCY_LOCATION)) == 1);
                obj.setImageUrlMedium(c.getString(c.getColumnIndex(CL_COL_IMAGE_URL_MEDIUM)));
                obj.setImageUrlLarge(c.getString(c.getColumnIndex(CL_COL_IMAGE_URL_LARGE)));
                obj.setBadgeId(c.getString(c.getColumnIndex(CL_COL_BADGEID)));
                obj.setSkipTalukaSelection(c.getInt(c.getColumnIndex(CL_COL_SKIP_TALUKA_SELECTION)) == 1);

                locationList.add(obj);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return locationList;
    }


    /**
     * Works like getSateObj for communityTypeId 10 and the ids in districtIds. It returns an empty
     * CommunityLocation rather than null when nothing matches.
     */
    public CommunityLocation getDistrictObj(String districtIds) {
        CommunityLocation obj = new CommunityLocation();
        String selectQuery =
                "SELECT "
                        + " * " +
                        " FROM " + CL_ALL_LOCATIONS_TABLE +
                        " WHERE " + CL_COL_COMMUNITY_TYPE_ID + " in (10) " +
                        " AND " + CL_COL_ID + " in (" + districtIds + ")" +
                        " ORDER BY " + CL_COL_ORDER_SEQ_NUM +
                        " limit 1";
        Cursor c = null;
        try {
            c = db.rawQuery(selectQuery, null);
            while (c.moveToNext()) {
                obj.setId(c.getString(c.getColumnIndex(CL_COL_ID)));
                obj.setCommunityTypeId(c.getString(c.getColumnIndex(CL_COL_COMMUNITY_TYPE_ID)));
                obj.setName(c.getString(c.getColumnIndex(CL_COL_NAME)));
                obj.setEnglishName(c.getString(c.getColumnIndex(CL_COL_ENGLISH_NAME)));
                obj.setLongitude(c.getString(c.getColumnIndex(CL_COL_LONGITUDE)));
                obj.setLatitude(c.getString(c.getColumnIndex(CL_COL_LATITUDE)));
                obj.setParentCommunityTypeId(c.getString(c.getColumnIndex(CL_COL_PARENT_COMMUNITY_TYPE_ID)));
                obj.setLanguageId(c.getString(c.getColumnIndex(CL_COL_LANGUAGE_ID)));
                obj.setImageUrl(c.getString(c.getColumnIndex(CL_COL_IMAGE_URL)));
                obj.setStateId(c.getString(c.getColumnIndex(CL_COL_STATE_ID)));
                obj.setStateName(c.getString(c.getColumnIndex(CL_COL_STATE_NAME)));
                obj.setDistrictId(c.getString(c.getColumnIndex(CL_COL_DISTRICT_ID)));
                obj.setDistrictName(c.getString(c.getColumnIndex(CL_COL_DISTRICT_NAME)));
                obj.setConstituencyId(c.getString(c.getColumnIndex(CL_COL_CONSTITUENCY_ID)));
                obj.setConstituencyName(c.getString(c.getColumnIndex(CL_COL_CONSTITUENCY_NAME)));
                obj.setMandalId(c.getString(c.getColumnIndex(CL_COL_MANDAL_ID)));
                obj.setMandalName(c.getString(c.getColumnIndex(CL_COL_MANDAL_NAME)));
                obj.setRadius(c.getString(c.getColumnIndex(CL_COL_RADIUS)));
                obj.setHomeTabId(c.getString(c.getColumnIndex(CL_COL_HOME_TAB_ID)));
                obj.setMessage(c.getString(c.getColumnIndex(CL_COL_MESSAGE)));
                obj.setConstituencyLocation(c.getInt(c.getColumnIndex(CL_COL_CONSTITUENCY_LOCATION)) == 1);
                obj.setImageUrlMedium(c.getString(c.getColumnIndex(CL_COL_IMAGE_URL_MEDIUM)));
                obj.setImageUrlLarge(c.getString(c.getColumnIndex(CL_COL_IMAGE_URL_LARGE)));
                obj.setBadgeId(c.getString(c.getColumnIndex(CL_COL_BADGEID)));
                obj.setSkipTalukaSelection(c.getInt(c.getColumnIndex(CL_COL_SKIP_TALUKA_SELECTION)) == 1);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return obj;
    }



    /**
     * Returns type-11 locations whose districtId is in districtIds, sorted by englishName. The
     * list is raw SQL, and the error handling matches getDistrictsList.
     */
    public List<CommunityLocation> getTalukasList(String districtIds) {
        List<CommunityLocation> locationList = new ArrayList<CommunityLocation>();
        String selectQuery =
                "SELECT "
                        + " * " +
                        " FROM " + CL_ALL_LOCATIONS_TABLE +
                        " WHERE " + CL_COL_COMMUNITY_TYPE_ID + " in (11) " +
                        " AND " + CL_COL_DISTRICT_ID + " in (" + districtIds + ")" +
                        " ORDER BY " + CL_COL_ENGLISH_NAME;
        Cursor c = null;
        try {
            c = db.rawQuery(selectQuery, null);
            while (c.moveToNext()) {
                CommunityLocation obj = new CommunityLocation();
                obj.setId(c.getString(c.getColumnIndex(CL_COL_ID)));
                obj.setCommunityTypeId(c.getString(c.getColumnIndex(CL_COL_COMMUNITY_TYPE_ID)));
                obj.setName(c.getString(c.getColumnIndex(CL_COL_NAME)));
                obj.setEnglishName(c.getString(c.getColumnIndex(CL_COL_ENGLISH_NAME)));
                obj.setLongitude(c.getString(c.getColumnIndex(CL_COL_LONGITUDE)));
                obj.setLatitude(c.getString(c.getColumnIndex(CL_COL_LATITUDE)));
                obj.setParentCommunityTypeId(c.getString(c.getColumnIndex(CL_COL_PARENT_COMMUNITY_TYPE_ID)));
                obj.setLanguageId(c.getString(c.getColumnIndex(CL_COL_LANGUAGE_ID)));
                obj.setImageUrl(c.getString(c.getColumnIndex(CL_COL_IMAGE_URL)));
                obj.setStateId(c.getString(c.getColumnIndex(CL_COL_STATE_ID)));
                obj.setStateName(c.getString(c.getColumnIndex(CL_COL_STATE_NAME)));
                obj.setDistrictId(c.getString(c.getColumnIndex(CL_COL_DISTRICT_ID)));
                obj.setDistrictName(c.getString(c.getColumnIndex(CL_COL_DISTRICT_NAME)));
                obj.setConstituencyId(c.getString(c.getColumnIndex(CL_COL_CONSTITUENCY_ID)));
                obj.setConstituencyName(c.getString(c.getColumnIndex(CL_COL_CONSTITUENCY_NAME)));
                obj.setMandalId(c.getString(c.getColumnIndex(CL_COL_MANDAL_ID)));
                obj.setMandalName(c.getString(c.getColumnIndex(CL_COL_MANDAL_NAME)));
                obj.setRadius(c.getString(c.getColumnIndex(CL_COL_RADIUS)));
                obj.setHomeTabId(c.getString(c.getColumnIndex(CL_COL_HOME_TAB_ID)));
                obj.setMessage(c.getString(c.getColumnIndex(CL_COL_MESSAGE)));
                obj.setConstituencyLocation(c.getInt(c.getColumnIndex(CL_COL_CONSTITUENCY_LOCATION)) == 1);
                obj.setImageUrlMedium(c.getString(c.getColumnIndex(CL_COL_IMAGE_URL_MEDIUM)));
                obj.setImageUrlLarge(c.getString(c.getColumnIndex(CL_COL_IMAGE_URL_LARGE)));
                obj.setBadgeId(c.getString(c.getColumnIndex(CL_COL_BADGEID)));
                obj.setSkipTalukaSelection(c.getInt(c.getColumnIndex(CL_COL_SKIP_TALUKA_SELECTION)) == 1);

                locationList.add(obj);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return locationList;
    }



    /**
     * Adds every channel inside one transaction. The epapers table has no key, so CONFLICT_REPLACE
     * never finds a conflict and each call adds rows. removeEpapersChannel is what empties the
     * table before a fresh list.
     */
    public void saveEpapersChannels(List<EpapersModel> epapersChannels) {
        if(epapersChannels==null||epapersChannels.size()==0)
            return;

        db.beginTransaction();

        int len = epapersChannels.size();
        for (int i = 0; i < len; i++) {
            ContentValues cv = new ContentValues();
            EpapersModel channel =  epapersChannels.get(i);
            cv.put(EPAPERS_CHANNEL_ID,channel.getId());
            cv.put(EPAPERS_CHANNEL_LABEL, channel.getLabel());
            cv.put(EPAPERS_CHANNEL_IMAGEURI,channel.getImageUri());
            cv.put(EPAPERS_CHANNEL_USERDEFAULT, channel.isUserDefault());
            cv.put(EPAPERS_CHANNEL_COUNTRYID,channel.getCountryId());
            cv.put(EPAPERS_CHANNEL_STATEID,channel.getStateId());
            cv.put(EPAPERS_CHANNEL_LANGUAGEID,channel.getLanguageId());
            cv.put(EPAPERS_CHANNEL_GENREID,channel.getGenreId());
            cv.put(EPAPERS_CHANNEL_ORDERSEQ,channel.getOrderSeq());
            cv.put(EPAPERS_CHANNEL_DISABLED, channel.isDisabled());
            cv.put(EPAPERS_CHANNEL_ALTLABEL,channel.getAltLabel());
            db.insertWithOnConflict(EPAPERS_CHANNELS, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Empties the epapers table. Any exception is caught and dropped without logging, so the
     * caller cannot tell whether rows were removed.
     */
    public void removeEpapersChannel(){
        try {
            db.delete(EPAPERS_CHANNELS, null, null);
        } catch (Exception e) {

        }
    }

    /**
     * Adds channels inside one transaction. Like the epapers table, the live channels table has no
     * key, so repeated saves add rows until removeLiveChannel clears it.
     */
    public void saveLiveChannels(List<Channel> channels) {
        if (channels == null || channels.size() == 0)
            return;
        db.beginTransaction();

        int len = channels.size();
        for (int i = 0; i < len; i++) {
            ContentValues cv = new ContentValues();
            Channel channel = channels.get(i);
            cv.put(CHANNEL_ID, channel.getChannelId());
            cv.put(CHANNEL_LABEL, channel.getLabel());
            cv.put(CHANNEL_ALTLABEL, channel.getAltLabel());
            cv.put(CHANNEL_TAGLINE, channel.isTagLine());
            cv.put(CHANNEL_IMAGEURL,channel.getImageUrl());
            cv.put(CHANNEL_URL,channel.getUrl());
            db.insertWithOnConflict(LIVE_CHANNELS, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.setTransactionSuccessful();
        db.endTransaction();

    }
    /**
     * Empties the live channels table and drops any exception silently.
     */
    public void removeLiveChannel() {
        try {
            db.delete(LIVE_CHANNELS, null, null);
        } catch (Exception e) {

        }
    }

    /**
     * Returns live channels in the order SQLite returns the rows. A failure while stepping through
     * rows is printed, and the rows read up to that point are returned.
     */
    public List<Channel> getLiveChannels() {
        List<Channel> channels = new ArrayList<Channel>();
        // The query runs before the try, so an error opening the cursor goes to the caller; only
        // errors while reading rows are caught.
        Cursor cursor = db.query(LIVE_CHANNELS, null, null, null, null, null, null);

        try {
            while (cursor.moveToNext()) {
                Channel channel = new Channel();

                channel.setChannelId(cursor.getString(cursor.getColumnIndex(CHANNEL_ID)));
                channel.setLabel(cursor.getString(cursor.getColumnIndex(CHANNEL_LABEL)));
                channel.setAltLabel(cursor.getString(cursor.getColumnIndex(CHANNEL_ALTLABEL)));
                channel.setImageUrl(cursor.getString(cursor.getColumnIndex(CHANNEL_IMAGEURL)));
                channel.setUrl(cursor.getString(cursor.getColumnIndex(CHANNEL_URL)));

                channels.add(channel);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            cursor.close();
        }
        return channels;
    }

    /**
     * Returns epaper channels in the order SQLite returns the rows. The query is outside the try,
     * as in getLiveChannels, so only errors while reading rows are caught.
     */
    public List<EpapersModel> getEpapersChannels() {
        List<EpapersModel> epapersChannels  = new ArrayList<EpapersModel>();
        Cursor cursor = db.query(EPAPERS_CHANNELS, null, null, null, null, null, null);

        try {
            while (cursor.moveToNext()) {
                EpapersModel channel = new EpapersModel();

                channel.setId(cursor.getString(cursor.getColumnIndex(EPAPERS_CHANNEL_ID)));
                channel.setLabel(cursor.getString(cursor.getColumnIndex(EPAPERS_CHANNEL_LABEL)));
                channel.setImageUri(cursor.getString(cursor.getColumnIndex(EPAPERS_CHANNEL_IMAGEURI)));
                channel.setCountryId(cursor.getString(cursor.getColumnIndex(EPAPERS_CHANNEL_COUNTRYID)));
                channel.setStateId(cursor.getString(cursor.getColumnIndex(EPAPERS_CHANNEL_STATEID)));
                channel.setLanguageId(cursor.getString(cursor.getColumnIndex(EPAPERS_CHANNEL_LANGUAGEID)));
                channel.setGenreId(cursor.getString(cursor.getColumnIndex(EPAPERS_CHANNEL_GENREID)));
                channel.setOrderSeq(cursor.getString(cursor.getColumnIndex(EPAPERS_CHANNEL_ORDERSEQ)));
                channel.setAltLabel(cursor.getString(cursor.getColumnIndex(EPAPERS_CHANNEL_ALTLABEL)));

                epapersChannels.add(channel);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            cursor.close();
        }
        return epapersChannels;
    }

    /**
     * This remover and the plain removers after it that have no try block let a database error
     * reach the caller. removeStickers, removeInterestLabels and removeFollowingData catch and
     * drop theirs.
     */
    public void removeCommunityLabelList() {
        db.delete(COMMUNITY_FILTER_LABLES, null, null);
    }

    public void removeCommunityTypes() {
        db.delete(COMMUNITY_TYPES, null, null);
    }

    /**
     * Empties communityLabels, which saveCommunityLabelsInfoList also clears itself before
     * inserting.
     */
    public void removeCommunityLabelInfoList() {
        db.delete(COMMUNITY_LABELS, null, null);
    }

    public void deleteCommunityGroups() {
        db.delete(COMMUNITY_GROUPS, null, null);
    }

    public void removeCommunityCategoryLabelList() {
        db.delete(COMMUNITY_CATEGORY_LABLES, null, null);
    }

    public void removeIssueLabels2() {
        db.delete(COMMUNITY_ISSUE_LABELS2, null, null);
    }




    public void removeIssueLabels3() {
        db.delete(COMMUNITY_ISSUE_LABELS3, null, null);
    }
    /**
     * Empties the stickers table and drops any exception silently.
     */
    public void removeStickers() {
        try {
            db.delete(STICKERS_LABELS, null, null);
        } catch (Exception e) {

        }
    }

    public void removeCustomTopicList() {
        db.delete(CUSTOM_TOPICS, null, null);
    }

    public void removeCustomCommunityTopicsList() {
        db.delete(COMMUNITY_TOPICS, null, null);
    }

    /**
     * Empties the interest labels table and drops any exception silently.
     */
    public void removeInterestLabels() {
        try {
            db.delete(COMMUNITY_INTEREST_LABELS, null, null);
        } catch (Exception e) {

        }
    }


    /**
     * Deletes every follow row inside its own transaction. An exception is caught and dropped, so
     * the caller learns nothing about a failure.
     */
    public void removeFollowingData() {
        try {
            db.beginTransaction();
            db.delete(FOLLOWING, null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {

        }
    }

    /**
     * Empties the explore table inside a transaction and prints any exception. The Handler
     * overload further down wraps this method and always reports 0.
     */
    public void removeExplore() {
        try {
            db.beginTransaction();
            db.delete(EXPLORE_TABLE, null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A null list or an empty item list returns at once. Items are inserted in list order, but
     * getExploreList sorts by rank, so insertion order does not decide the order of the returned
     * list. The table has no key, so each call adds rows, and removeExplore is what empties it
     * first.
     */
    public void saveExplore(ExploreList expList) {
        if(expList == null || CollectionUtils.isEmpty(expList.getList())) {
            return;
        }

        db.beginTransaction();

        for(ExploreItem exp : expList.getList()) {
            ContentValues cv = new ContentValues();
            cv.put(EXPLORE_COL_POSITION_ID, exp.getPositionId());
            cv.put(EXPLORE_COL_ID, exp.getId());
            cv.put(EXPLORE_COL_NAME, exp.getName());
            cv.put(EXPLORE_COL_ALT_NAME, exp.getAltName());
            cv.put(EXPLORE_COL_IMAGE_URL, exp.getImageUrl());
            cv.put(EXPLORE_COL_ACTIVITY, exp.getActivity());
            cv.put(EXPLORE_COL_ACTIVITY_PARAMS, exp.getActivityParams());
            cv.put(EXPLORE_COL_ACTIVITY_API_URL, exp.getActivityAPIUrl());
            cv.put(EXPLORE_COL_ACTIVITY_API_PARAMS, exp.getActivityAPIParams());
            cv.put(EXPLORE_COL_WEB_URL, exp.getWebUrl());
            cv.put(EXPLORE_COL_RANK, exp.getRank());
            cv.put(EXPLORE_COL_BACKGROUND_IMAGE_URL, exp.getBackgroundImageUrl());

            db.insertWithOnConflict(EXPLORE_TABLE, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.setTransactionSuccessful();
        db.endTransaction();


    }
    /**
     * Returns items sorted by rank ascending. rank is stored as int, so 9 sorts before 10, but it
     * is read with getString and handed to setRank as text. A query or read error is printed and
     * the items collected so far are returned.
     */
    public ExploreList getExploreList() {

        ExploreList expList = new ExploreList();
        Cursor cursor = null;

        try {
            cursor = db.query(EXPLORE_TABLE, null, null, null, null, null, EXPLORE_COL_RANK);
            while (cursor.moveToNext()) {
                ExploreItem exp = new ExploreItem(
                        cursor.getString(cursor.getColumnIndex(EXPLORE_COL_POSITION_ID)),
                        cursor.getString(cursor.getColumnIndex(EXPLORE_COL_ID)),
                        cursor.getString(cursor.getColumnIndex(EXPLORE_COL_NAME)),
                        cursor.getString(cursor.getColumnIndex(EXPLORE_COL_ALT_NAME))
                );
                exp.setImageUrl(cursor.getString(cursor.getColumnIndex(EXPLORE_COL_IMAGE_URL)));
                exp.setActivity(cursor.getString(cursor.getColumnIndex(EXPLORE_COL_ACTIVITY)));
                exp.setActivityParams(cursor.getString(cursor.getColumnIndex(EXPLORE_COL_ACTIVITY_PARAMS)));
                exp.setActivityAPIUrl(cursor.getString(cursor.getColumnIndex(EXPLORE_COL_ACTIVITY_API_URL)));
                exp.setActivityAPIParams(cursor.getString(cursor.getColumnIndex(EXPLORE_COL_ACTIVITY_API_PARAMS)));
                exp.setWebUrl(cursor.getString(cursor.getColumnIndex(EXPLORE_COL_WEB_URL)));
                exp.setRank(cursor.getString(cursor.getColumnIndex(EXPLORE_COL_RANK)));
                exp.setBackgroundImageUrl(cursor.getString(cursor.getColumnIndex(EXPLORE_COL_BACKGROUND_IMAGE_URL)));

                expList.addItem(exp);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return expList;
    }

    /**
     * Empties the tags table inside a transaction and drops any exception silently.
     */
    public void removeTags() {
        try {
            db.beginTransaction();
            db.delete(TAGS_TABLE, null, null);
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {
        }
    }

    /**
     * A null list or an empty item list returns at once. Otherwise every tag is added inside one
     * transaction; the table has no key, so this adds to whatever is already stored.
     */
    public void saveTags(TagsList tagList) {
        if(tagList == null || CollectionUtils.isEmpty(tagList.getList())) {
            return;
        }

        db.beginTransaction();

        for(Tag tag : tagList.getList()) {
            ContentValues cv = new ContentValues();
            cv.put(TAGS_COL_ID, tag.getId());
            cv.put(TAGS_COL_COMMUNITY_TYPE_ID, tag.getCommunityTypeId());
            cv.put(TAGS_COL_COMMUNITY_ID, tag.getCommunityId());
            cv.put(TAGS_COL_LABEL_NAME, tag.getLabelName());
            cv.put(TAGS_COL_ALT_LABEL_NAME, tag.getAltLabelName());

            db.insertWithOnConflict(TAGS_TABLE, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns tags in the order SQLite returns the rows. The query is inside the try, so an error
     * at any point is printed and the tags collected so far are returned.
     */
    public TagsList getTagsList() {
        TagsList list = new TagsList();
        Cursor cursor = null;

        try {
            cursor = db.query(TAGS_TABLE, null, null, null, null, null, null);

            while (cursor.moveToNext()) {
                Tag tag = new Tag(
                        cursor.getString(cursor.getColumnIndex(TAGS_COL_ID)),
                        cursor.getString(cursor.getColumnIndex(TAGS_COL_COMMUNITY_TYPE_ID)),
                        cursor.getString(cursor.getColumnIndex(TAGS_COL_COMMUNITY_ID)),
                        cursor.getString(cursor.getColumnIndex(TAGS_COL_LABEL_NAME)),
                        cursor.getString(cursor.getColumnIndex(TAGS_COL_ALT_LABEL_NAME))
                );
                list.addItem(tag);
            }

        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Deletes follow rows one id at a time, binding each id as a ? argument. No transaction wraps
     * the loop, so each delete stands on its own, and an id with no row deletes nothing.
     */
    public void removePreferenceFollowing(List<String> followingIds) {
        if (followingIds == null || followingIds.size() == 0)
            return;
        int len = followingIds.size();
        for (int i = 0; i < len; i++) {
            db.delete(FOLLOWING, ID+"=?", new String[]{followingIds.get(i)});
        }
    }

    /**
     * Returns early on a null or empty list. Otherwise each follow is written or overwritten by
     * id, with createdTs set to the current time in milliseconds, so these rows come first in
     * getFollowingList. Saving an id that is already stored replaces the whole row and refreshes
     * its timestamp.
     */
    public void appendFollowingList(List<FollowResponse> followingList) {
        if (followingList == null || followingList.size() == 0)
            return;

        db.beginTransaction();
        int len = followingList.size();
        for (int i = 0; i < len; i++) {
            FollowResponse follow = followingList.get(i);
            ContentValues cv = new ContentValues();
            cv.put(ID, follow.getId());
            cv.put(COMMUNITYTYPEID, follow.getCommunityTypeId());
            cv.put(NAME, follow.getName());
            cv.put(REFIDS, follow.getRefIds());
            cv.put(IMAGEURL, follow.getImageUrl());
            cv.put(KEYWORD, follow.getKeywords());
            cv.put(MEMBERID, follow.getMemberId());
            cv.put(ANONYMOUS, follow.isAnonymous() ? 1 : 0);
            cv.put(NOTIFICATIONENABELD, follow.isNotificationEnabled() ? 1 : 0);
            cv.put(FOLLOWSTATUS, follow.getStatus());
            cv.put(FOLLOWROLEID, follow.getRoleId());
            cv.put(FOLLOWTYPEID, follow.getFollowTypeId());
            // A new DateTime is made for each row, so rows in one batch may get equal
            // milliseconds, and ORDER BY createdTs DESC leaves the order of such ties unspecified.
            cv.put(CREATED_TS, new DateTime().getMillis());
            db.insertWithOnConflict(FOLLOWING, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Same write as appendFollowingList, but only a null list returns early; an empty list opens
     * and commits a transaction that writes nothing. Nothing is deleted, so follows missing from
     * the list stay stored until removeFollowing or removeFollowingData drops them.
     */
    public void saveFollowingList(List<FollowResponse> followingList) {
        if (followingList == null)
            return;

        db.beginTransaction();
        int len = followingList.size();
        for (int i = 0; i < len; i++) {
            FollowResponse follow = followingList.get(i);
            ContentValues cv = new ContentValues();
            cv.put(ID, follow.getId());
            cv.put(COMMUNITYTYPEID, follow.getCommunityTypeId());
            cv.put(NAME, follow.getName());
            cv.put(REFIDS, follow.getRefIds());
            cv.put(IMAGEURL, follow.getImageUrl());
            cv.put(KEYWORD, follow.getKeywords());
            cv.put(MEMBERID, follow.getMemberId());
            cv.put(ANONYMOUS, follow.isAnonymous() ? 1 : 0);
            cv.put(NOTIFICATIONENABELD, follow.isNotificationEnabled() ? 1 : 0);
            cv.put(FOLLOWSTATUS, follow.getStatus());
            cv.put(FOLLOWROLEID, follow.getRoleId());
            cv.put(FOLLOWTYPEID, follow.getFollowTypeId());
            cv.put(CREATED_TS, new DateTime().getMillis());
            db.insertWithOnConflict(FOLLOWING, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Single-row form of the same write, stamping createdTs with the current time.
     */
    public void saveFollowing(FollowResponse follow) {
        if (follow == null)
            return;

        db.beginTransaction();
        ContentValues cv = new ContentValues();
        cv.put(ID, follow.getId());
        cv.put(COMMUNITYTYPEID, follow.getCommunityTypeId());
        cv.put(NAME, follow.getName());
        cv.put(REFIDS, follow.getRefIds());
        cv.put(IMAGEURL, follow.getImageUrl());
        cv.put(KEYWORD, follow.getKeywords());
        cv.put(MEMBERID, follow.getMemberId());
        cv.put(ANONYMOUS, follow.isAnonymous() ? 1 : 0);
        cv.put(NOTIFICATIONENABELD, follow.isNotificationEnabled() ? 1 : 0);
        cv.put(FOLLOWSTATUS, follow.getStatus());
        cv.put(FOLLOWROLEID, follow.getRoleId());
        cv.put(FOLLOWTYPEID, follow.getFollowTypeId());
        cv.put(CREATED_TS, new DateTime().getMillis());
        db.insertWithOnConflict(FOLLOWING, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns sticker links in the order SQLite returns the rows. The query is outside the try, so
     * an error opening the cursor reaches the caller.
     */
    public List<String> getStickersLabel() {
        List<String> stickers = new ArrayList<String>();
        Cursor cursor = db.query(STICKERS_LABELS, null, null, null, null, null, null);

        try {
            while (cursor.moveToNext()) {

                stickers.add(cursor.getString(cursor.getColumnIndex(LINK)));

            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            cursor.close();
        }
        return stickers;
    }

    /**
     * Returns custom topics in the order SQLite returns the rows, not sorted by orderSeq.
     */
    public List<CustomTopic> getCustomTopicList(){
        List<CustomTopic> customtopics =  new ArrayList<CustomTopic>();
        Cursor cursor = null;
        try {
            cursor = db.query(CUSTOM_TOPICS, null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                CustomTopic topics  = new CustomTopic();
                topics.setLabel(cursor.getString(cursor.getColumnIndex(CUSTOM_LABEL)));
                topics.setAltLabel(cursor.getString(cursor.getColumnIndex(CUSTOM_ALTLABEL)));
                topics.setCaption(cursor.getString(cursor.getColumnIndex(CUSTOM_CAPTION)));
				topics.setImageUrl(cursor.getString(cursor.getColumnIndex(CUSTOM_IMAGEURL)));
                // Integer.parseInt throws on a null or non-numeric value. The catch below then
                // prints the error and stops reading, so the list holds only the topics read
                // before that row.
                topics.setOrderSeq(Integer.parseInt(cursor.getString(cursor.getColumnIndex(CUSTOM_ORDERSEQ))));
                topics.setImageUrl1(cursor.getString(cursor.getColumnIndex(CUSTOM_IMAGEURL1)));
                topics.setImageUrl2(cursor.getString(cursor.getColumnIndex(CUSTOM_IMAGEURL2)));
                topics.setKeywords(cursor.getString(cursor.getColumnIndex(CUSTOM_KEYWORD)));
                topics.setRedirectPage(cursor.getString(cursor.getColumnIndex(CUSTOM_REDIRECTPAGE)));
                customtopics.add(topics);
            }
        }catch (Throwable t){
            t.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return customtopics;
    }

    /**
     * Adds every topic inside one transaction. The table has no key, so removeCustomTopicList must
     * run first to replace rather than extend the stored topics.
     */
    public void saveCustomTopicList(List<CustomTopic> customtopics){
        if (customtopics == null || customtopics.size() == 0){
            return;
        }
        db.beginTransaction();
        int len = customtopics.size();
        for(int i=0; i<len; i++){
            ContentValues cv = new ContentValues();
            CustomTopic topics = customtopics.get(i);
            cv.put(CUSTOM_LABEL, topics.getLabel());
            cv.put(CUSTOM_ALTLABEL, topics.getAltLabel());
            cv.put(CUSTOM_CAPTION, topics.getCaption());
            cv.put(CUSTOM_REDIRECTPAGE,topics.getRedirectPage());
            cv.put(CUSTOM_KEYWORD, topics.getKeywords());
            cv.put(CUSTOM_ORDERSEQ,topics.getOrderSeq());
            cv.put(CUSTOM_IMAGEURL,topics.getImageUrl());
            cv.put(CUSTOM_IMAGEURL1,topics.getImageUrl1());
            cv.put(CUSTOM_IMAGEURL2,topics.getImageUrl2());
            db.insertWithOnConflict(CUSTOM_TOPICS, null, cv, SQLiteDatabase.CONFLICT_REPLACE);

        }
        db.setTransactionSuccessful();
        db.endTransaction();

    }

    /**
     * Adds community groups inside one transaction. Without a key the table grows on each call
     * until deleteCommunityGroups empties it.
     */
    public void saveCommunityGroupList(List<Community> communityGroupList) {
        if (communityGroupList == null || communityGroupList.size() == 0)
            return;

        db.beginTransaction();
        int len = communityGroupList.size();
        for (int i = 0; i < len; i++) {
            ContentValues cv = new ContentValues();
            Community community = communityGroupList.get(i);
            cv.put(ID, community.getId());
            cv.put(COMMUNITYTYPEID, community.getCommunityTypeId());
            cv.put(NAME, community.getName());
            cv.put(IMAGEURL, community.getImageUrl());
            cv.put(BACKGROUNDIMAGEURL, community.getBackgroundImageUrl());
            db.insertWithOnConflict(COMMUNITY_GROUPS, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void saveStaticConfigValues(StaticConfig staticConfig) {
        if (staticConfig == null)
            return;
        db.beginTransaction();
        db.setTransactionSuccessful();
        db.endTransaction();
    }


    /**
     * Adds interest labels inside one transaction, appending to the table because it has no key;
     * removeInterestLabels clears it.
     */
    public void saveInterestLabels(List<InterestLabel>  interestLabels){

        if (interestLabels == null || interestLabels.size() == 0)
            return;

        db.beginTransaction();
        int len = interestLabels.size();
        for(int i=0;i<len;i++){

            ContentValues cv = new ContentValues();
            InterestLabel interestLabel  = interestLabels.get(i);
            cv.put(ID,interestLabel.getId());
            cv.put(NAME,interestLabel.getName());
            cv.put(IMAGEURL,interestLabel.getImageUrl());
            db.insertWithOnConflict(COMMUNITY_INTEREST_LABELS,null,cv,SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.setTransactionSuccessful();
        db.endTransaction();

    }

    /**
     * Returns interest labels in the order SQLite returns the rows. The query is outside the try,
     * so only errors while reading rows are caught.
     */
    public List<InterestLabel> getInterestLabels(){
        List<InterestLabel> interestLabels =  new ArrayList<InterestLabel>();
        Cursor cursor = db.query(COMMUNITY_INTEREST_LABELS, null, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
               InterestLabel interestLabel  = new InterestLabel();
               interestLabel.setId(cursor.getString(cursor.getColumnIndex(ID)));
               interestLabel.setName(cursor.getString(cursor.getColumnIndex(NAME)));
               interestLabel.setImageUrl(cursor.getString(cursor.getColumnIndex(IMAGEURL)));
               interestLabels.add(interestLabel);
            }
        }catch (Throwable t){
            t.printStackTrace();
        }finally {
            cursor.close();
        }
        return interestLabels;
    }

    /**
     * Appends labels to issueLabels2 inside one transaction. removeIssueLabels2 must run first if
     * the table should hold only this list.
     */
    public void saveIssuesLabels2(List<CommunityIssuesLabelInfo> labels) {
        if (labels == null || labels.size() == 0)
            return;

        db.beginTransaction();
        int len = labels.size();
        for (int i = 0; i < len; i++) {
            ContentValues cv = new ContentValues();
            CommunityIssuesLabelInfo communityLabel = labels.get(i);
            cv.put(ID, communityLabel.getId());
            cv.put(LABEL, communityLabel.getLabel());
            cv.put(ALTLABEL, communityLabel.getAltLabel());
            cv.put(PARENTID, communityLabel.getParentId());
            cv.put(IMAGEURL, communityLabel.getImageUrl());
            db.insertWithOnConflict(COMMUNITY_ISSUE_LABELS2, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.setTransactionSuccessful();
        db.endTransaction();
    }


    /**
     * Returns every issueLabels2 row in the order SQLite returns them. Errors while reading are
     * printed, and the partial list is returned.
     */
    public List<CommunityIssuesLabelInfo> getIssuesLabel2List() {
        List<CommunityIssuesLabelInfo> issuesLabelList = new ArrayList<CommunityIssuesLabelInfo>();
        Cursor cursor = db.query(COMMUNITY_ISSUE_LABELS2, null, null, null, null, null, null);

        try {
            while (cursor.moveToNext()) {
                CommunityIssuesLabelInfo issueslabel = new CommunityIssuesLabelInfo();

                issueslabel.setId(cursor.getString(cursor.getColumnIndex(ID)));
                issueslabel.setLabel(cursor.getString(cursor.getColumnIndex(LABEL)));
                issueslabel.setAltLabel(cursor.getString(cursor.getColumnIndex(ALTLABEL)));
                issueslabel.setParentId(cursor.getString(cursor.getColumnIndex(PARENTID)));
                issueslabel.setImageUrl(cursor.getString(cursor.getColumnIndex(IMAGEURL)));
                issuesLabelList.add(issueslabel);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            cursor.close();
        }
        return issuesLabelList;
    }

    /**
     * Same write as saveIssuesLabels2, but into issueLabels3, which removeIssueLabels3 empties.
     */
    public void saveIssuesLabels3(List<CommunityIssuesLabelInfo> labels) {
        if (labels == null || labels.size() == 0)
            return;

        db.beginTransaction();
        int len = labels.size();
        for (int i = 0; i < len; i++) {
            ContentValues cv = new ContentValues();
            CommunityIssuesLabelInfo communityLabel = labels.get(i);
            cv.put(ID, communityLabel.getId());
            cv.put(LABEL, communityLabel.getLabel());
            cv.put(ALTLABEL, communityLabel.getAltLabel());
            cv.put(PARENTID, communityLabel.getParentId());
            cv.put(IMAGEURL, communityLabel.getImageUrl());
            db.insertWithOnConflict(COMMUNITY_ISSUE_LABELS3, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.setTransactionSuccessful();
        db.endTransaction();
    }


    /**
     * Reads issueLabels3 the same way getIssuesLabel2List reads issueLabels2.
     */
    public List<CommunityIssuesLabelInfo> getIssuesLabel3List() {
        List<CommunityIssuesLabelInfo> issuesLabelList = new ArrayList<CommunityIssuesLabelInfo>();
        Cursor cursor = db.query(COMMUNITY_ISSUE_LABELS3, null, null, null, null, null, null);

        try {
            while (cursor.moveToNext()) {
                CommunityIssuesLabelInfo issueslabel = new CommunityIssuesLabelInfo();

                issueslabel.setId(cursor.getString(cursor.getColumnIndex(ID)));
                issueslabel.setLabel(cursor.getString(cursor.getColumnIndex(LABEL)));
                issueslabel.setAltLabel(cursor.getString(cursor.getColumnIndex(ALTLABEL)));
                issueslabel.setParentId(cursor.getString(cursor.getColumnIndex(PARENTID)));
                issueslabel.setImageUrl(cursor.getString(cursor.getColumnIndex(IMAGEURL)));
                issuesLabelList.add(issueslabel);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            cursor.close();
        }
        return issuesLabelList;
    }

    /**
     * Appends category labels inside one transaction. removeCommunityCategoryLabelList empties the
     * table for a full refresh.
     */
    public void saveCommunityCategoryLabelsList(List<CommunityLabel> communityLabels) {
        if (communityLabels == null || communityLabels.size() == 0)
            return;

        db.beginTransaction();
        int len = communityLabels.size();
        for (int i = 0; i < len; i++) {
            ContentValues cv = new ContentValues();
            CommunityLabel communityLabel = communityLabels.get(i);
            cv.put(ID, communityLabel.getId());
            cv.put(COMMUNITYTYPEID, communityLabel.getCommunityTypeId());
            cv.put(PARENTID, communityLabel.getParentId());
            cv.put(PARENTCOMMUNITYTYPEID, communityLabel.getParentCommunityTypeId());
            db.insertWithOnConflict(COMMUNITY_CATEGORY_LABLES, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.setTransactionSuccessful();
        db.endTransaction();
    }


    /**
     * Returns every category label row. The query sits inside the try, so any error is printed and
     * the labels read so far are returned.
     */
    public List<CommunityLabel> getCommunityCategoryLabelsList() {
        List<CommunityLabel> communityLabelList = new ArrayList<CommunityLabel>();
        Cursor cursor = null;

        try {
            cursor = db.query(COMMUNITY_CATEGORY_LABLES, null, null, null, null, null, null);

            while (cursor.moveToNext()) {
                CommunityLabel communityLabel = new CommunityLabel();

                communityLabel.setId(cursor.getString(cursor.getColumnIndex(ID)));
                communityLabel.setCommunityTypeId(cursor.getString(cursor.getColumnIndex(COMMUNITYTYPEID)));
                communityLabel.setParentId(cursor.getString(cursor.getColumnIndex(PARENTID)));
                communityLabel.setParentCommunityTypeId(cursor.getString(cursor.getColumnIndex(PARENTCOMMUNITYTYPEID)));
                communityLabelList.add(communityLabel);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return communityLabelList;
    }

    /**
     * Writes types keyed on id, so an id that is already stored has its name overwritten while the
     * other types stay. removeCommunityTypes empties the table when the list should be replaced.
     */
    public void saveCommunityTypeInfoList(List<CommunityTypeInfo> communityTypeList) {
        if (communityTypeList == null || communityTypeList.size() == 0)
            return;

        db.beginTransaction();
        int len = communityTypeList.size();
        for (int i = 0; i < len; i++) {
            ContentValues cv = new ContentValues();
            CommunityTypeInfo communityType = communityTypeList.get(i);
            cv.put(ID, communityType.getId());
            cv.put(NAME, communityType.getName());
            db.insertWithOnConflict(COMMUNITY_TYPES, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns every stored community type in the order SQLite returns the rows.
     */
    public List<CommunityTypeInfo> getCommunityTypeInfoList() {
        List<CommunityTypeInfo> communityTypeList = new ArrayList<CommunityTypeInfo>();
        Cursor cursor = db.query(COMMUNITY_TYPES, null, null, null, null, null, null);

        try {
            while (cursor.moveToNext()) {
                CommunityTypeInfo communityType = new CommunityTypeInfo();

                communityType.setId(cursor.getString(cursor.getColumnIndex(ID)));
                communityType.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                communityTypeList.add(communityType);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            cursor.close();
        }
        return communityTypeList;
    }

    /**
     * Appends labels to the filter labels table; removeCommunityLabelList clears it first when the
     * list should be replaced.
     */
    public void saveCommunityLabelsList(List<CommunityLabel> communityLabels) {
        if (communityLabels == null || communityLabels.size() == 0)
            return;

        db.beginTransaction();
        int len = communityLabels.size();
        for (int i = 0; i < len; i++) {
            ContentValues cv = new ContentValues();
            CommunityLabel communityLabel = communityLabels.get(i);
            cv.put(ID, communityLabel.getId());
            cv.put(COMMUNITYTYPEID, communityLabel.getCommunityTypeId());
            cv.put(PARENTID, communityLabel.getParentId());
            cv.put(PARENTCOMMUNITYTYPEID, communityLabel.getParentCommunityTypeId());
            db.insertWithOnConflict(COMMUNITY_FILTER_LABLES, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.setTransactionSuccessful();
        db.endTransaction();
    }


    /**
     * Returns every filter label row, mapped into CommunityLabel objects the same way as the
     * category labels.
     */
    public List<CommunityLabel> getCommunityLabelsList() {
        List<CommunityLabel> communityLabelList = new ArrayList<CommunityLabel>();
        Cursor cursor = db.query(COMMUNITY_FILTER_LABLES, null, null, null, null, null, null);

        try {
            while (cursor.moveToNext()) {
                CommunityLabel communityLabel = new CommunityLabel();

                communityLabel.setId(cursor.getString(cursor.getColumnIndex(ID)));
                communityLabel.setCommunityTypeId(cursor.getString(cursor.getColumnIndex(COMMUNITYTYPEID)));
                communityLabel.setParentId(cursor.getString(cursor.getColumnIndex(PARENTID)));
                communityLabel.setParentCommunityTypeId(cursor.getString(cursor.getColumnIndex(PARENTCOMMUNITYTYPEID)));
                communityLabelList.add(communityLabel);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            cursor.close();
        }
        return communityLabelList;
    }

    /**
     * Replaces communityLabels as a whole, because the delete runs inside the same transaction as
     * the inserts and commits together with them. A null or empty list returns before the delete,
     * so the old rows stay.
     */
    public void saveCommunityLabelsInfoList(List<CommunityLabelInfo> communityLabelInfoList) {
        if (communityLabelInfoList == null || communityLabelInfoList.size() == 0)
            return;

        db.beginTransaction();
        db.delete(COMMUNITY_LABELS, null, null);
        int len = communityLabelInfoList.size();
        for (int i = 0; i < len; i++) {
            ContentValues cv = new ContentValues();
            CommunityLabelInfo communityLabelInfo = communityLabelInfoList.get(i);
            cv.put(ID, communityLabelInfo.getId());
            cv.put(COMMUNITYTYPEID, communityLabelInfo.getCommunityTypeId());
            cv.put(NAME, communityLabelInfo.getName());
            cv.put(IMAGEURL, communityLabelInfo.getImageUrl());
            cv.put(LANGUAGEID, communityLabelInfo.getLanguageId());
            db.insertWithOnConflict(COMMUNITY_LABELS, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        }

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Returns every communityLabels row, including languageId, in the order SQLite returns them.
     */
    public List<CommunityLabelInfo> getCommunityLabelsInfoList() {
        List<CommunityLabelInfo> communityInfoLabelList = new ArrayList<CommunityLabelInfo>();
        Cursor cursor = db.query(COMMUNITY_LABELS, null, null, null, null, null, null);

        try {
            while (cursor.moveToNext()) {
                CommunityLabelInfo communityInfoLabel = new CommunityLabelInfo();

                communityInfoLabel.setId(cursor.getString(cursor.getColumnIndex(ID)));
                communityInfoLabel.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                communityInfoLabel.setCommunityTypeId(cursor.getString(cursor.getColumnIndex(COMMUNITYTYPEID)));
                communityInfoLabel.setImageUrl(cursor.getString(cursor.getColumnIndex(IMAGEURL)));
                communityInfoLabel.setLanguageId(cursor.getString(cursor.getColumnIndex(LANGUAGEID)));
                communityInfoLabelList.add(communityInfoLabel);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            cursor.close();
        }
        return communityInfoLabelList;
    }

    /**
     * Returns every community group row. Errors while reading are printed, and the partial list is
     * returned.
     */
    public List<Community> getCommunityGroupList() {
        List<Community> communityGroupList = new ArrayList<Community>();
        Cursor cursor = db.query(COMMUNITY_GROUPS, null, null, null, null, null, null);

        try {
            while (cursor.moveToNext()) {
                Community communityGroup = new Community();

                communityGroup.setId(cursor.getString(cursor.getColumnIndex(ID)));
                communityGroup.setCommunityTypeId(cursor.getString(cursor.getColumnIndex(COMMUNITYTYPEID)));
                communityGroup.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                communityGroup.setImageUrl(cursor.getString(cursor.getColumnIndex(IMAGEURL)));
                communityGroup.setBackgroundImageUrl(cursor.getString(cursor.getColumnIndex(BACKGROUNDIMAGEURL)));
                communityGroupList.add(communityGroup);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            cursor.close();
        }
        return communityGroupList;
    }

    /**
     * Deletes the follow row with this id, binding it as a ? argument; an unknown id deletes
     * nothing.
     */
    public void removeFollowing(String followId) {
        db.delete(FOLLOWING, ID+"=?", new String[]{followId});
    }

    /**
     * Returns every follow row, newest createdTs first. There is no catch block, so errors reach
     * the caller, but finally still closes the cursor.
     */
    public List<FollowResponse> getFollowingList() {
        List<FollowResponse> followingList = new ArrayList<FollowResponse>();
        Cursor cursor = db.query(FOLLOWING, null, null, null, null, null, CREATED_TS + " DESC");

        try {
            while (cursor.moveToNext()) {
                FollowResponse follow = new FollowResponse();

                follow.setId(cursor.getString(cursor.getColumnIndex(ID)));
                follow.setRefIds(cursor.getString(cursor.getColumnIndex(REFIDS)));
                follow.setCommunityTypeId(cursor.getString(cursor.getColumnIndex(COMMUNITYTYPEID)));
                follow.setKeywords(cursor.getString(cursor.getColumnIndex(KEYWORD)));
                follow.setImageUrl(cursor.getString(cursor.getColumnIndex(IMAGEURL)));
                follow.setMemberId(cursor.getString(cursor.getColumnIndex(MEMBERID)));
                follow.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                follow.setAnonymous(cursor.getInt(cursor.getColumnIndex(ANONYMOUS))==1);
                follow.setNotificationEnabled(cursor.getInt(cursor.getColumnIndex(NOTIFICATIONENABELD))==1);
                follow.setStatus(cursor.getString(cursor.getColumnIndex(FOLLOWSTATUS)));
                follow.setRoleId(cursor.getString(cursor.getColumnIndex(FOLLOWROLEID)));
                follow.setFollowTypeId(cursor.getString(cursor.getColumnIndex(FOLLOWTYPEID)));
                followingList.add(follow);
            }
        } finally {
            cursor.close();
        }
        return followingList;
    }

    /**
     * Filters on two comma-separated lists pasted raw into IN clauses. For example, ("3,4", "1")
     * builds communityTypeId in (3,4) AND followtypeId in (1). Rows come back newest first, with
     * no de-duplication.
     */
    public List<FollowResponse> getFollowingList(String communityTypeIds, String followTypeIds) {
        List<FollowResponse> followingList = new ArrayList<FollowResponse>();

        String selectQuery =
                "SELECT "
                        + " * " +
                        " FROM " + FOLLOWING +
                        " WHERE " + COMMUNITYTYPEID + " in (" + communityTypeIds + ") " +
                        " AND " + FOLLOWTYPEID + " in (" + followTypeIds + ") " +
                        " ORDER BY " + CREATED_TS + " DESC";

        Cursor cursor = db.rawQuery(selectQuery, null);

        try {
            while (cursor.moveToNext()) {
                FollowResponse follow = new FollowResponse();
                follow.setId(cursor.getString(cursor.getColumnIndex(ID)));
                follow.setRefIds(cursor.getString(cursor.getColumnIndex(REFIDS)));
                follow.setCommunityTypeId(cursor.getString(cursor.getColumnIndex(COMMUNITYTYPEID)));
                follow.setKeywords(cursor.getString(cursor.getColumnIndex(KEYWORD)));
                follow.setImageUrl(cursor.getString(cursor.getColumnIndex(IMAGEURL)));
                follow.setMemberId(cursor.getString(cursor.getColumnIndex(MEMBERID)));
                follow.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                follow.setAnonymous(cursor.getInt(cursor.getColumnIndex(ANONYMOUS))==1);
                follow.setNotificationEnabled(cursor.getInt(cursor.getColumnIndex(NOTIFICATIONENABELD))==1);
                follow.setStatus(cursor.getString(cursor.getColumnIndex(FOLLOWSTATUS)));
                follow.setRoleId(cursor.getString(cursor.getColumnIndex(FOLLOWROLEID)));
                follow.setFollowTypeId(cursor.getString(cursor.getColumnIndex(FOLLOWTYPEID)));
                followingList.add(follow);
            }
        } finally {
            cursor.close();
        }
        return followingList;
    }

    /**
     * Filters only on community types, then de-duplicates rows. Rows arrive newest first, so for
     * each communityTypeId and refId pair the most recently saved row is kept. For example, a
     * newer row a and an older row b, both with type 5 and refId 9, build the same key "5_9", so
     * only a is returned.
     */
    public List<FollowResponse> getFollowingList(String communityTypeIds) {
        List<FollowResponse> followingList = new ArrayList<FollowResponse>();

        String selectQuery =
                "SELECT "
                        + " * " +
                        " FROM " + FOLLOWING +
                        " WHERE " + COMMUNITYTYPEID + " in (" + communityTypeIds + ") " +
                        " ORDER BY " + CREATED_TS + " DESC";

        Cursor cursor = db.rawQuery(selectQuery, null);

        // skips rows that repeat an already seen communityTypeId/refId pair
        Set<String> added = new HashSet<String>();

        try {
            while (cursor.moveToNext()) {
                FollowResponse follow = new FollowResponse();
                follow.setRefIds(cursor.getString(cursor.getColumnIndex(REFIDS)));
                follow.setCommunityTypeId(cursor.getString(cursor.getColumnIndex(COMMUNITYTYPEID)));
                follow.setId(cursor.getString(cursor.getColumnIndex(ID)));
                follow.setKeywords(cursor.getString(cursor.getColumnIndex(KEYWORD)));
                follow.setImageUrl(cursor.getString(cursor.getColumnIndex(IMAGEURL)));
                follow.setMemberId(cursor.getString(cursor.getColumnIndex(MEMBERID)));
                follow.setName(cursor.getString(cursor.getColumnIndex(NAME)));
                follow.setAnonymous(cursor.getInt(cursor.getColumnIndex(ANONYMOUS))==1);
                follow.setNotificationEnabled(cursor.getInt(cursor.getColumnIndex(NOTIFICATIONENABELD))==1);
                follow.setStatus(cursor.getString(cursor.getColumnIndex(FOLLOWSTATUS)));
                follow.setRoleId(cursor.getString(cursor.getColumnIndex(FOLLOWROLEID)));
                follow.setFollowTypeId(cursor.getString(cursor.getColumnIndex(FOLLOWTYPEID)));
                // A null refIds turns into the text "null" in the key, so rows of the same type
                // whose refIds are all null also collapse to one.
                String key = follow.getCommunityTypeId()+"_"+follow.getRefIds();
                if(!added.contains(key)) {
                    followingList.add(follow);
                    added.add(key);
                }
            }
        } finally {
            cursor.close();
        }

        added.clear();
        return followingList;
    }

    /**
     * Replaces the stickers list, one link a row.
     */
    public void saveStickersLabels(List<String> stickers) {
        // A null list leaves the table untouched. An empty list clears it, because the delete
        // still runs and nothing is inserted after it.
        if (stickers == null) return;
        db.beginTransaction();
        // The finally block always ends the transaction. If an insert throws,
        // setTransactionSuccessful is skipped, endTransaction rolls back the delete as well, and
        // the old stickers remain.
        try {
            db.delete(STICKERS_LABELS, null, null);
            for (String link : stickers) {
                ContentValues values = new ContentValues();
                values.put(LINK, link);
                // Plain insert into a table with no key, so a link repeated in the list is stored
                // as repeated rows.
                db.insert(STICKERS_LABELS, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Passes no handler, so under the rule of the callback forms the delete and the save run
     * straight away on the calling thread, in that order. If locations is null or empty, the
     * delete still happens and the save returns early, which leaves the table empty.
     */
    public void removeAndSaveAllCommunityLocations(List<CommunityLocation> locations, SqlCallback<Void> callback) {
        SqlCallback.deliver(null, () -> {
            removeAllCommuntiyLocations();
            saveAllCommuntiyLocations(locations);
            return null;
        }, callback);
    }

    // Callback forms: each runs its plain form on the handler's thread (at once without a handler)
    // and hands the result to the callback, if any.

    public void getCommunityTypeInfoList(Handler handler, SqlCallback<List<CommunityTypeInfo>> callback) {
        // The method reference resolves to the no-argument reader, whose list becomes the
        // callback's result.
        SqlCallback.deliver(handler, this::getCommunityTypeInfoList, callback);
    }

    public void getCommunityLabelsInfoList(Handler handler, SqlCallback<List<CommunityLabelInfo>> callback) {
        SqlCallback.deliver(handler, this::getCommunityLabelsInfoList, callback);
    }

    public void getCommunityLabelsList(Handler handler, SqlCallback<List<CommunityLabel>> callback) {
        SqlCallback.deliver(handler, this::getCommunityLabelsList, callback);
    }

    /**
     * this::getFollowingList resolves to the no-argument overload, so the callback receives every
     * follow row, newest first, with no filtering or de-duplication.
     */
    public void getFollowingList(Handler handler, SqlCallback<List<FollowResponse>> callback) {
        SqlCallback.deliver(handler, this::getFollowingList, callback);
    }

    /**
     * The lambda returns db.delete's result, so the callback receives the number of group rows
     * removed. It calls db directly instead of going through the plain deleteCommunityGroups.
     */
    public void deleteCommunityGroups(Handler handler, SqlCallback<Integer> callback) {
        SqlCallback.deliver(handler, () -> db.delete(COMMUNITY_GROUPS, null, null), callback);
    }

    /**
     * Like deleteCommunityGroups above, it hands the number of deleted type rows to the callback.
     */
    public void removeCommunityTypes(Handler handler, SqlCallback<Integer> callback) {
        SqlCallback.deliver(handler, () -> db.delete(COMMUNITY_TYPES, null, null), callback);
    }

    /**
     * The plain removeExplore returns nothing and prints its own errors, so the callback always
     * gets 0, whatever was deleted and even when the delete failed.
     */
    public void removeExplore(Handler handler, SqlCallback<Integer> callback) {
        SqlCallback.deliver(handler, () -> {
            removeExplore();
            return 0;
        }, callback);
    }

    /**
     * The callback always gets 0, because the plain removeFollowingData returns nothing and drops
     * its exceptions silently.
     */
    public void removeFollowingData(Handler handler, SqlCallback<Integer> callback) {
        SqlCallback.deliver(handler, () -> {
            removeFollowingData();
            return 0;
        }, callback);
    }

    /**
     * Void forms hand null to the callback, which therefore only learns that the work ran. A null
     * or empty list still reaches the callback after the plain save returns early.
     */
    public void saveAllGenres(List<GenreObject> genres, Handler handler, SqlCallback<Void> callback) {
        SqlCallback.deliver(handler, () -> {
            saveAllGenres(genres);
            return null;
        }, callback);
    }

    /**
     * Wraps saveAllCategories the same way, so categories are replaced on the handler's thread,
     * and a null or empty list leaves them untouched.
     */
    public void saveAllCategories(List<GenreObject> categories, Handler handler, SqlCallback<Void> callback) {
        SqlCallback.deliver(handler, () -> {
            saveAllCategories(categories);
            return null;
        }, callback);
    }

    /**
     * Wraps saveCommunityGroupList, which appends rows, so the callback fires after the groups are
     * added and not after a replacement.
     */
    public void saveCommunityGroupList(List<Community> communityGroupList, Handler handler, SqlCallback<Void> callback) {
        SqlCallback.deliver(handler, () -> {
            saveCommunityGroupList(communityGroupList);
            return null;
        }, callback);
    }

    /**
     * Wraps saveCommunityTypeInfoList; types are written or overwritten by id, and the callback
     * receives null once that is done.
     */
    public void saveCommunityTypeInfoList(List<CommunityTypeInfo> communityTypeList, Handler handler, SqlCallback<Void> callback) {
        SqlCallback.deliver(handler, () -> {
            saveCommunityTypeInfoList(communityTypeList);
            return null;
        }, callback);
    }

    /**
     * Wraps saveExplore, which appends rows; pair it with removeExplore(handler, callback) first
     * when the stored items should be replaced.
     */
    public void saveExplore(ExploreList expList, Handler handler, SqlCallback<Void> callback) {
        SqlCallback.deliver(handler, () -> {
            saveExplore(expList);
            return null;
        }, callback);
    }

    /**
     * Wraps saveFollowingList. An empty list still runs an empty transaction before the callback
     * is reached.
     */
    public void saveFollowingList(List<FollowResponse> followingList, Handler handler, SqlCallback<Void> callback) {
        SqlCallback.deliver(handler, () -> {
            saveFollowingList(followingList);
            return null;
        }, callback);
    }
}
