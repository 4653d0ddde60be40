/*
 * Holds statistics for one post: text counts, the viewer's own state in you, reactions, options,
 * an overall rating, a resolved flag and tags. Gson maps these from the keys in each
 * @SerializedName. The class also implements Parcelable so the same data can move between Android
 * components. writeToParcel and the Parcel constructor must write and read the fields in the same
 * order, because a Parcel carries no field names.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PostStats implements Parcelable {


    @Expose
    @SerializedName("postId")
    private String postId;

    /**
     * views, answers and shares are kept as strings, not numbers, so callers must parse them
     * before doing any arithmetic.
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
     * Starts empty so that addReaction can append before any JSON or Parcel data arrives.
     */
    @Expose
    @SerializedName("reactions")
    private List<Reaction> reactions = new ArrayList<>();

    @Expose
    @SerializedName("options")
    private List<Option> options = new ArrayList<>();

    @Expose
    @SerializedName("rating")
    private OverallRating overallRating;

    /**
     * A missing resolved key leaves this primitive at false.
     */
    @Expose
    @SerializedName("resolved")
    private boolean resolved;

    @Expose
    @SerializedName("tags")
    private SimpleTags tags;

    /**
     * Appends to the current list without copying it. If setReactions was given null, this throws
     * a NullPointerException.
     */
    public void addReaction(Reaction reaction) {
        reactions.add(reaction);
    }


    public String getAnswers() {
        return answers;
    }

    public List<Option> getOptions() {
        return options;
    }

    public OverallRating getOverallRating() {
        return overallRating;
    }

    public String getPostId() {
        return postId;
    }

    public List<Reaction> getReactions() {
        return reactions;
    }

    public String getShares() {
        return shares;
    }

    public SimpleTags getTags() {
        return tags;
    }

    public String getViews() {
        return views;
    }

    public You getYou() {
        return you;
    }

    public boolean isResolved() {
        return resolved;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public void setOverallRating(OverallRating overallRating) {
        this.overallRating = overallRating;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setReactions(List<Reaction> reactions) {
        this.reactions = reactions;
    }

    public void setResolved(boolean resolved) {
        this.resolved = resolved;
    }

    public void setShares(String shares) {
        this.shares = shares;
    }

    public void setTags(SimpleTags tags) {
        this.tags = tags;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public void setYou(You you) {
        this.you = you;
    }

    public String toString() {
        return "PostStats{postId='" + postId + '\'' + ", views='" + views + '\'' + ", answers='" + answers + '\'' + ", shares='" + shares + '\'' + ", you=" + you + ", reactions=" + reactions + ", options=" + options + ", overallRating=" + overallRating + ", resolved=" + resolved + ", tags=" + tags + '}';
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Nested objects go through writeParcelable, which also records the class name. The two lists
     * use writeTypedList, which stores only the size and the contents, so the reading side must
     * name the element CREATOR.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(postId);
        parcel.writeString(views);
        parcel.writeString(answers);
        parcel.writeString(shares);
        parcel.writeParcelable(you, i);
        parcel.writeTypedList(reactions);
        parcel.writeTypedList(options);
        parcel.writeParcelable(overallRating, i);
        // true is written as byte 1 and false as byte 0.
        parcel.writeByte(resolved ? (byte) 1 : 0);
        parcel.writeParcelable(tags, i);
    }

    /**
     * Creates a stats record for a known post id, with every other field left at its default.
     */
    public PostStats(String postId) {
        this.postId = postId;
    }

    public PostStats() {
    }

    /**
     * Reads back in write order. Each readParcelable needs the nested class's loader to find that
     * class's CREATOR.
     */
    protected PostStats( Parcel parcel) {
        this.postId = parcel.readString();
        this.views = parcel.readString();
        this.answers = parcel.readString();
        this.shares = parcel.readString();
        this.you = parcel.readParcelable(You.class.getClassLoader());
        // createTypedArrayList builds a new list, replacing the empty one from the field
        // initializer. A list written as null comes back as null.
        this.reactions = parcel.createTypedArrayList(Reaction.CREATOR);
        this.options = parcel.createTypedArrayList(Option.CREATOR);
        this.overallRating = parcel.readParcelable(OverallRating.class.getClassLoader());
        // Any non-zero byte reads as true, so a written 1 gives true and a written 0 gives false.
        this.resolved = parcel.readByte() != ((byte) 0);
        this.tags = parcel.readParcelable(SimpleTags.class.getClassLoader());
    }

    public static final Parcelable.Creator<PostStats> CREATOR = new Parcelable.Creator<PostStats>() {
        @Override
        public PostStats createFromParcel( Parcel parcel) {
            return new PostStats(parcel);
        }

        @Override
        public PostStats[] newArray(int i) {
            return new PostStats[i];
        }
    };
}
