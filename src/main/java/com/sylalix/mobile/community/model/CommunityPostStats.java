/*
 * Pairs a post id with its PostStats object, filled by Gson from the keys postId and stats. It is
 * Parcelable: the id is written as a string and the stats as a nested Parcelable, and the Parcel
 * constructor reads them back in that order.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommunityPostStats implements Parcelable {

    @Expose
    @SerializedName("postId")
    private String postId;
    @Expose
    @SerializedName("stats")
    private PostStats postStats;

    public String getPostId() {
        return postId;
    }

    public PostStats getPostStats() {
        return postStats;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setPostStats(PostStats postStats) {
        this.postStats = postStats;
    }

    @Override
    public String toString() {
        return "CommunityPostStats{" +
                "postId='" + postId + '\'' +
                ", postStats=" + postStats +
                '}';
    }

    public static final Creator<CommunityPostStats> CREATOR = new Creator<CommunityPostStats>() {
        @Override
        public CommunityPostStats createFromParcel(Parcel in) {
            return new CommunityPostStats(in);
        }

        @Override
        public CommunityPostStats[] newArray(int size) {
            return new CommunityPostStats[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.postId);
        // writeParcelable records the object's class name before its contents and accepts null, so
        // a missing stats object round-trips as null.
        dest.writeParcelable(this.postStats, flags);
    }

    public CommunityPostStats() {
    }

    public CommunityPostStats(String postId, PostStats postStats) {
        this.postId = postId;
        this.postStats = postStats;
    }

    protected CommunityPostStats(Parcel in) {
        this.postId = in.readString();
        // The PostStats class loader is passed so that the class name written by writeParcelable
        // can be resolved when reading it back.
        this.postStats = in.readParcelable(PostStats.class.getClassLoader());
    }
}
