/*
 * Carries one topic within a community and flattens it to a Parcel for passing between Android
 * components. It holds ids, local and English labels, an image URL, a type string, nested Stats
 * and an integer rank. The Parcel constructor and writeToParcel must agree on field order, since
 * values are matched only by position.
 */
package com.sylalix.mobile.space.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Topic implements Parcelable {
    private String id;
    private String communityTypeId;
    private String communityId;
    private String labelName;
    private String englishLabelName;
    private String imageUrl;
    private String type;
    private Stats stats;
    private int rank;

    /**
     * Reads seven strings, then the Stats object, then the rank, mirroring writeToParcel. If the
     * order drifts, the rank is read from the wrong position and comes back as an unrelated number
     * instead of failing.
     */
    protected Topic(Parcel in) {
        id = in.readString();
        communityTypeId = in.readString();
        communityId = in.readString();
        labelName = in.readString();
        englishLabelName = in.readString();
        imageUrl = in.readString();
        type = in.readString();
        stats = in.readParcelable(Stats.class.getClassLoader());
        rank = in.readInt();
    }

    public String getCommunityId() {
        return communityId;
    }

    public String getCommunityTypeId() {
        return communityTypeId;
    }

    public String getEnglishLabelName() {
        return englishLabelName;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLabelName() {
        return labelName;
    }

    public int getRank() {
        return rank;
    }

    public Stats getStats() {
        return stats;
    }

    public String getType() {
        return type;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setCommunityTypeId(String communityTypeId) {
        this.communityTypeId = communityTypeId;
    }

    public void setEnglishLabelName(String englishLabelName) {
        this.englishLabelName = englishLabelName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rank stays last, after the nested Stats. A new field inserted anywhere needs the same
     * insertion in the constructor. A null stats survives the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(communityTypeId);
        dest.writeString(communityId);
        dest.writeString(labelName);
        dest.writeString(englishLabelName);
        dest.writeString(imageUrl);
        dest.writeString(type);
        dest.writeParcelable(stats, flags);
        dest.writeInt(rank);
    }
    /**
     * Lets Android rebuild Topic objects and Topic arrays, for example when TopicListResponse
     * reads its list through Topic.CREATOR.
     */
    public static final Parcelable.Creator<Topic> CREATOR = new Parcelable.Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel in) {
            return new Topic(in);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };
}
