/*
 * Holds a company's core identity (id, names, image and icon URLs, and abbreviation) and moves it
 * through a Parcel. It is also the base of CompanyItem and CompanyMetadata. Their Parcel
 * constructors and writeToParcel methods both call into this class first, so these six strings
 * always lead a subclass's parcel.
 */
package com.sylalix.mobile.space.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyBasic implements Parcelable {

    /**
     * The fields are public as well as having getters and setters, so subclasses and other code
     * can change them directly.
     */
    public String id;
    public String labelName;
    public String englishLabelName;
    public String imageUrl;
    public String iconUrl;
    public String abbreviation;

    /**
     * This is the only constructor, so every instance, including those of subclasses, is built
     * from a Parcel.
     */
    protected CompanyBasic(Parcel in) {
        id = in.readString();
        labelName = in.readString();
        englishLabelName = in.readString();
        imageUrl = in.readString();
        iconUrl = in.readString();
        abbreviation = in.readString();
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getEnglishLabelName() {
        return englishLabelName;
    }

    public String getIconUrl() {
        return iconUrl;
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

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setEnglishLabelName(String englishLabelName) {
        this.englishLabelName = englishLabelName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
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


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.labelName);
        dest.writeString(this.englishLabelName);
        dest.writeString(this.imageUrl);
        dest.writeString(this.iconUrl);
        dest.writeString(this.abbreviation);
    }

    /**
     * Builds a plain CompanyBasic; each subclass declares its own CREATOR so that its extra fields
     * are read too.
     */
    public static final Creator<CompanyBasic> CREATOR = new Creator<CompanyBasic>() {
        @Override
        public CompanyBasic createFromParcel(Parcel in) {
            return new CompanyBasic(in);
        }

        @Override
        public CompanyBasic[] newArray(int size) {
            return new CompanyBasic[size];
        }
    };
}
