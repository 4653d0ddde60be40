/*
 * Maps one JSON object through Gson into text fields for a title, header, description, button
 * label, profile image URL and published date, string coordinates, and two lists of image URL
 * strings, each behind a plain getter and setter. Unlike Location, latitude and longitude are held
 * as strings, so any use as numbers needs parsing by the caller. Lists are stored and returned as
 * given, without copying.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OOHProperty {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("header")
    private String header;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("buttonName")
    private String buttonName;
    @Expose
    @SerializedName("profileImageUrl")
    private String profileImageUrl;
    @Expose
    @SerializedName("publishedDate")
    private String publishedDate;
    /**
     * Kept as String, exactly as the JSON gives it; a caller converting it with Double.parseDouble
     * must handle null and malformed text, which throw NullPointerException and
     * NumberFormatException respectively.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    /**
     * Both image lists come from JSON arrays of strings; each is null when its key is missing, not
     * empty.
     */
    @Expose
    @SerializedName("originalImages")
    private List<String> originalImages;
    @Expose
    @SerializedName("previousImages")
    private List<String> previousImages;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns the held list itself, so edits through the result change this object.
     */
    public List<String> getOriginalImages() {
        return originalImages;
    }

    public void setOriginalImages(List<String> originalImages) {
        this.originalImages = originalImages;
    }

    public List<String> getPreviousImages() {
        return previousImages;
    }

    public void setPreviousImages(List<String> previousImages) {
        this.previousImages = previousImages;
    }
}
