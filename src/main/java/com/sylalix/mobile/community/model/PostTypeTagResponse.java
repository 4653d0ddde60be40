/*
 * Wraps a list of PostTypeTagModel entries together with an etag and a nextBatchId. Gson fills it
 * from JSON, and it travels between components as a Parcelable whose write and read orders must
 * match.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PostTypeTagResponse implements Parcelable {

    /**
     * Each element is parcelled through PostTypeTagModel's own writeToParcel and CREATOR.
     */
    @Expose
    @SerializedName("list")
    private List<PostTypeTagModel> list = new ArrayList<>();

    @Expose
    @SerializedName("etag")
    private String etag;

    @Expose
    @SerializedName("nextBatchId")
    private String nextBatchId;

    public String getEtag() {
        return etag;
    }

    public List<PostTypeTagModel> getList() {
        return list;
    }

    public String getNextBatchId() {
        return nextBatchId;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setList(List<PostTypeTagModel> list) {
        this.list = list;
    }

    public void setNextBatchId(String nextBatchId) {
        this.nextBatchId = nextBatchId;
    }

    public String toString() {
        return "PostTypeTagResponse{etag='" + etag + '\'' + ", nextBatchId='" + nextBatchId + '\'' + ", list=" + list + '}';
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel( Parcel parcel, int i) {
        parcel.writeString(etag);
        parcel.writeString(nextBatchId);
        // writeTypedList stores the count and then each element's fields, with no class names, so
        // the reader must supply PostTypeTagModel.CREATOR.
        parcel.writeTypedList(list);
    }

    /**
     * The only constructor declared. It reads etag, then nextBatchId, then the list, the same
     * order writeToParcel used.
     */
    protected PostTypeTagResponse( Parcel parcel) {
        etag = parcel.readString();
        nextBatchId = parcel.readString();
        list = parcel.createTypedArrayList(PostTypeTagModel.CREATOR);
    }

    public static final Creator<PostTypeTagResponse> CREATOR = new Creator<PostTypeTagResponse>() {
        public PostTypeTagResponse createFromParcel( Parcel parcel) {
            return new PostTypeTagResponse(parcel);
        }

        public PostTypeTagResponse[] newArray(int i) {
            return new PostTypeTagResponse[i];
        }
    };
}
