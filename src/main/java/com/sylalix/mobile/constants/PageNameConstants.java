/*
 * Defines string names as constants on an interface, grouped under comment headings. Each field is
 * implicitly public static final and a compile-time constant, so a class that reads one gets the
 * literal copied in when it is compiled and sees an edited value only after it is recompiled.
 * Values are compared as exact, case-sensitive strings, and they follow no single pattern:
 * separators mix underscores, hyphens and dots, a few use capitals, names often differ from
 * values, and some values are shared by more than one constant.
 */
package com.sylalix.mobile.constants;

/**
 * Has no methods, so a class may implement it to use the names unqualified; otherwise callers
 * write PageNameConstants.PAGE_HOME and so on.
 */
public interface PageNameConstants {
    /**
     * Values carry no common prefix, so "channel" here is the same literal as
     * ParamKeys.BuzzPostKeys.CHANNEL_ID; a bare string holding "channel" doesn't show which of the
     * two it came from.
     */
    String PAGE_CHANNEL = "channel";
    String PAGE_USER_ABOUTUS = "about_us";
    String PAGE_USER_FEEDBACK = "feedback";
    String PAGE_USER_PRIVACYPOLICY = "privacy_policy";
    String PAGE_BUCKET = "bucket";
    String PAGE_AD_FEED_BACK = "ad_feed_back";
    String PAGE_FULL_PAGE_NATIVE_AD = "full_page_native_ad";
    String PAGE_WEB_AD_REDIRECTION = "web_ad";
    String PAGE_APP_LAUNCH = "app_launch";
    String PAGE_WEB_CONTENT_REDIRECTION = "web_content_redirection";

    String PAGE_USER_LOCATION = "user_location";

    String PAGE_NEARBY = "nearby";
    String PAGE_NEARBY_NEWS = "nearby_news";
    /**
     * The value is "nearby_locad", which can't be built from the constant's name; when tracing
     * uses of this page name, search for the literal as well as the constant.
     */
    String PAGE_NEARBY_OOH = "nearby_locad";
    String PAGE_NEARBY_LOCATION = "nearby_location";
    String PAGE_NEARBY_COMMUNITY = "nearby_community";
    /**
     * Some values end in "_page" ("aspect_page", "source_page", "newspaper_page", "industry_page")
     * and most don't, so no fixed pattern turns a constant's name into its value.
     */
    String PAGE_ASPECT = "aspect_page";

    /**
     * "ca" begins every Current Affairs value below, but the grouping is textual only:
     * startsWith("ca") is also true for "category_selection" further down.
     */
    String PAGE_CA = "ca";
    //Current Affairs
    String PAGE_CA_QUIZ = "ca_quiz";
    String PAGE_CA_TEST_SERIES = "ca_test_series";
    String PAGE_CA_LATEST = "ca_latest";
    String PAGE_CA_TAG = "ca_tag";

    String PAGE_BLOOD_GROUP_SEARCH = "blood_group_search";
    String PAGE_ORG_SEARCH = "org_search";
    String PAGE_ROLE_SEARCH = "role_search";
    String PAGE_OCCUPATION_SEARCH = "occupation_search";

    String PAGE_VIEW360 = "view_360";
    //Initial configuration
    String PAGE_INTRO_LANGUAGE = "intro_language";
    String PAGE_INTRO_LOCATION = "intro_location";
    String PAGE_INTRO_DISTRICT = "intro_district";
    String PAGE_INTRO_MANDAL = "intro_mandal";


    String PAGE_FULL_IMAGE = "full_image";

    //Read more page
    String PAGE_READ_MORE = "read_more";

    String PAGE_SOURCE = "source_page";

    String PAGE_ISSUES = "issues";
    /**
     * "issue" differs from PAGE_ISSUES' "issues" by one letter; equals keeps them apart, but
     * startsWith("issue") matches both and also "issues_dashboard".
     */
    String PAGE_ISSUE = "issue";
    String PAGE_ISSUES_DASHBOARD = "issues_dashboard";
    String PAGE_LATEST_ISSUES = "latest_issues";
    String PAGE_TRENDING_ISSUES = "trending_issues";
    String PAGE_CLASSIFIEDS = "classifieds";
    String PAGE_LEVEL2_GENRE = "level2_genre";
    String PAGE_IMPACT = "impact";

