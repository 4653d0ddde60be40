/*
 * Gson model of a community with five string fields, each mapped to the JSON key of the same name
 * with a plain getter and setter. It is Parcelable so it can be passed between screens. The Parcel
 * constructor reads the fields in the order writeToParcel writes them: id, communityTypeId, name,
 * imageUrl, backgroundImageUrl.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Community implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("communityTypeId")
    private String communityTypeId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("backgroundImageUrl")
    private String backgroundImageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommunityTypeId() {
        return communityTypeId;
    }

    public void setCommunityTypeId(String communityTypeId) {
        this.communityTypeId = communityTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    /**
     * Empty constructor for Gson and for code that fills the fields through the setters.
     */
    public Community() {
    }

    /**
     * Must match writeToParcel field for field. readValue gives back null for any field that was
     * null when written.
     */
    protected Community(Parcel in) {
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.communityTypeId = (String) in.readValue(String.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.imageUrl = (String) in.readValue(String.class.getClassLoader());
        this.backgroundImageUrl = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue also records null values, so a missing image URL survives the round trip as
        // null.
        dest.writeValue(id);
        dest.writeValue(communityTypeId);
        dest.writeValue(name);
        dest.writeValue(imageUrl);
        dest.writeValue(backgroundImageUrl);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Android rebuilds a Community from a Parcel through this static CREATOR, found by its name
     * and type. newArray serves parcelled arrays.
     */
    public static final Creator<Community> CREATOR = new Creator<Community>() {
        @Override
        public Community createFromParcel(Parcel in) {
            return new Community(in);
        }

        @Override
        public Community[] newArray(int size) {
            return new Community[size];
        }
    };
}
