/*
 * Holds the saved search filters as two ints, stored through a SharedPreferencesWrapper created
 * with the name "search_filters". A single instance is built in the static initializer and shared
 * through getInstance. Reads pass 0 as the default, which callers treat as no filter.
 */
package com.sylalix.mobile.search;

import com.sylalix.mobile.preferences.SharedPreferencesWrapper;

public class SearchSharedPreferences {

    private static final SearchSharedPreferences filterPreferences;

    static {
        filterPreferences = new SearchSharedPreferences();
    }

    private SharedPreferencesWrapper wrapper = null;
    private String FILE_NAME = "search_filters";
    private String TYPE = "search_type";
    private String DATE = "search_date";

    private SearchSharedPreferences() {
        wrapper = new SharedPreferencesWrapper(FILE_NAME);
    }

    public static SearchSharedPreferences getInstance() {
        return filterPreferences;
    }

    public void clear() {
        wrapper.clear();
    }

    public void delDate() {
        wrapper.remove(DATE);
    }

    public void delType() {
        wrapper.remove(TYPE);
    }

    /**
     * Returns the saved one-based date row, or 0 when nothing was stored or the key was removed.
     */
    public int getDate1() {
        return wrapper.getInt(DATE, 0);
    }

    public int getType() {
        return wrapper.getInt(TYPE, 0);
    }

    public void putDate(int value) {
        wrapper.putInt(DATE, value);
    }

    public void putType(int value) {
        wrapper.putInt(TYPE, value);
    }
}
