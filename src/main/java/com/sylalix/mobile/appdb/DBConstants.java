/*
 * Holds only String constants: table names and column or key names, grouped loosely by prefix.
 * Fields of an interface are implicitly public, static and final, so these are compile-time
 * constants that the compiler copies into every class that reads them, and an edited value takes
 * effect there only after that class is recompiled. The interface declares no methods, so a class
 * that implements it gains nothing but unqualified access to these names. Many constants under
 * different prefixes hold one and the same string, so they give identical text, while some
 * similar-looking ones differ by case or an underscore.
 */
package com.sylalix.mobile.appdb;

public interface DBConstants {

	/**
	 * WEATHER_TABLE holds "weatherTable" while WHETHER_TABLE further down holds "whethertable", so
	 * the two constants name different tables; WEATHER_TYPE and WHETHER_TYPE likewise hold
	 * different strings.
	 */
	public static final String WEATHER_TABLE="weatherTable";
	/**
	 * "_id" is a separate string from the "id" held by PREFERENCES_ID, FOLLOWS_ID, NOTF_ID, ID and
	 * UPCOMING_Id, so neither set can stand in for the other.
	 */
	public static final String WEATHER_ID="_id";
	/**
	 * The value is the text written here, not the constant's name; the compiler checks a renamed
	 * constant across every user but never checks an edited string, and classes already compiled
	 * keep the old text.
	 */
	public static final String WEATHER_TYPE="weathrtype";
	/**
	 * "image" is also the value of SECTION_IMAGEURI and NOTF_IMAGEURI; IMAGE_URI holds "imageuri"
	 * and PREFERENCES_IMAGEURI holds "imageUri", and String.equals treats all three as different
	 * because case counts.
	 */
	public static final String WEATHER_IMAGE="image";
	public static final String WEATHER_NAME_REQUIRED="nameRequired";
	public static final String WEATHER_START_TIME="stime";
	public static final String WEATHER_END_TIME="etime";
	public static final String WEATHER_DEFAULT_TEXT="defaulttext";
	
	 public static final String TABLE_LOCATION="locations";
	 public static final String TABLE_LOCATION_DUPLICATE="locationduplicate";
	 public static final String TABLE_LOCATION_ORDER="locationorder";
	 public static final String TABLE_CONVERSATIONS="conversation";
	 public static final String TABLE_NOTFICATION="notifications";
	 public static final String TABLE_PREFERENCES="preferences";
	 public static final String TABLE_PERSONAL_PREFERENCES="personalpreferences";
	 public static final String TABLE_PERSONAL_PREFERENCES_REORDER ="personalpreferencesReorder";
	 
	 public static final String TABLE_POCKETS="pockets_data";
	 /**
	  * TABLE_POCKETS_POSTID and POCKETS_POSTID hold the same string, so one value serves both as a
	  * table name and as a key name.
	  */
	 public static final String TABLE_POCKETS_POSTID="pockets_postid";
	 
	 public static final String TABLE_ADTRACKING="ad_tracking";

	 public static final String TABLE_HYPERLOCAL_ADTRACKING="hyperlocal_ad_tracking";
	 public static final String TABLE_TRENDING="trending_news";
	 public static final String TABLE_TRENDING_SEARCH="trending_news_search";
	 
	 /**
	  * "postid" is shared with MORE_POSTID, POST_ID and HOME_POSTID, while FOLLOWS_POSTID and
	  * ADTRACKING_POST_ID hold "postId"; a case-sensitive comparison such as String.equals tells
	  * these two spellings apart.
	  */
	 public static final String SECTION_POSTID="postid";
	 public static final String SECTION_NAME="name";
    public static final String SECTION_TYPE="type";
    public static final String SECTION_KEYWORD="keyword";
    public static final String SECTION_TITLE="title";
    public static final String SECTION_IMAGEURI="image";
    public static final String SECTION_PUBLISHED_DATE="date";
    public static final String SECTION_INSERT_COUNT="count";
 
    public static final String TABLE_BUCKET="bucket";
    
