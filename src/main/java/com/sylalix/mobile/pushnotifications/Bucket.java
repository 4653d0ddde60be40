/*
 * Parcelable group of community posts under a bucket number, with batch ids marking the latest and
 * the next batch, and a post count held as a separate field. writeToParcel and readFromParcel work
 * as a pair: they write and read the fields in one fixed order. CREATOR is the entry point the
 * platform uses to rebuild a Bucket from a Parcel.
 */
package com.sylalix.mobile.pushnotifications;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.mobile.community.model.CommunityPost;

import java.util.ArrayList;
import java.util.List;

public class Bucket implements Parcelable {

    private String bucketNum;
    /**
     * Set independently of posts; nothing here keeps it equal to posts.size().
     */
    private int postCount;
    private String latestBatchId;
    private String nextBatchId;
    private List<CommunityPost> posts;


    public String getBucketNum() {
        return bucketNum;
    }

    public String getLatestBatchId() {
        return latestBatchId;
    }

    public String getNextBatchId() {
        return nextBatchId;
    }

    public int getPostCount() {
        return postCount;
    }

    public List<CommunityPost> getPosts() {
        return posts;
    }

    public void setBucketNum(String bucketNum) {
        this.bucketNum = bucketNum;
    }

    public void setLatestBatchId(String latestBatchId) {
        this.latestBatchId = latestBatchId;
    }

    public void setNextBatchId(String nextBatchId) {
        this.nextBatchId = nextBatchId;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public void setPosts(List<CommunityPost> posts) {
        this.posts = posts;
    }

    @Override
    public String toString() {
        return "Bucket{" +
                "bucketNum='" + bucketNum + '\'' +
                ", postCount=" + postCount +
                ", latestBatchId='" + latestBatchId + '\'' +
                ", nextBatchId='" + nextBatchId + '\'' +
                ", posts=" + posts +
                '}';
    }

    // Parcelling part
    public static final Parcelable.Creator<Bucket> CREATOR = new Parcelable.Creator<Bucket>() {

        // Delegates to readFromParcel, so all field reading lives in one place.
        @Override
        public Bucket createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        public Bucket[] newArray(int size) {
            return new Bucket[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is bucketNum, postCount, nextBatchId, latestBatchId, posts, and
        // readFromParcel must match it exactly. A Parcel stores values by position, not by name,
        // so reordering only one side puts ids into the wrong fields or breaks the casts.
        dest.writeValue(bucketNum);
        dest.writeValue(postCount);
        dest.writeValue(nextBatchId);
        dest.writeValue(latestBatchId);
        dest.writeList(posts);
    }


    private static Bucket readFromParcel(Parcel in) {
        Bucket b = new Bucket();
        b.bucketNum = (String) in.readValue(String.class.getClassLoader());
        // postCount was written boxed through writeValue, so it comes back as an Integer and is
        // unboxed here.
        b.postCount = (Integer) in.readValue(Integer.class.getClassLoader());
        b.nextBatchId = (String) in.readValue(String.class.getClassLoader());
        b.latestBatchId = (String) in.readValue(String.class.getClassLoader());
        // readList fills a fresh list, so a rebuilt Bucket always has a non-null posts list.
        b.posts = new ArrayList<>();
        in.readList(b.posts, CommunityPost.class.getClassLoader());

        return b;
    }
}
