/*
 * Holds only compile-time constants: string keys and values plus a few int codes that other
 * classes read by name. Because it is an interface, every field is implicitly public, static and
 * final. Each value is a constant expression, so the compiler copies it into the classes that use
 * it, and changing one means recompiling those callers. Many values repeat under different names,
 * such as "id", "channel", "version" and "98", so the same literal can mean different things
 * depending on which code reads it.
 */
package com.sylalix.mobile.constants;

/**
 * A class that implements this interface can use the constants unqualified; any other class writes
 * DetailedConstants.NAME.
 */
public interface DetailedConstants {

    String CHANNEL = "channel";
    /**
     * The key is spelled "lattitude".
     */
    String LATITUDE = "lattitude";
    String LONGITUDE = "longitude";
    String ID = "id";
    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000. Because the field is a long, ONE_DAY_IN_MS * 30
     * is computed in long arithmetic and gives 2,592,000,000, which is beyond int's maximum of
     * 2,147,483,647.
     */
    long ONE_DAY_IN_MS = 86400000L;
    String STATUS ="status";
    /**
     * Same string as POST_TYPE_VIDEO, VIDEO_TYPE_MP4 and ANSWER_TYPE_RESOLVE, so an equals check
     * against any one of them also matches the others.
     */
    String VIDEOS="98";
    String TAG ="tag";

    /**
     * A String and not a number: compare it with equals, and note that "0" does not equal "00" or
     * " 0".
     */
    String ZERO ="0";

    /**
     * Unlike the keys around it, this holds message text with spaces.
     */
    String NOCATEGORYID ="Please enter Id";
    int TAG_RETRIEVE = 112;
    /**
     * Content types are upper-case strings, and String.equals is case-sensitive, so "imgview"
     * matches none of them.
     */
    String CONTENT_TYPE_IMAGE = "IMGVIEW";
    String CONTENT_TYPE_TEXT = "TEXTVIEW";
    String CONTENT_TYPE_VIDEO_YOUTUBE = "YOUTUBE";
    String CONTENT_TYPE_VIDEO_FACEBOOK ="FACEBOOK";
    String CONTENT_TYPE_VIDEO_MP4 ="MP4";
    String CONTENT_TYPE_WEBVIEW = "WEBVIEW";
    String CONTENT_TYPE_AD ="AD";
    /**
     * A full absolute image address rather than a short key; it is inlined into callers like every
     * other constant here.
     */
    String LIVECRICKETIMAGE="https://media.sample-news.example/defaults/cricket_custom_genre.jpg";

    /*Type for startactivityforresult*/
    int POST_REQUEST = 0;
    /**
     * Shares the value 1 with SHARE_POST_REQUEST, so the two cannot appear as separate case labels
     * in one switch on the request code.
     */
    int PROFILE_RETRIEVE = 1;
    int SHARE_POST_REQUEST = 1;

    /**
     * Same text as CHANNEL and PAGE_CHANNEL.
     */
    String DETAILED_CHANNEL = "channel";
    /**
     * All lower case "deviceid", while PUSH_NOTIFICATIONID and CONTEST_DEVICE_ID hold "deviceId";
     * map and JSON key lookups are case-sensitive, so these keys are not interchangeable.
     */
    String DETAILED_DEVICE_ID = "deviceid";
    String DETAILED_COUNTRY = "country";
    String DETAILED_LANGUAGE = "language";
    String DETAILED_TYPE = "type";

