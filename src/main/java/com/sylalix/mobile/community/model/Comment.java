/*
 * Gson model of one answer to a post, and also Parcelable so it can travel in intents and bundles.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them. Strings
 * and nested objects go through writeValue and readValue, answerTypeId as an int and hideTime as a
 * single byte. who, you and reactions are also written with writeValue, which accepts only types a
 * Parcel knows how to write, such as Parcelable objects and Lists of them.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Comment implements Parcelable {
    @Expose
    @SerializedName("postId")
    private String postId;
    @Expose
    @SerializedName("answerId")
    private String answerId;
    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("question")
    private String question;
    @Expose
    @SerializedName("newsTypeId")
    private String newsTypeId;
    /**
     * The only numeric field among string ids. A missing key leaves 0.
     */
    @Expose
    @SerializedName("answerTypeId")
    private int answerTypeId;
    @Expose
    @SerializedName("languageId")
    private String languageId;
    @Expose
    @SerializedName("actualLanguageId")
    private String actualLanguageId;
    @Expose
    @SerializedName("publishedDate")
    private String publishedDate;
    @Expose
    @SerializedName("bucketNum")
    private String bucketNum;
    /**
     * Counts are kept as strings as the JSON gives them, so callers must parse them before doing
     * arithmetic.
     */
    @Expose
    @SerializedName("views")
    private String views;
    @Expose
    @SerializedName("answerCount")
    private String answerCount;
    /**
     * Stays false when the key is missing.
     */
    @Expose
    @SerializedName("hideTime")
    private boolean hideTime;
    @Expose
    @SerializedName("who")
    private Who who;
    @Expose
    @SerializedName("you")
    private You you;
    @Expose
    @SerializedName("reactions")
    private List<Reaction> reactions;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getNewsTypeId() {
        return newsTypeId;
    }

    public void setNewsTypeId(String newsTypeId) {
        this.newsTypeId = newsTypeId;
    }

    public int getAnswerTypeId() {
        return answerTypeId;
    }

    public void setAnswerTypeId(int answerTypeId) {
        this.answerTypeId = answerTypeId;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getActualLanguageId() {
        return actualLanguageId;
    }

    public void setActualLanguageId(String actualLanguageId) {
        this.actualLanguageId = actualLanguageId;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public String getBucketNum() {
        return bucketNum;
    }

    public void setBucketNum(String bucketNum) {
        this.bucketNum = bucketNum;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(String answerCount) {
        this.answerCount = answerCount;
    }

    public boolean isHideTime() {
        return hideTime;
    }

    public void setHideTime(boolean hideTime) {
        this.hideTime = hideTime;
    }

    public Who getWho() {
        return who;
    }

    public void setWho(Who who) {
        this.who = who;
    }

    public You getYou() {
        return you;
    }

    public void setYou(You you) {
        this.you = you;
    }

    public List<Reaction> getReactions() {
        return reactions;
    }

    public void setReactions(List<Reaction> reactions) {
        this.reactions = reactions;
    }

    /**
     * No-argument constructor for Gson and for building a comment in code through the setters.
     */
    public Comment() {
    }

    /**
     * Reads in the same order writeToParcel writes. A field added to one method must go in the
     * same place in the other, or every later field is read from the wrong slot.
     */
    protected Comment(Parcel in) {
        // readValue gives back null for a string that was null when written, because writeValue
        // records nulls.
        this.postId = (String) in.readValue(String.class.getClassLoader());
        this.answerId = (String) in.readValue(String.class.getClassLoader());
        this.comment = (String) in.readValue(String.class.getClassLoader());
        this.question = (String) in.readValue(String.class.getClassLoader());
        this.newsTypeId = (String) in.readValue(String.class.getClassLoader());
        this.answerTypeId = in.readInt();
        this.languageId = (String) in.readValue(String.class.getClassLoader());
        this.actualLanguageId = (String) in.readValue(String.class.getClassLoader());
        this.publishedDate = (String) in.readValue(String.class.getClassLoader());
        this.bucketNum = (String) in.readValue(String.class.getClassLoader());
        this.views = (String) in.readValue(String.class.getClassLoader());
        this.answerCount = (String) in.readValue(String.class.getClassLoader());
        // hideTime comes back from one byte, and any non-zero value means true.
        this.hideTime = in.readByte() != 0;
        // Nested values are read with this class's loader so their app classes can be found while
        // unparcelling.
        this.who = (Who) in.readValue(Comment.class.getClassLoader());
        this.you = (You) in.readValue(Comment.class.getClassLoader());
        // readValue rebuilds the list written by writeToParcel. The cast to List<Reaction> is
        // unchecked, so the element types are not verified here.
        this.reactions = (List<Reaction>) in.readValue(Comment.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(postId);
        dest.writeValue(answerId);
        dest.writeValue(comment);
        dest.writeValue(question);
        dest.writeValue(newsTypeId);
        dest.writeInt(answerTypeId);
        dest.writeValue(languageId);
        dest.writeValue(actualLanguageId);
        dest.writeValue(publishedDate);
        dest.writeValue(bucketNum);
        dest.writeValue(views);
        dest.writeValue(answerCount);
        // The boolean goes into the parcel as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (hideTime ? 1 : 0));
        dest.writeValue(who);
        dest.writeValue(you);
        dest.writeValue(reactions);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild a Comment from a Parcel. newArray supplies
     * the typed array for parcelled arrays.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
