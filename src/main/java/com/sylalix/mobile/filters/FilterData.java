/*
 * Serializable value object holding one set of feed filter settings: channel, country, genre,
 * language, type and date, plus device type, image quality and network type. Device type and image
 * quality are fixed at construction, network type has no setter, and the rest change through
 * setters. equals and hashCode cover all nine fields, so instances with the same values compare
 * equal and hash alike. copy and the copy constructor both yield such an equal but separate
 * instance.
 */
package com.sylalix.mobile.filters;

import java.io.Serializable;

public class FilterData implements Serializable {

    /**
     * Final, so these two keep their constructor values for the object's whole life.
     */
    private final int deviceType;
    private final int imageQuality;
    /**
     * Every constructor overwrites this empty default, so a null argument leaves it null; equals
     * and hashCode handle that case.
     */
    private String networkType = "";
    private int genreIdPref;
    private int countryIdPref;
    private int channelIdPref;
    private String languageIdPref;
    private int typeIdPref;
    private int date;


    /**
     * Parameter order differs from field order: channel comes first, then country and genre, with
     * device type, image quality and network type last. Most arguments are int, so callers must
     * keep to this order.
     */
    public FilterData(int channelIdPref, int countryIdPref, int genreIdPref, String languageIdPref, int typeIdPref, int date, int deviceType, int imageQuality, String networkType) {
        this.channelIdPref = channelIdPref;
        this.countryIdPref = countryIdPref;
        this.genreIdPref = genreIdPref;
        this.languageIdPref = languageIdPref;
        this.typeIdPref = typeIdPref;
        this.date = date;
        this.deviceType = deviceType;
        this.imageQuality = imageQuality;
        this.networkType = networkType;
    }

    /**
     * Reads each field through its getter and delegates to the main constructor; a null argument
     * throws NullPointerException.
     */
    public FilterData(FilterData sharedPreferences) {
        this(sharedPreferences.getChannelIdPref(),
                sharedPreferences.getCountryIdPref(),
                sharedPreferences.getGenreIdPref(),
                sharedPreferences.getLanguageIdPref(),
                sharedPreferences.getTypeIdPref(),
                sharedPreferences.getDate(),
                sharedPreferences.getDeviceType(),
                sharedPreferences.getImageQuality(),
                sharedPreferences.getNetworkType()
        );
    }

    /**
     * Gives the same result as the copy constructor, built directly from this object's fields.
     */
    public FilterData copy() {
        return new FilterData(channelIdPref, countryIdPref, genreIdPref,
                languageIdPref, typeIdPref, date, deviceType, imageQuality,
                networkType);
    }

    /**
     * Accepts exactly FilterData and not a subclass, through the getClass check. The ints are
     * compared first, then the two strings, where two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || FilterData.class != o.getClass()) return false;

        FilterData that = (FilterData) o;

        if (deviceType != that.deviceType) return false;
        if (imageQuality != that.imageQuality) return false;
        if (genreIdPref != that.genreIdPref) return false;
        if (countryIdPref != that.countryIdPref) return false;
        if (channelIdPref != that.channelIdPref) return false;
        if (typeIdPref != that.typeIdPref) return false;
        if (date != that.date) return false;
        if (networkType != null ? !networkType.equals(that.networkType) : that.networkType != null)
            return false;
        return languageIdPref != null ? languageIdPref.equals(that.languageIdPref) : that.languageIdPref == null;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getImageQuality() {
        return imageQuality;
    }

    public int getGenreIdPref() {
        return genreIdPref;
    }

    public void setGenreIdPref(int genreIdPref) {
        this.genreIdPref = genreIdPref;
    }

    public int getCountryIdPref() {
        return countryIdPref;
    }

    public void setCountryIdPref(int countryIdPref) {
        this.countryIdPref = countryIdPref;
    }

    public int getChannelIdPref() {
        return channelIdPref;
    }

    public void setChannelIdPref(int channelIdPref) {
        this.channelIdPref = channelIdPref;
    }

    public String getLanguageIdPref() {
        return languageIdPref;
    }

    public void setLanguageIdPref(String languageIdPref) {
        this.languageIdPref = languageIdPref;
    }

    public int getTypeIdPref() {
        return typeIdPref;
    }

    public void setTypeIdPref(int typeIdPref) {
        this.typeIdPref = typeIdPref;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public String getNetworkType() {
        return networkType;
    }

    /**
     * Combines the same nine fields as equals with the usual multiplier of 31, counting null
     * strings as 0, so equal objects hash the same. Example: all ints 0 and both strings null give
     * 0.
     */
    @Override
    public int hashCode() {
        int result = deviceType;
        result = 31 * result + imageQuality;
        result = 31 * result + (networkType != null ? networkType.hashCode() : 0);
        result = 31 * result + genreIdPref;
        result = 31 * result + countryIdPref;
        result = 31 * result + channelIdPref;
        result = 31 * result + (languageIdPref != null ? languageIdPref.hashCode() : 0);
        result = 31 * result + typeIdPref;
        result = 31 * result + date;
        return result;
    }

    @Override
    public String toString() {
        return "FilterData{" +
                "deviceType=" + deviceType +
                ", imageQuality=" + imageQuality +
                ", networkType=" + networkType +
                ", genreIdPref=" + genreIdPref +
                ", countryIdPref=" + countryIdPref +
                ", channelIdPref=" + channelIdPref +
                ", languageIdPref=" + languageIdPref +
                ", typeIdPref=" + typeIdPref +
                ", date=" + date +
                '}';
    }
}