    String GENRE = "genre";
    String TIMEZONE = "timezone";
    String APPVERSION = "appVersion";
    String OS="os";
    String ANDROID_VERSION="androidVersion";
    String MANUFACTURER = "manufacturer";
    String APPID ="appId";
    String GENRE_ISDEFAULT = "isDefault";
    /**
     * Same "id" as ID, and GENRE_GENRE on the next line is the same "genre" as GENRE.
     */
    String GENRE_ID = "id";
    String GENRE_GENRE = "genre";
    String GENRE_PREFNAME ="preferenceName";
    String GENRE_USERID = "userId";
    /**
     * The string "1", so an Integer 1 or int 1 never equals it.
     */
    String GENRE_ISDEFAULT_VALUE = "1";
    /**
     * Same "imageQuality" as SETTING_IMAGE_QUALITY; IMAGEQUALITY further down is all lower case
     * and is a different key.
     */
    String IMAGE_QUALITY ="imageQuality";
    String COUNTRY_ID ="countryId";
    String STATE ="state";
    String COUNTRY = "country";
    String DISTRICT ="district";
    String MANDAL="mandal";
    String PROMO_END_TS = "promoendts";
    String SERIES_NAME = "series";
    String MATCHNAME ="matchname";
    String MATCHID ="matchid";
    /**
     * These values contain capitals and spaces ("Fall of wickets"), so they match only exact text.
     * SC_STATUS holds the value "completed" and not the key "status".
     */
    String SC_BATSMEN = "Batsmen";
    String SC_BOWLERS = "Bowlers";
    String SC_FALLOFWICCKETS = "Fall of wickets";
    String SC_STATUS = "completed";

    //Push notification
    String PUSH_DEVICETYPE ="deviceType";
    /**
     * The key text is "deviceId", not a notification id.
     */
    String PUSH_NOTIFICATIONID ="deviceId";
    String PUSH_BREAKINGNEWS = "breakingNews";
    String PUSH_LOCALNEWS = "localNews";
    String PUSH_MAGAZINENEWS = "magazineNews";
    String PUSH_NOTIFICATION_STATUS ="allUpdates";
    String PUSH_NOTIFI ="isNotificationEnabled"; //to find push notification status
    String API_KEY = "apikey";
    /**
     * DEVICETYPE is "2" while DEVICE_TYPE is "android"; the names differ only by an underscore.
     */
    String DEVICETYPE = "2";
    String DEVICE_TYPE = "android";

    // for Bookmark recylerview item types
    String ARTICLE = "article";
    String ARTICLE_VIDEO = "video";
    //Static var for ratting popup
    String RATEPOPUPID = "popupid";
    String RATEACTIONTYPE = "actiontype";

    //Bucket page
    String BUCKETPAGE = "bucketactivity";

    String UID = "uid";
    String EMAIL = "email";

    String REGISTRATIONCODE = "registrationCode";
    String LANUAGE_ID = "languageId";
    /**
     * Same "version" as VERSION, not the "appVersion" held by APPVERSION.
     */
    String APP_VERSION ="version";
    String UPDATE = "update";
    /**
     * The update values are "optional", "must" and "no"; any other string matches none of them.
     */
    String UPDATE_OPTIONAL ="optional";
    String UPDATE_MUST = "must";
    String UPDATE_NOTREQUIRED ="no";

    String PV_SEARCH_LOCATION = "pvlocation";

    //Image quality parameters
    String IMAGEQUALITY ="imagequality";
    String NETWORKTYPE = "networktype";
    String LITE = "lite";
    String ULTRA = "ultra";
    /**
     * Network type values are lower case: "2g", "3g", "4g" and "wifi".
     */
    String TWOG = "2g";
    String WIFI ="wifi";
    String RESOLVED_UID = "resolvedUid";
    String DATE = "date";
    String VERSION = "version";
    String PLAY_TYPE_AUTO ="auto";
    String PLAY_TYPE_MANUAL="manual";
    String HOMEPAGE ="homePageView";
    String TIMELINE = "timeline";
    String BOTTOM_SHEET = "bottomsheet";
    String COMMUNITY = "community";
    String COMMUNITYLABELINFO = "communityLabelInfo";
    /**
     * Same "date" as DATE.
     */
    String DATE_DUE = "date";
    /**
     * Same text as PUSH_NOTIFI.
     */
    String IS_NOTIFICATION_ENABLED = "isNotificationEnabled";