    /**
     * PAGE_COMMUNITY holds "group" while the next constant holds "groups", so the two values
     * differ only by a trailing "s".
     */
    String PAGE_COMMUNITY = "group";
    String PAGE_GROUPS = "groups";
    String PAGE_COMMUNITIES_LOCATIONS = "communities_locations";
    /**
     * "search" is also the value of SEARCH_TAB further down; since both are compile-time constants
     * with equal values, one string switch can't list both as case labels, and whichever is
     * matched stands for both.
     */
    String PAGE_SEARCH = "search";
    String PAGE_INDIRECT_KEYWORD = "indirect_keyword";

    //Examination details
    String PAGE_TEST_SERIES = "test_series";


    //Topics pages
    String PAGE_DEFAULT_LIST = "default_list";
    String PAGE_SMALL_LIST = "small_list";
    String PAGE_LARGE_LIST = "large_list";
    /**
     * "whitelist" has no underscore, unlike "small_list" and "large_list", so a check for a
     * "_list" suffix would miss it.
     */
    String PAGE_WHITE_LIST = "whitelist";
    String PAGE_TOPICS = "topics";
    String PAGE_ALL_TOPICS = "all_topics";
    String PAGE_ALL_TOPICS_DETAIL = "all_topics_detail";
    String PAGE_ALL_EXPLORE_DETAIL = "all_explore_detail";
    String PAGE_DONORS = "donors";
    String PAGE_PEOPLE = "people";
    String PAGE_PHOTOS = "photos";
    String PAGE_VIDEOS = "videos";
    String PAGE_EXPERTS = "experts";
    String PAGE_TRENDING_TOPICS = "trending_topics";
    String PAGE_TOP_PROFILES = "top_profiles";
    String PAGE_ALL_TOP_PROFILES = "all_top_profiles";
    String PAGE_LOCAL_JOBS = "local_jobs";
    String PAGE_OTHER_JOBS = "other_jobs";
    String PAGE_ALL_JOBS = "all_jobs";
    String PAGE_LIVE_EVENTS = "live_events";
    String PAGE_TIMELINE = "timeline";
    String PAGE_LOCALMAP = "localmap";

    String PAGE_LOCAL_LEADERS_LIST = "local_leaders_list";
    String PAGE_LOCAL_VIDEOS_LIST = "local_videos_list";
    String PAGE_TRENDING_VIDEOS_LIST = "trending_videos_list";

    String PAGE_DYNAMIC_LIST = "dynamic_list";

    //Topics description pages
    String PAGE_LOL = "lol";
    String PAGE_VIBE = "vibe";
    String PAGE_POLLS = "polls";
    String PAGE_JOBS = "jobs";
    String PAGE_LIVE = "live";
    String PAGE_LOCAL_LEADERS = "local_leaders";
    String PAGE_LOCAL_ISSUES = "local_issues";


    //User profile related pages
    String PAGE_USER_POSTS = "posts";
    /**
     * These short values ("posts", "saved", "drafts", "recent", "comments", "settings", "menu")
     * are distinct from the "profile_"-prefixed ones under the profile heading, so the two sets
     * never match each other.
     */
    String PAGE_USER_SAVED_POSTS = "saved";
    String PAGE_USER_DRAFTS = "drafts";
    String PAGE_USER_RECENT_POSTS = "recent";
    String PAGE_USER_COMMENTS = "comments";
    String PAGE_USER_SETTINGS = "settings";
    String PAGE_USER_MENU = "menu";
    /**
     * Mixed case: equals is case-sensitive, so "myoohposts" would not match; only equalsIgnoreCase
     * would.
     */
    String PAGE_USER_OOH_POSTS = "myOOHPosts";

    /**
     * "edit_profile", PROFILE_EDIT's "profile.edit" and PAGE_PROFILE_EDIT's "profile_edit" are
     * three distinct strings, differing in word order or separator, and none equals another.
     */
    String PAGE_USER_EDIT_PROFILE = "edit_profile";
    String PROFILE_EDIT = "profile.edit";

