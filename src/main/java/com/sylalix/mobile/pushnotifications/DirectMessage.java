/*
 * Serializable holder for the fields of a post carried by a push notification. It holds ids for
 * the post, user, channel, bucket and language; text such as title, description and source name;
 * image and link URLs; video and post type values; and location data. Every member is a plain
 * getter or setter with no checks, and toString builds a single readable line for logging.
 */
package com.sylalix.mobile.pushnotifications;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value and stops older serialized instances from being read back.
 */
public class DirectMessage implements Serializable {

    /**
     * Every field is a String except channelId, so an unset field is null, apart from channelId,
     * which defaults to 0.
     */
    private String postId;
    private String description;
    private String title;
    private String imageUrl;
    private String imageUrlSmall;
    private String publishedDate;
    private String sourceName;
    private String link;
    private String postTypeId;
    private String videoCode;
    private String videoTypeId;
    private String role;
    private String userId;
    private String language;
    private String location;
    private String country;

    public String getPostTypeId() {
        return postTypeId;
    }

    public String getVideoCode() {
        return videoCode;
    }

    public String getVideoTypeId() {
        return videoTypeId;
    }

    public void setPostTypeId(String postTypeId) {
        this.postTypeId = postTypeId;
    }

    public void setVideoCode(String videoCode) {
        this.videoCode = videoCode;
    }

    public void setVideoTypeId(String videoTypeId) {
        this.videoTypeId = videoTypeId;
    }

    /**
     * None of the plain accessors that follow copies or checks its value.
     */
    public String getPostId() {
        return postId;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageUrlSmall() {
        return imageUrlSmall;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getLink() {
        return link;
    }

    public String getRole() {
        return role;
    }

    public String getUserId() {
        return userId;
    }

    public String getLanguage() {
        return language;
    }

    public String getLocation() {
        return location;
    }

    public String getCountry() {
        return country;
    }

    public String getLogo() {
        return logo;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getBucketNum() {
        return bucketNum;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageUrlSmall(String imageUrlSmall) {
        this.imageUrlSmall = imageUrlSmall;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setBucketNum(String bucketNum) {
        this.bucketNum = bucketNum;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    /**
     * These fields are declared among the accessors rather than with the others; where they are
     * placed has no effect at runtime.
     */
    private String logo;
    /**
     * A primitive int, so it cannot be null and reads 0 when never set.
     */
    private int channelId;
    private String bucketNum;
    private String languageId;

    public String getNewsTypeId() {
        return newsTypeId;
    }

    public void setNewsTypeId(String newsTypeId) {
        this.newsTypeId = newsTypeId;
    }

    /**
     * Has accessors above, but toString leaves it out, as it does videoTypeId, so neither value
     * appears in logged output.
     */
    private String newsTypeId;


    /**
     * Wraps each string field in single quotes and prints channelId bare. A null string field
     * shows up as 'null' inside the quotes, so it cannot be told apart from the text null.
     */
    @Override
    public String toString() {
        return "DirectMessage{" +
                "postId='" + postId + '\'' +
                ", description='" + description + '\'' +
                ", title='" + title + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", imageUrlSmall='" + imageUrlSmall + '\'' +
                ", publishedDate='" + publishedDate + '\'' +
                ", sourceName='" + sourceName + '\'' +
                ", link='" + link + '\'' +
                ", postTypeId='" + postTypeId + '\'' +
                ", videoCode='" + videoCode + '\'' +
                ", role='" + role + '\'' +
                ", userId='" + userId + '\'' +
                ", language='" + language + '\'' +
                ", location='" + location + '\'' +
                ", country='" + country + '\'' +
                ", logo='" + logo + '\'' +
                ", channelId=" + channelId +
                ", bucketNum='" + bucketNum + '\'' +
                ", languageId='" + languageId + '\'' +
                '}';
    }
}
