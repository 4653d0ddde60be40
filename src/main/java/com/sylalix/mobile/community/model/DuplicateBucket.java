/*
 * Holds one group of DuplicatePost items under a string bucket number, filled by Gson from
 * bucketNum and bucketItems and carried through Android Parcels. The Parcel constructor reads the
 * bucket number and then the typed list, in the order writeToParcel writes them.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DuplicateBucket implements Parcelable {

    @SerializedName("bucketNum")
    @Expose
    private String bucketNum;

    /**
     * Has no initializer, so it stays null until Gson, the setter or the Parcel constructor
     * assigns it.
     */
    @SerializedName("bucketItems")
    @Expose
    private List<DuplicatePost> bucketItems;

    protected DuplicateBucket(Parcel in) {
        bucketNum = in.readString();
        bucketItems = in.createTypedArrayList(DuplicatePost.CREATOR);
    }

    public static final Creator<DuplicateBucket> CREATOR = new Creator<DuplicateBucket>() {
        @Override
        public DuplicateBucket createFromParcel(Parcel in) {
            return new DuplicateBucket(in);
        }

        @Override
        public DuplicateBucket[] newArray(int size) {
            return new DuplicateBucket[size];
        }
    };

    public List<DuplicatePost> getBucketItems() {
        return bucketItems;
    }

    public String getBucketNum() {
        return bucketNum;
    }

    public void setBucketItems(List<DuplicatePost> bucketItems) {
        this.bucketItems = bucketItems;
    }

    public void setBucketNum(String bucketNum) {
        this.bucketNum = bucketNum;
    }

    @Override
    public String toString() {
        return "DuplicateBucket{" +
                "bucketNum='" + bucketNum + '\'' +
                ", bucketItems=" + bucketItems +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bucketNum);
        // A null bucketItems is written as length -1 and reads back as null. Each post is written
        // by DuplicatePost's own writeToParcel and rebuilt with DuplicatePost.CREATOR.
        dest.writeTypedList(bucketItems);
    }

}
