/*
 * Holds the app's backend endpoint strings as interface constants, which Java makes public, static
 * and final. Most are built by appending a path to BASE_URL, so changing BASE_URL moves all of
 * those together. Others point at separate hosts or services and are written out in full. Callers
 * such as TrailersTabFragment append a path and a query to these bases, which is why many end in a
 * slash or a question mark.
 */
package com.sylalix.mobile.utils;

public interface ApiUrls {

    /**
     * STAGE_URL has the same path layout as BASE_URL, but no constant here is built from it.
     */
    String STAGE_URL = "https://stage-api.feedhub.example/pvrest-2/restapi/";

    String RECO_HOME_URL = "https://api.feedhub.example/gateway/v1/reco/";

    /**
     * Each BASE_URL + "..." constant is a compile-time constant, so the joined string is copied
     * into every class that reads it. A change to BASE_URL reaches those classes only when they
     * are recompiled.
     */
    String BASE_URL = "https://api.feedhub.example/pvrest-2/restapi/";

    String AD_TRACK = "https://api.feedhub.example/ndadrest/restapi/tracking/ad";

    String AD_TRACK_BATCH = "https://api.feedhub.example/ndadrest/restapi/tracking/batch/ad";

    /**
     * The trailing "?" lets callers append query parameters directly, as in SPLASH_LOGO + "a=1".
     */
    String SPLASH_LOGO = BASE_URL + "info/splash?";

    /**
     * Endpoints ending in "batch/" expect a further path segment after them. TrailersTabFragment
     * does the same with its own batch path through Util.buildUrl.
     */
    String DELTA_HEADLINES = BASE_URL + "headlines/after/batch/";

    String LATEST_HEADLINES = BASE_URL + "headlines/latest/batch/";

    String TOP_HEADLINES = BASE_URL + "headlines/top";

    String CONFIGS = BASE_URL + "configs";

    String STATIC_CONFIG = BASE_URL + "utils/networkconfigs";

    String APP_REFERRAL = BASE_URL + "promos/refer?";

    String PAYU_LIST = BASE_URL + "payu/list";

    String PAYU_OVERALL_STATS = BASE_URL + "payu/";

    String PROMO_LIST = BASE_URL + "promos/list";

    String FOLLOWS_URL = BASE_URL + "user/";

    String POST_POINTS = BASE_URL + "vposts/postpoints";

    String ZODIAC_SIGN_URL = BASE_URL + "posts/horoscope";

    String LATESTVIDEO = BASE_URL + "posts/latest/videos/batch/";

    String LATEST = BASE_URL + "posts/latest/batch/";

    String TRENDING = BASE_URL + "posts/trending/batch/";

    String HIDEPOST = BASE_URL + "posts/";

    String PERSISTENT = BASE_URL + "posts/persistent/batch/";

    String LIVE_EVENTS = BASE_URL + "posts/live/batch/";

    String HOME_COMMUNITY_WEATHER_TOPIC = BASE_URL + "weather/currentconditions";

    String USER_PROFILE_DETAILS = BASE_URL + "member/";

    String DAILY_DOSE_URL = BASE_URL + "v3/vposts/dailydosefeed";

    String FUN = BASE_URL + "posts/lol/batch/";

    String IMPACT = BASE_URL + "impact/";

    String REPORT_BLOODURL = BASE_URL + "community/reportdonor";

    String JOBS = BASE_URL + "jobs/";

    String INTEREST_API = BASE_URL + "map/interests/batch/";

    String NOTIFICATION_SERVICE_NEARBY = BASE_URL + "notifications/nearby/member/";

    String NOTIFICATION_SERVICE_NEWS = BASE_URL + "notifications/news/member/";

    String NOTIFICATION_SERVICE_VIBE = BASE_URL + "notifications/vibe/member/";

    String VERIFY_AUTO_NUMBER = BASE_URL + "v3/user/contact/update";

    String REQUEST_OTP_API = BASE_URL+"v3/user/requestotp";

    String VALIDATE_OTP = BASE_URL+"v3/user/validateotp";

    String USER_MEMBER = BASE_URL+"member/";

    String COMMUNITY_ANSWERS_STATS = BASE_URL+"answers/stats";

    String COMMUNITY_QUESTION_STATS = BASE_URL+"vposts/stats";

    String TOPICS = BASE_URL + "dimlabels/topics";

    String STICKERS = BASE_URL + "dimlabels/stickers";

