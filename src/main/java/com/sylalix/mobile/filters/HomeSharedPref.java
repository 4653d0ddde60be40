/*
 * Stores the home-screen filter choices (channel, genre and a genre string) and the news player's
 * channel, genre and speed rate through preference wrappers, each bound to its own store name. One
 * eagerly built instance is shared through getInstance, so every caller reads and writes the same
 * wrappers. Home values and the news player's channel and genre live in separate stores, so each
 * group can be cleared alone. The speed rate sits in a third store that neither clear method
 * touches.
 */
package com.sylalix.mobile.filters;

import com.sylalix.mobile.preferences.SharedPreferencesWrapper;

public class HomeSharedPref {

    /**
     * Built when the class loads; the private constructor keeps this the only instance.
     */
    private static final HomeSharedPref filterPreferences = new HomeSharedPref();

    private SharedPreferencesWrapper homePrefWrapper;
    private SharedPreferencesWrapper newsPlayerWrapper;
    private SharedPreferencesWrapper newsPlayerGenreWrapper;
    private SharedPreferencesWrapper newsPlayerSpeedWrapper;
    private String FILE_NAME = "homechannel_filter";
    private String NEWSPLAYER_FILENAME="newsplayerfilter";
    private String HOME_CHANNEL="home_channel";
    private String HOME_GENRE="home_genre";
    private String HOME_STRGENRE="home_strgenre";
    private String NEWSPLAYER_CHANNEL="newsplayer_channel";
    private String NEWSPLAYER_GENRE="newsplayer_genre";
    private String NEWSPLAYER_SPEED ="newsplayer_speed";
    private String NEWSPLAYER_SPEED_RATE="newsplayer_speedrate";

    private HomeSharedPref() {
        homePrefWrapper = new SharedPreferencesWrapper(FILE_NAME);
        newsPlayerWrapper=new SharedPreferencesWrapper(NEWSPLAYER_FILENAME);
        newsPlayerGenreWrapper=new SharedPreferencesWrapper(NEWSPLAYER_GENRE);
        newsPlayerSpeedWrapper=new SharedPreferencesWrapper(NEWSPLAYER_SPEED);


    }

    public static HomeSharedPref getInstance() {
        return filterPreferences;
    }


    public void clear() {
        homePrefWrapper.clear();
    }

    /**
     * Clears only the channel and genre store; the speed rate written by putNewsPlayerSpeed is
     * kept in another wrapper and survives this call.
     */
    public void clearnewsplayerfilters(){
        newsPlayerWrapper.clear();
    }

    public String getChannel() {
        return homePrefWrapper.getString(HOME_CHANNEL,"");
    }

    public String getGenre() {
        return homePrefWrapper.getString(HOME_GENRE,"");
    }

    public String getStrGenre() {
        return homePrefWrapper.getString(HOME_STRGENRE,"");
    }

    public String getnewsplayerChannel() {
        return newsPlayerWrapper.getString(NEWSPLAYER_CHANNEL,"");
    }

    /**
     * Read from the same wrapper as the news player channel, with 0 passed as the default.
     */
    public int getnewsplayergenre(){
        return newsPlayerWrapper.getInt(NEWSPLAYER_GENRE,0);
    }

    /**
     * Passes -1 as the default for a rate that was never stored.
     */
    public float getspeedrate(){
        return newsPlayerSpeedWrapper.getFloat(NEWSPLAYER_SPEED_RATE,-1);
    }


    public void putChannel(String value) {
        homePrefWrapper.putString(HOME_CHANNEL, value);
    }

    public void putGenre(String value) {
        homePrefWrapper.putString(HOME_GENRE, value);
    }

    public void putNewsPlayerChannel(String value) {
        newsPlayerWrapper.putString(NEWSPLAYER_CHANNEL, value);
    }

    public void putNewsPlayerGenre(int value) {
        newsPlayerWrapper.putInt(NEWSPLAYER_GENRE, value);
    }

    public void putNewsPlayerSpeed(float value) {
        newsPlayerSpeedWrapper.putFloat(NEWSPLAYER_SPEED_RATE, value);
    }

    public void putStrGenre(String value) {
        homePrefWrapper.putString(HOME_STRGENRE, value);
    }


}
