package com.sylalix.mobile.ads.datacollection.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylalix.mobile.appbase.AppContext;

/**
 * Stores the collected device data between runs: the battery usage record, the apps found by the
 * last collection, and when device data was last posted.
 */
public class DataCollectionPreferenceManager {
    private static final String PREFERENCE_FILE = "data_collection";
    private static final String KEY_BATTERY_USAGE_INFO = "battery_usage_info";
    private static final String KEY_APPS_ON_DEVICE = "apps_on_device";
    private static final String KEY_LAST_DEVICE_DATA_POST_TIME = "last_device_data_post_time";
    private static final String KEY_HEADSET_PLUGGED = "headset_plugged";

    private static DataCollectionPreferenceManager instance;

    public static synchronized DataCollectionPreferenceManager getInstance() {
        if (instance == null) {
            instance = new DataCollectionPreferenceManager();
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return AppContext.getInstance().getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
    }

    public String getBatteryUsageInfo() {
        return preferences().getString(KEY_BATTERY_USAGE_INFO, null);
    }

    public void putBatteryUsageInfo(String batteryUsageInfo) {
        preferences().edit().putString(KEY_BATTERY_USAGE_INFO, batteryUsageInfo).apply();
    }

    public String getAppsOnDevice() {
        return preferences().getString(KEY_APPS_ON_DEVICE, null);
    }

    public void putAppsOnDevice(String appsOnDevice) {
        preferences().edit().putString(KEY_APPS_ON_DEVICE, appsOnDevice).apply();
    }

    public long getLastDeviceDataPostTime() {
        return preferences().getLong(KEY_LAST_DEVICE_DATA_POST_TIME, 0L);
    }

    public void putLastDeviceDataPostTime(long time) {
        preferences().edit().putLong(KEY_LAST_DEVICE_DATA_POST_TIME, time).apply();
    }

    public void putHeadsetPlugged(boolean plugged) {
        preferences().edit().putBoolean(KEY_HEADSET_PLUGGED, plugged).apply();
    }
}
