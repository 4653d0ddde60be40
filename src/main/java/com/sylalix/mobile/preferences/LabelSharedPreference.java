/*
 * Holds sync markers, mostly etag strings for content lists, plus a few int flags, a counter, a
 * long timestamp, a boolean and a string set, all in one wrapper built on the name "labels_etag".
 * Each getter reads one key with a fixed default and each setter writes that same key, with no
 * caching or checks in between. String etags default to "0", so a list whose etag was never stored
 * reads as "0" rather than null.
 */
package com.sylalix.mobile.preferences;

import java.util.Set;

public class LabelSharedPreference {

    /**
     * Eager singleton, so every caller shares the one wrapper created in the constructor.
     */
    private final static LabelSharedPreference labelPreferences = new LabelSharedPreference();
    private String FILE_NAME = "labels_etag";
    private String COMMUNITY_TYPE_INFO = "community_type_info";
    private String INTEREST_LABEL_ETAG = "interest_label_etag";
    private String LIVE_CHANNEL_ETAG = "live_channel_etag";
    private String LIVE_CHANNEL_NEWETAG = "live_channel_new_etag";
    private String EPAPERS_CHANNEL_NEWETAG = "epapers_channel_new_etag";
    private String STICKERS_ETAG = "stickers_etag";
    private String COMMUNITY_ISSUE_LIST = "community_issue_list";
    private String COMMUNITY_LEVEL3 = "community_level3";
    private String COMMUNITY_ALl_LABELS = "community_all_labels";
    private String COMMUNITY_FILTER_LABEL = "community_filter_labels";
    private String SEARCH_ITEM = "search_item";
    private String TRENDING_SLIDER_ETAG = "trending_slider_etag";
    private String LATEST_NEWS_ETAG = "latest_news_etag";
    private String LATEST_NEWS_NEXTBATCH_ETAG = "latest_news_netxbatch_etag";
    private String CUSTOM_TOPIC_ETAG = "custom_topic_etag";
    private String NOTIFICATION_ETAG_NEWS = "notification_etag_news";
    private String NOTIFICATION_ETAG_VIBE = "notification_etag_vibe";
    private String AUTOSTART_FLAG = "autostart_flag";
    private String AUTOSTART_FLAG_DISPLAY = "autostart_display";
    private String MEMBER_ROLE = "member_role";
    private String CUSTOM_COMMUNITY_TABS = "custom_community_tabs";
    private String LOCATION_CARD_COUNTER = "location_card_counter";
    private String NO_LOCATION_BUTTON_CLICKED = "no_location_button_clicked";
    private String FORYOU_TIME_STAMP = "for_you_time_stamp";
    private String RECOMMENDED_NEXTBATCH = "recommended_nextbatch";
    private String FIRST_REGISTRATION_TIME = "first_regitration_time";
    private String EXPLORE = "explore";
    private String TAGS = "tags";
    private String COMMUNITY_APP_LOCATIONS_ETAG = "community_app_locations_etag";

    private String REMOTE_CONFIGS_ETAG = "remote_configs_etag";

    private String SNACKBAR_LIST_ETAG = "snackbar_list_etag";
    private String CARD_EXPLORE_LIST_ETAG = "card_explore_list_etag";

    private String FOLLOW_LIST_ETAG = "follow_list_etag";
    private String COMMUNITY_LIST_ETAG = "community_list_etag";

    /**
     * Assigned once in the constructor and only read after that.
     */
    private SharedPreferencesWrapper wrapper = null;

    private LabelSharedPreference() {
        wrapper = new SharedPreferencesWrapper(FILE_NAME);
    }

    public static LabelSharedPreference getInstance() {
        return labelPreferences;
    }

    /**
     * Returns 0 until setAppOpenFlag stores another value.
     */
    public int getAppOpenFlag(){ return wrapper.getInt(AUTOSTART_FLAG,0);}

    /**
     * Uses its own key, autostart_display, separate from the autostart_flag key read by
     * getAppOpenFlag, and is 0 until setAutoStartDisplay writes.
     */
    public int getAutoStartDisplay(){ return wrapper.getInt(AUTOSTART_FLAG_DISPLAY,0);}

    /**
     * The "0" default marks a list whose etag has never been stored.
     */
    public String getCardExploreListEtag() {
        return wrapper.getString(CARD_EXPLORE_LIST_ETAG, "0");
    }

    /**
     * Returns the string last passed to setCommunityAllLabels under community_all_labels, or "0"
     * if none.
     */
    public String getCommunityAllLabels() {
        return wrapper.getString(COMMUNITY_ALl_LABELS, "0");
    }

    public String getCommunityAppLocationsEtag() {
        return wrapper.getString(COMMUNITY_APP_LOCATIONS_ETAG, "0");
    }

    /**
     * Reads community_filter_labels, a key separate from the all-labels one.
     */
    public String getCommunityFilterLabels() {
        return wrapper.getString(COMMUNITY_FILTER_LABEL, "0");
    }

