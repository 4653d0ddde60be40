/*
 * Shared default values and status codes held as interface fields; the language makes each one
 * public, static and final, so a class implementing the interface can use the names unqualified.
 * Fields set from constants are copied into readers when those are compiled.
 */
package com.sylalix.mobile.constants;

public interface DefaultValues {

    public  String EMPTY = "";
    public  int XXHDPI =200;
    public  int HDPI =100;

    public  boolean BLOOD_GRUOUP_MODE = true;
    public  int NEWSFIRSTTIME =0;

    public  int NEWSPLAYERENABLED =1;
    public  int NEWSPLAYERDISABLED =0;
    public  int BLUR_RADIOS =15;
    public  float BLUR_SCALE =2.4F;
    public  int ZERO =0;
    /**
     * -111 is shared by DEFAULT_POST_ID as a long and by GENRE_BATCH_ID, GENRE_ID and
     * DEFAULT_BUCKET_NUM as the text "-111"; comparing across the two types needs a conversion.
     */
    public  long DEFAULT_POST_ID = -111L;
    public  long RIPPLE_DELAY = 250L;
    public  long RIPPLE_DELAY_ABOVE = 500L;

    public  String GENRE_BATCH_ID = "-111";
    /**
     * ZERO + "" gives "0", and GENRE_MAP_DEFAULT below gives "0-0"; both stay compile-time
     * constants because ZERO is one.
     */
    public  String LATEST_BATCHID = ZERO+ "";
    public  String GENRE_ID = "-111";
    public  String GENRE_NAME = "Trending";
    public  String DEFAULT_BUCKET_NUM = "-111";
    public  int LANGUAGE = ZERO;
    public  int LANGUAGE_ID = 1;
    public  int TELUGU_LANGUAGE =2;
    public  int REFRESH_CONTENT = 3;
    public  int INDIA_COUNTRY =2;

    public  int BUCKET_LIMIT =10;

    public  int ISNEWS = 0;
    public  String TRACKER_NOTIFICAATION ="Push Notification Page";
    public  String GENRE_MAP_DEFAULT = ZERO +"-" + ZERO;

    public  String SELECTED = "SELECTED";
    public  String UNSELECTED = "UNSELECTED";
    public  int MIN_HORIZONTAL_POSTS = 5;
    public  int MAX_HORIZONTAL_POSTS = 10;
    public  int NO_GENRE_IN_LIST = -1;
    public  int HOME_SCREEN = 2;
    public  int MAX_TREANDING_POSTS = 15;
    public  String COMMA = ",";

    public  int SCROLL_BUTTON_COUNT = 8;
    public  int SPLASH_SCREEN = 1;
    public  int MIN_SCROLL_POST = 4;
    public  int MIN_SCROLL_LATEST_COUNT = 1;
    public  int SCROLL_UP_COUNT = 0;
    public  int PRELOADED_COUNT = 5;

    public  int CRICKET_HIDE = 0;
    public  int CRICKET_SHOW = 1;

    public  int LIGHT_WEIGHT_ON = 1 ;
    public  int LIGHT_WEIGHT_OFF = 0 ;// full info
    public  boolean AUTO_PLAY_VIDEO_ADS = true;
    public  boolean AUTO_PLAY_VIDEO_ADS_2G = false;

    public  boolean AVO_CARROT_DEBUG_MODE = false;

    public int FOUR = 4;
    public int REFRESH_DEFAULT = 0;

    public int REFRESH_SETTINGS = 1;
    public int REFRESH_FILTER = 2;

    /**
     * Status codes -100 to -155 plus -1, each distinct within this group, while REFRESH_DEFAULT,
     * REFRESH_SETTINGS and REFRESH_FILTER above use 0, 1 and 2.
     */
    public int FINISH_DEFAULT = -100;
    public int REFRESH = -154;
    public int VIEW_ADDED = -1;
    public int ISFILTER = -155;
    public int ISLDEFAULT_LOAD = -150;
    public int ISLOG_IN = -152;
    public int ISLOG_OUT = -151;
    public int RESTART = -153;
    public int FINISHED = -101;
    public int NOTCHANGED = -102;


   public boolean SHOW_HEADER_FOOTER_ARTICLE_PAGE = false;
}
