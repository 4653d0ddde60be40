/*
 * Maps one JSON object through Gson into six strings, covering a post id, a title, three type or
 * category ids and a published date, plus a nested Location, all behind plain getters and setters.
 * The date stays as the raw string from the JSON, with no parsing or format check here.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MapPost {
    @Expose
    @SerializedName("postId")
    private String postId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("newsTypeId")
    private String newsTypeId;
    @Expose
    @SerializedName("videoTypeId")
    private String videoTypeId;
    @Expose
    @SerializedName("categoryId")
    private String categoryId;
    @Expose
    @SerializedName("publishedDate")
    private String publishedDate;
    /**
     * Filled by Gson with Location's own key mapping; null when the JSON has no location object,
     * so callers reading coordinates through it must check for null first.
     */
    @Expose
    @SerializedName("location")
    private Location location;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNewsTypeId() {
        return newsTypeId;
    }

    public void setNewsTypeId(String newsTypeId) {
        this.newsTypeId = newsTypeId;
    }

    public String getVideoTypeId() {
        return videoTypeId;
    }

    public void setVideoTypeId(String videoTypeId) {
        this.videoTypeId = videoTypeId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
