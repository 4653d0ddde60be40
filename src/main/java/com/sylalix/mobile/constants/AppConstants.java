/*
 * Holds app-wide constants: timing values, notification channel ids and names, tab and page keys,
 * storage folder names, ad test identifiers and two small lookup maps. Nearly every member is a
 * static final primitive or String, so its value is copied into any class that reads it when that
 * class is compiled. The exceptions are isPlayerStart and the two maps, which are ordinary mutable
 * statics shared by every caller in the process. The maps are filled by static initializers when
 * the class is first initialized, before any code can read them, and the private constructor
 * blocks creating instances.
 */
package com.sylalix.mobile.constants;

import java.util.HashMap;
import java.util.Map;

public class AppConstants {

    /**
     * Not final, so any class can change it at run time and all readers see the same single flag;
     * it starts false each time the class is loaded.
     */
    public static boolean isPlayerStart = false;
    public static final int ACTIVITY_PLAYERS_VIEW_ID = 231234;
    public static final int FRAGMENT_PLAYERS_VIEW_ID = 231235;

    public static final int APPID = 1;

    /**
     * 4 * 3600 * 1000 = 14,400,000, well inside int range; the arithmetic is done in int, so
     * stretching such a value to 25 days or more would overflow.
     */
    public static final int FOUR_HOURS_MILLIS = 4 * 3600 * 1000;

    /**
     * These work out to 30,000, 10,000 and 900,000 for thirty seconds, ten seconds and fifteen
     * minutes.
     */
    public static final int THIRTY_SECONDS_MILLIS = 30 * 1000;
    public static final int TEN_SECONDS_MILLIS = 10 * 1000;
    public static final int FIFTEEN_MINUTES_MILLIS = 15 * 60 * 1000;

    /**
     * An int field that is never set reads 0, which equals DATA_NOT_CHANGED.
     */
    public static final int DATA_CHANGED = 1;
    public static final int DATA_NOT_CHANGED = 0;

    public static final String SCREEN_UNLOCK = "screen-unlock";
    public static final String WAKE_UP_SERVICE = "wake-up-service";

    public static final String NOTIFICATION_SESSION_TYPE = "notification";
    public static final String DEFAULT_SESSION_TYPE = "default";

    public static final String MOENGAGE_TEXT = "moengage";
    public static final String FCM_TEXT = "fcm";
    public static final String PN_SERVICE_TEXT = "pnservice";

    public static final String VIDEO_TRACKING_EVENTS_KEY = "events";
    public static final String VIDEO_TRACKING_URLS_KEY = "urls";
    public static final String VIDEO_TRACKING_URL_MACRO = "%%VIDEO_EVENT%%";

    /**
     * Channel ids are strings of digits from "10" to "13", one paired with each channel name
     * below.
     */
    public static final String MOE_CHANNEL_NAME = "Important Updates";
    public static final String DEF_CHANNEL_ID = "13";
    public static final String DEF_CHANNEL_NAME = "PV Default";
    public static final String FILE_DOWNLOAD_CHANNEL_ID = "12";
    public static final String FILE_DOWNLOAD_CHANNEL_NAME = "PV Download";
    public static final String SERVICE_CHANNEL_ID = "11";
    public static final String SERVICE_CHANNEL_NAME = "PV Must";
    public static final String SILENT_CHANNEL_ID = "10";
    public static final String SILENT_CHANNEL_NAME = "News on Mute";
    /**
     * These type ids reuse "10" and "11", the same strings as SILENT_CHANNEL_ID and
     * SERVICE_CHANNEL_ID, so a bare value cannot tell a location type from a channel; keep the two
     * groups apart by where each is read.
     */
    public static final String DISTRICT_TYPE_ID = "10";
    public static final String MANDAL_TYPE_ID = "11";
    public static final String PAGE_NAME_SPACE_SEARCH_PRODUCTS_TAB_KEY = "space-search-products-tab";
    public static final String PAGE_NAME_SPACE_SEARCH_POSTS_TAB_KEY = "space-search-posts-tab";
    public static final String PAGE_NAME_SPACE_SEARCH_COMPANIES_TAB_KEY = "space-search-companies-tab";
    public static final String PAGE_NAME_SPACE_SEARCH_TOPICS_TAB_KEY = "space-search-topics-tab";

