/*
 * Parcelable result holding two lists of community posts, topic posts and related posts, along
 * with an etag and the latest and next batch ids. writeToParcel and readFromParcel write and read
 * the fields in the same fixed order, and CREATOR lets the platform rebuild the object from a
 * Parcel.
 */
package com.sylalix.mobile.pushnotifications;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.mobile.community.model.CommunityPost;

import java.util.ArrayList;
import java.util.List;

public class DetailedData360 implements Parcelable {

    private String latestBatchId;
    private String nextBatchId;
    /**
     * Unlike the other fields, the two lists have package access, so classes in this package can
     * read or replace them without the accessors.
     */
    List<CommunityPost> topicPosts;
    List<CommunityPost> relatedPosts;
    private String etag;


    public String getEtag() {
        return etag;
    }

    public String getLatestBatchId() {
        return latestBatchId;
    }

    public String getNextBatchId() {
        return nextBatchId;
    }

    public List<CommunityPost> getRelatedPosts() {
        return relatedPosts;
    }

    public List<CommunityPost> getTopicPosts() {
        return topicPosts;
    }

    public void setEtag(String etag) {
        this.etag = etag;

    }

    public void setLatestBatchId(String latestBatchId) {
        this.latestBatchId = latestBatchId;
    }

    public void setNextBatchId(String nextBatchId) {
        this.nextBatchId = nextBatchId;
    }

    public void setRelatedPosts(List<CommunityPost> relatedPosts) {
        this.relatedPosts = relatedPosts;
    }

    public void setTopicPosts(List<CommunityPost> topicPosts) {
        this.topicPosts = topicPosts;
    }

// Parcelling part
    public static final Parcelable.Creator<DetailedData360> CREATOR = new Parcelable.Creator<DetailedData360>() {

        @Override
        public DetailedData360 createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        public DetailedData360[] newArray(int size) {
            return new DetailedData360[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as etag, latestBatchId, nextBatchId, topicPosts, relatedPosts. readFromParcel
        // must read in this same order because the Parcel keeps no field names.
        dest.writeValue(etag);
        dest.writeValue(latestBatchId);
        dest.writeValue(nextBatchId);
        dest.writeList(topicPosts);
        dest.writeList(relatedPosts);
    }


    private static DetailedData360 readFromParcel(Parcel in) {
        DetailedData360 d = new DetailedData360();
        d.etag = (String) in.readValue(String.class.getClassLoader());
        d.latestBatchId = (String) in.readValue(String.class.getClassLoader());
        d.nextBatchId = (String) in.readValue(String.class.getClassLoader());
        // Both lists are created before reading, so after a round trip neither is null. The two
        // readList calls must stay in the order topic, then related, to match the write side.
        d.topicPosts = new ArrayList<>();
        d.relatedPosts = new ArrayList<>();
        in.readList(d.topicPosts, CommunityPost.class.getClassLoader());
        in.readList(d.relatedPosts, CommunityPost.class.getClassLoader());

        return d;
    }
}
