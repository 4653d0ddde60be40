/*
 * Holds one bucket of community posts read from JSON by Gson and passed between Android components
 * as a Parcelable. Gson fills the four annotated fields from the keys given in SerializedName. The
 * parcel constructor and writeToParcel handle the same fields, and they must use the same order,
 * because a parcel carries values without field names.
 */
package com.sylalix.mobile.detailed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylalix.mobile.community.model.CommunityPost;

import java.util.ArrayList;
import java.util.List;

public class BucketModel implements Parcelable {
    @Expose
    @SerializedName("mUID")
    private String mUID;
    @Expose
    @SerializedName("bucketNum")
    private String bucketNum;
    @Expose
    @SerializedName("postCount")
    private int postCount;
    /**
     * Starts as an empty list so addPostBucket works on a new instance. Gson builds instances with
     * the no-argument constructor, so a JSON object without a posts key keeps this empty list.
     */
    @Expose
    @SerializedName("posts")
    private List<CommunityPost> postBuckets = new ArrayList<>();

    public String getmUID() {
        return mUID;
    }

    public void setmUID(String mUID) {
        this.mUID = mUID;
    }

    public String getBucketNum() {
        return bucketNum;
    }

    public void setBucketNum(String bucketNum) {
        this.bucketNum = bucketNum;
    }

    public int getPostCount() {
        return postCount;
    }

    /**
     * postCount is stored separately from the list, and addPostBucket does not change it, so it
     * can differ from getPostBuckets().size().
     */
    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public List<CommunityPost> getPostBuckets() {
        return postBuckets;
    }

    public void setPostBuckets(List<CommunityPost> postBuckets) {
        this.postBuckets = postBuckets;
    }

    /**
     * Appends to whichever list is currently held, including a list passed to setPostBuckets.
     */
    public void addPostBucket(CommunityPost post) {
        postBuckets.add(post);
    }

    public BucketModel() {
    }

    protected BucketModel(Parcel in) {
        // Read order must mirror writeToParcel: mUID, bucketNum, postCount, then postBuckets.
        this.mUID = (String) in.readValue(String.class.getClassLoader());
        this.bucketNum = (String) in.readValue(String.class.getClassLoader());
        this.postCount = in.readInt();
        // readValue rebuilds the list and its elements with BucketModel's class loader. The
        // unchecked cast assumes a List was written in this position.
        this.postBuckets = (List<CommunityPost>) in.readValue(BucketModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mUID);
        dest.writeValue(bucketNum);
        dest.writeInt(postCount);
        dest.writeValue(postBuckets);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<BucketModel> CREATOR = new Creator<BucketModel>() {
        @Override
        public BucketModel createFromParcel(Parcel in) {
            return new BucketModel(in);
        }

        @Override
        public BucketModel[] newArray(int size) {
            return new BucketModel[size];
        }
    };
}