    String PAGE_USER_VISITORS = "visitors";
    /**
     * Same "following" value as PAGE_FOLLOWING under the newsfollowing heading, so the two
     * constants are interchangeable in any comparison and can't both be case labels in one switch.
     */
    String PAGE_USER_FOLLOWING = "following";
    String PAGE_USER_FOLLOWERS = "followers";
    String PAGE_USER_RATING_AND_REVIEW = "user_rating_and_reviews";

    //Tag pages
    String PAGE_TAG_ACTIVITY = "tag_activity";
    /**
     * "trending" is a prefix of "trending_issues", "trending_topics", "trending_videos_list" and
     * "trending_all_topics", which only an exact comparison keeps apart.
     */
    String PAGE_TRENDING = "trending";

    //conversion detail page
    String PAGE_CONVERSTION_DETAIL = "conversation_detail";

    //channels list page
    String PAGE_CHANNELS = "channels";


    //post detail page
    String PAGE_POST_DETAIL = "post";
    /**
     * "photo" is the same literal as ParamValues.NEWS_TYPE_PHOTO.
     */
    String PAGE_PHOTO_DETAIL = "photo";
    String PAGE_VIDEO_DETAIL = "video_detail";

    String PAGE_PROMOTION_ACTIVITY = "promotion_activity";
    String PAGE_PROMOTION_WEBVIEW_DETAIL = "promotion_web_detail";

    //Genre pages
    String PAGE_GENRE = "genre";
    String PAGE_GENRE_ACTIVITY = "genre_activity";
    String PAGE_GENRE_SELECTION = "genre_selection";
    String PAGE_GENRE_VIDEOS = "genre_videos";
    /**
     * The only value here that starts with a capital letter; a case-sensitive comparison needs
     * "OOH" exactly.
     */
    String PAGE_OOH_POST_FINISH = "OOH_post_finish";
    /**
     * Constant names don't all carry the PAGE_ prefix: NOTIFICATION, STICKY_NOTIFICATION,
     * HOME_TAB, SEARCH_TAB, UNKNOWN and others sit in the same interface with the same kind of
     * value.
     */
    String NOTIFICATION = "notification";
    String NOTIFICATION_DETAIL_PAGE = "notification_detail_page";

    String PAGE_DEFAULT_TAB_ACTIVITY = "default_tab_activity";

    String PAGE_MAGAZINE_NOTIFICATION = "notification_magazine_detail";
    /**
     * Uses a dot as separator, as PROFILE_EDIT does; the other values use underscores or, for the
     * two home tab values, hyphens.
     */
    String STICKY_NOTIFICATION = "sticky.notification";

    // Story full screen
    String PAGE_STORIES_FULL_SCREEN = "stories_full_screen";

    // deep link pages
    String PAGE_WEBVIEW_DETAIL = "web_detail";
    String PAGE_CUSTOM_TAB_WEBVIEW_DETAIL = "custom_tab_web_detail";


    String PAGE_VIDEO_POPUP = "video_popup";

    String PAGE_READ_AND_EARN = "read_and_earn";
    String PAGE_SHARE_AND_EARN = "share_and_earn";
    String PAGE_REFER_AND_EARN = "refer_and_earn";
    String PAGE_NOTIFICATION_DETAIL_INFOVIEW = "notification_detail_info";
    String PAGE_UNIFIED_SEARCH = "unified_search";
    String PAGE_TOPICS_SEARCH_RESULTS = "topics_search_results";
    String PAGE_POSTS_SEARCH_RESULTS = "posts_search_results";
    String PAGE_PRODUCTS_SEARCH_RESULTS = "products_search_results";
    String PAGE_COMPANIES_SEARCH_RESULTS = "companies_search_results";

    String PAGE_LOCATION_SEARCH = "choose_location";

    String PAGE_TOPIC_SEARCH = "topic_search";
    String PAGE_TOPIC_FEED = "topic_feed";
    String PAGE_SEARCH_FILTER = "search_filter";
    String PAGE_LOCATION_CHANGE_BOTTOM_SHEET = "location_change_bottom_sheet";
    String PAGE_DASH_BOARD = "dash_board";

    String PAGE_HEADLINES = "headlines";

