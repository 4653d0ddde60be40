/*
 * Describes a genre entry with its own id, a genre id, a community type id, a name and an image
 * URL. All five are strings that Gson maps from the JSON keys of the same names. It implements
 * Parcelable so that instances, such as those inside GenreListResponse, can be passed between
 * Android components. writeToParcel and the parcel constructor handle the five fields in one fixed
 * order using tagged values, so null fields survive the round trip.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenreObject implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("genreId")
    private String genreId;
    @Expose
    @SerializedName("communityTypeId")
    private String communityTypeId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGenreId() {
        return genreId;
    }

    public void setGenreId(String genreId) {
        this.genreId = genreId;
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

    public GenreObject() {
    }

    /**
     * Reads id, genreId, communityTypeId, name and imageUrl, mirroring writeToParcel. All five are
     * strings, so a mismatch in order would not fail at runtime; it would put values in the wrong
     * fields.
     */
    protected GenreObject(Parcel in) {
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.genreId = (String) in.readValue(String.class.getClassLoader());
        this.communityTypeId = (String) in.readValue(String.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.imageUrl = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(genreId);
        dest.writeValue(communityTypeId);
        dest.writeValue(name);
        dest.writeValue(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the framework to rebuild instances through the protected constructor and to allocate
     * arrays for parcelled collections.
     */
    public static final Creator<GenreObject> CREATOR = new Creator<GenreObject>() {
        @Override
        public GenreObject createFromParcel(Parcel in) {
            return new GenreObject(in);
        }

        @Override
        public GenreObject[] newArray(int size) {
            return new GenreObject[size];
        }
    };
}