    public static final String TABLE_EVENTS_TRACK="table_events_track";
    
    /**
     * The leading underscore and "table_" are part of this value; HIDE_POSTID holds only
     * "hide_postid", so the two are distinct strings.
     */
    public static final String TABLE_HIDE_POSTID="_table_hide_postid";
    public static final String HIDE_POSTID="hide_postid";
	// Preferences table columns name
	public static final String PREFERENCES_ID = "id";
	/**
	 * Also the value of FOLLOWS_USERID and ADTRACKING_USERID.
	 */
	public static final String PREFERENCES_USERID ="userId";
	public static final String PREFERENCES_PREFNAME ="preferencenName";
	/**
	 * Holds "sourceType", the same as FOLLOWS_SOURCETYPE; likewise PREFERENCES_QUERY and
	 * FOLLOWS_QUERY both hold "query", and PREFERENCES_ISDELTED and FOLLOWS_ISDELETED both hold
	 * "isDeleted", so these preference and follow keys are equal strings.
	 */
	public static final String PREFERENCES_sOURCETYPE ="sourceType";
	/**
	 * "keyword" is also held by SECTION_KEYWORD and FOLLOWS_KEYWORD, whereas MORE_KEYWORDS,
	 * POST_KEYWORDS and HOME_KEYWORDS hold the plural "keywords".
	 */
	public static final String PREFERENCES_KEYWORD ="keyword";
	public static final String PREFERENCES_POSTTYPE ="postType";
	public static final String PREFERENCES_QUERY ="query";
	public static final String PREFERENCES_ISDELTED ="isDeleted";
	public static final String PREFERENCES_IMAGEURI = "imageUri";
	public static final String PREFERENCES_LANGUAGE = "language";
	public static final String PREFERENCES_STATE = "state";
	public static final String PREFERENCES_COUNTRY = "country";
	public static final String PREFERENCES_CHANNEL = "channel";
	public static final String PREFERENCES_GENRE = "genre";
	public static final String PREFERENCES_ORDER="orderkey";
	public static final String PREFERENCES_ISDEFAULT="isDefault";
	public static final String PREFERENCES_LABEL_ID = "pref_labelId";
	public static final String PREFERENCES_TIMER = "timer";
	public static final String PREFERENCES_NOTIFICATION_ENABLED = "isNotificationEnabled";

	public static final String PREFERENCE_COMMUNITY_ID = "pref_communityId";
	public static final String PREFERENCE_NAME ="name";
	public static final String PREFERENCE_UNIQUEID ="uniqueId";

	//date
	public static final String CREATED_AT = "created_at";

	public static final String FOLLOWS_ID = "id";
	/**
	 * FOLLOWS_FOLLOW_CHANNELID, FOLLOWS_CHANNEL_ID and ADTRACKING_CHANNEL_ID all hold "channelId",
	 * which is not the "channalid" value of MORE_CHANNALID, POST_CHANNALID and HOME_CHANNALID.
	 */
	public static final String FOLLOWS_FOLLOW_CHANNELID="channelId";
	public static final String FOLLOWS_FOLLOW_TYPE="followType";
	public static final String FOLLOWS_FOLLOW_NAME="followName";
	public static final String FOLLOWS_USERID = "userId";
	public static final String FOLLOWS_IMAGE_URI ="imageUri";

	//Follows table name
	public static final String FOLLOW_TABLE_NAME="follows";
	 public static final String FOLLOWS_CHANNEL_ID="channelId";
	//Follows table columns name
	public static final String FOLLOWS_SOURCETYPE="sourceType";
	public static final String FOLLOWS_KEYWORD="keyword";
	public static final String FOLLOWS_QUERY="query";
	public static final String FOLLOWS_ISDELETED = "isDeleted";
	public static final String FOLLOWS_INSERTED_DATE = "inserted_date";
	
	public static final String FOLLOWS_POSTID="postId";
	public static final String POST_ISNEWS="isnews";
	
