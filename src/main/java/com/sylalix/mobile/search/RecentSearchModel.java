/*
 * Holds one page of recent searches: an etag, a next-batch id and a list of RecentSearchItem. Gson
 * maps it from JSON, and Android carries it as a Parcelable. The items list goes through
 * writeValue as a list of Parcelable elements. It is read back with RecentSearchItem's class
 * loader so that Android can rebuild those elements.
 */
package com.sylalix.mobile.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RecentSearchModel implements Parcelable {

    @SerializedName("etag")
    @Expose
    private String etag;
    @SerializedName("nextBatchId")
    @Expose
    private String nextBatchId;
    @SerializedName("items")
    @Expose
    private ArrayList<RecentSearchItem> items;

    public String getEtag() {
        return etag;
    }

    public ArrayList<RecentSearchItem> getItems() {
        return items;
    }

    public String getNextBatchId() {
        return nextBatchId;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setItems(ArrayList<RecentSearchItem> items) {
        this.items = items;
    }

    public void setNextBatchId(String nextBatchId) {
        this.nextBatchId = nextBatchId;
    }

    @Override
    public String toString() {
        return "RecentSearchModel{" +
                "etag='" + etag + '\'' +
                ", nextBatchId=" + nextBatchId +
                ", items=" + items +
                '}';
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int arg1) {
        // The write order here (etag, nextBatchId, items) must match the read order in
        // createFromParcel.
        out.writeValue(etag);
        out.writeValue(nextBatchId);
        out.writeValue(items);
    }

    public static final Parcelable.Creator<RecentSearchModel> CREATOR = new Creator<RecentSearchModel>() {

        @Override
        public RecentSearchModel createFromParcel(Parcel in) {
            RecentSearchModel s = new RecentSearchModel();
            s.etag = (String) in.readValue(String.class.getClassLoader());
            s.nextBatchId = (String) in.readValue(Integer.class.getClassLoader());
            // Parcel.readValue returns a list value as an ArrayList, which this unchecked cast
            // relies on. A null list round-trips as null.
            s.items = (ArrayList<RecentSearchItem>) in.readValue(RecentSearchItem.class.getClassLoader());
            return s;
        }

        @Override
        public RecentSearchModel[] newArray(int size) {
            return (new RecentSearchModel[size]);
        }

    };
}
