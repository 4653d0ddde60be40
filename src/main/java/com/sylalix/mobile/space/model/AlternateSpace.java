/*
 * Carries the display data for one space entry (names, subtitle, several image URLs, descriptions
 * and a website URL) and lets it travel between Android components as a Parcelable. Callers can
 * fill it through the no-argument constructor and setters. writeToParcel writes the twelve string
 * fields in a fixed order, and the protected Parcel constructor, reached through CREATOR, reads
 * them back in that same order. No field is validated, so any of them may be null after either
 * path.
 */
package com.sylalix.mobile.space.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AlternateSpace implements Parcelable {
    private String id;
    private String labelName;
    private String englishLabelName;
    private String subtitle;
    private String imageUrl;
    private String backgroundImageUrl;
    private String coverImageUrl;
    private String description;
    private String websiteUrl;
    private String shortDescription;
    /**
     * Background images come in three forms, one general and one per screen orientation; nothing
     * in this class chooses between them.
     */
    private String landscapeBackgroundImageUrl;
    private String portraitBackgroundImageUrl;

    /**
     * Static, so it belongs to the class rather than to each object and is neither written to nor
     * read from a Parcel.
     */
    public static final String DEFAULT_CARD_TYPE = "SPACE_DISCOVERY";

    /**
     * Leaves every field null until setters are called, for building an instance by hand rather
     * than from a Parcel.
     */
    public AlternateSpace() {
    }


    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public String getDescription() {
        return description;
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

    public String getLandscapeBackgroundImageUrl() {
        return landscapeBackgroundImageUrl;
    }

    public String getPortraitBackgroundImageUrl() {
        return portraitBackgroundImageUrl;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public void setLandscapeBackgroundImageUrl(String landscapeBackgroundImageUrl) {
        this.landscapeBackgroundImageUrl = landscapeBackgroundImageUrl;
    }

    public void setPortraitBackgroundImageUrl(String portraitBackgroundImageUrl) {
        this.portraitBackgroundImageUrl = portraitBackgroundImageUrl;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.labelName);
        dest.writeString(this.englishLabelName);
        dest.writeString(this.subtitle);
        dest.writeString(this.imageUrl);
        dest.writeString(this.backgroundImageUrl);
        dest.writeString(this.coverImageUrl);
        dest.writeString(this.description);
        dest.writeString(this.websiteUrl);
        dest.writeString(this.shortDescription);
        dest.writeString(this.landscapeBackgroundImageUrl);
        dest.writeString(this.portraitBackgroundImageUrl);
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. It is protected, so
     * outside code reaches it through CREATOR.
     */
    protected AlternateSpace(Parcel in) {
        this.id = in.readString();
        this.labelName = in.readString();
        this.englishLabelName = in.readString();
        this.subtitle = in.readString();
        this.imageUrl = in.readString();
        this.backgroundImageUrl = in.readString();
        this.coverImageUrl = in.readString();
        this.description = in.readString();
        this.websiteUrl = in.readString();
        this.shortDescription = in.readString();
        this.landscapeBackgroundImageUrl = in.readString();
        this.portraitBackgroundImageUrl = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling, so the name
     * must not change. newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<AlternateSpace> CREATOR = new Parcelable.Creator<AlternateSpace>() {
        @Override
        public AlternateSpace createFromParcel(Parcel source) {
            return new AlternateSpace(source);
        }

        @Override
        public AlternateSpace[] newArray(int size) {
            return new AlternateSpace[size];
        }
    };
}
