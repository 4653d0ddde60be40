/*
 * Data for one entry of a topic, filled by Gson from JSON and able to travel in a Parcel. Gson
 * maps each field from the JSON key named in @SerializedName, which here matches the field name.
 * @Expose marks the fields for Gson setups that take only exposed fields. The seven strings are
 * written by writeToParcel and read back by the parcel constructor in one fixed order. A class
 * named Activity clashes with android.app.Activity for code that imports both.
 */
package com.sylalix.mobile.topics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One item of a topic: its title and image, and the Navigator target (activity name, params, web
 * url, api url and api params) that a tap opens.
 */
public class Activity implements Parcelable {

    /**
     * Parcel finds CREATOR by its name, so placing it before the fields changes nothing.
     */
    public static final Creator<Activity> CREATOR = new Creator<Activity>() {
        @Override
        public Activity createFromParcel(Parcel in) {
            return new Activity(in);
        }

        @Override
        public Activity[] newArray(int size) {
            return new Activity[size];
        }
    };
    @SerializedName("activityTitle")
    @Expose
    private String activityTitle;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("activityName")
    @Expose
    private String activityName;
    @SerializedName("activityParams")
    @Expose
    private String activityParams;
    @SerializedName("webUrl")
    @Expose
    private String webUrl;
    @SerializedName("activityAPIUrl")
    @Expose
    private String activityAPIUrl;
    @SerializedName("activityAPIParams")
    @Expose
    private String activityAPIParams;

    /**
     * No-argument constructor, for Gson and for building an entry through the setters.
     */
    public Activity() {
    }

    protected Activity(Parcel in) {
        // Reads must follow the write order in writeToParcel exactly: title, image url, activity
        // name, params, web url, api url, api params. A mismatch shifts each value into the next
        // field.
        activityTitle = in.readString();
        imageUrl = in.readString();
        activityName = in.readString();
        activityParams = in.readString();
        webUrl = in.readString();
        activityAPIUrl = in.readString();
        activityAPIParams = in.readString();
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityParams() {
        return activityParams;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getActivityAPIUrl() {
        return activityAPIUrl;
    }

    public String getActivityAPIParams() {
        return activityAPIParams;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityParams(String activityParams) {
        this.activityParams = activityParams;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setActivityAPIUrl(String activityAPIUrl) {
        this.activityAPIUrl = activityAPIUrl;
    }

    public void setActivityAPIParams(String activityAPIParams) {
        this.activityAPIParams = activityAPIParams;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the parcel constructor above.
        dest.writeString(activityTitle);
        dest.writeString(imageUrl);
        dest.writeString(activityName);
        dest.writeString(activityParams);
        dest.writeString(webUrl);
        dest.writeString(activityAPIUrl);
        dest.writeString(activityAPIParams);
    }
}
