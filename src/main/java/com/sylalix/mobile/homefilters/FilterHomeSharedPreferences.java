/*
 * Holds the home filter choices in the preference file "homedefault_filters" through one
 * SharedPreferencesWrapper, exposed by a single eagerly created instance. Channel, type, date and
 * genre are stored ints that read 0 when unset, and the del methods remove keys so reads fall back
 * to that 0. Country, language and image quality are delegated to CountrySharedPreference and the
 * network value to Util, so none of them is kept in this file.
 */
package com.sylalix.mobile.homefilters;

import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.SharedPreferencesWrapper;
import com.sylalix.mobile.utils.Util;

public class FilterHomeSharedPreferences
{

	private String FILE_NAME = "homedefault_filters";
	private String NEWSPLAYER_CHANNEL = "newsplayer_channel";
  private String STATE1 = "home_state1";
  private String COUNTRY = "home_country";
  private String CHANNEL = "home_channel";
  private String CHANNEL1 = "home_channel1";
  private String LANGUAGE = "home_language";
  private String TYPE = "home_type";
  private String DATE = "home_date";
  private String NEWSPLAYER_GENRE="newsplayergenre";

  private String GENRE = "home_genre";

  private SharedPreferencesWrapper wrapper = null;

  /**
   * Created when the class loads; the private constructor keeps it the only instance, so every
   * caller shares one wrapper.
   */
  private static final FilterHomeSharedPreferences filterPreferences = new FilterHomeSharedPreferences();

  private FilterHomeSharedPreferences() {
    wrapper = new SharedPreferencesWrapper(FILE_NAME);
  }

  public void clear(){
    wrapper.clear();
  }

  public static FilterHomeSharedPreferences getInstance()
  {
    return filterPreferences;
  }

  public void delChannel() {
    wrapper.remove(CHANNEL);
  }

  public void delDate() {
    wrapper.remove(DATE);
  }

  public void delGenre()
  {
    wrapper.remove(GENRE);
  }

  public void delType() {
    wrapper.remove(TYPE);
  }

  public int getChannel() {
    return Integer.valueOf(wrapper.getInt(CHANNEL, 0));
  }

  public int getCountry()
  {
    return CountrySharedPreference.getInstance().getCountryId();
  }
  
	public int getDate1()
	{
		return wrapper.getInt(DATE, 0);
	}
	
  public int getGenre()
  {
    return wrapper.getInt(GENRE, 0);
  }
	
	public int getImageQuality()
  {
		return CountrySharedPreference.getInstance().getIMAGEQUALITY();
  }
	
  public String getLanguage()
  {
  	return CountrySharedPreference.getInstance().getMultiAppLanguageId();
  }
  
  public String getNetworkType()
  {
  	return Util.getNetworkValue();
  }

  /**
   * Defaults to -1 rather than 0, so an unset news-player genre reads differently from a stored 0.
   */
  public int getNewsplayerGenre() {
	  return wrapper.getInt(NEWSPLAYER_GENRE, -1);
  }
	
	public int getDeviceType()
	{
		return 2;
	}
	
  public int getType()
  {
    return wrapper.getInt(TYPE, 0);
  }

  public void putChannel(int paramInt) {
    wrapper.putInt(CHANNEL, paramInt);
  }

  public void putCountry(int paramInt)
  {
		CountrySharedPreference.getInstance().putCountryId(paramInt);
  }

  public void putDate(int paramInt)
  {
	    wrapper.putInt(DATE, paramInt) ;
  }

  public void putGenre(int paramInt)
  {
    wrapper.putInt(GENRE, paramInt) ;
  }

  /**
   * Written as a String under its own key, separate from the int channel value.
   */
  public void putNewsPlayerChannel(String paramInt) {
	  wrapper.putString(NEWSPLAYER_CHANNEL, paramInt) ;
  }

  public void putNewsplayerGenre(int paramInt) {
	  wrapper.putInt(NEWSPLAYER_GENRE, paramInt);
  }

  public void putType(int paramInt)
  {
    wrapper.putInt(TYPE, paramInt) ;
  }

  @Override
  public String toString()
  {
    // Joins channel, country, date and language with " : "; for example, channel 5, country 1 and
    // date 3 give "5 : 1 : 3 : " followed by the language id.
    return (getChannel()+" : "+getCountry() + " : " + getDate1() + " : " + getLanguage());
  }
}
