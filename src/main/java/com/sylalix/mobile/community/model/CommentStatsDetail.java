/*
 * Holds the counters and reactions for one answer: views, answers and shares kept as strings, a
 * You object, and a list of Reaction entries. Gson maps each field by its serialized key. The
 * class can be passed in a Parcel, and writeToParcel and the Parcel constructor must use the same
 * order: four strings, the You Parcelable, then the typed Reaction list. Changing the field order
 * on one side only shifts every later read.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommentStatsDetail implements Parcelable {
    @Expose
    @SerializedName("answerId")
    private String answerId;
    /**
     * The counters stay strings as received; nothing here parses them, so a caller needing numbers
     * must convert them itself.
     */
    @Expose
    @SerializedName("views")
    private String views;
    @Expose
    @SerializedName("answers")
    private String answers;
    @Expose
    @SerializedName("shares")
    private String shares;
    @Expose
    @SerializedName("you")
    private You you;
    /**
     * The empty-list initializer is overwritten by both constructors, so reactions holds whatever
     * list, possibly null, was passed or read.
     */
    @Expose
    @SerializedName("reactions")
    private List<Reaction> reactions = new ArrayList<Reaction>();

    /**
     * Stores each reference as given without checks or copies, so later changes to the passed
     * reactions list show up here.
     */
    public CommentStatsDetail(String answerId, String views, String answers, String shares, You you, List<Reaction> reactions) {
        this.answerId = answerId;
        this.views = views;
        this.answers = answers;
        this.shares = shares;
        this.you = you;
        this.reactions = reactions;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getAnswers() {
        return answers;
    }

    public List<Reaction> getReactions() {
        return reactions;
    }

    public String getShares() {
        return shares;
    }

    public String getViews() {
        return views;
    }

    public You getYou() {
        return you;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public void setReactions(List<Reaction> reactions) {
        this.reactions = reactions;
    }

    public void setShares(String shares) {
        this.shares = shares;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public void setYou(You you) {
        this.you = you;
    }

    @Override
    public String toString() {
        return "CommentStatsDetail{" +
                "answerId='" + answerId + '\'' +
                ", views='" + views + '\'' +
                ", answers='" + answers + '\'' +
                ", shares='" + shares + '\'' +
                ", you=" + you +
                ", reactions=" + reactions +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.answerId);
        dest.writeString(this.views);
        dest.writeString(this.answers);
        dest.writeString(this.shares);
        // A null You is written as a null marker and read back as null by readParcelable.
        dest.writeParcelable(this.you, flags);
        // Must stay the last write, because the Parcel constructor reads the Reaction list last
        // using Reaction.CREATOR.
        dest.writeTypedList(this.reactions);
    }

    protected CommentStatsDetail(Parcel in) {
        this.answerId = in.readString();
        this.views = in.readString();
        this.answers = in.readString();
        this.shares = in.readString();
        // The You class loader lets the stored class name be resolved when rebuilding the object.
        this.you = in.readParcelable(You.class.getClassLoader());
        this.reactions = in.createTypedArrayList(Reaction.CREATOR);
    }

    public static final Parcelable.Creator<CommentStatsDetail> CREATOR = new Parcelable.Creator<CommentStatsDetail>() {
        @Override
        public CommentStatsDetail createFromParcel(Parcel source) {
            return new CommentStatsDetail(source);
        }

        @Override
        public CommentStatsDetail[] newArray(int size) {
            return new CommentStatsDetail[size];
        }
    };
}