    String PAGE_MEMBER_PROFILE = "member_profile";
    /**
     * These, like "notifications_news" and "notifications_local" further down, use the plural,
     * while NOTIFICATION holds the singular "notification".
     */
    String PAGE_MESSAGE_NOTIFICATIONS = "notifications_messages";
    String PAGE_UPDATES_NOTIFICATIONS = "notifications_updates";
    String PAGE_CUSTOM_TOPIC = "custom_topic";

    //News category pages

    String PAGE_NAME_POLITICS = "news_politics";
    String PAGE_NAME_ENTERTAINMENT = "news_entertainment";
    String PAGE_NAME_BUSINESS = "news_business";
    String PAGE_NAME_SPORTS = "news_sports";

    //space
    String PAGE_NAME_SPACE = "space";
    String PAGE_NEWSPAPER = "newspaper_page";
    String PAGE_POPULAR = "popular";
    String PAGE_WEB_PUBLISHER = "web_publisher";
    String PAGE_WEB_EXPLORE_TAB = "web_explore";
    String SOURCE_OTHERS = "others";
    String PAGE_WEATHER_DETAIL = "weather_detail";

    String PAGE_NEWS_FOLLOWS = "news_follows";
    String PAGE_EPAPERS = "epapers";
    String PAGE_LOCAL_TV = "local_tv";
    String PAGE_GOOGLE_MAP = "googlemap";
    String PAGE_TRAILERS = "trailers";
    String PAGE_MEMS = "memes";
    String PAGE_POST_TERMS_CONDITION = "terms_and_conditions";
    String PAGE_PHOTO_OR_VIDEO_SELECTION = "photo_and_video_picker";
    String PAGE_CREATE_VOICE_OVER = "create_voice_over";
    String PAGE_VIDEO_RECORDING = "video_recording";
    String PAGE_VIDEO_PRE_RECORD = "video_pre_record";
    String PAGE_VIDEO_TRIMMER = "video_trimmer";

    String PAGE_PHONE_NUMBER_VIEW = "phone_number_view";

    String PAGE_POST_COMPOSE_START = "post_compose_start";
    String PAGE_POST_COMPOSE_FINISH = "post_compose_start";

    //Web content extras
    String PAGE_WEB_REPORTER_REGISTRATION = "web_reporter_registration";
    String PAGE_WEB_REPORTER_DASHBOARD = "web_reporter_dashboard";
    String PAGE_LIVE_DETAIL = "live_detail";
    String PAGE_CATEGORY_SELECTION = "category_selection";

    //Home tabs
    String PAGE_HOME = "home";
    /**
     * HOME_TAB and RECOMMENDED_TAB use hyphens; "news-foryou" and PAGE_NEWS_FORYOU's "news_foryou"
     * differ only by that separator, so one never equals the other.
     */
    String HOME_TAB = "news-home";
    String PAGE_NEWS_TRENDING = "news_trending";
    String RECOMMENDED_TAB = "news-foryou";

    //FOR YOU pages
    String PAGE_NEWS_FORYOU = "news_foryou";
    String PAGE_NEWS_FORYOU_2 = "news_foryou_2";

    String PAGE_NEWS_LATEST = "news_latest";
    String PAGE_VIDEOS_LATEST = "videos_latest";

    String PAGE_GENRE_LOCAL = "genre_local";

    String PAGE_NEWS_PAY_U = "news_pay_u";
    String PAGE_NAME_CREATORS_TAB = "creators_tab";
    String PAGE_NAME_COMMUNITIES_TAB = "communities_tab";
    String PAGE_NAME_LEADERS_TAB = "leaders_tab";
    String PAGE_NAME_TAGS_TAB = "tags_tab";
    String PAGE_GENRE_HOME = "genre_home";
    String PAGE_HOROSCOPE = "horoscope";

    // Initials profile page
    String PAGE_INITIALS_PROFILE = "initials_profile";
    String PAGE_MEMBER_PROFILE_HINT_POPUP = "member_profile_hint_popup";

    // Topic searches
    String PAGE_INDUSTRY = "industry_page";
    /**
     * "industry_page", "product_page" and "company_page" differ from the bare "company" and
     * "product" held by PAGE_NAME_SPACE_COMPANY and PAGE_NAME_SPACE_PRODUCT further down.
     */
    String PAGE_PRODUCT = "product_page";
    String PAGE_COMPANY = "company_page";


    //    Search hits
    String PAGE_TAG_FEED = "tag_feed";
    String PAGE_TAG_SEARCH = "tag_search";

