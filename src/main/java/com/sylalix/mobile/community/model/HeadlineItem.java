/*
 * Carries one headline: its title, published date, type id, label, two language ids, a web URL,
 * and an activity name, parameters, API URL and API parameters. All of these are held as strings
 * that Gson maps from the JSON keys of the same names. Nothing is parsed or checked here, so the
 * date stays in whatever text form the JSON used, and each value is null when its key is missing.
 * The class has no Parcelable support.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HeadlineItem {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("publishedDate")
    private String publishedDate;
    @Expose
    @SerializedName("typeId")
    private String typeId;
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("languageId")
    private String languageId;
    /**
     * Kept as a value separate from languageId; this class never compares or merges the two.
     */
    @Expose
    @SerializedName("actualLanguageId")
    private String actualLanguageId;
    @Expose
    @SerializedName("webUrl")
    private String webUrl;
    @Expose
    @SerializedName("activityName")
    private String activityName;
    /**
     * activityParams and activityAPIParams are stored as raw strings, and no structure inside them
     * is parsed here.
     */
    @Expose
    @SerializedName("activityParams")
    private String activityParams;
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

    public String getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getActualLanguageId() {
        return actualLanguageId;
    }

    public void setActualLanguageId(String actualLanguageId) {
        this.actualLanguageId = actualLanguageId;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityParams() {
        return activityParams;
    }

    public void setActivityParams(String activityParams) {
        this.activityParams = activityParams;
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
