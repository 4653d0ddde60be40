/*
 * Keeps the app's persisted settings, flags, counters, timestamps and cached server payloads in
 * one preferences file, reached through a SharedPreferencesWrapper held by a single eagerly
 * created instance. Most public getters and setters map to one fixed string key and do a direct
 * read or write, so the default each getter passes decides what callers see before anything is
 * stored. Structured values such as snackbar lists, explore cards, ads, recommendation payloads
 * and follow suggestions are turned into JSON with Gson on write and parsed back with Gson or
 * org.json on read; many of these readers catch parse failures and return null. Set-valued entries
 * are updated by copying the stored set, adding to it and writing it back, and listeners can be
 * registered on the same wrapper at the end.
 */
package com.sylalix.mobile.preferences;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylalix.mobile.ads.legacy.PVAd;
import com.sylalix.mobile.facebook.DisplayUtilsSharedPreferences;
import com.sylalix.mobile.home.trendingTags.model.TrendingTagHandshakeResponse;
import com.sylalix.mobile.other.CardExploreList;
import com.sylalix.mobile.other.SnackbarList;
import com.sylalix.mobile.recoservice.model.Ab;
import com.sylalix.mobile.recoservice.model.PbReq;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.wakeuppartnerapp.WakeupPartnerAppsResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

public class CountrySharedPreference {

    /**
     * These strings are the entry names inside the preferences file. Renaming one leaves the
     * values already stored under the old name unread, so existing installs would fall back to the
     * getter's default.
     */
    private static final String BATCH_VALUE = "batch_value";
    private static final String KEYWORD = "keyword_value";
    public static final String NOTIFICATION_ID = "notification_id";
    public static final String APPLANGUAGEID = "app_language";
    public static final String MULTIAPPLANGUAGEID = "multi_app_language";
    public static final String BLOODGROUPS="bloodgroups";
    private static final String REGISTRATION_CODE = "registration_code";
    public static final String TEMP_ID = "temp_id";
    public static final String RADIUS_SELECTION = "radius_selected";
    public static final String AUTO_PLAY ="auto_play";
    public final static String AUTO_PLAY_TYPE = "auto_play_type";
    public static final String NIGHTMODE = "night_mode";
    public static final String LIGHTwEIGHT = "lightweight";
    public static final String IMAGEQUALITY = "image_quality";
    public static final String DEVICE_UNIQUE_KEY = "device_unique_key";
    public static final String NEVER_ASK_NETWORK = "never.ask.network";
    public static final String FIRST_RUN_AUTO_PLAY = "first_run_auto_play";
    public static final String BATTERY_USAGE_INFO = "battery_usage_info";
    public static final String HEADSET_PLUGGED_INFO = "headset_plugged_info";
    public static final String BATTERY_RECEIVER_ENABLED_BY_HANDSHAKE = "battery_receiver_enabled_by_handshake";
    public static final String IS_DATA_SAFETY_PERMISSION_GRANTED = "is_data_safety_permission_granted";

    public static final String NEWSPLAY = "playnews";

    public final static String LONGITUDE = "longitude";
    public final static String LATITUDE = "latitude";

    private static final String FACILITY_FILTER_STRING = "facility_filter_string";
    private static final String ISSUE_FILTER_STRING = "issue_filter_string";
    private static final String INTEREST_FILTER_STRING = "interest_filter_string";


    public final static String HASMODECHANES = "has_mode_changes";

    /**
     * Created when the class loads, so the wrapper is ready before the first getInstance call.
     * Instance field initializers such as FILE_NAME run before the constructor body, so the
     * wrapper is opened with "countries" even though the instance is built during static
     * initialization.
     */
    private static final CountrySharedPreference filterPreferences = new CountrySharedPreference();
    /**
     * Name of the single preferences file that every key in this class lives in; changing it
     * points all getters and setters at a different file.
     */
    private String FILE_NAME = "countries";
    public String COUNTRY_ID = "country_id";
    private String COUNTRY_CODE = "country_code";
    private String PERSISTENT_NOTIFICATION = "persistent_notification";
    private String CRICKET_PERSISTENT_NOTIFICATION = "cricket_persistent_notification";
    private String NAME = "country_name";
    private String COUNTRYNAME = "countryname";
    private String CITY_NAME = "city_name";
    private String COMMUNITY_LOCATION="nameKey";
    private String PROFILE_UPDATE_STATUS = "profiestatus";
    private String PROFILE_UPDATE_NAME = "profiename";
    private String PROFILE_UPDATE_LOCATION = "profielocation";
    public static String LANG_ID = "lang_id";
    private String LANG_NAME = "lang_name";
    private static final String OTP = "otp";
    private static final String MOBILE_NUMBER = "mobilenumber";
    private static final String TOKEN = "token";
    private String CRICKET_HIDE = "cricket_hide";
    private String PUSHNOTIFICATIONS = "push_notifications";
    private String PUSHBREAKING = "breakingbool";
    private String PUSHMAGAZINE = "magazinebool";
    private String PUSHLOCAL = "localbool";
    private String PLAYLISTPOSTID = "playlistpostid";
    private String CLICKBUTTON = "bloodgroup";
    private String POSITION ="bloodgroupcard";
    private String APP_VERSION_CODE = "app_version_code";
    private String is2G = "is2G";
    private String NOTNOW="notnow";
    private String PREFS_NAME ="LitePageArticle";
    private String ARTICLE_TOOLTIP ="tooltip_article";
    private static final String DEFAULT_SELECTED_TABS_STRING = "deffault_selected_tabs_string";
    private static final String ADVERTISING_ID = "advertising_id";
    private static final String IS_FIRST_TIME_TOOLTIP = "isFirstTimeToolTip";
    private static final String IS_FIRST_TIME_TABS_REQUEST = "isFirstTimeTabsRequest";
    private static final String IS_FIRST_TIME_REQUEST = "isFirstTimeRequest";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String VIBE_IS_FIRST_TIME_LAUNCH = "VibeIsFirstTimeLaunch";
    private static final String SCHEDULED_JOB_TIME = "scheduledJobTime";
    private static final String ViewedNotificationUidString = "viewedNotificationUidString";
    private static final String IS_NOTIFICATION_ON = "isNotificationOn";
    private static final String IS_NOTIFICATION_DIALOG_SHOWN = "isNotificationDialogShown";
    private static final String REPORT_MAP_TIMESTAMP = "reportArticleTime";
    private static final String REPORT_MAP_COUNT = "reportCount";
    private static final String PROFILE_FOLLOW_TOOLTIP_KEY = "profile_follow_tooltip_key";
    private static final String IS_TAG_FOLLOW_TOOLTIP = "istagfollowToolTip";
    private static final String TABS_ORDER = "mergedOrderedTabsList";


    private static final String SPLASH_LOGO = "splash.logo";
    private static final String SPLASH_LOGO_SMALL = "splash.logo.small";
    private static final String SPLASH_TITLE = "splash.title";
    private static final String SPLASH_QUOTE = "splash.quote";
    private static final String SPLASH_QUOTE_AUTHOR = "splash.quote.author";
    private static final String SPLASH_AD_IMAGE_URL = "splash.ad.image.url";
    private static final String FILTER_TIME = "filter_time";

    private static final String SHOW_NIGHT_MODE_CARD = "show_night_mode_card";

    private static final String SPLASH_AD = "splash.ad";

    private static final String IS_FIRST_TIME_SHOW_CONTROLS = "isFirstTimeShowControls";

    private static final String APP_INVITE_COUNT = "app_invite_count";

    private static final String APP_OPENED_COUNT = "app_opened_count";
    private static final String APP_OPENED_DAY = "app_opened_day";
    private static final String APP_UPDATE_CONTINUEFLAG = "app_update_count";

