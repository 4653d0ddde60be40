/*
 * Carries a list of CommunityPostStats under the JSON key posts and passes it through Parcels as a
 * single typed list; that list is its only state.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommunityPostStatsResponse implements Parcelable {

    @Expose
    @SerializedName("posts")
    private List<CommunityPostStats> posts = null;

    public List<CommunityPostStats> getPosts() {
        return posts;
    }

    public void setPosts(List<CommunityPostStats> posts) {
        this.posts = posts;
    }

    @Override
    public String toString() {
        return "CommunityPostStatsResponse{" +
                "posts=" + posts +
                '}';
    }

    public static final Creator<CommunityPostStatsResponse> CREATOR = new Creator<CommunityPostStatsResponse>() {
        @Override
        public CommunityPostStatsResponse createFromParcel(Parcel in) {
            return new CommunityPostStatsResponse(in);
        }

        @Override
        public CommunityPostStatsResponse[] newArray(int size) {
            return new CommunityPostStatsResponse[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Each element is flattened by CommunityPostStats.writeToParcel after a count, and
        // createTypedArrayList with that class's CREATOR rebuilds them into an ArrayList.
        dest.writeTypedList(this.posts);
    }

    protected CommunityPostStatsResponse(Parcel in) {
        this.posts = in.createTypedArrayList(CommunityPostStats.CREATOR);
    }
}
