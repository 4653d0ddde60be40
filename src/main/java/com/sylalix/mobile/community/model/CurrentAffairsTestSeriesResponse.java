/*
 * Holds one page of current-affairs test-series posts along with an etag and a nextBatchId, mapped
 * by Gson from the keys etag, nextBatchId and list. It travels in Parcels by writing the two
 * strings and then the list, and reading them back in the same order through CREATOR.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CurrentAffairsTestSeriesResponse implements Parcelable {

    @Expose
    @SerializedName("etag")
    private String etag;
    @Expose
    @SerializedName("nextBatchId")
    private String nextBatchId;
    @Expose
    @SerializedName("list")
    private List<CurrentAffairsTestSeriesPost> list = new ArrayList<>();

    public String getEtag() {
        return etag;
    }

    public List<CurrentAffairsTestSeriesPost> getList() {
        return list;
    }

    public String getNextBatchId() {
        return nextBatchId;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setList(List<CurrentAffairsTestSeriesPost> list) {
        this.list = list;
    }

    public void setNextBatchId(String nextBatchId) {
        this.nextBatchId = nextBatchId;
    }

    @Override
    public String toString() {
        return "CurrentAffairsTestSeriesResponse{" +
                "etag='" + etag + '\'' +
                ", nextBatchId='" + nextBatchId + '\'' +
                ", list=" + list +
                '}';
    }

    public static final Creator<CurrentAffairsTestSeriesResponse> CREATOR = new Creator<CurrentAffairsTestSeriesResponse>() {
        @Override
        public CurrentAffairsTestSeriesResponse createFromParcel(Parcel in) {
            return new CurrentAffairsTestSeriesResponse(in);
        }

        @Override
        public CurrentAffairsTestSeriesResponse[] newArray(int size) {
            return new CurrentAffairsTestSeriesResponse[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.etag);
        dest.writeString(this.nextBatchId);
        // writeTypedList writes the count and then each CurrentAffairsTestSeriesPost; a null list
        // is written as -1 and read back as null, so a null set through setList survives the round
        // trip.
        dest.writeTypedList(this.list);
    }

    protected CurrentAffairsTestSeriesResponse(Parcel in) {
        this.etag = in.readString();
        this.nextBatchId = in.readString();
        this.list = in.createTypedArrayList(CurrentAffairsTestSeriesPost.CREATOR);
    }
}
