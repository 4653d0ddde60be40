/*
 * Wraps one float rating read by Gson from the overallRating key and makes it Parcelable by
 * writing and reading that single float. Gson uses the empty constructor, so a missing key leaves
 * 0.0f.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OverallRating implements Parcelable {
    @Expose
    @SerializedName("overallRating")
    private float overallRating;

    public float getOverallRating() {
        return overallRating;
    }

    public void setOverallRating(float overallRating) {
        this.overallRating = overallRating;
    }

    public OverallRating() {
    }

    protected OverallRating(Parcel in) {
        // Reads the one float writeToParcel wrote; a field added later must be written and read at
        // matching positions.
        this.overallRating = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(overallRating);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OverallRating> CREATOR = new Creator<OverallRating>() {
        @Override
        public OverallRating createFromParcel(Parcel in) {
            return new OverallRating(in);
        }

        @Override
        public OverallRating[] newArray(int size) {
            return new OverallRating[size];
        }
    };
}
