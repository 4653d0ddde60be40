/*
 * Gson-mapped holder of seven string fields for an explore card. Each field is bound by
 * SerializedName to the JSON key spelled like it and is marked Expose, so exposure-filtering Gson
 * instances include it. A key missing from the JSON leaves its field null.
 */
package com.sylalix.mobile.other;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardExploreItem {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    /**
     * activity and activityParams, like the API pair below, are plain strings; nothing here checks
     * or parses their format.
     */
    @Expose
    @SerializedName("activity")
    private String activity;
    @Expose
    @SerializedName("activityParams")
    private String activityParams;
    @Expose
    @SerializedName("webUrl")
    private String webUrl;
    /**
     * Both the field and its JSON key capitalise API, and Gson matches the key only with that
     * exact spelling.
     */
    @Expose
    @SerializedName("activityAPIUrl")
    private String activityAPIUrl;
    @Expose
    @SerializedName("activityAPIParams")
    private String activityAPIParams;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getActivityParams() {
        return activityParams;
    }

    public void setActivityParams(String activityParams) {
        this.activityParams = activityParams;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getActivityAPIUrl() {
        return activityAPIUrl;
    }

    public void setActivityAPIUrl(String activityAPIUrl) {
        this.activityAPIUrl = activityAPIUrl;
    }

    public String getActivityAPIParams() {
        return activityAPIParams;
    }

    public void setActivityAPIParams(String activityAPIParams) {
        this.activityAPIParams = activityAPIParams;
    }
}
