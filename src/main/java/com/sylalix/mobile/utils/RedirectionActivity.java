/*
 * Carries a redirection target as seven nullable strings: a name, a title, parameter strings, URLs
 * and onboarding parameters. It is Parcelable, so it can pass through intents and bundles. The
 * public constructor sets only the name; every other field starts null until its setter is called.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, because a
 * parcel holds only values and no field names.
 */
package com.sylalix.mobile.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class RedirectionActivity implements Parcelable {
    private String activityName;
    private String activityTitle;
    private String activityParams;
    private String activityAPIUrl;
    private String activityAPIParams;
    private String onboardingParams;

    private String webUrl;

    /**
     * Every field except the name starts null.
     */
    public RedirectionActivity(String name) {
        this.activityName = name;
    }

    public String getActivityAPIParams() {
        return activityAPIParams;
    }

    public String getActivityAPIUrl() {
        return activityAPIUrl;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityParams() {
        return activityParams;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getOnboardingParams() {
        return onboardingParams;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setActivityAPIParams(String activityAPIParams) {
        this.activityAPIParams = activityAPIParams;
    }

    public void setActivityAPIUrl(String activityAPIUrl) {
        this.activityAPIUrl = activityAPIUrl;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setActivityParams(String activityParams) {
        this.activityParams = activityParams;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setOnboardingParams(String onboardingParams) {
        this.onboardingParams = onboardingParams;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @Override
    public String toString() {
        // Lists every field, so a field that was never set prints as 'null'.
        return "RedirectionActivity{" +
                "activityName='" + activityName + '\'' +
                ", activityTitle='" + activityTitle + '\'' +
                ", activityParams='" + activityParams + '\'' +
                ", activityAPIUrl='" + activityAPIUrl + '\'' +
                ", activityAPIParams='" + activityAPIParams + '\'' +
                ", onboardingParams='" + onboardingParams + '\'' +
                ", webUrl='" + webUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order written here is the parcel layout. The Parcel constructor reads the fields
        // back in exactly this order, so adding or moving a field means changing both places
        // together. Null strings are written as null and read back as null.
        parcel.writeString(activityName);
        parcel.writeString(activityTitle);
        parcel.writeString(activityParams);
        parcel.writeString(activityAPIUrl);
        parcel.writeString(activityAPIParams);
        parcel.writeString(onboardingParams);
        parcel.writeString(webUrl);
    }

    /**
     * Used only through CREATOR when a parcel is unpacked.
     */
    protected RedirectionActivity(Parcel in) {
        activityName = in.readString();
        activityTitle = in.readString();
        activityParams = in.readString();
        activityAPIUrl = in.readString();
        activityAPIParams = in.readString();
        onboardingParams = in.readString();
        webUrl = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild instances and arrays from a
     * parcel.
     */
    public static final Creator<RedirectionActivity> CREATOR = new Creator<RedirectionActivity>() {
        @Override
        public RedirectionActivity createFromParcel(Parcel in) {
            return new RedirectionActivity(in);
        }

        @Override
        public RedirectionActivity[] newArray(int size) {
            return new RedirectionActivity[size];
        }
    };
}