    /**
     * The paired setter is setCommunityIssueListetag, and both use the key community_issue_list.
     */
    public String getCommunityIssueListetga() {
        return wrapper.getString(COMMUNITY_ISSUE_LIST, "0");
    }

    public String getCommunityLevel3Etag() {
        return wrapper.getString(COMMUNITY_LEVEL3, "0");
    }

    public String getCommunityListEtag() {
        return wrapper.getString(COMMUNITY_LIST_ETAG, "0");
    }

    public String getCommunityTypeInfoEtag() {
        return wrapper.getString(COMMUNITY_TYPE_INFO, "0");
    }

    public String getCustomTopicEtag() {
        return wrapper.getString(CUSTOM_TOPIC_ETAG, "0");
    }

    /**
     * Reads epapers_channel_new_etag, the same key getEpapersDetailedNewEtag reads.
     */
    public String getEpapersChannelNewEtag() {
        return wrapper.getString(EPAPERS_CHANNEL_NEWETAG, "0");
    }

    /**
     * Reads the same key as getEpapersChannelNewEtag, so the two getters always return the same
     * value.
     */
    public String getEpapersDetailedNewEtag() {
        return wrapper.getString(EPAPERS_CHANNEL_NEWETAG, "0");
    }

    public String getExploreEtag() {
        return wrapper.getString(EXPLORE, "0");
    }

    /**
     * Defaults to an empty string rather than the "0" used by the etag getters.
     */
    public String getFirstRegistrationTime() { return wrapper.getString(FIRST_REGISTRATION_TIME, "");  }

    public String getFollowListEtag() {
        return wrapper.getString(FOLLOW_LIST_ETAG, "0");
    }

    /**
     * Returns 0 when no timestamp has been stored.
     */
    public long getForYouTimeStamp() {
        return wrapper.getLong(FORYOU_TIME_STAMP, 0);
    }

    public String getInterestLabelEtag() {
        return wrapper.getString(INTEREST_LABEL_ETAG, "0");
    }

    /**
     * Stays false until setNoLocationButtonCLicked(true) is called.
     */
    public boolean getIsNoLocationButtonClicked() {
        return wrapper.getBoolean(NO_LOCATION_BUTTON_CLICKED, false);
    }

    public String getLatestNewsEtag() {
        return wrapper.getString(LATEST_NEWS_ETAG, "0");
    }

    /**
     * The stored key is spelled latest_news_netxbatch_etag, and the setter uses the same constant.
     */
    public String getLatestNewsNetxBatchEtag() {
        return wrapper.getString(LATEST_NEWS_NEXTBATCH_ETAG, "0");
    }

    public String getLiveChannelEtag() {
        return wrapper.getString(LIVE_CHANNEL_ETAG, "0");
    }

    /**
     * Kept under live_channel_new_etag, apart from the live_channel_etag value read by
     * getLiveChannelEtag.
     */
    public String getLiveChannelNewEtag() {
        return wrapper.getString(LIVE_CHANNEL_NEWETAG, "0");
    }

    /**
     * Stored as a plain int, so the caller has to read, add and write back to step it, for example
     * from 2 to 3.
     */
    public int getLocationCardCounter() {
        return wrapper.getInt(LOCATION_CARD_COUNTER, 0);
    }

    /**
     * Returns null, not an empty set, when no roles have been stored.
     */
    public Set<String> getMemberRoleList() {
        return wrapper.getStringSet(MEMBER_ROLE, null);
    }

    public String getNotificationNewsEtag() {
        return wrapper.getString(NOTIFICATION_ETAG_NEWS, "0");
    }

    public String getNotificationVibeEtag() {
        return wrapper.getString(NOTIFICATION_ETAG_VIBE, "0");
    }

    public String getRecommendedNextBatch() {
        return wrapper.getString(RECOMMENDED_NEXTBATCH, "0");
    }

    public String getRemoteConfigsEtag() {
        return wrapper.getString(REMOTE_CONFIGS_ETAG, "0");
    }

    public String getSearchItemEtag() {
        return wrapper.getString(SEARCH_ITEM, "0");
    }

    public String getSnackBarListEtag() {
        return wrapper.getString(SNACKBAR_LIST_ETAG, "0");
    }

    public String getTagsEtag() {
        return wrapper.getString(TAGS, "0");
    }

    /**
     * The paired setter is setTrendingSliderEtag, and both use trending_slider_etag.
     */
    public String getTrendingSlider() {
        return wrapper.getString(TRENDING_SLIDER_ETAG, "0");
    }

    /**
     * Reads stickers_etag, which is written by setStickersetag.
     */
    public String getstickersetag() {
        return wrapper.getString(STICKERS_ETAG, "0");
    }

    /**
     * Stores the whole set under member_role, replacing any earlier set.
     */
    public void putMemberRoleList(Set<String> roles) {
        wrapper.putStringSet(MEMBER_ROLE, roles);
    }

    public void setAppOpenFlag(int autoStart){wrapper.putInt(AUTOSTART_FLAG,autoStart);}