    public static final int UNUSED_REQUEST_CODE = 255;

    /**
     * Keys are lowercase words joined by hyphens and, apart from TAB, end in "-tab". Some names
     * differ from their values: NEWS_VIDEOS_TAB_KEY holds "news-tab", and the video keys from
     * TECHNOLOGY_VIDEOS_TAB_KEY to ENTERTAINMENT_VIDEOS_TAB_KEY use the singular "video" while
     * VIDEOS_TAB_KEY uses "videos", so match on the value, not the constant name.
     */
    public static final String HOME_TAB_KEY = "home-tab";
    public static final String LIVE_TAB_KEY = "live-tab";
    public static final String NOTIFICATION_MESSAGES_KEY = "notification-messages-tab";
    public static final String NOTIFICATION_SAVED_KEY = "notification-saved-tab";
    public static final String NOTIFICATION_LOCAL_KEY = "notification-local-tab";
    public static final String NOTIFICATION_UPDATES_KEY = "notification-updates-tab";
    public static final String NOTIFICATION_NEWS_KEY = "notification-news-tab";
    public static final String ISSUES_DASHBOARD_TAB_KEY = "issues-dashboard-tab";
    public static final String ALL_ISSUES_TAB_KEY = "all-issues-tab";
    public static final String LATEST_ISSUES_TAB_KEY = "latest-issues-tab";
    public static final String LOCAL_ISSUES_TAB_KEY = "local-issues-tab";
    public static final String TRENDING_ISSUES_TAB_KEY = "trending-issues-tab";
    public static final String LATEST_TAB_KEY = "latest-tab";
    public static final String NEWS_VIDEOS_TAB_KEY = "news-tab";
    public static final String PHOTOS_TAB_KEY = "photos-tab";
    public static final String IMPACT_TAB_KEY = "impact-tab";
    public static final String TRAILERS_TAB_KEY = "trailers-tab";
    public static final String CHANNELS_TAB_KEY = "channels-tab";
    public static final String BUSINESS_TAB_KEY = "business-tab";
    public static final String CURRENT_AFFAIRS_LATEST_TAB_KEY = "current-affairs-latest-tab";
    public static final String CURRENT_AFFAIRS_QUIZ_TAB_KEY = "current-affairs-quiz-tab";
    public static final String CURRENT_AFFAIRS_TEST_SERIES_TAB_KEY = "current-affairs-test-series-tab";
    public static final String TRENDING_TAB_KEY = "trending-tab";
    public static final String CREATORS_TAB_KEY = "creators-tab";
    public static final String GENRE_HOME_TAB_KEY = "genre-home-tab";
    public static final String GENRE_LOCAL_TAB_KEY = "genre-local-tab";
    public static final String GENRE_VIDEOS_TAB_KEY = "genre-videos-tab";
    public static final String GENRE_EXPERTS_TAB_KEY = "genre-experts-tab";
    public static final String COMMUNITIES_TAB_KEY = "communities-tab";
    public static final String NEAR_BY_COMMUNITIES_TAB_KEY = "near-by-communities-tab";
    public static final String ALL_JOBS_TAB_KEY = "all-jobs-tab";
    public static final String TECHNOLOGY_VIDEOS_TAB_KEY = "technology-video-tab";
    public static final String LATEST_VIDEOS_TAB_KEY = "latest-video-tab";
    public static final String LOL_VIDEOS_TAB_KEY = "lol-video-tab";
    public static final String POLITICS_VIDEOS_TAB_KEY = "politics-video-tab";
    public static final String SPORTS_VIDEOS_TAB_KEY = "sports-video-tab";
    public static final String TRENDING_VIDEOS_TAB_KEY = "trending-video-tab";
    public static final String ENTERTAINMENT_VIDEOS_TAB_KEY = "entertainment-video-tab";
    public static final String ENTERTAINMENT_TAB_KEY = "entertainment-tab";
    public static final String SPORTS_TAB_KEY = "sports-tab";
    public static final String POLITICS_TAB_KEY = "politics-tab";
    public static final String RECOMMENDED_TAB_KEY = "recommended-tab";
    public static final String FOLLOWING_TAB_KEY = "following-tab";
    public static final String TAGS_TAB_KEY = "tags-tab";
    public static final String VIDEOS_TAB_KEY = "videos-tab";
    public static final String TOP_PROFILES_TAB_KEY = "top-profiles-tab";
    public static final String NEAR_BY_PEOPLE_TAB_KEY = "near-by-people-tab";
    public static final String COMMUNITY_HOME_TAB_KEY = "community-home-tab";
    public static final String COMMUNITY_News_TAB_KEY = "community-news-tab";
    public static final String COMMUNITY_COMMUNITES_TAB_KEY = "community-communities-tab";
    public static final String COMMUNITY_PEOPLE_TAB_KEY = "community-people-tab";
    public static final String COMMUNITY_LOCAL_TAB_KEY = "community-local-tab";
    public static final String COMMUNITY_DONOR_TAB_KEY = "community-donor-tab";
    public static final String COMMUNITY_POLLS_TAB_KEY = "community-polls-tab";
    public static final String COMMUNITY_FOLLOWING_TAB_KEY = "community-following-tab";
    public static final String TRENDING_ALL_TOPICS_TAB_KEY = "trending-all-topics-tab";
    public static final String FOLLOWS_TAB_KEY = "follows-tab";
    public static final String TAB = "tab";
    public static final String TRENDING_TOPICS_TAB_KEY = "trending-topics-tab";
    public static final String LEADERS_TAB_KEY = "leaders-tab";
    public static final String SPACE_HOME_TAB_KEY = "space-home-tab";
    public static final String SPACE_COMPANY_TAB_KEY = "space-company-tab";
    public static final String SPACE_PRODUCT_TAB_KEY = "space-product-tab";
    public static final String SPACE_TOPICS_TAB_KEY_KEY = "space-topics-tab";
    public static final String SPACE_POLLS_TAB_KEY_KEY = "space-polls-tab";
    public static final String PRODUCT_FOLLOWING_TAB_KEY = "product-following-tab";
    public static final String TRENDING_OVERALL_TAB_KEY = "trending-overall-tab";
    public static final String INDUSTRY_TOPICS_TAB_KEY = "industry-topics-tab";
    public static final String INDUSTRY_COMPANIES_TAB_KEY = "industry-companies-tab";
    public static final String INDUSTRY_MEDIA_SOURCES_TAB_KEY = "industry-media-sources-tab";
    public static final String INDUSTRY_PRODUCTS_TAB_KEY = "industry-products-tab";
    public static final String INDUSTRY_LATEST_TAB_KEY = "industry-latest-tab";
    public static final String INDUSTRY_NEWSPAPERS_TAB_KEY = "industry-newspapers-tab";

