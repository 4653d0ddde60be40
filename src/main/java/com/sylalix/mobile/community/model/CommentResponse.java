/*
 * Holds one page of comments from JSON: an etag, a nextBatchId and the comments under the
 * "answers" key. It can be passed in a Parcel. writeToParcel and the CREATOR must handle the three
 * fields in the same order: etag, nextBatchId, then the list. The CREATOR uses the implicit no-arg
 * constructor and sets the fields directly.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommentResponse implements Parcelable {
    @Expose
    @SerializedName("etag")
    private String etag;
    @Expose
    @SerializedName("nextBatchId")
    private String nextBatchId;
    @Expose
    @SerializedName("answers")
    private List<Comment> posts = null;

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public String getNextBatchId() {
        return nextBatchId;
    }

    public void setNextBatchId(String nextBatchId) {
        this.nextBatchId = nextBatchId;
    }

    public List<Comment> getPosts() {
        return posts;
    }

    public void setPosts(List<Comment> posts) {
        this.posts = posts;
    }

    @Override
    public String toString() {
        return "CommentResponse{" +
                "etag='" + etag + '\'' +
                ", nextBatchId='" + nextBatchId + '\'' +
                ", answers=" + posts +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each string with its type, so readValue in the CREATOR gets back a
        // String or null.
        dest.writeValue(this.etag);
        dest.writeValue(this.nextBatchId);
        // If posts is null this writes a negative count, and readList then adds nothing, so the
        // posts come back as an empty list rather than null.
        dest.writeList(this.posts);
    }

    public static final Parcelable.Creator<CommentResponse> CREATOR = new Parcelable.Creator<CommentResponse>() {
        @Override
        public CommentResponse createFromParcel(Parcel source) {
            CommentResponse commentResponse = new CommentResponse();
            commentResponse.etag = (String)source.readValue(String.class.getClassLoader());
            commentResponse.nextBatchId = (String)source.readValue(String.class.getClassLoader());
            // readList fills an existing list, so it must not be null
            commentResponse.posts = new ArrayList<>();
            source.readList(commentResponse.posts, CommunityPost.class.getClassLoader());
            return commentResponse;
        }

        @Override
        public CommentResponse[] newArray(int size) {
            return new CommentResponse[size];
        }
    };
}
