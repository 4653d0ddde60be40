/*
 * Holds one page of community posts, which Gson fills from the keys named in each @SerializedName,
 * and is Parcelable so Android components can pass it between each other. Posts can arrive from
 * JSON, through setPosts, or one at a time through addPost. Paging data comes in nextBatchId and
 * nextBatch. writeToParcel and the Parcel constructor must keep the same field order, because a
 * Parcel is read back by position only.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylalix.mobile.topics.NextBatch;

import java.util.ArrayList;
import java.util.List;

public class PostResponse implements Parcelable {
    @Expose
    @SerializedName("etag")
    private String etag;
    @Expose
    @SerializedName("nextBatchId")
    private String nextBatchId;
    @Expose
    @SerializedName("distance")
    private String distance;
    @Expose
    @SerializedName("posts")
    private List<CommunityPost> posts = new ArrayList<>();
    @Expose
    @SerializedName("headline")
    private String headline;
    @Expose
    @SerializedName("typeId")
    private String typeId;

    @Expose
    @SerializedName("nextBatch")
    private NextBatch nextBatch;

    /**
     * Appends to whatever list posts currently references, including a list handed in through
     * setPosts, since no copy is made.
     */
    public void addPost(CommunityPost communityPost) {
        posts.add(communityPost);
    }

    public String getDistance() {
        return distance;
    }

    public String getEtag() {
        return etag;
    }

    public String getHeadline() {
        return headline;
    }

    public NextBatch getNextBatch() {
        return nextBatch;
    }

    public String getNextBatchId() {
        return nextBatchId;
    }

    /**
     * Returns the live list, so any change the caller makes shows up in this object.
     */
    public List<CommunityPost> getPosts() {
        return posts;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setNextBatch(NextBatch nextBatch) {
        this.nextBatch = nextBatch;
    }

    public void setNextBatchId(String nextBatchId) {
        this.nextBatchId = nextBatchId;
    }

    public void setPosts(List<CommunityPost> posts) {
        this.posts = posts;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String toString() {
        return "PostResponse{etag='" + etag + '\'' + ", nextBatchId='" + nextBatchId + '\'' + ", distance='" + distance + '\'' + ", posts=" + posts + '}';
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The strings go through writeValue, which tags each value with its type so that null survives
     * the round trip. The flags in i are passed on only to nextBatch.
     */
    public void writeToParcel( Parcel parcel, int i) {
        parcel.writeValue(etag);
        parcel.writeValue(nextBatchId);
        parcel.writeValue(distance);
        // writeList writes the size and then passes each element through writeValue.
        parcel.writeList(posts);
        parcel.writeValue(headline);
        parcel.writeValue(typeId);
        parcel.writeParcelable(nextBatch, i);
    }

    public PostResponse() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; any mismatch would
     * shift every later value.
     */
    protected PostResponse( Parcel parcel) {
        this.etag = (String) parcel.readValue(String.class.getClassLoader());
        this.nextBatchId = (String) parcel.readValue(String.class.getClassLoader());
        this.distance = (String) parcel.readValue(String.class.getClassLoader());
        // readList appends into the existing list. This works because the field initializer has
        // already created posts before this constructor body runs.
        parcel.readList(posts, CommunityPost.class.getClassLoader());
        this.headline = (String) parcel.readValue(String.class.getClassLoader());
        this.typeId = (String) parcel.readValue(String.class.getClassLoader());
        this.nextBatch = parcel.readParcelable(NextBatch.class.getClassLoader());
    }

    /**
     * Android uses createFromParcel to rebuild instances from a Parcel and newArray to size arrays
     * of them.
     */
    public static final Parcelable.Creator<PostResponse> CREATOR = new Parcelable.Creator<PostResponse>() {
        @Override
        public PostResponse createFromParcel( Parcel parcel) {
            return new PostResponse(parcel);
        }

        @Override
        public PostResponse[] newArray(int i) {
            return new PostResponse[i];
        }
    };
}
