/*
 * Holds FollowResponse entries together with an etag and a nextBatchId string, which Gson reads
 * from the keys etag, nextBatchId and follows. The public constructor sets all three at once, and
 * the setters change them one at a time. Parceling writes etag, nextBatchId and then the typed
 * list, and the Parcel constructor must read them back in that same order.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowListResponse implements Parcelable {

    @SerializedName("etag")
    @Expose
    private String etag;

    @SerializedName("nextBatchId")
    @Expose
    private String nextBatchId;

    /**
     * The JSON key is follows, though the field and its accessors use the name list. Renaming the
     * field does not change which key Gson reads.
     */
    @SerializedName("follows")
    @Expose
    private List<FollowResponse> list = null;

    public FollowListResponse(String etag, String nextBatchId, List<FollowResponse> list) {
        this.etag = etag;
        this.nextBatchId = nextBatchId;
        this.list = list;
    }

    public String getEtag() {
        return etag;
    }

    public List<FollowResponse> getList() {
        return list;
    }

    public String getNextBatchId() {
        return nextBatchId;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setList(List<FollowResponse> list) {
        this.list = list;
    }

    public void setNextBatchId(String nextBatchId) {
        this.nextBatchId = nextBatchId;
    }

    @Override
    public String toString() {
        return "FollowListResponse{" +
                "etag='" + etag + '\'' +
                ", nextBatchId='" + nextBatchId + '\'' +
                ", list=" + list +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.etag);
        dest.writeString(this.nextBatchId);
        dest.writeTypedList(this.list);
    }

    /**
     * Reads two strings before the list, and swapping them would put the etag into nextBatchId. A
     * null list parceled as -1 comes back as null.
     */
    protected FollowListResponse(Parcel in) {
        this.etag = in.readString();
        this.nextBatchId = in.readString();
        this.list = in.createTypedArrayList(FollowResponse.CREATOR);
    }

    public static final Creator<FollowListResponse> CREATOR = new Creator<FollowListResponse>() {
        @Override
        public FollowListResponse createFromParcel(Parcel source) {
            return new FollowListResponse(source);
        }

        @Override
        public FollowListResponse[] newArray(int size) {
            return new FollowListResponse[size];
        }
    };
}
