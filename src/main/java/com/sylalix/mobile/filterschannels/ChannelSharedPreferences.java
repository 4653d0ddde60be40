/*
 * Stores channel filter choices (type, date, state, genre and channel id) as ints in the
 * "channel_filters" preferences file, through one shared instance that callers get from
 * getInstance. Reads return 0 when a key is missing, so after delDate, delType or clear the
 * matching getters report 0. The channel, country, genre, image quality, language and network
 * getters are not stored here: they pass straight through to FilterSharedPreferences,
 * CountrySharedPreference or Util, so clear() does not reset them.
 */
package com.sylalix.mobile.filterschannels;

import com.sylalix.mobile.filters.FilterSharedPreferences;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.SharedPreferencesWrapper;
import com.sylalix.mobile.utils.Util;

public class ChannelSharedPreferences {
    /**
     * Created eagerly when the class loads, so every caller shares one wrapper over the same file.
     */
    private static final ChannelSharedPreferences filterPreferences = new ChannelSharedPreferences();

    private SharedPreferencesWrapper wrapper = null;
    private String FILE_NAME = "channel_filters";

    private String TYPE = "channel_type";
    private String DATE = "channel_date";
    private String STATE = "channel_state";
    private String GENRE = "channel_genre";
    private String CHNL_ID = "channel_chid";

    /**
     * Private so that the static field above is the only instance.
     */
    private ChannelSharedPreferences() {
        wrapper = new SharedPreferencesWrapper(FILE_NAME);
    }

    public static ChannelSharedPreferences getInstance() {
        return filterPreferences;
    }

    /**
     * Removes only keys in this file, not the values served by the delegating getters.
     */
    public void clear() {
        wrapper.clear();
    }

    public void delDate() {
        wrapper.remove(DATE);
    }

    public void delType() {
        wrapper.remove(TYPE);
    }

    public int getChGenre() {
        return wrapper.getInt(GENRE, 0);
    }

    /**
     * Comes from the general filter preferences, not from the channel_filters file.
     */
    public int getChannel() {
        return FilterSharedPreferences.getInstance().getChannel();
    }

    public int getChnlId() {
        return wrapper.getInt(CHNL_ID, 0);
    }

    public int getCountry() {
        return FilterSharedPreferences.getInstance().getCountry();
    }

    public int getDate1() {
        return wrapper.getInt(DATE, 0);
    }

    /**
     * Fixed value; nothing is read from preferences.
     */
    public int getDeviceType() {
        return 2;
    }

    /**
     * Differs from getChGenre, which reads this file's own channel_genre key.
     */
    public int getGenre() {
        return FilterSharedPreferences.getInstance().getGenre();
    }

    public int getImageQuality() {
        return CountrySharedPreference.getInstance().getIMAGEQUALITY();
    }

    public String getLanguage() {
        return CountrySharedPreference.getInstance().getMultiAppLanguageId();
    }

    public String getNetworkType() {
        return Util.getNetworkValue();
    }

    public int getState1() {
        return wrapper.getInt(STATE, 0);
    }

    public int getType() {
        return wrapper.getInt(TYPE, 0);
    }

    public void putChanlId(final int id) {
        wrapper.putInt(CHNL_ID, id);
    }

    public void putDate(final int date) {
        wrapper.putInt(DATE, date);
    }

    public void putGenre(final int pos) {
        wrapper.putInt(GENRE, pos);
    }

    public void putState(final int pos) {
        wrapper.putInt(STATE, pos);
    }

    public void putType(final int pos) {
        wrapper.putInt(TYPE, pos);
    }
}
