/*
 * Holds one district's descriptive data (id, label names, image links, parent state id and name)
 * plus a Stats object, and flattens it to and from an Android Parcel. It has the same layout as
 * the constituency metadata but without the district pair: seven strings and then the Stats. The
 * Parcel constructor must read these in the same order that writeToParcel writes them.
 */
package com.sylalix.mobile.space.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DistrictMetadata implements Parcelable {

    private String id;
    private String labelName;
    private String englishLabelName;
    private String imageUrl;
    private String coverImageUrl;
    private String stateId;
    private String stateName;
    /**
     * May be null; a null written by writeParcelable reads back as null.
     */
    private Stats stats;

    /**
     * Reads strictly by position; the seventh readString is stateName only because writeToParcel
     * writes stateName seventh.
     */
    protected DistrictMetadata(Parcel in) {
        id = in.readString();
        labelName = in.readString();
        englishLabelName = in.readString();
        imageUrl = in.readString();
        coverImageUrl = in.readString();
        stateId = in.readString();
        stateName = in.readString();
        stats = in.readParcelable(Stats.class.getClassLoader());
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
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

    public String getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public Stats getStats() {
        return stats;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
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

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }

    /**
     * Found by Android through reflection under the exact name CREATOR; renaming it breaks
     * unparcelling.
     */
    public static final Creator<DistrictMetadata> CREATOR = new Creator<DistrictMetadata>() {
        @Override
        public DistrictMetadata createFromParcel(Parcel in) {
            return new DistrictMetadata(in);
        }

        @Override
        public DistrictMetadata[] newArray(int size) {
            return new DistrictMetadata[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(labelName);
        dest.writeString(englishLabelName);
        dest.writeString(imageUrl);
        dest.writeString(coverImageUrl);
        dest.writeString(stateId);
        dest.writeString(stateName);
        // Written last, after the seven strings, matching the constructor's final readParcelable.
        dest.writeParcelable(stats, flags);
    }
}
