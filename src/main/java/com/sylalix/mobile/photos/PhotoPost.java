/*
 * A parcelable model of a photo post: its id, two language ids, title, image URL, saved flag and
 * an optional nested CommunityPost. Gson maps its fields by their @SerializedName keys.
 * writeToParcel and the Parcel constructor carry the same fields across Android parcels, such as
 * intent extras.
 */
package com.sylalix.mobile.photos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylalix.mobile.community.model.CommunityPost;

public class PhotoPost implements Parcelable {
    @SerializedName("postId")
    @Expose
    private String postId;

    @SerializedName("languageId")
    @Expose
    private int languageId;
    @SerializedName("actualLanguageId")
    @Expose
    private int actualLanguageId;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    @SerializedName("save")
    @Expose
    private boolean save;

    @SerializedName("post")
    @Expose
    private CommunityPost post;

    public PhotoPost() {
    }

    public PhotoPost(String postId) {
        this.postId = postId;
    }

    /**
     * Fields that this constructor leaves unset keep their defaults: 0 for both language ids and
     * null for post.
     */
    public PhotoPost(String postId, String imageUrl, String title, boolean save) {
        this.postId = postId;
        this.imageUrl = imageUrl;
        this.title = title;
        this.save = save;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one of the two without the other shifts every later read. The CommunityPost class
     * loader is needed to rebuild the nested post, which may be null.
     */
    protected PhotoPost(Parcel in) {
        postId = in.readString();
        languageId = in.readInt();
        actualLanguageId = in.readInt();
        title = in.readString();
        imageUrl = in.readString();
        // The flag is stored as one byte, and any nonzero value reads back as true.
        save = in.readByte() != 0;
        post = in.readParcelable(CommunityPost.class.getClassLoader());
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays when a parcel is unpacked.
     * It must stay public, static and named CREATOR.
     */
    public static final Creator<PhotoPost> CREATOR = new Creator<PhotoPost>() {
        @Override
        public PhotoPost createFromParcel(Parcel in) {
            return new PhotoPost(in);
        }

        @Override
        public PhotoPost[] newArray(int size) {
            return new PhotoPost[size];
        }
    };

    public int getActualLanguageId() {
        return actualLanguageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLanguageId() {
        return languageId;
    }

    public CommunityPost getPost() {
        return post;
    }

    public String getPostId() {
        return postId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSave() {
        return save;
    }

    public void setActualLanguageId(int actualLanguageId) {
        this.actualLanguageId = actualLanguageId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setPost(CommunityPost post) {
        this.post = post;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setSave(boolean save) {
        this.save = save;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // 0 marks that no file descriptors are carried in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(postId);
        dest.writeInt(languageId);
        dest.writeInt(actualLanguageId);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeByte((byte) (save ? 1 : 0));
        dest.writeParcelable(post, flags);
    }
}
