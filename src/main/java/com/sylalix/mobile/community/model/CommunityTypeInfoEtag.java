/*
 * Pairs an etag with a list of CommunityTypeInfo, filled by Gson from the keys etag and items, and
 * passes both through Parcels in that order.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommunityTypeInfoEtag implements Parcelable {

    @Expose
    @SerializedName("etag")
    private String etag;
    @Expose
    @SerializedName("items")
    private List<CommunityTypeInfo> items = new ArrayList<>();

    public String getEtag() {
        return etag;
    }

    public List<CommunityTypeInfo> getItems() {
        return items;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setItems(List<CommunityTypeInfo> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "CommunityTypeInfoEtag{" +
                "etag='" + etag + '\'' +
                ", items=" + items +
                '}';
    }

    public static final Creator<CommunityTypeInfoEtag> CREATOR = new Creator<CommunityTypeInfoEtag>() {
        @Override
        public CommunityTypeInfoEtag createFromParcel(Parcel in) {
            return new CommunityTypeInfoEtag(in);
        }

        @Override
        public CommunityTypeInfoEtag[] newArray(int size) {
            return new CommunityTypeInfoEtag[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.etag);
        // The items list is written as a count followed by each element; the constructor rebuilds
        // it with CommunityTypeInfo.CREATOR, replacing the initial empty list.
        dest.writeTypedList(this.items);
    }

    protected CommunityTypeInfoEtag(Parcel in) {
        this.etag = in.readString();
        this.items = in.createTypedArrayList(CommunityTypeInfo.CREATOR);
    }
}
