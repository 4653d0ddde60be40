/*
 * Holds one post as a set of values fixed at construction: string ids, text, location and radius
 * fields, an Images object, and flags for anonymity and hiding audio or images. It has only
 * getters, so after the constructor runs nothing in this class can change a field. It carries no
 * Gson or parcel mapping, so any storage or transfer happens outside this class.
 */
package com.sylalix.mobile.community.model;

import com.sylalix.mobile.dao.Images;

public class OfflinePost {
    private String id;
    private String postId;
    private String description;
    private String userId;
    private String languageId;
    private String genreId;
    private String newsTypeId;
    private boolean anonymous;
    private String targetUsers;
    private String targetUsersId;
    private String location;
    private String locationId;
    private String locationTypeId;
    /**
     * Coordinates and radius are strings here, not numbers, so they hold whatever text the caller
     * passed in.
     */
    private String longitude;
    private String latitude;
    private String radius;
    private Images images;
    private String title;
    private String masterPostId;
    private String status;
    private String categoryId;
    /**
     * The two hide flags are the last two constructor arguments, hideAudio before hideImage.
     */
    private boolean hideAudio;
    private boolean hideImage;

    public String getId() {
        return id;
    }

    public String getPostId() {
        return postId;
    }

    public String getDescription() {
        return description;
    }

    public String getUserId() {
        return userId;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getGenreId() {
        return genreId;
    }

    public String getNewsTypeId() {
        return newsTypeId;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public String getTargetUsers() {
        return targetUsers;
    }

    public String getTargetUsersId() {
        return targetUsersId;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLocationTypeId() {
        return locationTypeId;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getRadius() {
        return radius;
    }

    public Images getImages() {
        return images;
    }

    public String getTitle() {
        return title;
    }

    public String getMasterPostId() {
        return masterPostId;
    }

    public String getStatus() {
        return status;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public boolean isHideAudio() {
        return hideAudio;
    }

    public boolean isHideImage() {
        return hideImage;
    }

    /**
     * Takes all 23 values positionally, in field order; several neighbours share type String, so
     * swapping two still compiles but stores each in the other's field. Null is accepted for any
     * reference argument.
     */
    public OfflinePost(String id, String postId, String description, String userId, String languageId, String genreId,
                       String newsTypeId, boolean anonymous, String targetUsers, String targetUsersId, String location,
                       String locationId, String locationTypeId, String longitude, String latitude, String radius,
                       Images images, String title, String masterPostId, String status, String categoryId,
                       boolean hideAudio, boolean hideImage) {
        this.id = id;
        this.postId = postId;
        this.description = description;
        this.userId = userId;
        this.languageId = languageId;
        this.genreId = genreId;
        this.newsTypeId = newsTypeId;
        this.anonymous = anonymous;
        this.targetUsers = targetUsers;
        this.targetUsersId = targetUsersId;
        this.location = location;
        this.locationId = locationId;
        this.locationTypeId = locationTypeId;
        // Longitude comes before latitude in the argument list (14th and 15th), so calls must pass
        // them in that order.
        this.longitude = longitude;
        this.latitude = latitude;
        this.radius = radius;
        this.images = images;
        this.title = title;
        this.masterPostId = masterPostId;
        this.status = status;
        this.categoryId = categoryId;
        this.hideAudio = hideAudio;
        this.hideImage = hideImage;
    }
}