    String ALL_GENRES = BASE_URL + "dimlabels/genres";

    String ALL_CATEGORY = BASE_URL + "dimlabels/categories";

    String LIVE_CHANNELS = BASE_URL + "dimlabels/livechannels";

    String TOP_TRENDING_TOPICS = BASE_URL + "dimlabels/trendingtopics/batch/";

    String TOP_TRENDING_PROFILES = BASE_URL + "dimlabels/trendingprofiles/batch/";

    String COMMUNITY_LOCATION = BASE_URL + "v3/user/location/";

    String SUGGESTED_TOPICS = BASE_URL + "dimlabels/suggestedtopics";

    String COMMUNITY_ALL_LABELS = BASE_URL + "labels/";

    String COMMUNITY_APP_LOCATIONS = BASE_URL + "community/applocations";

    String COMMUNITY_ALL_LOCATIONS = BASE_URL + "community/locations";

    String COMMUNITY_ALL_TYPES = BASE_URL + "dimlabels/communitytypes";

    String DISTRICT_CONSTITUENCY_ALL_LOCATIONS =   BASE_URL+"community/district/";

    String HOME_INDUSTRIES = BASE_URL + "community/industries";

    String REPORTER_LOCATION_URL = BASE_URL + "community/reporter/";

    String NEARBY_LOCATION = BASE_URL + "community/nearbylocation";

    String SEARCH_ITEMS = BASE_URL + "labels/mainsearch";

    String REDIRECT_BASE_URL = "https://www.feedhub.example/";

    String LIVE_SCORE = BASE_URL + "v3/liveupdates/list";

    String WAKEUP_PARTNER_APP = BASE_URL + "v3/wakeup/info";

    /**
     * CONTACT_US and FEEDBACK hold only a relative path, so callers must add a base themselves.
     */
    String CONTACT_US = "v3/companyinfo/contact/add/";

    String FEEDBACK = "v3/companyinfo/feedback/add/";

    String REPORT_ARTICLESURL = BASE_URL + "v3/companyinfo/reportbug";

    String ADGEBRA_URL = "https://adgebra.co.in/AdServing/PushNativeAds";

    /**
     * EVENT_TRACKING_URL, eventTrackingUrl and cricketUrl hold the same string.
     */
    String EVENT_TRACKING_URL = "https://api.feedhub.example/ndadrest/restapi/";

    String DEEPLINK = BASE_URL + "utils/activity?";

    String DEEPLINK_URL =BASE_URL+"utils/activitydetails?";

    String CRICKET_SUMMARY = "https://api.feedhub.example/ndadrest/restapi/cricket/matchsummary/";

    String LIVE_CRICKET = "https://api.feedhub.example/ndadrest/restapi/cricket/livematches/";

    String eventTrackingUrl = "https://api.feedhub.example/ndadrest/restapi/";

    String cricketgraphurl = "https://api.feedhub.example/ndadrest/restapi/cricket/overstats/";

    String redirect_url = "https://app.feedhub.example/";

    String ISSUES = BASE_URL + "issues/";

    String SCORECARD_URL = "https://api.feedhub.example/ndadrest/restapi/cricket/matchscorecard/";

    String rateussendurl = BASE_URL + "companyinfo/android/popup/action";

    String cricketUrl = "https://api.feedhub.example/ndadrest/restapi/";

    String contestgraphurl = "https://api.feedhub.example/ndadrest/restapi/cricket/contests/";

    /**
     * This is the only constant that calls a method, so it is not a compile-time constant.
     * Util.getDefaultParamsOld() runs once, when the interface is first initialized, and the
     * result stays fixed for the life of the process.
     */
    String contestsendataurl = "https://api.feedhub.example/ndadrest/restapi/cricket/contestant/upsert?"+ Util.getDefaultParamsOld();

    String DISCOVER_CAROUSEL = BASE_URL + "v3/discover/cards";

    String TICKER_URL = BASE_URL + "v3/vposts/tickers";

    String DUPILCATE_ITEMS = BASE_URL + "vposts/dupitems"; //get the list of dupilicate items

    String GENERATE_DEEPLINK = BASE_URL + "utils/deeplink";

    String GATEWAY_URL = "https://api.feedhub.example/gateway/";

    /**
     * It is built on GATEWAY_URL rather than BASE_URL, so it follows any change to the gateway
     * base.
     */
    String TRENDING_POSTS_FEED = GATEWAY_URL + "v1/reco/trending-posts-feed/";
}
