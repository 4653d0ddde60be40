/*
 * A tag with id, label name and image address, parsed by Gson and passed as a Parcelable. Identity
 * is the id alone: equals and hashCode ignore the label and image, so set and list lookups match
 * tags by id.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagModel implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("labelName")
    private String labelName;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Tags are equal by id.
     */
    @Override
    public boolean equals(Object o) {
        // A tag with a null id equals only itself; two distinct tags that both lack an id are
        // unequal.
        return o == this || (o instanceof TagModel && id != null && id.equals(((TagModel) o).id));
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which stays consistent with equals since such a tag matches only
        // itself.
        return id != null ? id.hashCode() : 0;
    }

    public TagModel() {
    }

    /**
     * Fields are read in the order writeToParcel writes them (id, label name, image address);
     * readValue restores nulls as null.
     */
    protected TagModel(Parcel in) {
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.labelName = (String) in.readValue(String.class.getClassLoader());
        this.imageUrl = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(labelName);
        dest.writeValue(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TagModel> CREATOR = new Creator<TagModel>() {
        @Override
        public TagModel createFromParcel(Parcel in) {
            return new TagModel(in);
        }

        @Override
        public TagModel[] newArray(int size) {
            return new TagModel[size];
        }
    };
}