    //Deep links
    String PAGE_DEEP_LINK = "deep_link";
    String PAGE_INAPP_DEEP_LINK = "inapp_deep_link";

    String PAGE_TRENDING_ALL_TOPICS = "trending_all_topics";

    String PAGE_PRODUCT_ABOUTUS = "product_about_us";

    /**
     * Values in the product, industry and company groups follow a "kind_what_list" form, except
     * "product_list" and "company_list", which have no middle word.
     */
    String PAGE_PRODUCT_LATEST = "product_latest";
    String PAGE_PRODUCT_LIST = "product_list";
    String PAGE_PRODUCT_TOPICS_LIST = "product_topics_list";
    String PAGE_PRODUCT_MEDIA_SOURCES_LIST = "product_media_sources_list";
    String PAGE_PRODUCT_COMPANY_LIST = "product_company_list";
    String PAGE_PRODUCT_RANK_LIST = "product_rank_list";

    String PAGE_INDUSTRY_LATEST = "industry_latest";
    String PAGE_INDUSTRY_PRODUCTS_LIST = "industry_products_list";
    String PAGE_INDUSTRY_TOPICS_LIST = "industry_topics_list";
    String PAGE_INDUSTRY_MEDIA_SOURCES_LIST = "industry_media_sources_list";
    /**
     * The value is "industry_company_list", formed like "product_company_list" rather than like
     * the constant's name.
     */
    String PAGE_INDUSTRY_COMPAINES_LIST = "industry_company_list";

    String PAGE_COMPANY_LATEST = "company_latest";
    String PAGE_COMPANY_PRODUCTS_LIST = "company_products_list";
    String PAGE_COMPANY_TOPICS_LIST = "company_topics_list";
    String PAGE_COMPANY_MEDIA_SOURCES_LIST = "company_media_sources_list";
    String PAGE_COMPANY_LIST = "company_list";

    String PAGE_VIDEOS_TRENDING = "videos_trending";
    String PAGE_VIDEOS_ENTERTAINMENT = "videos_entertainment";
    String PAGE_VIDEOS_SPORTS = "videos_sports";
    String PAGE_VIDEOS_TECHNOLOGY = "videos_technology";
    String PAGE_VIDEOS_POLITICS = "videos_politics";
    String PAGE_VIDEOS_LOL = "videos_lol";
    String PAGE_VIDEOS_LIST = "videos_list";

    String PAGE_WEBVIEW_FRAGMENT = "webview_fragment";
    String PAGE_DYNAMIC_TAB_FRAGMENT = "dynamic_tab_fragment";
    String PAGE_DYNAMIC_TABS = "dynamic_tabs";
    String PAGE_HANDLE_NAME_SEARCH = "handle_name_search";
    String PAGE_EPAPERS_EDITIONS_LIST = "epaper_editions_list";
    String PAGE_EPAPERS_DETAIL = "epaper_detail";
    String PAGE_APP_DATA_SAFETY_BOTTOM_SHEET = "app_data_safety_bottom_sheet";
    String PAGE_DISCOVER = "discover";
    String PAGE_NEWS_NOTIFICATIONS = "notifications_news";
    String PAGE_LOCAL_NOTIFICATIONS = "notifications_local";
    String PAGE_UPDATE = "update";

    //    Topics search page
    String PAGE_NAME_SPACE_SEARCH = "space_search";
    /**
     * Tab values use plural words ("space_companies", "space_topics", "space_polls",
     * "space_products"); the list values below add "_list" to three of those plurals.
     */
    String PAGE_NAME_SPACE_COMPANY_TAB = "space_companies";
    String PAGE_NAME_SPACE_TOPICS_TAB = "space_topics";
    String PAGE_NAME_SPACE_POLLS_TAB = "space_polls";
    String PAGE_NAME_SPACE_PRODUCT_TAB = "space_products";
    String PAGE_NAME_SPACE_AUTO_COMPLETE_SEARCH = "space_auto_complete_search";
    String PAGE_NAME_SPACE_HOME_TAB = "space_home";
    String PAGE_NAME_SPACE_SEARCH_RESULTS = "space_search_results";
    String PAGE_NAME_SPACE_STATE = "space_state";
    String PAGE_NAME_SPACE_CONSTITUENCY = "space_constituency";
    String PAGE_NAME_SPACE_DISTRICT = "space_district";
    /**
     * Bare "company" and "product" carry no "space_" prefix, unlike every other value under this
     * heading.
     */
    String PAGE_NAME_SPACE_COMPANY = "company";
    String PAGE_NAME_SPACE_COMPANIES_LIST = "space_companies_list";
    String PAGE_NAME_SPACE_TOPOICS_LIST = "space_topics_list";
    String PAGE_NAME_SPACE_PRODUCTS_LIST = "space_products_list";
    String PAGE_NAME_SPACE_PRODUCT = "product";