    public void setAutoStartDisplay(int show){wrapper.putInt(AUTOSTART_FLAG_DISPLAY,show);}

    public void setCardExploreListEtag(String val) {
        wrapper.putString(CARD_EXPLORE_LIST_ETAG, val);
    }

    public void setCommunityAllLabels(String allLabels) {
        wrapper.putString(COMMUNITY_ALl_LABELS, allLabels);
    }

    public void setCommunityAppLocationsEtag(String etag) {
        wrapper.putString(COMMUNITY_APP_LOCATIONS_ETAG, etag);
    }

    public void setCommunityFilterLabels(String allLabels) {
        wrapper.putString(COMMUNITY_FILTER_LABEL, allLabels);
    }

    public void setCommunityIssueListetag(String issueList) {
        wrapper.putString(COMMUNITY_ISSUE_LIST, issueList);
    }

    public void setCommunityLevel3Etag(String etag) {
        wrapper.putString(COMMUNITY_LEVEL3, etag);
    }

    public void setCommunityListEtag(String etag) {
        wrapper.putString(COMMUNITY_LIST_ETAG, etag);
    }

    public void setCommunityTypeInfoEtag(String etag) {
        wrapper.putString(COMMUNITY_TYPE_INFO, etag);
    }

    /**
     * The parameter is named time, but it is stored as the custom topic etag string.
     */
    public void setCustomTopicEtag(String time) {
        wrapper.putString(CUSTOM_TOPIC_ETAG, time);
    }

    public void setEpapersChannelNewEtag(String etag) {
        wrapper.putString(EPAPERS_CHANNEL_NEWETAG, etag);
    }

    /**
     * Writes the same key as setEpapersChannelNewEtag, so either call overwrites the value the
     * other stored.
     */
    public void setEpapersDetailedNewEtag(String etag) {
        wrapper.putString(EPAPERS_CHANNEL_NEWETAG, etag);
    }

    public void setExploreEtag(String etag) {
        wrapper.putString(EXPLORE, etag);
    }

    /**
     * Stored as a string, not as a long like the for-you timestamp.
     */
    public void setFirstRegistrationTime(String time) { wrapper.putString(FIRST_REGISTRATION_TIME, time);  }

    public void setFollowListEtag(String followEtag) {
        wrapper.putString(FOLLOW_LIST_ETAG, followEtag);
    }

    /**
     * Written as a long, so getForYouTimeStamp reads it back without any conversion.
     */
    public void setForYouTimeStamp(long timestamp) {
        wrapper.putLong(FORYOU_TIME_STAMP, timestamp);
    }

    public void setInterestLabelEtag(String etag) {
        wrapper.putString(INTEREST_LABEL_ETAG, etag);
    }

    public void setLatestNewsEtag(String val) {
        wrapper.putString(LATEST_NEWS_ETAG, val);
    }

    public void setLatestNewsNetxBatchEtag(String val) {
        wrapper.putString(LATEST_NEWS_NEXTBATCH_ETAG, val);
    }

    public void setLiveChannelEtag(String etag) {
        wrapper.putString(LIVE_CHANNEL_ETAG, etag);
    }

    public void setLiveChannelNewEtag(String etag) {
        wrapper.putString(LIVE_CHANNEL_NEWETAG, etag);
    }

    /**
     * Overwrites the stored counter with the given value without adding to it.
     */
    public void setLocationCardCounter(int counter) {
        wrapper.putInt(LOCATION_CARD_COUNTER, counter);
    }

    public void setNoLocationButtonCLicked(boolean flag) {
        wrapper.putBoolean(NO_LOCATION_BUTTON_CLICKED, flag);
    }

    public void setNotificationNewsEtag(String etag) {
        wrapper.putString(NOTIFICATION_ETAG_NEWS, etag);
    }

    public void setNotificationVibeEtag(String etag) {
        wrapper.putString(NOTIFICATION_ETAG_VIBE, etag);
    }

    public void setRecommendedNextBatch(String nextBatch) {
        wrapper.putString(RECOMMENDED_NEXTBATCH, nextBatch);
    }

    public void setRemoteConfigsEtag(String etag) {
        wrapper.putString(REMOTE_CONFIGS_ETAG, etag);
    }

    public void setSearchItemEtag(String etag) {
        wrapper.putString(SEARCH_ITEM, etag);
    }

    public void setSnackBarListEtag(String listEtag) {
        wrapper.putString(SNACKBAR_LIST_ETAG, listEtag);
    }

    /**
     * Whatever the parameter is called, the value is stored as the stickers etag that
     * getstickersetag reads.
     */
    public void setStickersetag(String issueList) {
        wrapper.putString(STICKERS_ETAG, issueList);
    }

    public void setTagsEtag(String etag) {
        wrapper.putString(TAGS, etag);
    }

    public void setTrendingSliderEtag(String val) {
        wrapper.putString(TRENDING_SLIDER_ETAG, val);
    }

}
