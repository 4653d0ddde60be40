/*
 * Wraps a live channel list together with its etag. Gson reads it from JSON through the
 * annotations, and it passes between Android components as a Parcelable.
 */
package com.sylalix.mobile.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LiveChannels implements Parcelable {
    public static final Parcelable.Creator<LiveChannels> CREATOR = new Parcelable.Creator<LiveChannels>() {
        @Override
        public LiveChannels createFromParcel(Parcel source) {
            return new LiveChannels(source);
        }

        @Override
        public LiveChannels[] newArray(int size) {
            return new LiveChannels[size];
        }
    };
    @SerializedName("etag")
    @Expose
    private String etag;
    @SerializedName("items")
    @Expose
    private List<Channel> items = new ArrayList<>();

    protected LiveChannels(Parcel in) {
        this.etag = in.readString();
        // Rebuilds each Channel through Channel.CREATOR, mirroring writeTypedList. The etag is
        // read first because it is written first.
        this.items = in.createTypedArrayList(Channel.CREATOR);
    }

    public String getEtag() {
        return etag;
    }

    public List<Channel> getItems() {
        return items;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setItems(List<Channel> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "LiveChannels{" +
                "etag='" + etag + '\'' +
                ", items=" + items +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.etag);
        // Writes the list length, then each Channel's own fields. A null list is written as a
        // marker that createTypedArrayList reads back as null.
        dest.writeTypedList(this.items);
    }
}
