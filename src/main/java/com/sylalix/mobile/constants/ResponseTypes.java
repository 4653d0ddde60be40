/*
 * Holds only int codes as static fields, with no logic of its own. Many numbers repeat under
 * different names; among them are 1, 2, 3, 4, 5, 13, 17, 18, 19, 20, 21, 22, 39 and 100. Two equal
 * codes cannot be told apart at run time, and putting both in one switch fails to compile with a
 * duplicate case label. Several fields are not final, so they are not compile-time constants,
 * cannot be case labels at all, and can be reassigned by any code.
 */
package com.sylalix.mobile.constants;

public class ResponseTypes {

    /**
     * Same value, 100, as VIBE_FEED_REQUEST and NEARBYPOPULAR.
     */
    public static final int REQUEST_TYPE_SPLASH = 100;

    /**
     * The 6xx codes here and below take every number from 600 through 651 except 603, plus 699, so
     * a new code in this range needs a number outside that set, such as 652.
     */
    public static final int HOME_INDUSTRIES_REQUEST = 619;
    public static final int TOP_RANKS_REQUEST = 620;
    public static final int PRODUCT_PROFILE_REQUEST = 621;
    public static final int PROFILE_AND_TAGS_REQUEST = 622;
    public static final int DISTRICT_CONSTITUENCY_ALL_LOCATIONS = 623;
    public static final int ALTERNATE_PEOPLE_SLIDER_REQUEST = 624;
    public static final int ALTERNATE_TOPICS_SLIDER_REQUEST = 625;
    public static final int BLOOD_REQUEST = 626;
    public static final int NEAR_BY_PEOPLE_CAROUSEL_LIST_REQUEST = 627;
    public static final int COMMUNITY_APP_LOCATIONS = 628;

    public static final int TRENDING_VIDEOS_CAROUSEL_REQUEST = 629;




    //main vibe constants
    public static final int VIBE_FEED_REQUEST = 100;
    public static final int ALL_LOCATIONS = 109;
    public static final int ALL_CATEGORIES = 110;
    public static final int TOP_TRENDING_TOPICS_REQUEST = 610;
    public static final int PROMOS_HEADER_REQUEST = 609;
    public static final int PVTOPICS_REQUEST = 500;

    public static final int TOP_TRENDING_COMPANIES_REQUEST = 612;
    public static final int TOP_TRENDING_MEDIA_SOURCES_REQUEST = 613;
    public static final int TOP_TRENDING_PRODUCTS_REQUEST = 614;
    public static final int TOP_TRENDING_ASPECTS_REQUEST = 615;
    public static final int TOP_TRENDING_NEWS_PAPERS_REQUEST = 616;
    public static final int TOP_TRENDING_COMPETITORS_REQUEST = 617;
    public static final int TOP_TRENDING_PAPERS_REQUEST = 618;



    public static final int ALTERNATE_PRODUCT_SLIDER_REQUEST = 642;


    /**
     * 18 is also SEARCH_FIRST.
     */
    public static final int HEADLINES_REQUEST = 18;

    public static final int ALTERNATE_FEED_LIST_REQUEST = 601;
    public static final int EXPLORE_REQUEST= 604;
    public static final int BUFFER_REQUEST= 605;
    public static final int TAGS_REQUEST= 606;

    public static final int PROMO_REQUEST= 607;
    public static final int DEFAULT_TAGS= 608;


    //Alternate Feed
    public static final int ALTERNATE_FEED_SLIDER_REQUEST = 602;
    public static final int DISCOVER_KEYWORD_PEOPLE_CAROUSEL_LIST_REQUEST = 630;
    public static final int DISCOVER_KEYWORD_TOPICS_CAROUSEL_LIST_REQUEST = 631;

    public static final int DISCOVER_KEYWORD_LOCATIONS_CAROUSEL_LIST_REQUEST = 632;


    public static final int SPACE_COMPANY_CAROUSEL_REQUEST = 633;
    public static final int SPACE_PRODUCT_CAROUSEL_REQUEST = 634;
    public static final int SPACE_TOPIC_CAROUSEL_REQUEST = 635;

    public static final int SPACE_LIST_REQUEST = 636;

    public static final int SPACE_TRENDING_TOPICS_REQUEST = 637;
    public static final int EXPLORE_SNACKBAR_LIST_REQUEST = 638;
    public static final int SPACE_SEARCH_REQUEST = 639;
    public static final int SPACE_LIST_REDIRECTION_REQUEST = 640;
    public static final int SPACE_PRODUCT_COMPETITORS_REQUEST = 641;


    public static final int HEADER_FEED_REQUEST = 699;


    // lightweight
    public static final int HOME_LIGHTWEIGHT_FRESH = 5;
    public static final int HOME_LIGHTWEIGHT_FRESH_NEW = 8;
    public static final int HOME_LIGHTWEIGHT_NEXT = 6;
    public static final int WEATHER_API = 7;

    /**
     * ALL_EPAPERS and GET_CHANNELS share 20 with SEARCH_PULL, HOME_COMMUNITY_CUSTOM_TOPIC and
     * HOME_NOTICE_BOARD.
     */
    public static final int ALL_EPAPERS = 20;

    public static final int GET_CHANNELS= 20;
    public static final int CHANNEL_REQUEST= 502;

    public static final int NEWS_REQUEST = 24;


