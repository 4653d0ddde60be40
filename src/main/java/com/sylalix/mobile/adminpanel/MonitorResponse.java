/*
 * Wraps one batch of posts together with etag and nextBatchId strings and makes the whole batch
 * Parcelable. writeToParcel and the Parcel constructor must keep the same order: the two strings
 * first, then the typed list, whose elements are rebuilt through MonitorPost.CREATOR.
 */
package com.sylalix.mobile.adminpanel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MonitorResponse implements Parcelable {
    private String etag;
    private String nextBatchId;
    private List<MonitorPost> posts;

    /**
     * The class declares no other constructor, so instances come only from a Parcel.
     */
    protected MonitorResponse(Parcel in) {
        this.etag = in.readString();
        this.nextBatchId = in.readString();
        // If a null list was written, this returns null, so getPosts can return null.
        this.posts = in.createTypedArrayList(MonitorPost.CREATOR);
    }

    public String getEtag() {
        return etag;
    }

    public String getNextBatchId() {
        return nextBatchId;
    }

    public List<MonitorPost> getPosts() {
        return posts;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setNextBatchId(String nextBatchId) {
        this.nextBatchId = nextBatchId;
    }

    public void setPosts(List<MonitorPost> posts) {
        this.posts = posts;
    }

    @Override
    public String toString() {
        return "MonitorResponse{" +
                "etag='" + etag + '\'' +
                ", nextBatchId='" + nextBatchId + '\'' +
                ", posts=" + posts +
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
        // Writes a count, then each post through MonitorPost.writeToParcel; a null list is written
        // as a marker that reads back as null.
        dest.writeTypedList(this.posts);
    }

    public static final Creator<MonitorResponse> CREATOR = new Creator<MonitorResponse>() {
        @Override
        public MonitorResponse createFromParcel(Parcel source) {
            return new MonitorResponse(source);
        }

        @Override
        public MonitorResponse[] newArray(int size) {
            return new MonitorResponse[size];
        }
    };
}
