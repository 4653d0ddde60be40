/*
 * Gson model of a community label with its place, parent and language: fourteen string fields,
 * each mapped to the JSON key of the same name, with plain getters and setters and no checks.
 * Compared with CommunityIssuesLabelInfo, it also carries a parent name and coordinates, a
 * location name and a language id. It implements no Parcelable interface, so it cannot be put into
 * an intent extra as it is.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommunityLabel {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("communityTypeId")
    private String communityTypeId;
    @Expose
    @SerializedName("parentId")
    private String parentId;
    /**
     * The parent's type and, below, its name come in the same object, so no separate parent model
     * is read here.
     */
    @Expose
    @SerializedName("parentCommunityTypeId")
    private String parentCommunityTypeId;
    @Expose
    @SerializedName("parentName")
    private String parentName;
    /**
     * A display name for the place, kept apart from the numeric coordinates further down.
     */
    @Expose
    @SerializedName("locationName")
    private String locationName;
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("altLabel")
    private String altLabel;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    /**
     * Kept as the string the JSON gives, with no check against known languages.
     */
    @Expose
    @SerializedName("languageId")
    private String languageId;
    /**
     * Coordinates are strings, so parse them before any numeric use, and expect null when a key is
     * missing.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    /**
     * The parent's own coordinates, separate from this label's latitude and longitude above.
     */
    @Expose
    @SerializedName("parentLatitude")
    private String parentLatitude;
    @Expose
    @SerializedName("parentLongitude")
    private String parentLongitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommunityTypeId() {
        return communityTypeId;
    }

    public void setCommunityTypeId(String communityTypeId) {
        this.communityTypeId = communityTypeId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentCommunityTypeId() {
        return parentCommunityTypeId;
    }

    public void setParentCommunityTypeId(String parentCommunityTypeId) {
        this.parentCommunityTypeId = parentCommunityTypeId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAltLabel() {
        return altLabel;
    }

    public void setAltLabel(String altLabel) {
        this.altLabel = altLabel;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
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

    public String getParentLatitude() {
        return parentLatitude;
    }

    public void setParentLatitude(String parentLatitude) {
        this.parentLatitude = parentLatitude;
    }

    public String getParentLongitude() {
        return parentLongitude;
    }

    public void setParentLongitude(String parentLongitude) {
        this.parentLongitude = parentLongitude;
    }
}
