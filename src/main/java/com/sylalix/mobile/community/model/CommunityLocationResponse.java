/*
 * Wraps one page of location results: an etag string, a nextBatchId string and a list of
 * CommunityLocation, filled by Gson from the keys etag, nextBatchId and list. It is Parcelable,
 * writing the two strings and then the list, and reading them back in the same order through
 * CREATOR.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommunityLocationResponse implements Parcelable {

    @Expose
    @SerializedName("etag")
    private String etag;
    @Expose
    @SerializedName("nextBatchId")
    private String nextBatchId;
    @Expose
    @SerializedName("list")
    private List<CommunityLocation> list = null;

    public String getEtag() {
        return etag;
    }

    public List<CommunityLocation> getList() {
        return list;
    }

    public String getNextBatchId() {
        return nextBatchId;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setList(List<CommunityLocation> list) {
        this.list = list;
    }

    public void setNextBatchId(String nextBatchId) {
        this.nextBatchId = nextBatchId;
    }

    public static final Creator<CommunityLocationResponse> CREATOR = new Creator<CommunityLocationResponse>() {
        @Override
        public CommunityLocationResponse createFromParcel(Parcel in) {
            return new CommunityLocationResponse(in);
        }

        @Override
        public CommunityLocationResponse[] newArray(int size) {
            return new CommunityLocationResponse[size];
        }
    };

    @Override
    public String toString() {
        return "CommunityLocationResponse{" +
                "etag='" + etag + '\'' +
                ", nextBatchId='" + nextBatchId + '\'' +
                ", list=" + list +
                '}';
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.etag);
        dest.writeString(this.nextBatchId);
        // writeTypedList writes the element count and then each CommunityLocation through its own
        // writeToParcel; a null list is written as a count of -1 and comes back as null from
        // createTypedArrayList.
        dest.writeTypedList(this.list);
    }

    protected CommunityLocationResponse(Parcel in) {
        this.etag = in.readString();
        this.nextBatchId = in.readString();
        this.list = in.createTypedArrayList(CommunityLocation.CREATOR);
    }
}