    public static final String FEED_FULL_SCREEN_CARD = "feed_full_screen_card";
    public static final String FEED_NORMAL_CARD = "feed_normal_card";
    public static final String NATIVE_VIDEO_ID = "native_video_id";
    public static final String NATIVE_VAST_VIDEO_CONFIG = "native_vast_video_config";
    public static final String VIBE_INFO = "vibe_info";

    /**
     * Category names are uppercase with underscores, unlike the hyphenated keys above;
     * String.equals is case-sensitive, so "cricket" would not match.
     */
    public static final String LIVE_SCORE_CATEGORY_CRICKET = "CRICKET";
    public static final String LIVE_SCORE_CATEGORY_ELECTION_EXITPOLL = "ELECTION_EXITPOLL";
    public static final String LIVE_SCORE_CATEGORY_ELECTION_COUNTING = "ELECTION_COUNTING";


    /**
     * Ends with a space, so text appended directly after it stays separated by one blank.
     */
    public static final String ANDROID = "Android ";
    public static final String MOBILE = "mobile";
    /**
     * Zero means Wi-Fi only rather than never, so an int field that is never set reads 0 and means
     * Wi-Fi only, not always or never.
     */
    public static final int AUTO_PLAY_ALWAYS = 1;
    public static final int AUTO_PLAY_NEVER = 2;
    public static final int AUTO_PLAY_WIFI_ONLY = 0;

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    public static final int TEN_MB = 10 * 1024 * 1024;
    /**
     * Folder names; "Video Recordings" and "Download Videos" contain spaces, so any path built
     * from them must not be split on whitespace.
     */
    public static final String APP_DIR = "PublicVibe";
    public static final String VIDEO_REC_DIR = "Video Recordings";
    public static final String DOWNLOAD_VIDEOS_DIR = "Download Videos";
    public static final String IMAGES_DIR = "Images";
    public static final String DOCUMENTS_DIR = "Documents";
    public static final String VIDEOS_DIR = "Videos";
    public static final String COMPRESSED_VIDEOS_DIR = "compressed";
    public static final String TRIMMED_VIDEOS_DIR = "trimmed";
    public static final String AUDIOS_DIR = "Audios";
    public static final String TEMP_DIR = "temp";
    public static final String UNKNOWN = "unknown";
    public static final String VIDEOS_REC = "PVVideo";
    public static final String EMPTY_STRING = "";
    public static final String DEFAULT_USER = "2";

