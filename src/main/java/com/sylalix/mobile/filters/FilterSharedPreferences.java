/*
 * Reads and writes saved filter values (channel, type, date and genre) as ints in a named
 * preference file, with 0 as the default for anything unset. Each factory builds a new object
 * bound to one file: home, trending, videos or genre. Country, language, image quality and network
 * type are not stored here but read on each call from CountrySharedPreference or Util, and device
 * type is always 2.
 */
package com.sylalix.mobile.filters;

import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.SharedPreferencesWrapper;
import com.sylalix.mobile.utils.Util;

public class FilterSharedPreferences
{

	/**
	 * Each factory fixes the file, but the same keys are used in whichever file is chosen, so the
	 * channel in the trending file is still stored under "home_channel".
	 */
	private String FILE_NAME = "home_filters";
	private String TRENDING_FILE_NAME = "trendingfilters";
	private String VIDEOS_FILE_NAME = "videosfilters";
	private String GENRE_FILE_NAME = "genrefilters";
	private String COUNTRY = "home_country";
	private String CHANNEL = "home_channel";
	private String CHANNEL1 = "home_channel1";
	private String LANGUAGE = "home_language";
	private String TYPE = "home_type";
	private String DATE = "home_date";
	private String GENRE = "home_genre";
	private static FilterSharedPreferences filterPreferences;
	private SharedPreferencesWrapper wrapper = null;

	/** Use one of the get*Instance() methods to create required object */
	private FilterSharedPreferences() {
		wrapper = new SharedPreferencesWrapper(FILE_NAME);
	}

	/**
	 * Use one of the get*Instance() methods to create required object
	 * @param type 0 trending, 1 genre, 2 videos
	 */
	private FilterSharedPreferences(int type) {
		if (type == 0) {
			wrapper = new SharedPreferencesWrapper(TRENDING_FILE_NAME);
		} else if (type == 2) {
			wrapper = new SharedPreferencesWrapper(VIDEOS_FILE_NAME);
		}else if (type == 1){
			wrapper = new SharedPreferencesWrapper(GENRE_FILE_NAME);
		}
	}

	/**
	 * Every get*Instance call builds a new object. filterPreferences only holds the most recent
	 * one, so callers share nothing except the underlying file.
	 */
	public static FilterSharedPreferences getInstance() {
		filterPreferences = new FilterSharedPreferences();
		return filterPreferences;
	}

	public static FilterSharedPreferences getTrendingInstance() {
		filterPreferences = new FilterSharedPreferences(0);
		return filterPreferences;
	}

	public static FilterSharedPreferences getGenreInstance() {
		filterPreferences = new FilterSharedPreferences(1);
		return filterPreferences;
	}

	public static FilterSharedPreferences getVideosInstance() {
		filterPreferences = new FilterSharedPreferences(2);
		return filterPreferences;
	}

	public void clear() {
		wrapper.clear();
	}

	public int getChannel() {
		return wrapper.getInt(CHANNEL,0);
	}

	/**
	 * Not bound to the chosen file; every instance returns the same country from
	 * CountrySharedPreference.
	 */
	public int getCountry() {
		return CountrySharedPreference.getInstance().getCountryId();
	}

	public int getDate1() {
		return wrapper.getInt(DATE,0);
	}

	public int getGenre() {
		return wrapper.getInt(GENRE , 0);
	}

	public int getDeviceType() {
		return 2;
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

	public int getType() {

		return wrapper.getInt(TYPE,0);
	}

	public void putChannel(int channel) {
		wrapper.putInt(CHANNEL,channel);
	}

	public void putDate(int date) {
		wrapper.putInt(DATE,date);
	}

	public void putGenre(int genre) {
		wrapper.putInt(GENRE , genre);
	}

	public void putType(int type) {
		wrapper.putInt(TYPE,type);
	}

	/**
	 * Mixes stored channel and date with country and language from CountrySharedPreference, so two
	 * files can differ here only in channel and date.
	 */
	@Override
	public String toString() {

		return getChannel() + " : " + getCountry() + " : "
				+ getDate1() + " : " + getLanguage();
	}

	/**
	 * True when any stored channel, date or type in this file is above 0; genre does not count.
	 */
	public boolean isChanged() {
		boolean chan = getChannel() > 0;
		boolean date = getDate1() > 0;
		boolean type = getType() > 0;

		return chan|date|type;
	}

}
