/*
 * Stores two ints, a language id and a first-time marker, through a wrapper built on the name
 * "language", the same name LanguageSharedPreference uses but under different keys.
 */
package com.sylalix.mobile.preferences;

public class InitialSharedPreference {

    public static final int DEFAULT = 0;
    public static final int NOT_FIRST = 1;
    private static final String ISFIRST = "isfirst";
    private final static InitialSharedPreference filterPreferences = new InitialSharedPreference();
    private String FILE_NAME = "language";
    private String ID = "initial_id";
    private SharedPreferencesWrapper wrapper = null;

    private InitialSharedPreference() {
        wrapper = new SharedPreferencesWrapper(FILE_NAME);
    }

    public static InitialSharedPreference getInstance() {
        return filterPreferences;
    }

    public int getLanguageId() {
        return wrapper.getInt(ID, DEFAULT);
    }

    /**
     * Returns DEFAULT (0) until put stores a value such as NOT_FIRST (1).
     */
    public int isfirstTime() {
        return wrapper.getInt(ISFIRST, DEFAULT);
    }

    public void put(int isfirst) {
        wrapper.putInt(ISFIRST, isfirst);
    }

    public void putId(int id) {
        wrapper.putInt(ID, id);
    }
}