	//notification table
	public static final String NOTF_UID = "uid";
	public static final String NOTF_NEWSTYPEID = "newstypeid";
	public static final String NOTF_ID = "id";
	public static final String NOTF_CREATED_TS ="createdTs";
	/**
	 * NOTF_Object holds "data", the same string as CRICKET_MATCH_DATA, so the two are
	 * interchangeable at runtime.
	 */
	public static final String NOTF_Object = "data";
	public static final String NOTF_IMAGEURI = "image";
	public static final String NOTF_TITLE = "contenttitle";
	public static final String NOTF_GROUP_ID = "groupid";
	public static final String NOTF_TIME = "time";
	public static final String NOTF_TEXT = "contenttext";
	public static final String NOTF_TYPE = "type";
	public static final String NOTF_ISSEEN = "isseen";
	/**
	 * Holds "language", like PREFERENCES_LANGUAGE, and not the "languageId" held by
	 * LOCATION_LANGUAGEID, MORE_LanguageId and ADTRACKING_LANGUAGE_ID, despite the ID in its name.
	 */
	public static final String NOTF_LANGUAGEID = "language";
	
	// More Table columns name
	
	public static final String MORE_DESCRIPTION = "desc";
	public static final String MORE_IMAGEURL = "imageurl";
	public static final String MORE_IMAGEURL_SMALL = "imageUrlSmall";
	public static final String MORE_PUBLISHED_TIME = "datepublished";
	public static final String MORE_SOURCE = "source";
	public static final String MORE_VIDEOCODE = "videoCode";
	public static final String MORE_TITLE = "title";
	
	//Location table
	public static final String LOCATION_NAME = "locationName";
	public static final String LOCATION_IMAGEURL = "imageUrl";
	public static final String LOCATION_TABLEID = "tableId";
	public static final String LOCATION_LANGUAGEID = "languageId";
	/**
	 * The value is "lattitude"; code that names this constant gets that text, but a literal
	 * "latitude" written elsewhere would not compare equal to it.
	 */
	public static final String LOCATION_LATITUDE = "lattitude";
	public static final String LOCATION_LONGITUDE = "longitude";
	public static final String LOCATION_ALTLOCATIONNAME = "altLocationName";
	
	
	public static final String MORE_POSTID = "postid";
	public static final String MORE_BID = "bid";

	public static final String MORE_PUBLISHED = "published_date";
	public static final String MORE_GENRE_ID = "genreid";
	/**
	 * MORE_NEXTBATCHID holds "nextbatchid" but POST_NEXTBATCHID holds "next_batch_id", so these
	 * two differ even though most other MORE_ and POST_ pairs hold equal strings.
	 */
	public static final String MORE_NEXTBATCHID ="nextbatchid";

	public static final String MORE_LATEST_BATCH_ID ="latestbatch";
	public static final String MORE_BUCKETNUM ="bucket_num";
	public static final String MORE_CHANNELFOLLOWED ="channelFollowed";
	public static final String MORE_ARTICLEFOLLOWED ="articleFollowed";
	public static final String MORE_AUTHOR ="author";
    public static final String MORE_LOGO ="logo";
	public static final String MORE_HOT ="hot";
	/**
	 * Holds "directlink" with a lower-case l, while POST_DIRECT_LINK holds "directLink"; under
	 * case-sensitive comparison they are different keys.
	 */
	public static final String MORE_DIRECTLINK = "directlink";
    public static final String MORE_CHANNALID = "channalid";
	public static final String MORE_LanguageId = "languageId";
	public static final String MORE_CountryId = "countryID";
	public static final String MORE_StateId = "StateID";
	public static final String MORE_Date = "date1";
    public static final String MORE_LINK = "link";
	public static final String MORE_POSTTYPEID = "post_type_id";
	/**
	 * Holds "projectionid" without an underscore, whereas POST_PROJECTIONID holds "projection_id".
	 */
	public static final String MORE_PROJECTIONID = "projectionid";


	public static final String MORE_KEYWORDS = "keywords";

	public static final String DESCRIPTION = "descripion";

