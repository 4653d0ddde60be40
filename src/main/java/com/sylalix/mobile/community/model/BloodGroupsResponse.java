/*
 * Holds the "labels" array from JSON as CommunityIssuesLabelInfo entries and can be passed in a
 * Parcel. The list starts as an empty ArrayList, and setLabels replaces it.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BloodGroupsResponse implements Parcelable, Cloneable {

    @Expose
    @SerializedName("labels")
    private List<CommunityIssuesLabelInfo> labels = new ArrayList<CommunityIssuesLabelInfo>();

    public List<CommunityIssuesLabelInfo> getLabels() {
        return labels;
    }

    public void setLabels(List<CommunityIssuesLabelInfo> labels) {
        this.labels = labels;
    }


    @Override
    public String toString() {
        return "BloodGroupsResponse{" +
                "labels=" + labels +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as a typed list; the Parcel constructor reads it back with the same CREATOR, so
        // both sides must agree on the element type.
        dest.writeTypedList(this.labels);
    }

    protected BloodGroupsResponse(Parcel in) {
        // createTypedArrayList returns null when a null list was written, so null survives the
        // round trip as null.
        this.labels = in.createTypedArrayList(CommunityIssuesLabelInfo.CREATOR);
    }

    public static final Parcelable.Creator<BloodGroupsResponse> CREATOR = new Parcelable.Creator<BloodGroupsResponse>() {
        @Override
        public BloodGroupsResponse createFromParcel(Parcel source) {
            return new BloodGroupsResponse(source);
        }

        @Override
        public BloodGroupsResponse[] newArray(int size) {
            return new BloodGroupsResponse[size];
        }
    };
}
