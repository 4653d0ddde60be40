/*
 * Holds one page of Community results together with an etag and a nextBatchId, mapped by Gson from
 * the keys etag, nextBatchId and list. It also has a three-argument constructor for building a
 * page in code. It is Parcelable, writing the two strings and then the list, and reading them back
 * in the same order.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommunityResponse implements Parcelable {

    @Expose
    @SerializedName("etag")
    private String etag;
    @Expose
    @SerializedName("nextBatchId")
    private String nextBatchId;
    @Expose
    @SerializedName("list")
    private List<Community> list = null;

    /**
     * Keeps the given list reference itself rather than a copy, so later changes made to that list
     * show through getList.
     */
    public CommunityResponse(String etag, String nextBatchId, List<Community> list) {
        this.etag = etag;
        this.nextBatchId = nextBatchId;
        this.list = list;
    }

    public String getEtag() {
        return etag;
    }

    public List<Community> getList() {
        return list;
    }

    public String getNextBatchId() {
        return nextBatchId;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setList(List<Community> list) {
        this.list = list;
    }

    public void setNextBatchId(String nextBatchId) {
        this.nextBatchId = nextBatchId;
    }

    @Override
    public String toString() {
        return "CommunityResponse{" +
                "etag='" + etag + '\'' +
                ", nextBatchId='" + nextBatchId + '\'' +
                ", list=" + list +
                '}';
    }

    public static final Creator<CommunityResponse> CREATOR = new Creator<CommunityResponse>() {
        @Override
        public CommunityResponse createFromParcel(Parcel in) {
            return new CommunityResponse(in);
        }

        @Override
        public CommunityResponse[] newArray(int size) {
            return new CommunityResponse[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.etag);
        dest.writeString(this.nextBatchId);
        // A null list is written as a count of -1 and comes back as null from
        // createTypedArrayList; otherwise Community.CREATOR rebuilds each element.
        dest.writeTypedList(this.list);
    }

    protected CommunityResponse(Parcel in) {
        this.etag = in.readString();
        this.nextBatchId = in.readString();
        this.list = in.createTypedArrayList(Community.CREATOR);
    }
}
