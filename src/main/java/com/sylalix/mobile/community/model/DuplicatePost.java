/*
 * Carries a post id and a channel image URL, which Gson fills from "postId" and "channelImageUrl",
 * and which Android can send between components as a Parcelable. Both fields go through writeValue
 * and readValue, so either one may be null after a round trip. The parcel constructor must read
 * them in the order writeToParcel writes them.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DuplicatePost implements Parcelable {
    @Expose
    @SerializedName("postId")
    private String postId;
    @Expose
    @SerializedName("channelImageUrl")
    private String channelImageUrl;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getChannelImageUrl() {
        return channelImageUrl;
    }

    public void setChannelImageUrl(String channelImageUrl) {
        this.channelImageUrl = channelImageUrl;
    }

    public DuplicatePost() {
    }

    /**
     * Reads postId before channelImageUrl. Both are strings, so swapping these two lines would
     * silently exchange their values.
     */
    protected DuplicatePost(Parcel in) {
        this.postId = (String) in.readValue(String.class.getClassLoader());
        this.channelImageUrl = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(postId);
        dest.writeValue(channelImageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DuplicatePost> CREATOR = new Creator<DuplicatePost>() {
        @Override
        public DuplicatePost createFromParcel(Parcel in) {
            return new DuplicatePost(in);
        }

        @Override
        public DuplicatePost[] newArray(int size) {
            return new DuplicatePost[size];
        }
    };
}