    private static final String APPS_ON_DEVICE = "appsOnDevice";
    private static final String IS_APP_INSTALLED = "is.app.installed";
    private static final String IS_AUTO_SCROLL_ENABLED = "is_auto_scroll_enabled";
    private static final String INCREMENT_VIDEO_COUNT = "increment_video_count";

    private static final String PRODUCT_SHARE_TOOLTIPS = "productShareToolTips";

    private static final String SPACE_SHARE_TOOLTIPS = "spaceShareToolTips";

    private static final String COMPANY_SHARE_TOOLTIPS = "companyShareToolTips";

    private static final String IS_GROUP_FACILITY_SELECTED = "isGroupFacilitySelected";
    private static final String IS_GROUP_ISSUES_SELECTED = "isGroupIssuesSelected";

    private static final String IS_APP_OPENED_ONCE = "is_app_opened_once";

    private static final String IS_MANUALLY_CHANGE_APP_LANGUAGE = "is_manually_change_app_language"; // if user changed the app language manually this will change to true.

    private static final String USER_COUNTRY = "user_country";
    private static final String USER_STATE = "user_state";

    private static final String MIN_POST_COUNT = "min_post_count";
    private static final String IS_APP_RATING_GIVEN = "is_app_rating_given"; // if user rated the app, this will change to true

    private static final String IS_APP_FEEDBACK_GIVEN = "is_app_feedback_given";

    private static final String IS_RUNTIME_PERMISSION_DISPLAYED = "isruntimepermission"; // if user accepts or declines the runtime permission dialog, this will change to true

    private static final String CARD_EXPLORE_LIST = "card_explore_list";


    private static final String APPRATING_DISPLAY = "apprating_display"; // flag to show app rating dialog
    private static final String APPRATING_LAST_OPEN_DATE = "apprating_open_date"; // date at the time when the app rating dialog shown last

    private static final String SNACKBAR_LIST="snackbar_list";

    private static final String SNACKBAR_LIST_START_POSITION="snackbar_list_start_pos";

    private static final String TRENDING_TOPIC_LIST = "trending_topic_list";
    private static final String TRENDING_TAG_RESPONSE = "trending_tag_response";
    private static final String IS_FIRST_TIME_PERMISSION_REQUEST = "is_first_time_permission_request";
    private static final String IS_PERMISSION_DENIED_REQUEST = "is_permission_denied_request";

    private static final String PROFILE_STRENGTH_COUNT = "profile_strength_count";

    private static final String APP_INSTALLED_DATE = "app_installed_date";

    private static final String LAST_POSTED_APPS_DATA_TS = "last_posted_apps_data_ts"; // timestamp for last posted apps data

    private static final String APP_CONTINUE_TIME = "app_continue_time"; // Variable to store continue count time

    private static final String APPRATING_DAYS_FREQUENCY_INDEX = "apprating_days_frequency_index";

    public static final String ENCODED_PUBLIC_KEY_VERSION = "encoded_public_key_versison";

    public static final String ENCODED_PUBLIC_ADS_KEY_VERSION = "encoded_public_ads_key_versison";

    private static final String CUR_CQ_PARAMS = "cur_cq_params";

    public static final String ENCODED_PUBLIC_ADS_KEY = "encoded_public_ads_key";

    public static final String ENCODED_PUBLIC_KEY = "encoded_public_key";

    public static final String ENCRYPT_KEY_TO_SAVE_APPS_DATA = "encrypt_key_to_save_apps_data";

    private static final String SESSION_START_TS = "session_start_ts";
    private static final String HIDDEN_SNACKBARS = "hidden_snackbars";

    private static final String ERROR_UPLOAD_NOTIFICATION_ID = "error_upload_notification_id";

    private static final String UPLOAD_VIDEO_POST_OBJECT = "upload_video_post_obj";

    private static final String UPLOAD_FILE_PATH = "upload_file_path";

    private static final String LAST_WAKEUP_TIME_IN_MS = "last_wakeup_time_in_ms";
    private static final String LAST_PV_WOKEUP_TIME_IN_MS = "last_pv_wakeup_time_in_ms";

    private static final String LAST_PROMPTED_TIME_FOR_BATTERY_OPTIMIZATION = "last_prompted_time_for_battery_optimization";

    private static final String RECO_PB_REQ = "reco_pb_req";
    private static final String RECO_PB_GLOBAL = "reco_pb_global";

    private static final String RECO_AB = "reco_ab";

    private static final String STATIC_CONFIG_DATA = "static_config_data";

    private static final String WAKEUP_PARTNER_APP_CONFIG_RESPONSE = "wakeup_partner_app_config_response";

    /**
     * Set once in the constructor and used by every accessor. No method here holds a lock, so
     * read-modify-write methods such as the tooltip adders, hideSnackbar and incrementVideoCount
     * read and then write as two separate wrapper calls.
     */
    private SharedPreferencesWrapper wrapper = null;

    /**
     * Private, so the static field above is the only instance; it runs once, during class
     * initialization.
     */
    private CountrySharedPreference() {
        wrapper = new SharedPreferencesWrapper(FILE_NAME);
    }

    /**
     * Needs no setup step before use, because the instance and its wrapper already exist once the
     * class is loaded.
     */
    public static CountrySharedPreference getInstance() {

        return filterPreferences;
    }

    /**
     * The getters read the preferences file directly, so there is nothing to preload.
     */
    public void loadCache() {
    }

    /**
     * Serializes the whole response with a new Gson into one string entry. A null response is
     * written as the JSON text null.
     */
    public void storeTrendingTagResponse(TrendingTagHandshakeResponse response) {
        wrapper.putString(TRENDING_TAG_RESPONSE, new Gson().toJson(response));
    }

    /**
     * A tall screen: the stored height-to-width ratio is 18:9 (2.0) or more.
     */
    public boolean isLengthyDevice() {
        // Reads the ratio from a different preferences holder, not from this class's wrapper.
        return DisplayUtilsSharedPreferences.getInstance().getAspectRatio() >= 2.0f;
    }

    /**
     * Whether the notification permission has been requested once (and whether that request was
     * denied); the permission prompt tells a first ask from a permanent denial by these.
     */
    public boolean isFirstTimePermissionRequest() {
        // Falls back to false, so a fresh install reads as not yet requested;
        // isPermissionDeniedRequest also falls back to false.
        return wrapper.getBoolean(IS_FIRST_TIME_PERMISSION_REQUEST, false);
    }

    public void setFirstTimePermissionRequest(boolean requested) {
        wrapper.putBoolean(IS_FIRST_TIME_PERMISSION_REQUEST, requested);
    }

    public boolean isPermissionDeniedRequest() {
        return wrapper.getBoolean(IS_PERMISSION_DENIED_REQUEST, false);
    }

    public void setPermissionDeniedRequest(boolean denied) {
        wrapper.putBoolean(IS_PERMISSION_DENIED_REQUEST, denied);
    }

    public void putCountryCode(String code) {

        wrapper.putString(COUNTRY_CODE, code);
    }

    public void putCountryId(int country_id) {
        wrapper.putInt(COUNTRY_ID, country_id);
    }

    /**
     * Writes the value that getPersistentNotification reads back under the same key.
     */
    public void checkPersistentNotification(int value) {
        wrapper.putInt(PERSISTENT_NOTIFICATION, value);
    }

    public void saveToggleCricketPersistantValue(int value) {
        wrapper.putInt(CRICKET_PERSISTENT_NOTIFICATION, value);
    }

    /**
     * The fallback is not a constant: Util supplies it on each call. If that lookup throws, the
     * exception is logged and 0 is used, so a failing default lookup never escapes this getter. A
     * stored value always wins over the fallback.
     */
    public int getCricketPersistentNotification() {
        int default_value = 0;
        try {
            default_value = Util.getDefaultCricketTickerValue();
        } catch (Exception ex) {
            Log.e("SPF","Could not resolve default value "+ex);
        }
        return wrapper.getInt(CRICKET_PERSISTENT_NOTIFICATION, default_value);
    }

