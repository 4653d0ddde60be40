/*
 * Holds one community label record read from JSON, with nine optional string fields mapped to JSON
 * keys through Gson annotations. Three chained constructors fill growing prefixes of the first
 * five fields. The remaining fields are left for setters or deserialization. Instances also travel
 * between Android components as a Parcelable: writeToParcel and the Parcel constructor move all
 * nine fields in one fixed order, and CREATOR is the entry point the platform uses to rebuild
 * them.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, including latitude and longitude, so no numeric parsing or range
 * checking happens here. Any field may be null.
 */
public class CommunityLabelInfo implements Parcelable {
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
    @SerializedName("languageId")
    private String languageId;
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    @Expose
    @SerializedName("parentId")
    private String parentId;
    @Expose
    @SerializedName("parentCommunityTypeId")
    private String parentCommunityTypeId;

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

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentCommunityTypeId() {
        return parentCommunityTypeId;
    }

    public void setParentCommunityTypeId(String parentCommunityTypeId) {
        this.parentCommunityTypeId = parentCommunityTypeId;
    }

    /**
     * Sets only id, communityTypeId and name. imageUrl, languageId, both coordinates and both
     * parent fields stay null.
     */
    public CommunityLabelInfo(String id, String communityTypeId, String name) {
        this.id = id;
        this.communityTypeId = communityTypeId;
        this.name = name;
    }

    /**
     * Delegates to the three-argument constructor first, so id, communityTypeId and name are set
     * before imageUrl.
     */
    public CommunityLabelInfo(String id, String communityTypeId, String name, String imageUrl) {
        this(id, communityTypeId, name);
        this.imageUrl = imageUrl;
    }

    /**
     * Builds on the four-argument constructor and adds languageId. The coordinates and parent
     * fields remain null.
     */
    public CommunityLabelInfo(String id, String communityTypeId, String name, String imageUrl, String languageId) {
        this(id, communityTypeId, name, imageUrl);
        this.languageId = languageId;
    }

    /**
     * Gives Gson, or callers that fill fields through setters, an instance with every field null.
     */
    public CommunityLabelInfo() {
    }

    /**
     * Reads the nine values in exactly the order writeToParcel wrote them. Reordering either side
     * makes each field receive a neighbour's value. A null written with writeValue comes back as
     * null from readValue, so absent fields survive the round trip.
     */
    protected CommunityLabelInfo(Parcel in) {
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.communityTypeId = (String) in.readValue(String.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.imageUrl = (String) in.readValue(String.class.getClassLoader());
        this.languageId = (String) in.readValue(String.class.getClassLoader());
        this.latitude = (String) in.readValue(String.class.getClassLoader());
        this.longitude = (String) in.readValue(String.class.getClassLoader());
        this.parentId = (String) in.readValue(String.class.getClassLoader());
        this.parentCommunityTypeId = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Each field goes through writeValue, which tags the value with its type, so null and non-null
     * strings both round-trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(communityTypeId);
        dest.writeValue(name);
        dest.writeValue(imageUrl);
        dest.writeValue(languageId);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(parentId);
        dest.writeValue(parentCommunityTypeId);
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name when unparceling. createFromParcel simply
     * delegates to the Parcel constructor.
     */
    public static final Creator<CommunityLabelInfo> CREATOR = new Creator<CommunityLabelInfo>() {
        @Override
        public CommunityLabelInfo createFromParcel(Parcel in) {
            return new CommunityLabelInfo(in);
        }

        @Override
        public CommunityLabelInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when unparceling typed arrays.
            return new CommunityLabelInfo[size];
        }
    };
}
