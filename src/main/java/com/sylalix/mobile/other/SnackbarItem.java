/*
 * A Gson model for one snackbar entry. Each field maps to the JSON key in its SerializedName, and
 * Expose keeps it included when Gson is set to serialize only exposed fields. Getters and setters
 * read and write the fields directly, with no checks or conversion, so a key missing from the JSON
 * leaves its field null.
 */
package com.sylalix.mobile.other;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SnackbarItem {

    /**
     * The activity-related strings are carried exactly as received; nothing in this class parses
     * or validates them.
     */
    @SerializedName("activity")
    @Expose
    private String activity;
    @SerializedName("activityAPIParams")
    @Expose
    private String activityAPIParams;
    @SerializedName("activityAPIUrl")
    @Expose
    private String activityAPIUrl;
    @SerializedName("activityParams")
    @Expose
    private String activityParams;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    /**
     * This is held as text, not a number, so when compared as strings 10 sorts before 9.
     */
    @SerializedName("orderSeqNum")
    @Expose
    private String orderSeqNum;
    /**
     * A boxed Boolean, so an absent key gives null rather than false, and unboxing that null
     * throws NullPointerException.
     */
    @SerializedName("repetitive")
    @Expose
    private Boolean repetitive;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Like the other strings, this is stored unchanged and is null when the JSON omits it.
     */
    @SerializedName("webUrl")
    @Expose
    private String webUrl;

    public String getActivity() {
        return activity;
    }

    public String getActivityAPIParams() {
        return activityAPIParams;
    }

    public String getActivityAPIUrl() {
        return activityAPIUrl;
    }

    public String getActivityParams() {
        return activityParams;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOrderSeqNum() {
        return orderSeqNum;
    }

    public Boolean getRepetitive() {
        return repetitive;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setActivityAPIParams(String activityAPIParams) {
        this.activityAPIParams = activityAPIParams;
    }

    public void setActivityAPIUrl(String activityAPIUrl) {
        this.activityAPIUrl = activityAPIUrl;
    }

    public void setActivityParams(String activityParams) {
        this.activityParams = activityParams;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOrderSeqNum(String orderSeqNum) {
        this.orderSeqNum = orderSeqNum;
    }

    public void setRepetitive(Boolean repetitive) {
        this.repetitive = repetitive;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

}