    /**
     * Same steps as the cricket getter above, with the news ticker default from Util and 0 if that
     * lookup throws.
     */
    public int getPersistentNotification() {
        int default_value = 0;
        try {
            default_value = Util.getDefaultNewsTickerValue();
        } catch (Exception ex) {
            Log.e("SPF","Could not resolve default value "+ex);
        }
        return wrapper.getInt(PERSISTENT_NOTIFICATION, default_value);
    }

    /**
     * Falls back to 2 when no country id has been stored.
     */
    public int getCountryId() {
        return wrapper.getInt(COUNTRY_ID, 2);
    }
    /**
     * Reads the same LIGHTwEIGHT entry as getLiteModeValue but falls back to 0, so here a
     * never-set value and a stored 0 look the same.
     */
    public int getLeightWeightValue() {
        return wrapper.getInt(LIGHTwEIGHT, 0);
    }
    /**
     * Falls back to -1, which lets a caller tell a never-set value from a stored 0 on the same
     * LIGHTwEIGHT entry.
     */
    public int getLiteModeValue() {
        return wrapper.getInt(LIGHTwEIGHT, -1);
    }
    public int getRadiusSelection() {
        return wrapper.getInt(RADIUS_SELECTION, 0);
    }
    /**
     * Falls back to 1, unlike most int getters here, which fall back to 0.
     */
    public int getNewsplayer() {
        return wrapper.getInt(NEWSPLAY, 1);
    }
    public void putNewsplayer(int newsplayer) {
        wrapper.putInt(NEWSPLAY, newsplayer);
    }
    public void putLightWeight(int LightWeight) {
        wrapper.putInt(LIGHTwEIGHT, LightWeight);
    }
    public void putRadiusSelection(int RadiusSelection){
        wrapper.putInt(RADIUS_SELECTION, RadiusSelection);
    }


    public void putCountryName(String country_name) {
        wrapper.putString(NAME, country_name);
    }

    /**
     * Falls back to null, so callers must check for null before using the name.
     */
    public String getCountryName() {
        return wrapper.getString(NAME, null);
    }

    /**
     * Falls back to 0 until setCountForQuestionPosting stores a count.
     */
    public int getCountForQuestionPosting() {
        return wrapper.getInt(MIN_POST_COUNT, 0);
    }

    public void setCountForQuestionPosting(int minCount) {
        wrapper.putInt(MIN_POST_COUNT, minCount);
    }

    /**
     * Reads the COUNTRYNAME entry, which is separate from the NAME entry used by getCountryName,
     * so the two can hold different strings.
     */
    public String getLocationCountryName() {
        return wrapper.getString(COUNTRYNAME, null);
    }

    public void putLocationCountryName(String country_name) {
        wrapper.putString(COUNTRYNAME, country_name);
    }

    public String getCityName() {
        return wrapper.getString(CITY_NAME, null);
    }

    /**
     * Stores the given string under the city name entry read by getCityName.
     */
    public void putCityName(String country_name) {
        wrapper.putString(CITY_NAME, country_name);
    }

    /**
     * Stored under the key "nameKey"; falls back to null.
     */
    public String getLocationName() {
        return wrapper.getString(COMMUNITY_LOCATION, null);
    }
    public void putLocationName(String location_name) {
        wrapper.putString(COMMUNITY_LOCATION, location_name);
    }

    public String getCountryCode() {
        return wrapper.getString(COUNTRY_CODE, null);
    }

    public int getLanguageId() {
        return wrapper.getInt(LANG_ID, 0);
    }

    public String getLanguageName() {
        return wrapper.getString(LANG_NAME, null);
    }

    /**
     * Falls back to 1. The entry uses the public TEMP_ID key, so code holding that constant can
     * refer to the same entry.
     */
    public  int getValueToNotifyLangauageChangeToAdapter(){
        return wrapper.getInt(TEMP_ID, 1);
    }

    public void storeValueToNotifyLangauageChangeToAdapter(int langValue){
         wrapper.putInt(TEMP_ID, langValue);
    }


    public void putLanguageId(int lang_id) {
        wrapper.putInt(LANG_ID, lang_id);
    }

    public void putLanguageName(String lang_name) {
        wrapper.putString(LANG_NAME, lang_name);
    }
    public void saveToken(String token) {
        wrapper.putString(TOKEN, token);
    }

    public String getToken() {
        return wrapper.getString(TOKEN, null);
    }

    public String getMobileNumber() {
        return wrapper.getString(MOBILE_NUMBER, null);
    }
    public void saveMobileNumber(String mobileNumber) {
        wrapper.putString(MOBILE_NUMBER, mobileNumber);
    }



    /**
     * Returns null when nothing is stored, so callers must handle null; the add methods below do.
     */
    public Set<String> getCompanyShareTooltips() {
        return wrapper.getStringSet(COMPANY_SHARE_TOOLTIPS, null);
    }

    public Set<String> getProductShareTooltips() {
        return wrapper.getStringSet(PRODUCT_SHARE_TOOLTIPS, null);
    }

    /**
     * Copies the stored set into a new HashSet before adding, so the instance returned by
     * getCompanyShareTooltips is not changed in place and the wrapper is handed a new set object.
     * CollectionUtils.isEmpty treats null and empty alike, so the first call starts from an empty
     * set. Adding a tooltip already present leaves the set unchanged but still rewrites the entry.
     */
    public void addCompanyShareTooltip(String tooltip) {
        Set<String> set = getCompanyShareTooltips();
        if (CollectionUtils.isEmpty(set)) {
            set = new HashSet<>();
        } else {
            set = new HashSet<>(set);
        }
        set.add(tooltip);
        wrapper.putStringSet(COMPANY_SHARE_TOOLTIPS, set);
    }

    public Set<String> getSpaceShareTooltips() {
        return wrapper.getStringSet(SPACE_SHARE_TOOLTIPS, null);
    }

    /**
     * Same copy, add and write steps as addCompanyShareTooltip, on the product tooltip entry.
     */
    public void addProductShareTooltip(String tooltip) {
        Set<String> set = getProductShareTooltips();
        if (CollectionUtils.isEmpty(set)) {
            set = new HashSet<>();
        } else {
            set = new HashSet<>(set);
        }
        set.add(tooltip);
        wrapper.putStringSet(PRODUCT_SHARE_TOOLTIPS, set);
    }
    /**
     * Same copy, add and write steps as addCompanyShareTooltip, on the space tooltip entry.
     */
    public void addSpaceShareTooltip(String tooltip) {
        Set<String> set = getSpaceShareTooltips();
        if (CollectionUtils.isEmpty(set)) {
            set = new HashSet<>();
        } else {
            set = new HashSet<>(set);
        }
        set.add(tooltip);
        wrapper.putStringSet(SPACE_SHARE_TOOLTIPS, set);
    }

    public String getOtp() {
        return wrapper.getString(OTP, null);
    }

    public void saveOtp(String otp) {
        wrapper.putString(OTP, otp);
    }

    public void putmagazinebool(boolean value){
        wrapper.putBoolean(PUSHMAGAZINE,value);
    }

    public void putBreakingbool(boolean value){
        wrapper.putBoolean(PUSHBREAKING,value);
    }

    public void putNeverAskNetwork(boolean value) {
        wrapper.putBoolean(NEVER_ASK_NETWORK, value);
    }

    public boolean isNeverAskNetwork() {
        return wrapper.getBoolean(NEVER_ASK_NETWORK, false);
    }