	public static final String ID = "id"; 
	public static final String POST_ID="postid";
	public static final String POST_BUCKETNUM = "bucket_num";
	/**
	 * POSTTEXT holds "posttotal" and PRETEXT holds "pretotal", while POSTTEXT_POSTBUCKET and
	 * PRETEXT_POSTBUCKET hold "posttext" and "pretext"; the constant named POSTTEXT therefore does
	 * not carry the string "posttext".
	 */
	public static final String POSTTEXT="posttotal";
	public static final String PRETEXT="pretotal";
	public static final String POST_DELDATE="del_date";
	public static  final String POST_PLAY="play";
	public static final String POST_SAVE = "save";
	public static final String IMAGE_URI = "imageuri";
	
	public static final String POSTTEXT_POSTBUCKET="posttext";
	public static final String PRETEXT_POSTBUCKET="pretext";
	
	
	/**
	 * Sixteen POST_ constants below hold the same strings as their MORE_ counterparts, such as
	 * "title", "desc" and "published_date"; of the paired keys, only the projection, direct-link
	 * and next-batch ones differ in spelling.
	 */
	public static final String POST_TITLE = "title";
	public static final String POST_DESCRIPTION = "desc";
	public static final String POST_IMAGES = "images";
	public static final String POST_PROJECTIONID = "projection_id";
	public static final String POST_IMAGEURL = "imageurl";
	public static final String POST_SMALL_URL = "imageUrlSmall";
	public static final String POST_THUMBNAILS = "thumbnails";
	public static final String POST_PUBLISHED = "published_date";
	public static final String POST_AUTHOR ="author";
	public static final String POST_LINK = "link";
	public static final String POST_KEYWORDS = "keywords";
	public static final String POST_CHANNALID = "channalid";
	public static final String POST_CHANNELFOLLOWED ="channelFollowed";
	public static final String POST_SOURCE = "source";
	public static final String POST_LOGO ="logo";
	public static final String POST_DIRECT_LINK = "directLink";
	public static final String POST_VIDEOCODE = "videoCode";
	public static final String POST_TYPEID = "post_type_id";
	public static final String POST_LATEST_BATCH_ID ="latestbatch";
	public static final String POST_NEXTBATCHID ="next_batch_id";
	public static final String POST_HOT ="hot";
    public static final String POST_INSERTED_DATE = "inserted_date";
	public static final String POST_HIDE_TIME ="hideTime";
	public static final String POST_VIDEOTYPEID ="videotypeid";

	
	// Sport table
	public static  final String CRICKET_HOME_TABLE="cricket_home";
	public final static String SUMMARY_TABLE="summary";
	public final static String SCORE_BOARD="score_board";
	/**
	 * MATCH_ID ("match_id"), SUMMARY_GRAPH_MATCH_ID ("matchid") and CRICKET_MATCH_ID ("matchId")
	 * are three different strings, so they are not interchangeable.
	 */
	public final static String MATCH_ID="match_id";
	public final static String SUMMARY_STATED_TIME="started_time";
	public final static String MATCH_DATA="match_data";
	/**
	 * SUMMARY_STATED_TIME, SUMMARY_GRAPH_STATED_TIME and CONTEST_STATED_TIME hold three different
	 * strings, so a value stored under one name is not found under the others.
	 */
	public static final String  SUMMARY_GRAPH_STATED_TIME="match_start_time";
	public static final String  SUMMARY_GRAPH_MATCH_ID="matchid";
	public static final String  SUMMARY_GRAPH_TABLE="summary_graph";
	public static final String  SUMMARY_GRAPH_MATCH_DATA="summarygraph_match_data";
	
	/**
	 * SCORECARD_TIME, CONTEST_TIME and NOTF_TIME all hold "time", so switching among them changes
	 * nothing at runtime.
	 */
	public final static String SCORECARD_TIME="time";
	public final static String PREVIOUS="previous";
	public final static String UPCOMING="upcoming";
	public final static String CRICKET_MATCH_DATA="data";
	public final static String SUMMARY_RESPONSE="summaryresponse";
	

	public final static String  CRICKET_MATCH_ID="matchId";

