/*
 * Mutable record of one post, built through setters only and passed around as a SylaLixNewsEvent.
 */
package com.sylalix.mobile.appdb;

public class PostModel implements SylaLixNewsEvent {
    /**
     * String fields stay null until set; no setter checks, trims or converts its argument, so null
     * and empty values are stored as given.
     */
    private String batchId;
    private String postId;
    private String genreId;
    private String genreName;
    private String channelId;
    private String author;
    private String source;
    private String logo;
    private String title;
    private String description;
    /**
     * Dates and bucket numbers are kept as text; nothing here parses them.
     */
    private String publishedDate;
    private String bucketNum;
    private String imageUrl;
    private String keywords;
    private String link;
    private String postTypeId;
    private String videoCode;
    /**
     * The primitive fields default to 0 and false when their setters are never called.
     */
    private long projectionId;
    private boolean channelFollowed;

    /**
     * Calling a setter again simply replaces the earlier value.
     */
    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setGenreId(String genreId) {
        this.genreId = genreId;
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public void setBucketNum(String bucketNum) {
        this.bucketNum = bucketNum;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPostTypeId(String postTypeId) {
        this.postTypeId = postTypeId;
    }

    public void setVideoCode(String videoCode) {
        this.videoCode = videoCode;
    }

    public void setProjectionId(long projectionId) {
        this.projectionId = projectionId;
    }

    public void setChannelFollowed(boolean channelFollowed) {
        this.channelFollowed = channelFollowed;
    }
}
