/*
 * Mutable holder of a post's display and classification fields, filled one setter at a time. The
 * class declares only setters: no getters, no constructor and no validation. Any field never set
 * keeps its Java default (null, 0 or false).
 */
package com.sylalix.mobile.detailed;

/**
 * A news post copied into a bucket of a genre (see Post.copy).
 */
public class PostBucketMode {
    /**
     * A numeric id, unlike the string ids kept for genre, channel, language and the type fields.
     */
    private long postid;
    private String genreId;
    private String genreName;
    private String channelId;
    private String channelLogo;
    private String logo;
    private String source;
    private String author;
    private String title;
    private String description;
    private String simpleDescription;
    /**
     * Structured body kept beside the plain description and simpleDescription strings.
     */
    private DescriptionElementsP descriptionElements;
    /**
     * Both time fields are plain strings; no format is parsed or checked here.
     */
    private String time;
    private String publishedDate;
    private String bucketNum;
    private String link;
    private String imageUrl;
    private String imageUrlSmall;
    /**
     * Both arrays are held by reference, so a caller that changes the array later changes this
     * object's contents too.
     */
    private String[] images;
    private String[] thumbnails;
    private String videoCode;
    private String keywords;
    private String languageId;
    private String actualLanguageId;
    private String location;
    private String newsTypeId;
    private String postTypeId;
    private String videoTypeId;
    /**
     * The two follow fields are ints, unlike the boolean flags below, and their setters accept any
     * int value.
     */
    private int articleFollowed;
    private int channelFollowed;
    private boolean hideTime;
    private boolean play;
    private boolean save;
    private boolean news;

    /**
     * Each setter assigns its argument without checks, so null and empty strings are stored as
     * given.
     */
    public void setPostid(long postid) {
        this.postid = postid;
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

    public void setChannelLogo(String channelLogo) {
        this.channelLogo = channelLogo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSimpleDescription(String simpleDescription) {
        this.simpleDescription = simpleDescription;
    }

    /**
     * Stores the given DescriptionElementsP reference as is.
     */
    public void setDescriptionElements(DescriptionElementsP descriptionElements) {
        this.descriptionElements = descriptionElements;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public void setBucketNum(String bucketNum) {
        this.bucketNum = bucketNum;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageUrlSmall(String imageUrlSmall) {
        this.imageUrlSmall = imageUrlSmall;
    }

    /**
     * Keeps the caller's array; no copy is made.
     */
    public void setImages(String[] images) {
        this.images = images;
    }

    /**
     * Same as images: the caller's array is kept by reference.
     */
    public void setThumbnails(String[] thumbnails) {
        this.thumbnails = thumbnails;
    }

    public void setVideoCode(String videoCode) {
        this.videoCode = videoCode;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setActualLanguageId(String actualLanguageId) {
        this.actualLanguageId = actualLanguageId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNewsTypeId(String newsTypeId) {
        this.newsTypeId = newsTypeId;
    }

    public void setPostTypeId(String postTypeId) {
        this.postTypeId = postTypeId;
    }

    public void setVideoTypeId(String videoTypeId) {
        this.videoTypeId = videoTypeId;
    }

    public void setArticleFollowed(int articleFollowed) {
        this.articleFollowed = articleFollowed;
    }

    public void setChannelFollowed(int channelFollowed) {
        this.channelFollowed = channelFollowed;
    }

    public void setHideTime(boolean hideTime) {
        this.hideTime = hideTime;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public void setSave(boolean save) {
        this.save = save;
    }

    public void setNews(boolean news) {
        this.news = news;
    }
}
