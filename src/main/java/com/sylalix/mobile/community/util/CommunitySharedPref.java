/*
 * Stores the community feed's cached offline payloads and two on/off flags in the preference file
 * "communityFeed" through SharedPreferencesWrapper. One instance, created when the class loads,
 * holds the wrapper. Each getter and setter pair reads and writes one fixed key. The string
 * getters return null when nothing has been stored, and the flag getters return false.
 */
package com.sylalix.mobile.community.util;

import com.sylalix.mobile.preferences.SharedPreferencesWrapper;

public class CommunitySharedPref {

    /**
     * Each key backs exactly one put/get pair. Changing a key's string value leaves data written
     * under the old value unreadable.
     */
    private static final String VIBE_OFFLINE_DATA = "vibe.offline.data";
    /**
     * This is a separate key from VIBE_OFFLINE_DATA, so writing one of the two leaves the other
     * unchanged.
     */
    private static final String VIBE_OFFLINE_DATA_V2= "vibe.offline.data_v2";
    private static final String VIDEO_OFFLINE_DATA = "video.offline.data";
    private static final String NEARBY_OFFLINE_DATA= "nearby.offline.data";
    private static final String FORYOU_OFFLINE_DATA= "foryou.offline.data";
    private static final String POPUALR_OFFLINE_DATA= "popular.offline.data";
    private static final String LATEST_NEWS_OFFLINE_DATA= "latest.news.offline.data";
    private static final String WOW_OPTIONS= "wow.options";
    private static final String STORIES_WOW_OPTIONS= "stories.wow.options";
    private static final String COMMUNITY_FILE_NAME = "communityFeed";

    private SharedPreferencesWrapper wrapper;

    /**
     * Created eagerly, so the wrapper exists before the first call to getInstance.
     */
    private static final CommunitySharedPref instance = new CommunitySharedPref();

    private CommunitySharedPref() {
        wrapper = new SharedPreferencesWrapper(COMMUNITY_FILE_NAME);
    }

    public static CommunitySharedPref getInstance() {
        return instance;
    }

    /**
     * Stores the value as given; passing null is handled by whatever
     * SharedPreferencesWrapper.putString does.
     */
    public void putVibeOfflineData(String value) {
        wrapper.putString(VIBE_OFFLINE_DATA, value);
    }
    public String getVibeOfflineData() {
        return wrapper.getString(VIBE_OFFLINE_DATA, null);
    }

    public void putVibeOfflineDataV2(String value) {
        wrapper.putString(VIBE_OFFLINE_DATA_V2, value);
    }

    public String getVibeOfflineDataV2() {
        return wrapper.getString(VIBE_OFFLINE_DATA_V2, null);
    }

    public void putVideosOfflineData(String value) {
        wrapper.putString(VIDEO_OFFLINE_DATA, value);
    }

    public String getVideosOfflineData() {
        return wrapper.getString(VIDEO_OFFLINE_DATA, null);
    }

    public void putNearbyOfflineData(String value) {
        wrapper.putString(NEARBY_OFFLINE_DATA, value);
    }

    public String getNearbyOfflineData() {
        return wrapper.getString(NEARBY_OFFLINE_DATA, null);
    }

    public void putForYouOfflineData(String value) {
        wrapper.putString(FORYOU_OFFLINE_DATA, value);
    }

    public String getForYouOfflineData() {
        return wrapper.getString(FORYOU_OFFLINE_DATA, null);
    }

    public void putPopularOfflineData(String value) {
        wrapper.putString(POPUALR_OFFLINE_DATA, value);
    }

    public String getPopularOfflineData() {
        return wrapper.getString(POPUALR_OFFLINE_DATA, null);
    }

    public void putLatestNewsOfflineData(String value) {
        wrapper.putString(LATEST_NEWS_OFFLINE_DATA, value);
    }

    public String getLatestNewsOfflineData() {
        return wrapper.getString(LATEST_NEWS_OFFLINE_DATA, null);
    }

    public void putWoWOptions(boolean enabled) {
        wrapper.putBoolean(WOW_OPTIONS, enabled);
    }

    /**
     * The declared type is a boxed Boolean, but the value comes from getBoolean with a default of
     * false.
     */
    public Boolean getWoWOptions() {
        return wrapper.getBoolean(WOW_OPTIONS, false);
    }

    public void putStoriesWoWOptions(boolean enabled) {
        wrapper.putBoolean(STORIES_WOW_OPTIONS, enabled);
    }

    public Boolean getStoriesWoWOptions() {
        return wrapper.getBoolean(STORIES_WOW_OPTIONS, false);
    }
}
