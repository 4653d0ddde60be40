/*
 * Holds the descriptive data of one constituency (id, two label names, two image links, parent
 * district and state ids and names) together with a Stats object, and lets it be flattened into an
 * Android Parcel and rebuilt from one. The Parcel constructor and writeToParcel form a matched
 * pair: writeToParcel puts nine strings and then the Stats in a fixed order, and the constructor
 * reads them back in exactly that order. A field added to one must be added at the same position
 * in the other.
 */
package com.sylalix.mobile.space.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ConstituencyMetadata implements Parcelable {

    private String id;
    private String labelName;
    private String englishLabelName;
    private String imageUrl;
    private String coverImageUrl;
    private String districtId;
    private String districtName;
    private String stateId;
    private String stateName;
    /**
     * Nested object carried through writeParcelable; it may be null, because writeParcelable
     * records a null marker and readParcelable then returns null.
     */
    private Stats stats;

    /**
     * The only constructor shown; values are read by position, so each readString takes whatever
     * the matching writeString put in that slot, and swapping two lines here or in writeToParcel
     * would silently swap those fields.
     */
    protected ConstituencyMetadata(Parcel in) {
        id = in.readString();
        labelName = in.readString();
        englishLabelName = in.readString();
        imageUrl = in.readString();
        coverImageUrl = in.readString();
        districtId = in.readString();
        districtName = in.readString();
        stateId = in.readString();
        stateName = in.readString();
        // The Stats class loader is passed so the nested object's class can be resolved when the
        // Parcel is read in another process.
        stats = in.readParcelable(Stats.class.getClassLoader());
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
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

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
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
     * Android looks up this public static field named CREATOR by reflection to rebuild instances;
     * newArray lets typed arrays of this class be read.
     */
    public static final Creator<ConstituencyMetadata> CREATOR = new Creator<ConstituencyMetadata>() {
        @Override
        public ConstituencyMetadata createFromParcel(Parcel in) {
            return new ConstituencyMetadata(in);
        }

        @Override
        public ConstituencyMetadata[] newArray(int size) {
            return new ConstituencyMetadata[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(labelName);
        dest.writeString(englishLabelName);
        dest.writeString(imageUrl);
        dest.writeString(coverImageUrl);
        dest.writeString(districtId);
        dest.writeString(districtName);
        dest.writeString(stateId);
        dest.writeString(stateName);
        // Flags are handed on so the nested Stats is written under the same write context as its
        // parent.
        dest.writeParcelable(stats, flags);
    }
}
