/*
 * Profile of one member, filled from JSON by Gson through each field's SerializedName key and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * cover the same twenty-eight fields in the same order with matching calls, because a Parcel
 * stores values by position, not by name. CREATOR is the hook Android uses to call that
 * constructor when it unparcels a Member. The no-argument constructor serves Gson, and the
 * two-argument one builds an entry that has only a name and a picture.
 */
package com.sylalix.mobile.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Member implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("handleName")
    private String handleName;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("deviceId")
    private String deviceId;
    @Expose
    @SerializedName("roleId")
    private String roleId;
    @Expose
    @SerializedName("role")
    private String role;
    @Expose
    @SerializedName("orgId")
    private String orgId;
    @Expose
    @SerializedName("employeeId")
    private String employeeId;
    @Expose
    @SerializedName("typeId")
    private String typeId;
    @Expose
    @SerializedName("sourceTypeId")
    private String sourceTypeId;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("about")
    private String about;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("locationId")
    private String locationId;
    @Expose
    @SerializedName("locationTypeId")
    private String locationTypeId;
    /**
     * Coordinates are kept as the strings received; no numeric parsing or range check happens
     * here, so callers must handle null or malformed values.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    /**
     * Dates in this class, here and in recentDonationDt, are unparsed strings in whatever format
     * the server sends.
     */
    @Expose
    @SerializedName("dob")
    private String dob;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("bloodGroup")
    private String bloodGroup;
    @Expose
    @SerializedName("recentDonationDt")
    private String recentDonationDt;
    /**
     * Primitive int, so a missing key leaves 0 rather than null.
     */
    @Expose
    @SerializedName("expertLevel")
    private int expertLevel;
    /**
     * Missing keys leave this flag and the two below it false.
     */
    @Expose
    @SerializedName("anonymous")
    private boolean anonymous;
    @Expose
    @SerializedName("verified")
    private boolean verified;
    @Expose
    @SerializedName("admin")
    private boolean admin;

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

    public String getHandleName() {
        return handleName;
    }

    public void setHandleName(String handleName) {
        this.handleName = handleName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getSourceTypeId() {
        return sourceTypeId;
    }

    public void setSourceTypeId(String sourceTypeId) {
        this.sourceTypeId = sourceTypeId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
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

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public String getRecentDonationDt() {
        return recentDonationDt;
    }

    public void setRecentDonationDt(String recentDonationDt) {
        this.recentDonationDt = recentDonationDt;
    }

    public int getExpertLevel() {
        return expertLevel;
    }

    public void setExpertLevel(int expertLevel) {
        this.expertLevel = expertLevel;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    /**
     * Sets only name and imageUrl; every other field stays null, 0 or false, and is parcelled that
     * way.
     */
    public Member(String name, String imageUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
    }

    /**
     * Gson calls this no-argument constructor when it creates instances from JSON.
     */
    public Member() {
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them: twenty-four strings,
     * then expertLevel, then three flags. Adding, removing or reordering a read here without the
     * same change in writeToParcel shifts every later read onto the wrong value.
     */
    protected Member(Parcel in) {
        // readValue returns what writeValue stored, including null, so a missing string survives
        // the round trip as null rather than becoming empty.
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.handleName = (String) in.readValue(String.class.getClassLoader());
        this.imageUrl = (String) in.readValue(String.class.getClassLoader());
        this.mobileNumber = (String) in.readValue(String.class.getClassLoader());
        this.email = (String) in.readValue(String.class.getClassLoader());
        this.deviceId = (String) in.readValue(String.class.getClassLoader());
        this.roleId = (String) in.readValue(String.class.getClassLoader());
        this.role = (String) in.readValue(String.class.getClassLoader());
        this.orgId = (String) in.readValue(String.class.getClassLoader());
        this.employeeId = (String) in.readValue(String.class.getClassLoader());
        this.typeId = (String) in.readValue(String.class.getClassLoader());
        this.sourceTypeId = (String) in.readValue(String.class.getClassLoader());
        this.status = (String) in.readValue(String.class.getClassLoader());
        this.about = (String) in.readValue(String.class.getClassLoader());
        this.location = (String) in.readValue(String.class.getClassLoader());
        this.locationId = (String) in.readValue(String.class.getClassLoader());
        this.locationTypeId = (String) in.readValue(String.class.getClassLoader());
        this.latitude = (String) in.readValue(String.class.getClassLoader());
        this.longitude = (String) in.readValue(String.class.getClassLoader());
        this.dob = (String) in.readValue(String.class.getClassLoader());
        this.gender = (String) in.readValue(String.class.getClassLoader());
        this.bloodGroup = (String) in.readValue(String.class.getClassLoader());
        this.recentDonationDt = (String) in.readValue(String.class.getClassLoader());
        // Read as a plain int to match writeInt; unlike the strings above, no type tag precedes
        // it.
        this.expertLevel = in.readInt();
        // Any non-zero byte counts as true; writeToParcel only ever writes 0 or 1.
        this.anonymous = in.readByte() != 0;
        this.verified = in.readByte() != 0;
        this.admin = in.readByte() != 0;
    }

    /**
     * writeValue tags each string with its type and writes null as a null tag, which is what lets
     * the Parcel constructor restore nulls exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(handleName);
        dest.writeValue(imageUrl);
        dest.writeValue(mobileNumber);
        dest.writeValue(email);
        dest.writeValue(deviceId);
        dest.writeValue(roleId);
        dest.writeValue(role);
        dest.writeValue(orgId);
        dest.writeValue(employeeId);
        dest.writeValue(typeId);
        dest.writeValue(sourceTypeId);
        dest.writeValue(status);
        dest.writeValue(about);
        dest.writeValue(location);
        dest.writeValue(locationId);
        dest.writeValue(locationTypeId);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(dob);
        dest.writeValue(gender);
        dest.writeValue(bloodGroup);
        dest.writeValue(recentDonationDt);
        // Written after the strings: the int, then one byte per flag (1 for true, 0 for false), in
        // the order the Parcel constructor reads them.
        dest.writeInt(expertLevel);
        dest.writeByte((byte) (anonymous ? 1 : 0));
        dest.writeByte((byte) (verified ? 1 : 0));
        dest.writeByte((byte) (admin ? 1 : 0));
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static, final
     * and named CREATOR.
     */
    public static final Creator<Member> CREATOR = new Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel in) {
            return new Member(in);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };
}
