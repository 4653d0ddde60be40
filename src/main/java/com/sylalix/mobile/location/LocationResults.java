package com.sylalix.mobile.location;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylalix.mobile.appbase.AppContext;

/**
 * The device's last known coordinates, kept as strings in their own preferences file, so every
 * instance reads the same values. Both read as null until a fix has been stored.
 */
public class LocationResults {

    private static final String FILE_NAME = "location_results";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static LocationResults instance;

    private final SharedPreferences preferences;

    public LocationResults() {
        preferences = AppContext.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized LocationResults getInstance() {
        if (instance == null) {
            instance = new LocationResults();
        }
        return instance;
    }

    public String getLatitude() {
        return preferences.getString(LATITUDE, null);
    }

    public void setLatitude(String latitude) {
        preferences.edit().putString(LATITUDE, latitude).apply();
    }

    public String getLongitude() {
        return preferences.getString(LONGITUDE, null);
    }

    public void setLongitude(String longitude) {
        preferences.edit().putString(LONGITUDE, longitude).apply();
    }
}