    public static final String UPCOMING_STARTDT = "startdt";
    public static final String UPCOMING_ENDDT = "enddt";
    public static final String UPCOMING_NAME = "name";
    public static final String UPCOMING_Id = "id";
    public static final String UPCOMING_TYPE = "type";
    
    public static final String CONTEST_TABLE_GET="savecontest";
    public static final String CONTEST_KEY="key";
    public static final String CONTEST_VALUE="value";
    public static final String CONTEST_TIME="time";
    
    public static final String CONTEST_STATED_TIME="match_contest_time";
	public static final String PLAYLIST_DATA_OBJECT = "playlist_object";
	public static final String POCKETS_DATA_OBJECT = "pockets_object";
	public static final String PLAYLIST_POSTID= "playlistpostid";
	public static final String POCKETS_POSTID="pockets_postid";

    public static final String TABLE_PLAYLIST = "playlist_data";
	
	public static final String WHETHER_TABLE="whethertable";
	public static final String WHETHER_TYPE="whethertype";
	
	public static final String TABLE_LIGHTWIGHT = "light_weight_table";
	
	
	public static final String ADTRACKING_ID = "adTrackId";
	public static final String ADTRACKING_EVENT_TS = "eventTs";
	public static final String ADTRACKING_EVENT_TYPE = "eventType";
	public static final String ADTRACKING_APP_VERSION = "appVersion";
	public static final String ADTRACKING_DEVICE_TYPE = "deviceType";
	public static final String ADTRACKING_USERID = "userId";
	public static final String ADTRACKING_USERLOCATION = "userLocation";
	public static final String ADTRACKING_CHANNEL_ID  = "channelId";
	public static final String ADTRACKING_POST_ID = "postId";
	
	/**
	 * GENRE_ID below also holds "genreId", but MORE_GENRE_ID holds "genreid"; only the first two
	 * compare equal.
	 */
	public static final String ADTRACKING_GENRE_ID = "genreId";
	public static final String ADTRACKING_LANGUAGE_ID = "languageId";
	public static final String ADTRACKING_AD_ID = "adId";
	public static final String ADTRACKING_AD_SIZE = "adSize";
	public static final String ADTRACKING_AD_TYPE = "adType";
	public static final String ADTRACKING_AD_LOCATION = "adLocation";
	public static final String ADTRACKING_AD_REDIRECT_LOCATION = "adRedirectLocation";
	public static final String ADTRACKING_AD_PLACEMENT_ID = "adPlacementId";
	public static final String ADTRACKING_AD_PRICE = "adPrice";
	public static final String ADTRACKING_AD_NETWORK_TYPE = "adNetwork";
	public static final String ADTRACKING_AD_TITLE = "adTitle";
	public static final String EVENT_OBJECT = "eventObject";
	public static final String EVENT_TRACK_ID = "eventTrackId";
	
	public static final String EVENT_NAME = "eventName";
	
	/**
	 * Each of the fifteen HOME_ column constants below holds the same string as a MORE_ constant;
	 * for example HOME_BUCKETNUM and MORE_BUCKETNUM are both "bucket_num".
	 */
	public static final String TABLE_HOME = "home_news";
	public static final String HOME_AUTHOR = "author";
	public static final String HOME_BUCKETNUM = "bucket_num";
	public static final String HOME_CHANNELFOLLOWED = "channelFollowed";
	public static final String HOME_CHANNALID = "channalid";
	public static final String HOME_KEYWORDS = "keywords";
	public static final String HOME_POSTID = "postid";
	public static final String HOME_DESCRIPTION = "desc";
	public static final String HOME_IMAGEURL = "imageurl";
 	public static final String HOME_VIDEOCODE = "videoCode";
	public static final String HOME_SOURCE = "source";
	public static final String HOME_LINK = "link";
	
	public static final String HOME_LOGO = "logo";

	public static final String HOME_PUBLISHED = "published_date";
	public static final String HOME_TITLE = "title";
	
	public static final String HOME_POSTTYPEID = "post_type_id";
	
