/*
 * Holds one space's display data as twelve strings: id, two label names, a subtitle, image and
 * cover image links, a description, a website link, three background image links and a short
 * description. It flattens them to and from an Android Parcel with a matched pair of methods.
 * writeToParcel writes the twelve strings in declaration order, and the Parcel constructor reads
 * them back in that same order, so inserting a field means adding it at the same position in both.
 * SpaceListResponse carries these as a typed list.
 */
package com.sylalix.mobile.space.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Space implements Parcelable {
    
    private String id;
    private String labelName;
    private String englishLabelName;
    private String subtitle;
    private String imageUrl;
    private String coverImageUrl;
    private String description;
    private String websiteUrl;
    private String landscapeBackgroundImageUrl;
    private String portraitBackgroundImageUrl;
    private String backgroundImageUrl;
    private String shortDescription;

    /**
     * Reads positionally; every slot is a string, so a mismatch with writeToParcel raises no error
     * but puts values into the wrong fields, for example a description into a website link.
     */
    protected Space(Parcel in) {
        id = in.readString();
        labelName = in.readString();
        englishLabelName = in.readString();
        subtitle = in.readString();
        imageUrl = in.readString();
        coverImageUrl = in.readString();
        description = in.readString();
        websiteUrl = in.readString();
        landscapeBackgroundImageUrl = in.readString();
        portraitBackgroundImageUrl = in.readString();
        backgroundImageUrl = in.readString();
        // Last of the twelve reads, matching the last write; nothing else follows in the parcel.
        shortDescription = in.readString();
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

    /**
     * Used both by Android's reflective lookup and directly by SpaceListResponse when it reads its
     * typed list.
     */
    public static final Creator<Space> CREATOR = new Creator<Space>() {
        @Override
        public Space createFromParcel(Parcel in) {
            return new Space(in);
        }

        @Override
        public Space[] newArray(int size) {
            return new Space[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because only strings are flattened, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed; writeString records them so readString returns null for that
        // slot.
        dest.writeString(id);
        dest.writeString(labelName);
        dest.writeString(englishLabelName);
        dest.writeString(subtitle);
        dest.writeString(imageUrl);
        dest.writeString(coverImageUrl);
        dest.writeString(description);
        dest.writeString(websiteUrl);
        dest.writeString(landscapeBackgroundImageUrl);
        dest.writeString(portraitBackgroundImageUrl);
        dest.writeString(backgroundImageUrl);
        dest.writeString(shortDescription);
    }
}
