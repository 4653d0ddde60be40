/*
 * Holds one post record as plain mutable fields, each with a getter and setter, and lets it move
 * between Android components through Parcel. writeToParcel and the Parcel constructor work as a
 * pair. They must handle the same fields in the same order, with the two boolean flags stored as
 * single bytes, because a Parcel is read back by position and not by name. The static CREATOR is
 * the entry point Android uses to rebuild objects, and MonitorResponse reuses it to unpack its
 * list of posts. toString lists every field for logging.
 */
package com.sylalix.mobile.adminpanel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field starts as null or false and no setter validates its input, so callers must expect
 * null from any String getter.
 */
public class MonitorPost implements Parcelable {

    private String postId;
    private String channelId;
    private String actualLanguageId;
    private String genreId;
    private String categoryId;
    private String newstypeId;
    private String videotypeId;
    private String title;
    private String publishedDate;
    private String genreName;
    private String link;
    private String imageUrlSmall;
    private String description;
    /**
     * Kept as a primitive, so it defaults to false and is parceled as one byte rather than as a
     * string.
     */
    private boolean disabled;
    private String targetUsers;
    private String memberName;
    private String memberImageUrl;
    private String memberStatus;
    private String reviewerId;
    private boolean memberBlocked;

    /**
     * Empty constructor for building a post field by field through the setters; the Parcel
     * constructor below is the other way to create one.
     */
    public MonitorPost() {
    }

    public String getActualLanguageId() {
        return actualLanguageId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDescription() {
        return description;
    }

    public String getGenreId() {
        return genreId;
    }

    public String getGenreName() {
        return genreName;
    }

    public String getImageUrlSmall() {
        return imageUrlSmall;
    }

    public String getLink() {
        return link;
    }

    public String getMemberImageUrl() {
        return memberImageUrl;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public String getNewstypeId() {
        return newstypeId;
    }

    public String getPostId() {
        return postId;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public String getReviewerId() {
        return reviewerId;
    }

    public String getTargetUsers() {
        return targetUsers;
    }

    public String getTitle() {
        return title;
    }

    public String getVideotypeId() {
        return videotypeId;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isMemberBlocked() {
        return memberBlocked;
    }

    public void setActualLanguageId(String actualLanguageId) {
        this.actualLanguageId = actualLanguageId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setGenreId(String genreId) {
        this.genreId = genreId;
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }

    public void setImageUrlSmall(String imageUrlSmall) {
        this.imageUrlSmall = imageUrlSmall;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMemberBlocked(boolean memberBlocked) {
        this.memberBlocked = memberBlocked;
    }

    public void setMemberImageUrl(String memberImageUrl) {
        this.memberImageUrl = memberImageUrl;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setNewstypeId(String newstypeId) {
        this.newstypeId = newstypeId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public void setReviewerId(String reviewerId) {
        this.reviewerId = reviewerId;
    }

    public void setTargetUsers(String targetUsers) {
        this.targetUsers = targetUsers;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideotypeId(String videotypeId) {
        this.videotypeId = videotypeId;
    }

    @Override
    public String toString() {
        // A null field prints inside quotes as title='null', so an absent value and the literal
        // text null look the same in this output.
        return "MonitorPost{" +
                "postId='" + postId + '\'' +
                ", channelId='" + channelId + '\'' +
                ", actualLanguageId='" + actualLanguageId + '\'' +
                ", genreId='" + genreId + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", newstypeId='" + newstypeId + '\'' +
                ", videotypeId='" + videotypeId + '\'' +
                ", title='" + title + '\'' +
                ", publishedDate='" + publishedDate + '\'' +
                ", genreName='" + genreName + '\'' +
                ", link='" + link + '\'' +
                ", imageUrlSmall='" + imageUrlSmall + '\'' +
                ", description='" + description + '\'' +
                ", disabled=" + disabled +
                ", targetUsers='" + targetUsers + '\'' +
                ", memberName='" + memberName + '\'' +
                ", memberImageUrl='" + memberImageUrl + '\'' +
                ", memberStatus='" + memberStatus + '\'' +
                ", reviewerId='" + reviewerId + '\'' +
                ", memberBlocked=" + memberBlocked +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor; only strings and bytes are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. The Parcel constructor reads in exactly this sequence, so
        // adding, removing or reordering a field needs the same change there, or every later field
        // shifts into the wrong slot. writeString accepts null, and readString gives null back.
        dest.writeString(this.postId);
        dest.writeString(this.channelId);
        dest.writeString(this.actualLanguageId);
        dest.writeString(this.genreId);
        dest.writeString(this.categoryId);
        dest.writeString(this.newstypeId);
        dest.writeString(this.videotypeId);
        dest.writeString(this.title);
        dest.writeString(this.publishedDate);
        dest.writeString(this.genreName);
        dest.writeString(this.link);
        dest.writeString(this.imageUrlSmall);
        dest.writeString(this.description);
        // The flag is written as a byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.disabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.targetUsers);
        dest.writeString(this.memberName);
        dest.writeString(this.memberImageUrl);
        dest.writeString(this.memberStatus);
        dest.writeString(this.reviewerId);
        dest.writeByte(this.memberBlocked ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds a post from data written by writeToParcel; Android reaches it through
     * CREATOR.createFromParcel.
     */
    protected MonitorPost(Parcel in) {
        this.postId = in.readString();
        this.channelId = in.readString();
        this.actualLanguageId = in.readString();
        this.genreId = in.readString();
        this.categoryId = in.readString();
        this.newstypeId = in.readString();
        this.videotypeId = in.readString();
        this.title = in.readString();
        this.publishedDate = in.readString();
        this.genreName = in.readString();
        this.link = in.readString();
        this.imageUrlSmall = in.readString();
        this.description = in.readString();
        // Any nonzero byte reads back as true, which matches the 1 written for true.
        this.disabled = in.readByte() != 0;
        this.targetUsers = in.readString();
        this.memberName = in.readString();
        this.memberImageUrl = in.readString();
        this.memberStatus = in.readString();
        this.reviewerId = in.readString();
        this.memberBlocked = in.readByte() != 0;
    }

    /**
     * Android looks this field up by the exact name CREATOR when unparceling, so it must stay
     * public, static and named this way.
     */
    public static final Creator<MonitorPost> CREATOR = new Creator<MonitorPost>() {
        @Override
        public MonitorPost createFromParcel(Parcel source) {
            return new MonitorPost(source);
        }

        @Override
        public MonitorPost[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the Parcel machinery
            // fills it when unpacking arrays of posts.
            return new MonitorPost[size];
        }
    };
}
