/*
 * Plain holder for one saved preference: an id, the owning userId, a name and the filter values
 * country, state, channel, language, timer, genre, postType, keyword, query and sourceType, all
 * held as strings. Each field is set and read only through its own setter and getter, with no
 * validation, so any field never set stays null. Unlike PreferenceModel in the same package, it is
 * not Serializable and has no check_delete flag.
 */
package com.sylalix.mobile.myfeeds;

public class Preference {

    /**
     * id and userId are opaque strings here; this class enforces no format or uniqueness on them.
     */
    private String id;
    private String userId;
    private String preferenceName;
    private String country;
    private String state;
    private String channel;
    private String language;
    /**
     * timer is kept as a string, so any numeric meaning must be parsed by callers.
     */
    private String timer;
    private String genre;
    private String postType;
    private String keyword;
    private String query;
    /**
     * isDefault, isDeleted and isNotificationEnabled are strings, not booleans; nothing here
     * parses them, so callers compare the text themselves.
     */
    private String isDefault;
    private String isDeleted;
    private String sourceType;
    private String isNotificationEnabled;
    /**
     * imageUri is stored and returned as plain text; nothing here checks that it forms a valid
     * URI.
     */
    private String imageUri;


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

    public String getPreferenceName() {
        return preferenceName;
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

    public void setChannel(String channel) {
        this.channel = channel;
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

    public void setPreferenceName(String preferenceName) {
        this.preferenceName = preferenceName;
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
        // Lists fifteen of the seventeen fields, leaving out isNotificationEnabled and imageUri; a
        // null field prints as the word null inside the quotes, for example id='null'.
        return "Preference{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", preferenceName='" + preferenceName + '\'' +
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
