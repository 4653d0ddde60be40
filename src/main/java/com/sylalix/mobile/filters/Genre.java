/*
 * Plain mutable bean describing one genre entry: identifiers, display text, an image URL,
 * ordering, the linked country, channel, language and state, and a few boolean flags. All fields
 * start as null or false and change only through setters. No value is checked or converted, so ids
 * and the order sequence stay strings, and any numeric use has to parse them. toString prints
 * every field and quotes the strings, so a null value appears as 'null' in quotes.
 */
package com.sylalix.mobile.filters;

public class Genre {

    private String id;
    private String label;
    private String imageUrl;
    /**
     * userDefault and defaultGenre are separate flags set independently; nothing in this class
     * ties them together.
     */
    private boolean userDefault;
    private String countryId;
    private String channelId;
    /**
     * Held as a string, so comparing two values as text puts "10" before "9".
     */
    private String orderSeq;
    private String languageId;
    private String stateId;
    private String caption;
    private String keywords;
    private String designStyle;
    private String redirectPage;
    private boolean defaultGenre;
    /**
     * Alternative label kept alongside label; neither one falls back to the other here.
     */
    private String altLabel;
    /**
     * Stays false until setDisabled is called.
     */
    private boolean disabled;

    public String getAltLabel() {
        return altLabel;
    }

    public void setAltLabel(String altLabel) {
        this.altLabel = altLabel;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getDesignStyle() {
        return designStyle;
    }

    public void setDesignStyle(String designStyle) {
        this.designStyle = designStyle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getOrderSeq() {
        return orderSeq;
    }

    public void setOrderSeq(String orderSeq) {
        this.orderSeq = orderSeq;
    }

    public String getRedirectPage() {
        return redirectPage;
    }

    public void setRedirectPage(String redirectPage) {
        this.redirectPage = redirectPage;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public boolean isDefaultGenre() {
        return defaultGenre;
    }

    public void setDefaultGenre(boolean defaultGenre) {
        this.defaultGenre = defaultGenre;
    }

    public boolean isUserDefault() {
        return userDefault;
    }

    public void setUserDefault(boolean userDefault) {
        this.userDefault = userDefault;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    public String toString() {
        return "Genre{" +
                "id='" + id + '\'' +
                ", label='" + label + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", userDefault=" + userDefault +
                ", countryId='" + countryId + '\'' +
                ", channelId='" + channelId + '\'' +
                ", orderSeq='" + orderSeq + '\'' +
                ", languageId='" + languageId + '\'' +
                ", stateId='" + stateId + '\'' +
                ", caption='" + caption + '\'' +
                ", keywords='" + keywords + '\'' +
                ", designStyle='" + designStyle + '\'' +
                ", redirectPage='" + redirectPage + '\'' +
                ", defaultGenre=" + defaultGenre +
                ", altLabel='" + altLabel + '\'' +
                ", disabled=" + disabled +
                '}';
    }
}