    /**
     * The magazine, breaking and local push flags all fall back to false, so each category reads
     * as off until its put method stores true.
     */
    public boolean getMagazinebool(){
        return wrapper.getBoolean(PUSHMAGAZINE,false);
    }

    public boolean getBreakingbool(){
        return wrapper.getBoolean(PUSHBREAKING,false);
    }

    public void putLocalbool(boolean value){
        wrapper.putBoolean(PUSHLOCAL,value);
    }

    public boolean getLocalbool(){
        return wrapper.getBoolean(PUSHLOCAL,false);
    }

    /**
     * Stored under the "bloodgroup" key, apart from the BLOODGROUPS string that putBloodGroups
     * writes; falls back to false.
     */
    public boolean getBloodGroupPopup(){
        return wrapper.getBoolean(CLICKBUTTON,false);
    }

    public void putBloodGroupPopup(boolean value){
        wrapper.putBoolean(CLICKBUTTON,value);
    }

    public void putBloodGroups(String bloodgroups){
        wrapper.putString(BLOODGROUPS,bloodgroups);
    }

    /**
     * Falls back to null when no blood group string has been stored.
     */
    public String getBloodGroups(){
        return wrapper.getString(BLOODGROUPS,null);
    }

    /**
     * Falls back to 1 when nothing has been stored.
     */
    public int getCricketHide() {
        return wrapper.getInt(CRICKET_HIDE, 1);
    }

    public void putCricketHide(int hide) {
        wrapper.putInt(CRICKET_HIDE, hide);
    }

    public int getPushNoti() {
        return wrapper.getInt(PUSHNOTIFICATIONS, 0);
    }

    public void putPushNoti(int c) {
        wrapper.putInt(PUSHNOTIFICATIONS, c);
    }

    /**
     * Paired with the report count below; both values are stored independently, so a caller that
     * needs them to match must write both.
     */
    public void putReportMapTimeStamp(long milis) {
        wrapper.putLong(REPORT_MAP_TIMESTAMP, milis);
    }

    /**
     * Falls back to an empty string rather than null.
     */
    public String getPlaylistPostId() {
        return wrapper.getString(PLAYLISTPOSTID,"");
    }
    public void putPlaylistPostId(String id) {
        wrapper.putString(PLAYLISTPOSTID, id);
    }
    /**
     * Falls back to 0 when no report time has been stored.
     */
    public long getReportMapTimeStamp() {
        return wrapper.getLong(REPORT_MAP_TIMESTAMP, 0);
    }

    public int getReportIssueCount() {
        return wrapper.getInt(REPORT_MAP_COUNT, 0);
    }

    public void putReportIssueCount(int count) {
        wrapper.putInt(REPORT_MAP_COUNT, count);
    }

    /**
     * Reads the same PROFILE_STRENGTH_COUNT entry that putProfileStrenthOpenedCount writes, so it
     * returns whatever long the caller stored there; 0 when nothing is stored.
     */
    public long getProfileStrengthShownDate() {
        return wrapper.getLong(PROFILE_STRENGTH_COUNT, 0);
    }

    public void putProfileStrenthOpenedCount(long count) {
        wrapper.putLong(PROFILE_STRENGTH_COUNT, count);
    }

    /**
     * Falls back to 0 when no job time has been stored.
     */
    public long getScheduledJobTime() {
        return wrapper.getLong(SCHEDULED_JOB_TIME, 0);
    }

    public void putScheduledJobTime(long time) {
        wrapper.putLong(SCHEDULED_JOB_TIME, time);
    }

    /**
     * Unlike the location getters above, which fall back to null, user country and state fall back
     * to an empty string, so callers test for emptiness rather than null.
     */
    public String getUserCountry() {
        return wrapper.getString(USER_COUNTRY, "");
    }

    public void putUserCountry(String country) {
        wrapper.putString(USER_COUNTRY, country);
    }

    public String getUserState() {
        return wrapper.getString(USER_STATE, "");
    }

    public void putUserState(String state) {
        wrapper.putString(USER_STATE, state);
    }

    /**
     * Falls back to an empty string when no parameters have been stored.
     */
    public String getCurrentCQParamsData() {
        return wrapper.getString(CUR_CQ_PARAMS, "");
    }

    public void storeCurrentCQParamsData(String cqParams) {
        wrapper.putString(CUR_CQ_PARAMS, cqParams);
    }

    public boolean isManuallyChangeTheAppLanguage() {
        return wrapper.getBoolean(IS_MANUALLY_CHANGE_APP_LANGUAGE, false);
    }

    public void setManuallyChangeTheAppLanguage(boolean value) {
        wrapper.putBoolean(IS_MANUALLY_CHANGE_APP_LANGUAGE, value);
    }

    public boolean isAppRatingGiven() {
        return wrapper.getBoolean(IS_APP_RATING_GIVEN, false);
    }

    public boolean isAppFeedbackGiven() {
        return wrapper.getBoolean(IS_APP_FEEDBACK_GIVEN, false);
    }

    public void setAppRatingGiven(boolean value) {
        wrapper.putBoolean(IS_APP_RATING_GIVEN, value);
    }

    public void setAppFeedbackGiven(boolean value) {
        wrapper.putBoolean(IS_APP_FEEDBACK_GIVEN, value);
    }

    public boolean isRuntimePermissionDisplayed() {
        return wrapper.getBoolean(IS_RUNTIME_PERMISSION_DISPLAYED, false);
    }

    public void putRuntimePermissionDisplayed(boolean value) {
        wrapper.putBoolean(IS_RUNTIME_PERMISSION_DISPLAYED, value);
    }

    public long getSessionStartTs() {
        return wrapper.getLong(SESSION_START_TS, 0);
    }

    public void putSessionStartTs(long ts) {
        wrapper.putLong(SESSION_START_TS, ts);
    }

    public void setDefaultSelectedTabsString(String tabs) {
        wrapper.putString(DEFAULT_SELECTED_TABS_STRING, tabs);
    }
    /**
     * Uses contains rather than the getter, because getDefaultSelectedTabsString returns an empty
     * string both when nothing is stored and when an empty string was stored; this check tells
     * those apart.
     */
    public boolean isDefaultTabPreferenceExits() {
        return wrapper.contains(DEFAULT_SELECTED_TABS_STRING);
    }
    public String getDefaultSelectedTabsString() {
        return wrapper.getString(DEFAULT_SELECTED_TABS_STRING , "");
    }

    public void putAdvertisingId(String id) {
        wrapper.putString(ADVERTISING_ID, id);
    }
    /**
     * Falls back to null when no advertising id has been stored.
     */
    public String getAdvertisingId() {
        return  wrapper.getString(ADVERTISING_ID, null);
    }

    public void setIsFirstTimeTabsRequest(boolean value) {
        wrapper.putBoolean(IS_FIRST_TIME_TABS_REQUEST, value);
    }

    /**
     * The first-time flags from here down to vibeIsFirstTimeLaunch fall back to true, so each
     * reads as the first time until its setter stores false; the permission request flag near the
     * top falls back to false instead.
     */
    public boolean isFirstTimeTabsRequest() {
        return wrapper.getBoolean(IS_FIRST_TIME_TABS_REQUEST, true);
    }

    public void setIsFirstTimeRequest(boolean value) {
        wrapper.putBoolean(IS_FIRST_TIME_REQUEST, value);
    }

    public boolean isFirstTimeRequest() {
        return wrapper.getBoolean(IS_FIRST_TIME_REQUEST, true);
    }

    public void setIsFirstTimeShowHideControls(boolean value) {
        wrapper.putBoolean(IS_FIRST_TIME_SHOW_CONTROLS, value);
    }

    public boolean IsFirstTimeShowHideControls() {
        return wrapper.getBoolean(IS_FIRST_TIME_SHOW_CONTROLS, true);
    }

