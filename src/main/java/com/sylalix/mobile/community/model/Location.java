/*
 * Describes a place with Gson-mapped strings for its name, distance and six id fields, plus boxed
 * latitude and longitude, and can travel between Android components as a Parcelable or through
 * Java serialization. The parcel constructor reads back the ten fields in the order writeToParcel
 * writes them, and CREATOR is the entry point the platform uses for that. Two constructors serve
 * direct creation: an empty one, which Gson also uses, and one that sets only the name.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Location implements Parcelable, Serializable {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("distance")
    private String distance;
    @Expose
    @SerializedName("locationId")
    private String locationId;
    @Expose
    @SerializedName("locationTypeId")
    private String locationTypeId;
    @Expose
    @SerializedName("stateId")
    private String stateId;
    @Expose
    @SerializedName("districtId")
    private String districtId;
    @Expose
    @SerializedName("mandalId")
    private String mandalId;
    @Expose
    @SerializedName("constituencyId")
    private String constituencyId;
    /**
     * Boxed, so a coordinate absent from the JSON stays null rather than 0.0, and callers that
     * unbox it must check for null first.
     */
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Distance is kept as text exactly as received; nothing here parses it into a number.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationTypeId() {
        return locationTypeId;
    }

    public void setLocationTypeId(String locationTypeId) {
        this.locationTypeId = locationTypeId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getMandalId() {
        return mandalId;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
    }

    public String getConstituencyId() {
        return constituencyId;
    }

    public void setConstituencyId(String constituencyId) {
        this.constituencyId = constituencyId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Sets only the name; every other field stays null.
     */
    public Location(String name) {
        this.name = name;
    }

    public Location() {
    }

    /**
     * Field order here must match writeToParcel one for one: name, distance, the six ids, then
     * latitude and longitude. Swapping two string reads would silently mix values, and moving a
     * Double read among the strings would throw a ClassCastException on the cast.
     */
    protected Location(Parcel in) {
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.distance = (String) in.readValue(String.class.getClassLoader());
        this.locationId = (String) in.readValue(String.class.getClassLoader());
        this.locationTypeId = (String) in.readValue(String.class.getClassLoader());
        this.stateId = (String) in.readValue(String.class.getClassLoader());
        this.districtId = (String) in.readValue(String.class.getClassLoader());
        this.mandalId = (String) in.readValue(String.class.getClassLoader());
        this.constituencyId = (String) in.readValue(String.class.getClassLoader());
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(distance);
        dest.writeValue(locationId);
        dest.writeValue(locationTypeId);
        dest.writeValue(stateId);
        dest.writeValue(districtId);
        dest.writeValue(mandalId);
        dest.writeValue(constituencyId);
        // writeValue tags each Double, so a null coordinate is written and read back as null.
        dest.writeValue(latitude);
        dest.writeValue(longitude);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flags are 0.
        return 0;
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
