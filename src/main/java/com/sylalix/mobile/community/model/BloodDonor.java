/*
 * Gson model of one blood donor record. Each field maps through @SerializedName to the JSON key of
 * the same name and has a plain getter and setter with no checks. All values, including the
 * donation date and the coordinates, are kept as strings as received, so callers parse them
 * themselves. member is the only boolean.
 */
package com.sylalix.mobile.community.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BloodDonor {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @Expose
    @SerializedName("bloodGroupId")
    private String bloodGroupId;
    @Expose
    @SerializedName("bloodGroupName")
    private String bloodGroupName;
    /**
     * The raw string from the JSON; no date format is applied or checked here.
     */
    @Expose
    @SerializedName("recentDonationDt")
    private String recentDonationDt;
    @Expose
    @SerializedName("location")
    private String location;
    /**
     * Latitude and longitude are strings, so parse them before any numeric use. A missing key
     * leaves null.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    /**
     * A JSON boolean that stays false when the key is missing.
     */
    @Expose
    @SerializedName("member")
    private boolean member;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getBloodGroupId() {
        return bloodGroupId;
    }

    public void setBloodGroupId(String bloodGroupId) {
        this.bloodGroupId = bloodGroupId;
    }

    public String getBloodGroupName() {
        return bloodGroupName;
    }

    public void setBloodGroupName(String bloodGroupName) {
        this.bloodGroupName = bloodGroupName;
    }

    public String getRecentDonationDt() {
        return recentDonationDt;
    }

    public void setRecentDonationDt(String recentDonationDt) {
        this.recentDonationDt = recentDonationDt;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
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

    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }
}