    // profile Activity
    String PAGE_PROFILE = "profile";
    /**
     * Profile values put "profile_" in front of words used by the user pages near the top, for
     * example "profile_drafts" against "drafts"; "profile_log_out" and "profile_be_a_reporter"
     * have no unprefixed counterpart.
     */
    String PAGE_PROFILE_EDIT = "profile_edit";
    String PAGE_PROFILE_ADMIN_PANEL = "profile_admin_panel";
    String PAGE_PROFILE_DRAFTS = "profile_drafts";
    String PAGE_PROFILE_RECENT_POSTS = "profile_recent";
    String PAGE_PROFILE_SETTINGS = "profile_settings";
    String PAGE_PROFILE_SAVED_POSTS = "profile_saved";
    String PAGE_PROFILE_FOLLOWING = "profile_following";
    String PAGE_PROFILE_LOGOUT = "profile_log_out";
    String PAGE_PROFILE_FEEDBACK = "profile_feedback";
    String PAGE_PROFILE_FOLLOWERS = "profile_followers";
    String PAGE_PROFILE_VISITORS = "profile_visitors";
    String PAGE_PROFILE_POSTS = "profile_posts";
    String PAGE_PROFILE_BE_A_REPORTER = "profile_be_a_reporter";
    String PAGE_PROFILE_COMMENTS = "profile_comments";

    String PAGE_PROFILE_FEED_LANGUAGE_SELECTION = "profile_feed_language_selection";
    String PAGE_PROFILE_APP_LANGUAGE_SELECTION = "profile_app_language_selection";

    // newsfollowing page
    String PAGE_FOLLOWING = "following";


    // news section
    String PAGE_NEWS_TAB = "news_tab";

    /**
     * "edit_preference", "add_preference" and PAGE_NEWS_CUSTOMFEDD's "news_preference" all end in
     * "_preference"; none is built from its constant's name.
     */
    String PAGE_EDIT_CUSTOMFEEDS = "edit_preference";
    String PAGE_ADD_CUSTOMFEEDS = "add_preference";

    // search tab
    String SEARCH_TAB = "search";

    // default string
    String UNKNOWN = "unknown";
    String DEFAULT = "default";
    String CONTENT_DISCOVERY_SLIDER = "content_discovery_slider";

    // onboarding
    String PAGE_FEED_LANGUAGE_SELECTION = "feed_language_selection";
    String PAGE_APP_LANGUAGE_SELECTION = "app_language_selection";

    String PAGE_SPLASH_AD_LAUNCH = "splash_ad_launch";

    // admin dashboard
    String PAGE_ADMIN_PANEL = "admin_panel";
    // News tab
    String PAGE_NEWS_CUSTOMFEDD = "news_preference";

    //MOBILE LOGIN
    String PAGE_MOBILE_LOGIN = "mobile_login";

    // Buffer for News player
    String BUFFER = "buffer";
    String NEWS_PLAYER = "news_player";
    // Write Post
    String PAGE_WRITE_POST = "write_post";

    // Write Comment
    String PAGE_WRITE_COMMENT = "write_comment";

    // Cricket
    String CRICKET_TAB = "cricket";

    /**
     * CRICKET_TAB's "cricket" begins each of the four values below, so startsWith("cricket")
     * matches all five.
     */
    String PAGE_CRICKET_CONTEST = "cricket_contest";
    String PAGE_CRICKET_NEWS = "cricket_news";
    String PAGE_CRICKET_SCORECARD = "cricket_scorecard";
    String PAGE_CRICKET_SUMMARY = "cricket_summary";




}
