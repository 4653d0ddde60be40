/*
 * Stores a language id and name, a genre id and two int markers in a wrapper built on the name
 * "language", reading ints with a default of 0 and the name with null. clear empties what that
 * wrapper holds.
 */
package com.sylalix.mobile.preferences;

public class LanguageSharedPreference {

    private final static LanguageSharedPreference filterPreferences = new LanguageSharedPreference();
    private String FILE_NAME = "language";
    private String ID = "lang_id";
    private String GENRE_ID = "genre_id";
    private String LANG_NAME = "lang_name";
    private String FIRST_TIME = "first_time";
    private String GENRE_SELECTED = "genre_selected";

    private SharedPreferencesWrapper wrapper = null;

    private LanguageSharedPreference() {
        wrapper = new SharedPreferencesWrapper(FILE_NAME);
    }

    public static LanguageSharedPreference getInstance() {
        return filterPreferences;
    }

    public void clear()
    {
        wrapper.clear();
    }

    public int getGenreId() {
        return wrapper.getInt(GENRE_ID, 0);
    }

    /**
     * Reads first_time, which is written by putISFirstTime.
     */
    public int getIsFirstTime() {
        return wrapper.getInt(FIRST_TIME, 0);
    }

    /**
     * Uses the key lang_id, so it is a different value from InitialSharedPreference.getLanguageId,
     * which reads initial_id.
     */
    public int getLanguageId() {
        return wrapper.getInt(ID, 0);
    }

    public String getLanguageName() {
        return wrapper.getString(LANG_NAME, null);
    }

    /**
     * Reads genre_selected, the key written by putisFirstTime, and not first_time.
     */
    public int getisFirstTime() {
        return wrapper.getInt(GENRE_SELECTED, 0);
    }

    public void putGenreId(int id) {
        wrapper.putInt(GENRE_ID, id);
    }

    public void putISFirstTime(int firstTime) {
        wrapper.putInt(FIRST_TIME, firstTime);
    }

    public void putLanguageId(int id) {
        wrapper.putInt(ID, id);
    }

    public void putLanguageName(String langName) {
        wrapper.putString(LANG_NAME, langName);
    }

    /**
     * The value, named position, is stored under genre_selected.
     */
    public void putisFirstTime(int position) {
        wrapper.putInt(GENRE_SELECTED, position);
    }
}