    /**
     * Comma-separated list with no spaces; the pieces are joined with +, and every piece but the
     * last ends with a comma, so no separator is doubled or missing. Splitting on "," yields one
     * name per entry, with "feedback" appearing twice.
     */
    public static final String EXPLORE_SUPPORTED_ACTIVITIES =
            "wow,news,vibe,menu,channel,channels,cricket," +
                    "currentaffairs,donors,epapers,feedback,genre,group,groups,"
                    + "l2genre,list-large,list-small,livechannels,lol,map1,memes,"
                    + "photos,polls,popular,timeline,topics,trailers,webview,youtube,people,"
                    + "feedback,member,tag,alltopics,testseries,topicsearch,jobs,issues,"
                    + "customtabview,dynamictabs,classifieds,nearby,"
                    + "news_foryou,news_foryou_2,industry,company,product,leaders,localtv";

    public static final String INITIAL_SCREEN = "initial-screen";
    public static final String CHANNEL_0_NAME = "Latest News";
    public static final String CHANNEL_1_NAME = "News1";
    public static final String CHANNEL_2_NAME = "News2";
    public static final String CHANNEL_3_NAME = "News3";
    /**
     * Same 14,400,000 as FOUR_HOURS_MILLIS but declared separately, so changing one leaves the
     * other as it was.
     */
    public static final int AD_EXPIRATION_DELAY = 4 * 3600 * 1000;
    /**
     * A compile-time false, so the compiler may leave out any branch guarded only by this flag;
     * turning test ads on needs the classes that read it to be rebuilt.
     */
    public static final boolean IS_TEST_ADS_ENABLED = false;

    /**
     * Test ad identifiers kept as plain strings, one per ad format and network; they must be
     * copied character for character.
     */
    public static final String ADMOB_TEST_APP_ID = "ca-app-pub-3940256099942544~3347511713";
    public static final String ADMOB_TEST_BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String ADMOB_TEST_NATIVE_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";
    public static final String ADMOB_TEST_NATIVE_INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    public static final String FB_TEST_NATIVE_AD_UNIT_ID = "FB_PLACEMENT_ID_PLACEHOLDER";
    public static final String ADX_TEST_BANNER_AD_UNIT_ID = "/6499/example/banner";
    public static final String ADX_TEST_AD_UNIT_ID = "/6499/example/native";
    public static final String ADX_TEST_NATIVE_INTERSTITIAL_AD_UNIT_ID ="/6499/example/interstitial";

    private AppConstants() {

    }

    /**
     * Public, static and not final: any class can add, remove or replace entries, or reassign the
     * field itself, and each change is seen by all readers. After class initialization it holds
     * one entry, so get("pv") returns "dh" and any other key returns null.
     */
    public static Map<String, String> PV2DH_EVENT_NAMES = new HashMap<>();
    static {
        PV2DH_EVENT_NAMES.put("pv", "dh");
    }

    /**
     * Same shape as PV2DH_EVENT_NAMES: it starts with the single pair "pvkey" to "dhkey", and
     * looking up an absent key returns null.
     */
    public static Map<String, String> PV2DH_EVENT_PARAM_KEYS = new HashMap<>();
    static {
        PV2DH_EVENT_PARAM_KEYS.put("pvkey", "dhkey");
    }
}