	public static final String TABLE_CRICKET="cricket_table";
	public static final String TABLE_RECENT_ARTICLE="recent_article_data";
	public static final String TABLE_RECENT_ARTICLE_POST_ID="recent_article_post_id";
	public static final String TABLE_RECENT_ARTICLE_POST_OBJECT="recent_article_post_data";

	public static final String GLOBAL_INTERVAL_SECONDS = "globalintervalseconds";
	public static final String INTERVAL_SECONDS = "intervalseconds";
	public static final String INTERVAL_TEXT = "intervaltext";
	public static final String START_HOUR = "starthour";
	public static final String END_HOUR = "endhour";
	
	
	public static final String TABLE_PODCAST_LATEST = "newsreader";
	public static final String TABLE_PODCAST_TRENDING = "newsreadertrending";
	
	public static final String BREAKING_NEWS ="home_breaking_news";
	
	public static final String TABLE_PREFERENCES_ORDER="preferencesorder";
	
	public final static String GENRE_ID = "genreId";
	public final static String GENRE_NAME = "genreName";
	/**
	 * GENRE_LETEAST holds "latestBatchId", which is not the "latestbatch" held by
	 * MORE_LATEST_BATCH_ID and POST_LATEST_BATCH_ID.
	 */
	public final static String GENRE_LETEAST = "latestBatchId";
	public final static String GENRE_BATCH_ID = "batchId";


	public static final String TABLE_MORE="more_newst";
	 
	 /**
	  * TABLE_FFOLLOWS is "more_follows", a separate table name from FOLLOW_TABLE_NAME, which is
	  * "follows".
	  */
	 public static final String TABLE_FFOLLOWS="more_follows";
	// More bucket table
	 
	 public static final String TABLE_MORE_TRENDING = "more_trending";
	

	 public static final String NOTIFICATION_CHANNEL = "notificationChannel";
	 public static final String NOTIFICATION_CUSTOM_SOUND = "notificationCustomSound";
	 public static final String NOTIFICATION_CHANNEL_ID = "notificationChannelId";
	 public static final String RICH_NOTIFICATION_TITLE = "richNotificationTitle";
	 public static final String RICH_NOTIFICATION_DESCRIPTION = "richNotificationDescription";




	/**
	 * These three values contain a dot, and the text before it equals TABLE_CONVERSATIONS,
	 * "conversation"; the dot is part of each string.
	 */
	public static  final String CONVERSATION_LATEST_TS = "conversation.latestTS";
	public static  final String CONVERSATION_AUTHOR_NAME = "conversation.authorName";
	public static  final String CONVERSATION_TITLE = "conversation.title";
	
	//play list Notification
	
	public final static String ACTIONNEXT_ACTION="action.next";
	public final static String ACTIONPREV_ACTION="action.prev";
	public final static String ACTIONCLOSE_ACTION="action.close";
	public final static String ACTIOPLAY_ACTION="action.play";
	
	
	
	 /**
	  * RECENT_SEARCH_TABLE_NAME holds "recent_search_table_name" while TABLE_RECENT_SEARCH holds
	  * "recent_search", so the two constants with table in their names give different strings.
	  */
	 public static  final String RECENT_SEARCH_TABLE_NAME = "recent_search_table_name";   
	 public static  final String RECENT_SEARCH_LABEL = "recent_search_label"; 
	 public static  final String RECENT_SEARCH_ALT_LABEL = "recent_search_alt_label";
	 public static  final String RECENT_SEARCH_ID = "recent_search_id";
	 public static  final String RECENT_SEARCH_IMAGE = "recent_search_image";
	 public static  final String TABLE_RECENT_SEARCH= "recent_search";

	/**
	 * Same string as MORE_ARTICLEFOLLOWED, "articleFollowed".
	 */
	public final static String ARTICLEFOLLOWED ="articleFollowed";

	/**
	 * LOCATIONID holds "locationId", which differs from the "tableId" of LOCATION_TABLEID.
	 */
	public static final String LOCATIONID = "locationId";

}
