/*
 * Wraps the list of DuplicateBucket groups that Gson reads from the bucketsResponse key. The whole
 * result, buckets and their posts, goes through an Android Parcel in one typed-list write and one
 * read.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DuplicateBucketList implements Parcelable {
    @SerializedName("bucketsResponse")
    @Expose
    private List<DuplicateBucket> bucketsResponse = new ArrayList<>();

    protected DuplicateBucketList(Parcel in) {
        // The only field, so writeToParcel and this read each handle one typed list. The read
        // replaces the empty ArrayList default, and a parceled null list comes back as null.
        bucketsResponse = in.createTypedArrayList(DuplicateBucket.CREATOR);
    }

    public static final Creator<DuplicateBucketList> CREATOR = new Creator<DuplicateBucketList>() {
        @Override
        public DuplicateBucketList createFromParcel(Parcel in) {
            return new DuplicateBucketList(in);
        }

        @Override
        public DuplicateBucketList[] newArray(int size) {
            return new DuplicateBucketList[size];
        }
    };

    public List<DuplicateBucket> getBucketsResponse() {
        return bucketsResponse;
    }

    public void setBucketsResponse(List<DuplicateBucket> bucketsResponse) {
        this.bucketsResponse = bucketsResponse;
    }

    @Override
    public String toString() {
        return "DuplicateBucketList{" +
                "bucketsResponse=" + bucketsResponse +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(bucketsResponse);
    }

}