    //Share,like event
    String ADEVENT_CLICK = "click";
    String ADEVENT_IMPRESSION = "impression";
    String EVENT_SHARE = "share";

    //Share
    String SOURCE_PLAYER_OVERLAY="source_player_overlay";

    String EPAPER_DETAIL = "epaper_detail";

    /**
     * Placement ids "201" to "203" and the height "180" are strings; using AD_HGT as a number
     * needs Integer.parseInt.
     */
    String ARTICLE_DETAIL_PAGE_SMALL_AD_PLACEMENT_ID = "203";
    String ARTICLE_DETAIL_PAGE_BIG_AD_PLACEMENT_ID ="202";
    String ARTICLE_DETAIL_PAGE_SPONSORED_ADS_PLACEMENT_ID="201";
    String AD_HGT="180";

    //Link Intent
    String DEFAULT_UTM_SOURCE ="defaultUTMSource";

    // menu items
    String PAGE_RECENT_CHANNEL = "recentchannel_page";
    String PAGE_FOLLOWED_CHANNEL = "followedchannel";
    String PAGE_RECENT_POSTS = "recent_posts_page";
    String PAGE_POCKET = "pocket";
    String PAGE_SETTINGS  ="settings";

    /**
     * NOTIFICATION and NOTIFICATION_LIST are different strings even though both start with
     * "notification".
     */
    String NOTIFICATION ="notification-article-page";
    String NOTIFICATION_LIST ="notification";
    String PUSH_NOTIFICATIONCOUNT ="notificationCount";

    String DEFAULT_APP_LANGUAGE_ID = "1";
    int QUESTION_INFO_DETAIL = 15;
    //myarchive
    String POCKETS="pockets";
    int SUB_GENRESTYPE = 10;
    //Onboarding
    String GENRE_LEVEL2="genre-level2";
    /**
     * Same "default" as SETTING_HOME_DEFAULT.
     */
    String DEFAULT_LOCATION ="default";
    String OTHER= "other";
    String SETTING_LIGHT_WEIGHT= "lightWeight";
    String SETTING_HOME_DEFAULT= "default";
    String SETTING_PERSISTENT_NOTIFICATION= "persistent_notification";
    String SETTING_CRICKET= "cricket";
    String SETTING_NOTIFICATION = "push";
    /**
     * These two are int flags (1 and 0), while the other settings entries are strings.
     */
    int SETTING_PUSH_NOTION = 1;
    int SETTING_PUSH_NOTIOFF = 0;
    String SETTING_IMAGE_QUALITY= "imageQuality";
    /**
     * Single upper-case letters; "l" or "h" match none of them.
     */
    String SETTING_IMAGE_QUALITY_LOW= "L";
    String SETTING_IMAGE_NO= "N";
    String SETTING_IMAGE_QUALITY_HIGH= "H";
    String FACEBOOK ="facebook";
    String WHATSAPP="whatsapp";
    int VIEW_TAG_TEXT_SIZE=10001;

    String QUESTION_CREATE="question_create";
    String QUESTION_DETAIL="question_detail";
    /**
     * The issue codes are strings running from "1" to "12" and then from "30" to "35"; as strings,
     * "01" does not equal "1".
     */
    String ISSUE_TYPE_HEALTH="1";
    String ISSUE_TYPE_AGRICULTURE="2";
    String ISSUE_TYPE_EDUCATION="3";
    String ISSUE_TYPE_WATER="4";
    String ISSUE_TYPE_ROAD="5";
    String ISSUE_TYPE_FOOD="6";
    String ISSUE_TYPE_CRIME="7";
    String ISSUE_TYPE_GOVT="8";
    String ISSUE_TYPE_EMPLOYMENT="9";
    String ISSUE_TYPE_ELECTRICITY="10";
    String ISSUE_TYPE_TRAFFIC="11";
    String ISSUE_TYPE_ACCIDENT="12";
    String ISSUE_TYPE_CORONA_SUSPECT="30";
    String ISSUE_TYPE_CORONA_POSITIVE="31";
    String ISSUE_TYPE_HOSPITALS_TEST="32";
    String ISSUE_TYPE_MASKS="33";
    String ISSUE_TYPE_SANITIZERS="34";
    String ISSUE_TYPE_FOREIGN="35";
    /**
     * These reuse "5", "7" and "6", the same strings as ISSUE_TYPE_ROAD, ISSUE_TYPE_CRIME and
     * ISSUE_TYPE_FOOD, so the code list in use decides their meaning.
     */
    String INTEREST_TYPE_AMBULANCE="5";
    String INTEREST_TYPE_FIRE="7";
    String INTEREST_TYPE_POLICE="6";