    public boolean isFirstTimeToolTip() {
        return wrapper.getBoolean(IS_FIRST_TIME_TOOLTIP, true);
    }

    public void setFirstTimeToolTip(boolean value) {
        wrapper.putBoolean(IS_FIRST_TIME_TOOLTIP, value);
    }

    public void setFirstTimeLaunch(boolean value) {
        wrapper.putBoolean(IS_FIRST_TIME_LAUNCH, value);
    }

    public boolean isFirstTimeLaunch() {
        return wrapper.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setVibeFirstTimeLaunch(boolean value) {
        wrapper.putBoolean(VIBE_IS_FIRST_TIME_LAUNCH, value);
    }

    public boolean vibeIsFirstTimeLaunch() {
        return wrapper.getBoolean(VIBE_IS_FIRST_TIME_LAUNCH, true);
    }

    /**
     * Falls back to null; the stored value is one plain string.
     */
    public String getViewedNotificationUidString() {

        return wrapper.getString(ViewedNotificationUidString, null);
    }

    public void putViewedNotificationUidString(String value) {

         wrapper.putString(ViewedNotificationUidString, value);
    }

    /**
     * Falls back to true, while the dialog-shown flag below falls back to false.
     */
    public boolean getIsNotificationON() {

        return wrapper.getBoolean(IS_NOTIFICATION_ON, true);
    }

    public void putIsNotificationOn(boolean value) {

        wrapper.putBoolean(IS_NOTIFICATION_ON, value);
    }

    public boolean getIsNotificationPopShown() {

        return wrapper.getBoolean(IS_NOTIFICATION_DIALOG_SHOWN, false);
    }

    public void putIsNotificationPopShown(boolean value) {

        wrapper.putBoolean( IS_NOTIFICATION_DIALOG_SHOWN, value);
    }

    /**
     * Auto play falls back to 0 and auto play type to 1; the two are separate entries and are
     * stored independently.
     */
    public void setAutoPlay(int playvalue){wrapper.putInt(AUTO_PLAY,playvalue);}

    public int getAutoPlay(){return wrapper.getInt(AUTO_PLAY, 0);}

    public void setAutoPlayType(int type){wrapper.putInt(AUTO_PLAY_TYPE, type);}

    public int getAutoPlayType(){return  wrapper.getInt(AUTO_PLAY_TYPE, 1);}

    /**
     * Night mode, mode changes and image quality each fall back to 0; the article tooltip flag
     * falls back to true.
     */
    public void putNightMode(int nightValue){wrapper.putInt(NIGHTMODE,nightValue);}

    public int getNightMode(){return wrapper.getInt(NIGHTMODE, 0);}

    public void putModeChanges(int modeChangeValue){ wrapper.putInt(HASMODECHANES, modeChangeValue);}

    public int hasModeChanges(){return wrapper.getInt(HASMODECHANES, 0);}

    public void putImageQuality(int imageQuality){wrapper.putInt(IMAGEQUALITY, imageQuality);}

    public int getIMAGEQUALITY(){ return wrapper.getInt(IMAGEQUALITY, 0);}

    public boolean getTooltipArticlePage(){ return wrapper.getBoolean(ARTICLE_TOOLTIP, true);}

    public void putTooltipArticlePage(boolean tooltip){  wrapper.putBoolean(ARTICLE_TOOLTIP, tooltip);}

    /**
     * Falls back to an empty string when no order has been stored.
     */
    public String getTabsOrder() {
        return wrapper.getString(TABS_ORDER, "");
    }
    public void setTabsOrder(String tabs_order){
        wrapper.putString(TABS_ORDER, tabs_order);
    }

    /**
     * Falls back to true until setTagFollowToolTip stores false.
     */
    public boolean isTagFollowToolTip() {
        return wrapper.getBoolean(IS_TAG_FOLLOW_TOOLTIP, true);
    }

    public void setTagFollowToolTip(boolean value) {
        wrapper.putBoolean(IS_TAG_FOLLOW_TOOLTIP, value);
    }

    /**
     * Parses the stored JSON with Gson. When nothing is stored, the empty string parses to null,
     * and any parse failure is swallowed and also returns null, so a null result does not tell
     * missing data from corrupt data.
     */
    public SnackbarList getSnackbarListObj(){
        SnackbarList snackbarList;
        try{
            String str = wrapper.getString(SNACKBAR_LIST, "");
            Gson gson = new Gson();
           snackbarList = gson.fromJson(str, SnackbarList.class);
        }catch (Exception e){
            return null;
        }
        return snackbarList;
    }

    /**
     * Writes the list as one JSON string. If serialization throws, the exception is printed and
     * the write is skipped, so the earlier stored value stays.
     */
    public void storeSnackbarList(SnackbarList snackbarList) {
        try {
            Gson gson = new Gson();
            String str = gson.toJson(snackbarList);
            wrapper.putString(SNACKBAR_LIST, str);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Writes the JSON of a new empty SnackbarList instead of removing the key, so
     * getSnackbarListObj afterwards returns an object rather than null.
     */
    public void clearSnackbarList(){
        SnackbarList snackbarList = new SnackbarList();
        Gson gson = new Gson();
        String str  = gson.toJson(snackbarList);
        wrapper.putString(SNACKBAR_LIST, str);
    }

    /**
     * Stores the start position read back by getSnackbarListStartPosition.
     */
    public void snackbarListStartPosition(int pos){
        wrapper.putInt(SNACKBAR_LIST_START_POSITION, pos);
    }

    /**
     * Falls back to 5 when no start position has been stored.
     */
    public int getSnackbarListStartPosition(){
        return  wrapper.getInt(SNACKBAR_LIST_START_POSITION, 5);
    }

    /**
     * Returns null when no snackbar has been hidden yet.
     */
    public Set<String> hiddenSnackbars() {
        return wrapper.getStringSet(HIDDEN_SNACKBARS, null);
    }

    /**
     * Same copy, add and write steps as the tooltip sets, but only null starts a new set; an empty
     * stored set is copied, with the same result. Any exception is printed and not rethrown, so
     * callers never see a failure here.
     */
    public void hideSnackbar(String name) {
        try {
            Set<String> set = hiddenSnackbars();
            if (set == null) {
                set = new HashSet<>();
            } else {
                set = new HashSet<>(set);
            }
            set.add(name);
            wrapper.putStringSet(HIDDEN_SNACKBARS, set);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing as getSnackbarListObj: null for an empty entry, and on failure the stack trace
     * is printed and null returned.
     */
    public CardExploreList getCardExploreList(){
        CardExploreList cardExploreList;
        try{
            String str = wrapper.getString(CARD_EXPLORE_LIST, "");
            Gson gson = new Gson();
            cardExploreList = gson.fromJson(str, CardExploreList.class);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        return cardExploreList;
    }

    /**
     * On a serialization failure the exception is printed and the earlier stored value stays.
     */
    public void storeCardExploreList(CardExploreList cardExploreList) {
        try {
            Gson gson = new Gson();
            String str = gson.toJson(cardExploreList);
            wrapper.putString(CARD_EXPLORE_LIST, str);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stores the JSON of an empty list rather than removing the entry, so the getter returns an
     * empty object afterwards.
     */
    public void clearCardExploreList(){
        CardExploreList cardExploreList = new CardExploreList();
        Gson gson = new Gson();
        String str  = gson.toJson(cardExploreList);
        wrapper.putString(CARD_EXPLORE_LIST, str);
    }

    /**
     * Stores the string as given; getTrendingTopicList returns it unparsed, or an empty string
     * when nothing is stored.
     */
    public void storeTrendingTopicsList(String data) {
        wrapper.putString(TRENDING_TOPIC_LIST, data);
    }

    public String getTrendingTopicList() {
         return wrapper.getString(TRENDING_TOPIC_LIST, "");
    }

    public void storeBatchValue(String batchValue) {
        wrapper.putString(BATCH_VALUE, batchValue);
    }

    /**
     * Falls back to the string "0", not an empty string.
     */
    public String getBatchValue() {
        return wrapper.getString(BATCH_VALUE, "0");
    }

    public void storeKeyword(String keyword) {
        wrapper.putString(KEYWORD, keyword);
    }

    /**
     * Falls back to an empty string when no keyword has been stored.
     */
    public String getKeyword() {
        return wrapper.getString(KEYWORD, "");
    }

    /**
     * Falls back to the string "0"; the id is kept as text, unlike the upload error id below,
     * which is an int.
     */
    public String getNotificationId() {
        return wrapper.getString(NOTIFICATION_ID, "0");
    }

    public void setNotificationId(String notificationId) {
        wrapper.putString(NOTIFICATION_ID, notificationId);
    }

    public void setNotificationIDofUploadError(int notificationId) {
        wrapper.putInt(ERROR_UPLOAD_NOTIFICATION_ID, notificationId);
    }

    /**
     * Falls back to 0 when no upload error id has been stored.
     */
    public int getNotificationIDofUploadError() {
        return wrapper.getInt(ERROR_UPLOAD_NOTIFICATION_ID, 0);
    }

    /**
     * The upload path and the video post object each fall back to an empty string and are stored
     * as plain strings.
     */
    public String getUploadFilePath() {
        return wrapper.getString(UPLOAD_FILE_PATH, "");
    }

    public void setUploadFilePath(String file_path) {
        wrapper.putString(UPLOAD_FILE_PATH, file_path);
    }

    public String getUploadVideoPostObject() {
        return wrapper.getString(UPLOAD_VIDEO_POST_OBJECT, "");
    }

    public void setUploadVideoPostObject(String videoPostObject) {
        wrapper.putString(UPLOAD_VIDEO_POST_OBJECT, videoPostObject);
    }

    /**
     * Shared Gson used by storePbGlobal and storeAb, while the other methods build their own.
     * Although declared here, it is initialized with the other instance fields before the
     * constructor body runs. Gson instances can be shared across threads.
     */
    Gson gson = new Gson();

    /**
     * The key is LAST_WAKEUP_TIME_IN_MS joined to the user id with an underscore, so each user
     * gets a separate entry. For userId "42" the key is last_wakeup_time_in_ms_42, and a null
     * userId becomes the text null in the key.
     */
    public void setLastWakeupTime(long milis,String userId) {
        wrapper.putLong(LAST_WAKEUP_TIME_IN_MS+"_"+userId, milis);
    }

    public void setLastPVWokeUpTimeInMs(long milis) {
        wrapper.putLong(LAST_PV_WOKEUP_TIME_IN_MS, milis);
    }

    /**
     * Falls back to 0; this entry has no user id in its key, unlike getLastWakeupTime.
     */
    public long getLastPVWokeUpTimeInMs() {
        return wrapper.getLong(LAST_PV_WOKEUP_TIME_IN_MS, 0);
    }

    /**
     * Needs the same userId string used when setting, since it builds the same key; a user with no
     * stored time gets 0.
     */
    public long getLastWakeupTime(String userId) {
        return wrapper.getLong(LAST_WAKEUP_TIME_IN_MS+"_"+userId, 0);
    }

    public void putLastPromptedTimeForBatteryOptimization(long milis) {
        wrapper.putLong(LAST_PROMPTED_TIME_FOR_BATTERY_OPTIMIZATION, milis);
    }

    /**
     * Falls back to the current time when nothing is stored, so a caller measuring the time since
     * the last prompt gets about zero before the first prompt is recorded. The fallback is
     * computed on every call, so repeated reads with nothing stored return different numbers.
     */
    public long getLastPromptedTimeForBatteryOptimization() {
        return wrapper.getLong(LAST_PROMPTED_TIME_FOR_BATTERY_OPTIMIZATION, Calendar.getInstance().getTimeInMillis());
    }

    public void putAppInviteHideCount( int appInviteCount) {
        wrapper.putInt(APP_INVITE_COUNT, appInviteCount);
    }

    /**
     * Falls back to 0 until a hide count is stored.
     */
    public int getAppInviteHideCount() {
        return wrapper.getInt(APP_INVITE_COUNT, 0);
    }


    /**
     * Falls back to 0 until setAppRatingLastOpenDate runs once.
     */
    public long getAppRatingLastOpenDate() {
        return wrapper.getLong(APPRATING_LAST_OPEN_DATE, 0);
    }

    /**
     * Stamps System.currentTimeMillis() at call time; the caller passes no value.
     */
    public void setAppRatingLastOpenDate() {
         wrapper.putLong(APPRATING_LAST_OPEN_DATE, System.currentTimeMillis());
    }

    /**
     * Returns null when Util gives no frequency table. Otherwise the next step is the stored index
     * (default -1) plus one, and days is the table entry at that step; past the end of the table,
     * the exception is caught and days stays -1. For a table {3, 7, 15}: nothing stored gives (0,
     * 3), stored 1 gives (2, 15), stored 2 gives (3, -1). Reading does not advance the stored
     * index, so repeated calls return the same pair.
     */
    public Pair<Integer, Integer> getAppRatingNextFrequencyDays() {
        int[] values = Util.getAppRatingDisplayFrequency();
        if (values == null) {
            return null;
        }
        int index = wrapper.getInt(APPRATING_DAYS_FREQUENCY_INDEX, -1)+1;
        int days = -1;
        try {
            days = values[index];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Pair<>(index, days);
    }

    /**
     * Storing the index from the returned pair makes the next getAppRatingNextFrequencyDays call
     * move one step further through the table.
     */
    public void setAppRatingVisitedFrequencyIndex(int index) {
        wrapper.putInt(APPRATING_DAYS_FREQUENCY_INDEX, index);
    }

    public boolean getShouldDisplayAppRatingDialog() {
        return wrapper.getBoolean(APPRATING_DISPLAY, false);
    }

    /**
     * Only ever stores true; no method in this class writes false to this entry.
     */
    public void setShouldDisplayAppRatingDialog() {
        wrapper.putBoolean(APPRATING_DISPLAY, true);
    }

    /**
     * Falls back to 0; the caller reads the count, changes it and writes it back with
     * putAppOpenedCount.
     */
    public int getAppOpenedCount() {
        return wrapper.getInt(APP_OPENED_COUNT, 0);
    }

    public void putAppOpenedCount(int count) {
        wrapper.putInt(APP_OPENED_COUNT, count);
    }

    public int getAppUpdateCount() {
        return wrapper.getInt(APP_UPDATE_CONTINUEFLAG, 0);
    }

    public void putAppUpdateCount(int count) {
        wrapper.putInt(APP_UPDATE_CONTINUEFLAG, count);
    }

    /**
     * Falls back to 0 when no time has been stored.
     */
    public long getAppContinueTime() {
        return wrapper.getLong(APP_CONTINUE_TIME, 0L);
    }

    public void putAppContinueTime(long count) {
        wrapper.putLong(APP_CONTINUE_TIME, count);
    }

    /**
     * Falls back to 0 before any version code is stored.
     */
    public int getAppVersionCode() {
        return wrapper.getInt(APP_VERSION_CODE, 0);
    }

    public void putAppVersionCode(int code) {
        wrapper.putInt(APP_VERSION_CODE, code);
    }

    /**
     * Falls back to the current time when nothing is stored, so before setAppInstalledDate runs
     * the app reads as installed just now, and each read returns a new time.
     */
    public long getAppInstalledDate() {
        return wrapper.getLong(APP_INSTALLED_DATE, Calendar.getInstance().getTimeInMillis());
    }

    public void setAppInstalledDate(long timeInMillis) {
        wrapper.putLong(APP_INSTALLED_DATE, timeInMillis);
    }


    public void setAppInstalled(boolean value) {
        wrapper.putBoolean(IS_APP_INSTALLED, value);
    }

    /**
     * Falls back to false until setAppInstalled stores true.
     */
    public boolean isAppInstalled() {
        return wrapper.getBoolean(IS_APP_INSTALLED, false);
    }

    public int getAppLanguageId() {
        // Falls back to 1 when no app language id has been stored.
        return wrapper.getInt(APPLANGUAGEID, 1);
    }

    public void putAppLanguageId(int id) {
        wrapper.putInt(APPLANGUAGEID, id);
    }

    /**
     * In multi-language mode, as reported by Util, the given string is stored as it is. Otherwise
     * Util.fetchAppLanguageId reduces it to one id, which is stored as its decimal text, so in
     * that mode the entry holds a single number such as "3".
     */
    public void putMultiAppLanguageId(String languages) {
        String val = languages;
        if(!Util.isMultiLanguage())
            val = Integer.toString(Util.fetchAppLanguageId(languages));
        wrapper.putString(MULTIAPPLANGUAGEID, val);
    }

    public String getMultiAppLanguageId() {
        // Falls back to the string "1" when nothing is stored.
        return wrapper.getString(MULTIAPPLANGUAGEID, "1");
    }

    /**
     * Reads the count (0 when unset), adds one and writes it back, so the first call stores 1 and
     * getVideoCount then returns 1.
     */
    public void incrementVideoCount() {
        int count = wrapper.getInt(INCREMENT_VIDEO_COUNT,0);
        if ( ++count > Integer.MAX_VALUE)
            count = 0;
        wrapper.putInt(INCREMENT_VIDEO_COUNT, count);
    }

    public int getVideoCount() {
        return wrapper.getInt(INCREMENT_VIDEO_COUNT, 0);
    }

    /**
     * Falls back to true, so auto scroll counts as on until setAutoScrollEnabled stores false.
     */
    public boolean isAutoScrollEnabled() {
        return wrapper.getBoolean(IS_AUTO_SCROLL_ENABLED, true);
    }

    public void setAutoScrollEnabled(boolean value) {
        wrapper.putBoolean(IS_AUTO_SCROLL_ENABLED, value);
    }

    public int getAppOpenedDay() {
        return wrapper.getInt(APP_OPENED_DAY, 0);
    }

    /**
     * The long argument is narrowed with an int cast before it is stored, and getAppOpenedDay
     * returns that int, so callers comparing against it should apply the same cast to their own
     * value.
     */
    public void setAppOpenedDay(long timeMilli) {
        wrapper.putInt(APP_OPENED_DAY, (int)timeMilli);
    }

    /**
     * The three filter strings each fall back to an empty string; the matching exists methods
     * further down tell an unset filter from a stored empty one.
     */
    public String getInterestFilterString() {
        return wrapper.getString(INTEREST_FILTER_STRING,"");
    }

    public void setInterestFilterString(String filterString) {
        wrapper.putString(INTEREST_FILTER_STRING, filterString);
    }

    public String getIssueFilterString() {
        return wrapper.getString(ISSUE_FILTER_STRING,"");
    }

    public void setIssueFilterString(String filterString) {
        wrapper.putString(ISSUE_FILTER_STRING, filterString);
    }

    public String getFacilitiesString() {
        return wrapper.getString(FACILITY_FILTER_STRING,"");
    }

    public void setFacilitiesString(String filterString) {
        wrapper.putString(FACILITY_FILTER_STRING, filterString);
    }

    /**
     * Falls back to false until putDataSafetyPermissionGranted stores true.
     */
    public boolean isDataSafetyPermissionGranted() {
        return wrapper.getBoolean(IS_DATA_SAFETY_PERMISSION_GRANTED, false);
    }

    public void putDataSafetyPermissionGranted(boolean value) {
        wrapper.putBoolean(IS_DATA_SAFETY_PERMISSION_GRANTED, value);
    }

    @Deprecated
    public boolean isAppOpenedOnce() {
        return wrapper.getBoolean(IS_APP_OPENED_ONCE, false);
    }

    @Deprecated
    public void setIsAppOpenedOnce(boolean value) {
        wrapper.putBoolean(IS_APP_OPENED_ONCE, value);
    }

    @Deprecated
    public void deleteIsAppOpenedOnce(){
        // Removes the entry, after which isAppOpenedOnce falls back to false again.
        wrapper.remove(IS_APP_OPENED_ONCE);
    }

    /**
     * Falls back to false, while the group issues flag below falls back to true.
     */
    public boolean isGroupFacilitySelected() {
        return wrapper.getBoolean(IS_GROUP_FACILITY_SELECTED, false);
    }

    public void setGroupFacilitySelected(boolean value) {
        wrapper.putBoolean(IS_GROUP_FACILITY_SELECTED, value);
    }

    /**
     * Uses contains because isGroupIssuesSelected falls back to true, so there a stored true and a
     * missing value read the same.
     */
    public boolean isGroupIssuesExists() {
        return wrapper.contains(IS_GROUP_ISSUES_SELECTED);
    }

    public boolean isGroupIssuesSelected() {
        return wrapper.getBoolean(IS_GROUP_ISSUES_SELECTED, true);
    }

    public void setGroupIssuesSelected(boolean value) {
        wrapper.putBoolean(IS_GROUP_ISSUES_SELECTED, value);
    }

    /**
     * The profile name, status and location getters each fall back to null.
     */
    public String getProfileName() {
        return wrapper.getString(PROFILE_UPDATE_NAME, null);
    }

    public void putProfileName(String name) {
        wrapper.putString(PROFILE_UPDATE_NAME, name);
    }

    public String getProfileStatus() {
        return wrapper.getString(PROFILE_UPDATE_STATUS, null);
    }

    public void putProfileStatus(String status) {
        wrapper.putString(PROFILE_UPDATE_STATUS, status);
    }

    public String getProfileLocation() {
        return wrapper.getString(PROFILE_UPDATE_LOCATION, null);
    }

    public void putProfileLocation(String location) {
        wrapper.putString(PROFILE_UPDATE_LOCATION, location);
    }


    /**
     * These exists checks use contains, so a stored empty filter string or a stored 0 time can be
     * told from nothing stored; the getters return an empty string or 0 in both cases.
     */
    public boolean isNewsMapFilterFacilityExists() {
        return wrapper.contains(FACILITY_FILTER_STRING);
    }

    public boolean isNewsMapFilterIssueExists() {
        return wrapper.contains(ISSUE_FILTER_STRING);
    }

    public boolean isNewsMapFilterInterestExists() {
        return wrapper.contains(INTEREST_FILTER_STRING);
    }

    public boolean isNewsMapFilterTimeExists() {
        return wrapper.contains(FILTER_TIME);
    }

    public int getNewsMapFilterTime() {
        return wrapper.getInt(FILTER_TIME,0);
    }

    public void setNewsMapFilterTime(int time) {
        wrapper.putInt(FILTER_TIME, time);
    }

    /**
     * Each splash getter falls back to null, so callers must check before loading or showing the
     * value.
     */
    public String getSplashLogo() {
        return wrapper.getString(SPLASH_LOGO, null);
    }

    public String getSplashLogoSmall(){
        return wrapper.getString(SPLASH_LOGO_SMALL,null);
    }

    public String getSplashTitle() {
        return wrapper.getString(SPLASH_TITLE, null);
    }

    public String getSplashQuote() {
        return wrapper.getString(SPLASH_QUOTE, null);
    }

    public String getSplashQuoteAuthor() {
        return wrapper.getString(SPLASH_QUOTE_AUTHOR, null);
    }

    public String getSplashAdImageUrl() {
        return wrapper.getString(SPLASH_AD_IMAGE_URL, null);
    }

    /**
     * Parses the SPLASH_AD entry, not SPLASH_AD_IMAGE_URL, into a PVAd. With nothing stored, Gson
     * receives null and returns null, and parse failures are printed and also give null.
     */
    public PVAd getRoadBlockerAdImageUrl() {
        PVAd ad = null;
        try {
              ad = new Gson().fromJson(wrapper.getString(SPLASH_AD, null), PVAd.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ad;
    }

    /**
     * Falls back to true until setShowNightModeCard stores false.
     */
    public boolean showNightModeCard() {
        return wrapper.getBoolean(SHOW_NIGHT_MODE_CARD, true);
    }

    public void setShowNightModeCard(boolean value) {
        wrapper.putBoolean(SHOW_NIGHT_MODE_CARD, value);
    }


    /**
     * Stores the raw response string; getWakeupPartnerAppConfig parses it on each read.
     */
    public void storeWakeupAppConfigData(String value) {
        wrapper.putString(WAKEUP_PARTNER_APP_CONFIG_RESPONSE, value);
    }


    /**
     * Returns null for a missing or empty entry. A non-empty string is parsed with Gson with no
     * catch, so malformed JSON throws to the caller, unlike most readers here.
     */
    public WakeupPartnerAppsResponse getWakeupPartnerAppConfig() {
        String jsonString = wrapper.getString(WAKEUP_PARTNER_APP_CONFIG_RESPONSE, "");
        if (!TextUtils.isEmpty(jsonString)) {
            return new Gson().fromJson(jsonString,WakeupPartnerAppsResponse.class);
        }
        return null;
    }


    /**
     * A null argument returns early and leaves any earlier stored value in place rather than
     * clearing it. A serialization failure is printed, and the earlier value also stays.
     */
    public void storePbReq(PbReq pbReq) {
        if (pbReq == null) {
            return;
        }
        try {
            Gson gson = new Gson();
            String str = gson.toJson(pbReq);
            wrapper.putString(RECO_PB_REQ, str);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Parses with org.json rather than Gson, returning a JSONObject instead of a PbReq. An empty
     * entry makes the JSONObject constructor throw, which is caught, so null comes back when
     * nothing is stored.
     */
    public JSONObject getPbReq() {
        try {
          String str = wrapper.getString(RECO_PB_REQ, "");
          return new JSONObject(str);
        }catch(Exception e){
              e.printStackTrace();
        }
        return null;
    }

    /**
     * Takes any object and serializes it with the shared gson field; null is ignored and the
     * stored value kept.
     */
    public void storePbGlobal(Object pb) {
        if (pb == null) {
            return;
        }
        try {
            String str = gson.toJson(pb);
            wrapper.putString(RECO_PB_GLOBAL, str);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Checks for an empty string first, so a missing entry returns null without throwing; only a
     * malformed stored string reaches the catch.
     */
    public JSONObject getPbGlobal() {
        try {
            String str = wrapper.getString(RECO_PB_GLOBAL, "");
            return !TextUtils.isEmpty(str) ? new JSONObject(str) : null;
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as storePbGlobal: null is ignored, and the object is written as JSON with the shared
     * gson field.
     */
    public void storeAb(Ab reco_ab) {
        if (reco_ab == null) {
            return;
        }
        try {
            String str = gson.toJson(reco_ab);
            wrapper.putString(RECO_AB, str);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as getPbReq: an empty or malformed entry makes the JSONObject constructor throw, which
     * is caught and gives null.
     */
    public JSONObject getAbData() {
        try {
            String str = wrapper.getString(RECO_AB, "");
            return  new JSONObject(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void storeStaticConfigData(String configData) {
        wrapper.putString(STATIC_CONFIG_DATA, configData);
    }

    /**
     * Falls back to an empty string; the config is stored and returned as raw text.
     */
    public String getStaticConfigData() {
        return  wrapper.getString(STATIC_CONFIG_DATA, "");
    }

    /**
     * Returns null when no list is stored, since Gson returns null for null input; the TypeToken
     * keeps String as the element type. Malformed JSON is not caught here.
     */
    public ArrayList<String> getProfileFollowSuggestionArrayList() {
        Gson gson = new Gson();
        return gson.fromJson(wrapper.getString(PROFILE_FOLLOW_TOOLTIP_KEY, null), new TypeToken<ArrayList<String>>() {}.getType());
    }

    /**
     * True only when a stored list exists and contains this exact user id string; a missing or
     * empty list gives false. Each call parses the stored JSON again.
     */
    public boolean shouldShowFollowTooltip(String userid) {

        ArrayList<String> arrayList = getProfileFollowSuggestionArrayList();
        if (!CollectionUtils.isEmpty(arrayList)) {
            return arrayList.contains(userid);
        }
        return false;
    }

    /**
     * Replaces the whole stored list with the given one. Passing null stores the JSON text null,
     * which reads back as null.
     */
    public void saveProfileFollowSuggestionArrayList(ArrayList<String> arrayList) {
        Gson gson = new Gson();
        String strJSON = gson.toJson(arrayList);
        wrapper.putString(PROFILE_FOLLOW_TOOLTIP_KEY, strJSON);
    }

    /**
     * Falls back to false; the setter below is named is2G and writes the same entry.
     */
    public boolean getis2G(){return wrapper.getBoolean(is2G,false);}

    public void is2G(boolean value){ wrapper.putBoolean(is2G,value);}

    /**
     * Falls back to true until setFirstRunAutoPlay stores false.
     */
    public boolean isFirstRunAutoPlay() {
        return wrapper.getBoolean(FIRST_RUN_AUTO_PLAY, true);
    }

    public void setFirstRunAutoPlay(boolean flag) {
        wrapper.putBoolean(FIRST_RUN_AUTO_PLAY, flag);
    }

    public void setDeviceRegistrationId(String ack) {
        wrapper.putString(REGISTRATION_CODE, ack);
    }

    /**
     * Falls back to an empty string when no registration id has been stored.
     */
    public String getDeviceRegistrationId() {
        return wrapper.getString(REGISTRATION_CODE, "");
    }

    /**
     * The caller's id is used as the key itself, in the same file as every fixed key above, so an
     * id equal to one of those names would read and write that entry.
     */
    public void putDynamicTabsViewDate(String id, String date){
        wrapper.putString(id, date);
    }
    /**
     * Falls back to an empty string for an id that has no stored date.
     */
    public String getDynamicTabsViewDate(String id){
        return wrapper.getString(id, "");
    }

    // coordinates are stored as the raw bits of the double value
    public void setNearby_latitude(double nearby_latitude) {
        wrapper.putLong(LATITUDE, Double.doubleToLongBits(nearby_latitude));
    }

    /**
     * Returns the raw bits, not degrees; convert with Double.longBitsToDouble. The 0 fallback
     * converts to 0.0.
     */
    public long getNearby_latitude() {
        return wrapper.getLong(LATITUDE, 0);
    }

    public void setNearby_longitude(double nearby_longitude) {
        wrapper.putLong(LONGITUDE, Double.doubleToLongBits(nearby_longitude));
    }

    /**
     * Returns raw bits, like the latitude getter; 0 when unset, which converts to 0.0.
     */
    public long getNearby_longitude() {
        return wrapper.getLong(LONGITUDE, 0);
    }

    /**
     * Goes through getInstance(), which is this same object because only one instance exists, and
     * hands the listener to its wrapper.
     */
    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getInstance().wrapper.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Pass the same listener object that was registered, so the wrapper can match it.
     */
    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getInstance().wrapper.unregisterOnSharedPreferenceChangeListener(listener);
    }

}
