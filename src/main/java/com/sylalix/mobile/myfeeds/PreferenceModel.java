/*
 * Serializable holder for a preference record with the same string fields as Preference, except
 * that the name field is spelled preferencenName, plus a boolean check_delete flag. Fields are
 * read and written only through plain getters and setters with no validation. Implementing
 * Serializable lets an instance be placed in an Intent extra or Bundle.
 */
package com.sylalix.mobile.myfeeds;

import java.io.Serializable;

public class PreferenceModel implements Serializable {

    /**
     * All fields are Strings or a boolean, so default Java serialization writes each of them,
     * check_delete included.
     */
    private String id;
    private String userId;
    /**
     * Its accessors are getPreferencenName and setPreferencenName, not the preferenceName pair
     * that Preference uses, so any copy between the two classes has to pair these names
     * explicitly.
     */
    private String preferencenName;
    private String country;
    private String state;
    private String channel;
    private String language;
    private String timer;
    private String genre;
    private String postType;
    private String keyword;
    private String query;
    /**
     * isDefault, isDeleted and isNotificationEnabled hold text rather than booleans and are never
     * parsed here.
     */
    private String isDefault;
    private String isDeleted;
    private String sourceType;
    private String isNotificationEnabled;
    private String imageUri;
    /**
     * check_delete is the only field with a default, true until setCheck_delete changes it; every
     * string field starts as null.
     */
    private boolean check_delete = true;

    public String getChannel() {
        return channel;
    }

    public String getCountry() {
        return country;
    }

    public String getGenre() {
        return genre;
    }

    public String getId() {
        return id;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getIsNotificationEnabled() {
        return isNotificationEnabled;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getLanguage() {
        return language;
    }

    public String getPostType() {
        return postType;
    }

    public String getPreferencenName() {
        return preferencenName;
    }

    public String getQuery() {
        return query;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getState() {
        return state;
    }

    public String getTimer() {
        return timer;
    }

    public String getUserId() {
        return userId;
    }


    /**
     * Named isCheck_delete, following the JavaBean convention for boolean getters.
     */
    public boolean isCheck_delete() {
        return check_delete;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * setCheck_delete(false) is the only way to clear the default true; no other method here
     * touches the flag.
     */
    public void setCheck_delete(boolean check_delete) {
        this.check_delete = check_delete;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsNotificationEnabled(String isNotificationEnabled) {
        this.isNotificationEnabled = isNotificationEnabled;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public void setPreferencenName(String preferencenName) {
        this.preferencenName = preferencenName;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Lists fifteen fields and omits isNotificationEnabled, imageUri and check_delete; null
        // strings print as the word null between the quotes.
        return "PreferenceModel{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", preferencenName='" + preferencenName + '\'' +
                ", country='" + country + '\'' +
                ", state='" + state + '\'' +
                ", channel='" + channel + '\'' +
                ", language='" + language + '\'' +
                ", timer='" + timer + '\'' +
                ", genre='" + genre + '\'' +
                ", postType='" + postType + '\'' +
                ", keyword='" + keyword + '\'' +
                ", query='" + query + '\'' +
                ", isDefault='" + isDefault + '\'' +
                ", isDeleted='" + isDeleted + '\'' +
                ", sourceType='" + sourceType + '\'' +
                '}';
    }
}
