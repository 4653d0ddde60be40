/*
 * Holds one organization record, read from JSON through Gson and passed between Android components
 * as a Parcelable. Each exposed field maps to the JSON key in its SerializedName, so brandImageUrl
 * is filled from the key "brandImageUrl1". writeToParcel writes the parcel, and the protected
 * Parcel constructor, which CREATOR calls, reads it back. Both must handle the same fields in the
 * same order, because a Parcel carries no field names and a mismatch shifts every later value.
 */
package com.sylalix.mobile.profile.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Organization implements Parcelable {

    @Expose
    @SerializedName("websiteUrl")
    private String websiteUrl;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("orgTypeId")
    private String orgTypeId;
    @Expose
    @SerializedName("locationName")
    private String locationName;
    /**
     * Like longitude and disabled, this is a primitive, so a record without this key keeps the
     * default 0.0 rather than null.
     */
    @Expose
    @SerializedName("latitude")
    private double latitude;
    @Expose
    @SerializedName("longitude")
    private double longitude;
    @Expose
    @SerializedName("disabled")
    private boolean disabled;
    @Expose
    @SerializedName("smallWatermark")
    private String smallWatermark;
    @Expose
    @SerializedName("mediumWatermark")
    private String mediumWatermark;
    @Expose
    @SerializedName("largeWatermark")
    private String largeWatermark;
    /**
     * The JSON key ends in 1 while the field name does not; toString prints the key form.
     */
    @Expose
    @SerializedName("brandImageUrl1")
    private String brandImageUrl;
    @Expose
    @SerializedName("tutorialUrl")
    private String tutorialUrl;
    @Expose
    @SerializedName("teaser")
    private String teaser;
    @Expose
    @SerializedName("trailer")
    private String trailer;

    /**
     * Gson can use this no-argument constructor, which leaves any field absent from the JSON at
     * its Java default.
     */
    public Organization() {
    }

    public String getBrandImageUrl() {
        return brandImageUrl;
    }

    public String getId() {
        return id;
    }

    public String getLargeWatermark() {
        return largeWatermark;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocationName() {
        return locationName;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMediumWatermark() {
        return mediumWatermark;
    }

    public String getName() {
        return name;
    }

    public String getOrgTypeId() {
        return orgTypeId;
    }

    public String getSmallWatermark() {
        return smallWatermark;
    }

    public String getTeaser() {
        return teaser;
    }

    public String getTrailer() {
        return trailer;
    }

    public String getTutorialUrl() {
        return tutorialUrl;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setBrandImageUrl(String brandImageUrl) {
        this.brandImageUrl = brandImageUrl;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLargeWatermark(String largeWatermark) {
        this.largeWatermark = largeWatermark;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMediumWatermark(String mediumWatermark) {
        this.mediumWatermark = mediumWatermark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgTypeId(String orgTypeId) {
        this.orgTypeId = orgTypeId;
    }

    public void setSmallWatermark(String smallWatermark) {
        this.smallWatermark = smallWatermark;
    }

    public void setTeaser(String teaser) {
        this.teaser = teaser;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    public void setTutorialUrl(String tutorialUrl) {
        this.tutorialUrl = tutorialUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    /**
     * Prints every field except websiteUrl.
     */
    @Override
    public String toString() {
        return "Organization{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", orgTypeId='" + orgTypeId + '\'' +
                ", locationName='" + locationName + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", disabled=" + disabled +
                ", smallWatermark='" + smallWatermark + '\'' +
                ", mediumWatermark='" + mediumWatermark + '\'' +
                ", largeWatermark='" + largeWatermark + '\'' +
                ", brandImageUrl1='" + brandImageUrl + '\'' +
                ", tutorialUrl='" + tutorialUrl + '\'' +
                ", teaser='" + teaser + '\'' +
                ", trailer='" + trailer + '\'' +
                '}';
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, name, orgTypeId, locationName, latitude, longitude, disabled, the three
        // watermarks, brandImageUrl, tutorialUrl, teaser, trailer and websiteUrl. websiteUrl goes
        // last although it is declared first, and the reading constructor follows the same order.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.orgTypeId);
        dest.writeString(this.locationName);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        // The boolean is stored as one byte: 1 for true and 0 for false.
        dest.writeByte(this.disabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.smallWatermark);
        dest.writeString(this.mediumWatermark);
        dest.writeString(this.largeWatermark);
        dest.writeString(this.brandImageUrl);
        dest.writeString(this.tutorialUrl);
        dest.writeString(this.teaser);
        dest.writeString(this.trailer);
        dest.writeString(this.websiteUrl);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; adding a field means adding it
     * at the same position in both methods.
     */
    protected Organization(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.orgTypeId = in.readString();
        this.locationName = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        // Any nonzero byte counts as true.
        this.disabled = in.readByte() != 0;
        this.smallWatermark = in.readString();
        this.mediumWatermark = in.readString();
        this.largeWatermark = in.readString();
        this.brandImageUrl = in.readString();
        this.tutorialUrl = in.readString();
        this.teaser = in.readString();
        this.trailer = in.readString();
        this.websiteUrl = in.readString();
    }

    /**
     * Android uses this to rebuild single instances and arrays, and OrganizationResponse passes it
     * in to read its typed list.
     */
    public static final Parcelable.Creator<Organization> CREATOR = new Parcelable.Creator<Organization>() {
        @Override
        public Organization createFromParcel(Parcel source) {
            return new Organization(source);
        }

        @Override
        public Organization[] newArray(int size) {
            return new Organization[size];
        }
    };
}