    /**
     * 19 is also CUSTOM_TOPIC_REQUEST and SEARCH_NEXT.
     */
    public static final int SEARCH_USER = 19;

    public final static int FOLLOW_FEED_REQUEST = 300 ;

    /**
     * FORWARD and DIRECT lack final, as do ARTICLE_FOLLOW, CHANNEL_FOLLOW, COUNTRY, CONFIGS,
     * AUTOSTARTTYPE, RATINGTYPE, UPDATE and HOME_LATEST_VIDEO. A write anywhere changes the value
     * every reader sees, and none of them can be a case label.
     */
    public static int FORWARD = 1;
    public static int DIRECT = 2;
    /**
     * 3 is also the starting value of ARTICLE_FOLLOW.
     */
    public static final int POST = 3;

    public static int ARTICLE_FOLLOW = 3;
    public final static int ARTICLE_DELETE = 9;
    public final static int ARTICLE_UNFOLLOW = 10;

    public static int CHANNEL_FOLLOW = 4;
    /**
     * 4 is also the starting value of CHANNEL_FOLLOW.
     */
    public final static int BREAKING_NEWS = 4;

    public static int COUNTRY = 5;

    public static int CONFIGS = 35;

    //alternate feed boards request code

    public final static int CUSTOM_COMMUNITY_REQUEST = 91;
    public final static int POLL_REQUEST = 23;

    public final static int NEAR_YOU_REQUEST = 28;
    public final static int PHOTOS = 21;

    public final static int CUSTOM_TOPIC_REQUEST = 19;

    public static final int GET_LIVE_CHANNELS=39;


    /**
     * 1 is shared with HOMENEWS and is the starting value of FORWARD.
     */
    public static final int ISSUES = 1;
    public static int AUTOSTARTTYPE= 52;
    public static final int GET_GENRES=33;
    public static int RATINGTYPE = 50;

    public final static int CRICKET_FIRST = 15;
    public final static int CRICKET_NEXT = 16;
    public final static int GRAPH = 14;


    public static final int HOMENEWS= 1;

    public static final int GENRE=2;

    public static final int ZODIAC_SIGN = 22;
    /**
     * SEARCH_FIRST, SEARCH_NEXT and SEARCH_PULL run 18, 19 and 20, matching HEADLINES_REQUEST,
     * SEARCH_USER and GET_CHANNELS in turn, among others.
     */
    public final static int SEARCH_FIRST = 18;
    public final static int SEARCH_NEXT = 19;
    public final static int SEARCH_PULL = 20;

    public static final int LABEL2=200;
    public static final int LABEL3=201;
    public static final int LABELINTERESTS=202;
    public final static int POST_REQUEST= 0;
    /**
     * UPDATE starts at 22, the same value as ZODIAC_SIGN and HOME_LATEST_VIDEO.
     */
    public static int UPDATE= 22;
    public static final int GENRETYPE2=2;
    public final static int CUSTOM_COMMUNITY_WAITTIME= 90;

    public static final int NEARBYPOPULAR=100;
    public static final int POPULAR_LOCATIONS=101;

    public final static int TRENDING_TOPICS_REQUEST = 25;

    public static final int GROUPS=190;

    public final static int MAIN_FEED_REQUEST = 600 ;

    public static final int TICKER_REQUEST = 644;

    public static final int CARD_EXPLORE_LIST_REQUEST = 643;

    public static final int DAILY_DOSE_REQUEST=645;
    public static final int LOCATION_SEARCH_REQUEST=646;

    public static final int DISCOVER_CAROUSEL=647;


    /**
     * 17 is also HOME_PULL and HOME_BREAKING_NEWS.
     */
    public static final int PULLTOREFRESH=17;
    public static final int HOME_LATEST_FIRST=11;
    public final static int HOME_LATEST_NEXT=12;


    public final static int CONVERSATION_MESSAGES=41;

    /**
     * 39 is also GET_LIVE_CHANNELS.
     */
    public final static int HOME_WELCOME_POSTS=39;


    public static final int LIVE_SCORES=648;

    public static final int COMMUNTIY_LOCATION=649;

    public final static int OFFLINE_FEED=650;

    public final static int OFFLINE_FEED_HANDSHAKE=651;


    public static final int MEMBER_REQUEST= 501;

    public final static int HOME_PULL = 17;

    /**
     * 13 is also HOME_LIVE_CRICKET.
     */
    public final static int HOME_TRENDING_VIDEOS = 13;


    //alternate feed
    public static final int ALTERNATE_FEED_LIST_2_REQUEST = 611 ;
    public final static int HOME_COMMUNITY_CUSTOM_TOPIC = 20;

    public final static int HOME_NOTICE_BOARD = 20;
    /**
     * Each vibe variant is its plain home code plus 500: 17 gives 517 here, and 11 and 12 give 511
     * and 512 below.
     */
    public static final int PULLTOREFRESH_VIBE=517;

    public  static int HOME_LATEST_VIDEO= 22;

    /**
     * 21 is also PHOTOS.
     */
    public static final int HOME_CANCEL_NOTICE_BOARD= 21;


    public final static int HOME_COMMUNITY_WEATHER_REPORT = 40;
    public final static int HOME_LIVE_CRICKET = 13;
    public final static int HOME_LATEST_FIRST_VIBE= 511;
    public final static int HOME_LATEST_NEXT_VIBE= 512;

    public final static int HOME_BREAKING_NEWS= 17;

}