    //intent filter address service
    String ADDRESSINTENT = "intentfilteraddressservice";
    String FOURG = "4g";
    String THREEG ="3g";
    String MORNING ="morning";
    String AFTERNOON ="afternoon";
    String EVENING ="evening";
    int LOCATION_SEARCH_FROM_MAP=111;
    /**
     * Post type codes are strings between "82" and "99"; "99" is also VIDEO_TYPE_YOUTUBE and
     * ANSWER_TYPE_DEFAULT, and "97" is also VIDEO_TYPE_FACEBOOK.
     */
    String POST_TYPE_EVENT = "83";
    String POST_TYPE_JOB = "84";
    String POST_TYPE_QUESTION = "85";
    String POST_TYPE_MAP_POINT = "82";
    String POST_TYPE_NEWSPAPER = "88";
    String POST_TYPE_AUDIO = "89";
    String POST_TYPE_SHARE="90";
    String POST_TYPE_RATING="91";
    String POST_TYPE_YES_NO="92";
    String POST_TYPE_MULTIPLE_POLL="93";
    String POST_TYPE_SINGLE_POLL="94";
    String POST_TYPE_VIBE="95";
    String POST_TYPE_PHOTO="96";
    String POST_TYPE_GIF="97";
    String POST_TYPE_VIDEO="98";
    String POST_TYPE_NEWS="99";
    /**
     * Facility codes "1" to "8" overlap the issue type strings.
     */
    String FACILITY_TYPE_WATER = "1";
    String FACILITY_TYPE_PARKING = "2";
    String FACILITY_TYPE_BUS_STOPS = "3";
    String FACILITY_TYPE_VISITING_PLACES = "4";
    String FACILITY_TYPE_HOTELS = "5";
    String FACILITY_TYPE_MEDICAL_CAMPS = "6";
    String FACILITY_TYPE_BATH_GHATS = "7";
    String FACILITY_TYPE_TOILETS = "8";
    String COMMUNITY_ID="communityId";
    String COMMUNITY_TYPE_ID= "communityTypeId";
    /**
     * The key text is the two letters "cl".
     */
    String COMMUNITY_CURRENTLOCATION = "cl";
    String COMMUNITY_HOME = "home";
    String COMMUNITY_MAP = "map";
    String PAGE_CHANNEL = "channel";
    String WHATSAPP_FLOATING_BUTTON = "whatsapp_floating_button";
    String WHATSAPP_SUB_BUTTON = "whatsapp_sub_button";
    String PAGE_CHANNELS = "channels_list_page";
    String STATES ="states";
    String DISTRICTS = "districts";
    String TALUKAS ="talukas";
    /**
     * ANSWER_TYPE values "99", "98" and "97" are the same strings as the three numeric VIDEO_TYPE
     * values.
     */
    String ANSWER_TYPE_DEFAULT = "99";
    String ANSWER_TYPE_RESOLVE = "98";
    String COMMUNITY_QUESTIONS ="community_question";
    String NEWSCARD_ANSWERS ="news_answer";
    String COMMUNITY_ANSWERS ="community_answer";
    String COMMUNITY_POST = "community_post";
    String ANSWER_TYPE_REVIEW_DEFAULT = "97";
    String FOLLOWING_SLIDER ="following_slider";
    String FOLLOWING_SUGGESTIONS_SLIDER = "follow_suggestions_slider";
    String FOLLOW_CLCIK = "follow_click";
    String VIBE_LISTVIEW_AD_PLACEMENT_ID="301";
    /**
     * Three video types are numeric strings, while VIDEO_TYPE_EXOPLAYER is a word, and the
     * CONTENT_TYPE_VIDEO entries use words such as "MP4".
     */
    String VIDEO_TYPE_YOUTUBE = "99";
    String VIDEO_TYPE_FACEBOOK = "97";
    String VIDEO_TYPE_MP4="98";
    String VIDEO_TYPE_EXOPLAYER = "EXOPLAYER";
    String RECTANGLE = "rectangle";
    String SQUARE = "square";
    String RECO_CARD_TYPE_NEWS = "NEWS";
    String RECO_CARD_TYPE_PHOTO = "PHOTO";
    String RECO_CARD_TYPE_POLL = "POLL";
    String RECO_CARD_TYPE_AUDIO = "AUDIO";
    String RECO_CARD_TYPE_VIDEO = "VIDEO";
    String RECO_CARD_TYPE_RATING = "RATING";
    String RECO_CARD_TYPE_IMAGE_CAROUSEL = "IMAGE_CAROUSEL";
    String RECO_CARD_TYPE_POST_CAROUSEL = "POST_CAROUSEL";
    String RECO_CARD_TYPE_SHORTS_CAROUSEL = "SHORTS_CAROUSEL";
    String RECO_CARD_SUB_TYPE_YOUTUBE = "YOUTUBE";
    /**
     * "FB" here, while CONTENT_TYPE_VIDEO_FACEBOOK is "FACEBOOK"; the two never compare equal.
     */
    String RECO_CARD_SUB_TYPE_FB = "FB";
    String RECO_CARD_SUB_TYPE_MULTI = "MULTI";
    String RECO_CARD_SUB_TYPE_BINARY = "BINARY";
    String RECO_CARD_SUB_TYPE_MP4 = "MP4";
    /**
     * The sub-type and view-type defaults are the same string, "DEFAULT".
     */
    String RECO_CARD_SUB_TYPE_DEFAULT = "DEFAULT";
    String RECO_CARD_VIEW_TYPE_DEFAULT = "DEFAULT";
    String RECO_CARD_VIEW_TYPE_SHORTS = "SHORTS";
    /**
     * Same "VIDEO" as RECO_CARD_TYPE_VIDEO.
     */
    String TYPE_VIDEO = "VIDEO";
    String PAGE_VIBEHOME = "vibe_home_page";
    String PAGE_VIBE_POPULAR = "vibe_popular_page";
    String PAGE_VIDEOS_TRENDING ="videos_trending_page";
    String PAGE_VIBE_PEOPLE ="vibe_peoples_page";
    String PAGE_VIBE_DONORS = "vibe_donors_page";
    String PAGE_MESSAGES_NOTIFICATON = "vibe_messages_page";
    String PAGE_MESSAGE_CONVERSTION = "messages_conversation_page";
    //New Discover changes
    String PAGE_LOCAL ="local-tab";
    String PAGE_HOME ="home-tab";
    String PAGE_TRENDING ="trending-tab";
    String NEWS_HOME ="news_home";
    String VIBEHOME ="vibe-interleave";
    String PAGE_LIVE_CHANNELS ="live-channels-tab";
    String PAGE_OFFLINE_SYNC ="offline-sync-tab";
    String PAGE_POPULAR ="popular-locations";
    //configuration ids
    String RECOMMENDATIONARTICLE = "recommendationarticle";
    String PAGE_USER_MENU_FEEDBACK = "user_menu_feedback_page";
    String PAGE_USER_MENU_SETTINGS = "user_menu_settings_page";
    String PAGE_USER_MENU_INVITE_FRIENDS = "user_menu_invite_friends_page";
    String PAGE_USER_MENUE_EDITPROFILE ="user_menu_edit_profile_page";
    String PAGE_USER_MENU_RECENT_POSTS ="user_menu_recent_posts_page";
    String PAGE_USER_MENU_SAVED_POSTS ="user_menu_saved_posts_page";
    String PAGE_USER_MENU_PENDING_POSTS ="user_menu_pending_posts_page";
    String PAGE_USER_MENU_POSTS ="user_menu_posts_page";
    String PAGE_USER_MENU_COMMENTS_POSTS ="user_menu_comments_posts_page";
    String PAGE_USER_USER_MENU_FOLLOWING ="user_menu_following_page";
    String PAGE_USER_MENU_VISITORS ="user_menu_visitors_page";
    String PAGE_USER_MENU_FOLLOWERS ="user_menu_followers_page";
    String PAGE_USER_MENU_ABOUTUS ="user_menu_about_us_page";
    String PAGE_USER_MENU_PRIVACYPOLICY ="user_menu_privacy_policy_page";
    String PAGE_USER_MENU_VIDEO_TUTORIAL ="user_menu_tutorial_page";

