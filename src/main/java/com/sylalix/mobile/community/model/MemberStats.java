/*
 * Groups counts and rating data read from JSON by Gson: four counts kept as strings, a nested You
 * object and a nested OverallRating. The counts are not parsed here, so a caller wanting
 * arithmetic must convert them and handle a null or non-numeric value itself.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberStats {
    @Expose
    @SerializedName("reviewsCount")
    private String reviewsCount;
    @Expose
    @SerializedName("followersCount")
    private String followersCount;
    @Expose
    @SerializedName("followingCount")
    private String followingCount;
    @Expose
    @SerializedName("videoCount")
    private String videoCount;
    /**
     * Gson builds these nested objects from the you and rating keys with their own mappings and
     * leaves either null when its key is absent.
     */
    @Expose
    @SerializedName("you")
    private You you;
    @Expose
    @SerializedName("rating")
    private OverallRating rating;

    public String getReviewsCount() {
        return reviewsCount;
    }

    public void setReviewsCount(String reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    public String getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(String followersCount) {
        this.followersCount = followersCount;
    }

    public String getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(String followingCount) {
        this.followingCount = followingCount;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public You getYou() {
        return you;
    }

    public void setYou(You you) {
        this.you = you;
    }

    public OverallRating getRating() {
        return rating;
    }

    public void setRating(OverallRating rating) {
        this.rating = rating;
    }
}
