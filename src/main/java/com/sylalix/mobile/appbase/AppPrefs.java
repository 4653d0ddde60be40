/*
 * Keeps app-wide settings in the "app_prefs" file through one eagerly created instance. At present
 * these are the font size increment and listeners for changes to it.
 */
package com.sylalix.mobile.appbase;

import android.content.SharedPreferences;

import com.sylalix.mobile.preferences.SharedPreferencesWrapper;
import com.sylalix.mobile.utils.FontResizeUtils;

public class AppPrefs {
    private static final AppPrefs filterPreferences = new AppPrefs();
    private String FILE_NAME = "app_prefs";
    private SharedPreferencesWrapper wrapper;
    /**
     * Returned when nothing has been stored yet. It is the increment FontResizeUtils gives for a
     * 1.15 scale.
     */
    private static final int DEFAULT_FONT_INCREMENT = FontResizeUtils.getIncrementForAdjustedValue(1.15F);
    public static final String FONT_INCREMENT_RATIO = "font_increment";

    public static AppPrefs getInstance() {
        return filterPreferences;
    }

    private AppPrefs() {
        wrapper = new SharedPreferencesWrapper(FILE_NAME);
    }

    public int getFontIncrementRatio() {
        return wrapper.getInt(FONT_INCREMENT_RATIO, DEFAULT_FONT_INCREMENT);
    }

    public void putFontIncrementRatio(int ratio) {
        wrapper.putInt(FONT_INCREMENT_RATIO, ratio);
    }

    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // getInstance() returns this same object, because the constructor is private and only the
        // static field creates one. Listeners therefore attach to this file's wrapper.
        getInstance().wrapper.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getInstance().wrapper.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