    String PAGE_COMMUNITY ="community-tab";
    String PAGE_NOTIFICATIONS ="news_notifications_page";
    String PAGE_DISCOVER ="discover_page";
    String PAGE_NEWS_HOME_CRICKET ="news_home_cricket_page";
    String PAGE_NEWS_LATEST ="news_latest_page";
    String PAGE_NEWS_LIVE_CHANNELS ="live_news_channels_page";
    String LIVE_CHANNEL_DETAIL ="live_channel_detail";
    String PAGE_TOPICS="topics_custom_genre_page";

    String PAGE_USER_MENU_SHARE_APP ="user_menu_share_app_page";
    String PAGE_USER_MENU_GOOGLE_LOGIN ="user_menu_google_login_page";
    String PAGE_USER_MENU_FACEBOOK_LOGIN ="user_menu_facebook_login";
    String PAGE_USER_MENU_MOBILE_LOGIN ="user_menu_mobile_login_page";
    String PAGE_USER_MENU_UPDATE_APP ="user_menu_update_app_page";
    String PAGE_PROFILE_MENU = "user_menu_page";
    String PAGE_PROFILE_EDIT_LOCATION = "user_location_edit";
    String PAGE_USER_LIST ="user_list_page";
    String PAGE_CUSTOMTOPIC = "custom_topic";
    String PAGE_FOLLOWING = "following_page";
    String EPAPERS_LIST_PAGE = "epapers_list_page";
    /**
     * The key text differs from the field name.
     */
    String ADVERTISINGID ="googlePlayStoreId";
    /*Contest*/
    String CONTEST_TYPE_ID="contestTypeId";
    String CONTEST_TYPE="contestType";
    String CONTEST_CONTEST_ID="contestId";
    /**
     * Same "deviceId" as PUSH_NOTIFICATIONID, and CONTEST_EMAIL is the same "email" as EMAIL.
     */
    String CONTEST_DEVICE_ID="deviceId";
    String CONTEST_EMAIL="email";
    String CONTEST_MOBILENO="phone";
    String CONTEST_ADDRESS="address";
    String CONTEST_ANSWER="answer";
    String CONTEST_ANSWER2="answer2";
    String SKIP_TALUKA_SELECTION = "skipTalukaSelection";
    String GPS_INTRO = "gps";
    String SEARCH_INTRO = "search";
    String LOCATION= "location";
    String LOCATION_CURRENT= "currentlocation";

    /**
     * One lower-case word with no separators, unlike the underscored page names above.
     */
    String POCKET_ARTICLEPAGE="pocketarticlepage";
}
