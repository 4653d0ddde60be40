/*
 * Holds a profile record (identity, display name and image, status, role and function, location)
 * plus four flags: anonymous, verified, admin and redirection. Gson fills the fields from the JSON
 * keys named in @SerializedName, and @Expose marks each one for inclusion when Gson is set to skip
 * unexposed fields. The object can also be passed between Android components as a Parcelable.
 * writeToParcel flattens all sixteen fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Who implements Parcelable {
    /**
     * Kept as text; null when the JSON omits the key, and carried through the parcel as a null
     * string.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * Primitive, so it stays false when the JSON lacks the key; the parcel carries it as a single
     * byte.
     */
    @Expose
    @SerializedName("anonymous")
    private boolean anonymous;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("role")
    private String role;

    @Expose
    @SerializedName("verified")
    private boolean verified;

    @Expose
    @SerializedName("admin")
    private boolean admin;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("roleId")
    private String roleId;

    @Expose
    @SerializedName("redirection")
    private boolean redirection;

    @Expose
    @SerializedName("functionId")
    private String functionId;

    @Expose
    @SerializedName("functionName")
    private String functionName;

    @Expose
    @SerializedName("locationId")
    private String locationId;

    @Expose
    @SerializedName("locationTypeId")
    private String locationTypeId;

    @Expose
    @SerializedName("location")
    private String location;

    public String getFunctionId() {
        return functionId;
    }

    public String getFunctionName() {
        return functionName;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLocationTypeId() {
        return locationTypeId;
    }

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public boolean isAdmin() {
        return admin;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean isRedirection() {
        return redirection;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLocationTypeId(String locationTypeId) {
        this.locationTypeId = locationTypeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRedirection(boolean redirection) {
        this.redirection = redirection;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    /**
     * Wraps string fields in single quotes and prints booleans bare, so a null string shows as
     * id='null' while a flag shows as admin=false.
     */
    @Override
    public String toString() {
        return "Who{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", anonymous=" + anonymous +
                ", status='" + status + '\'' +
                ", role='" + role + '\'' +
                ", verified=" + verified +
                ", admin=" + admin +
                ", type='" + type + '\'' +
                ", roleId='" + roleId + '\'' +
                ", redirection=" + redirection +
                ", functionId='" + functionId + '\'' +
                ", functionName='" + functionName + '\'' +
                ", locationId='" + locationId + '\'' +
                ", locationTypeId='" + locationTypeId + '\'' +
                ", location='" + location + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the wire format: the Parcel constructor reads the fields back
     * in exactly this sequence. Adding, removing or reordering a field here must be mirrored
     * there, or every later field is read from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.imageUrl);
        // Booleans travel as one byte, 1 for true and 0 for false; the reader turns any nonzero
        // byte back into true.
        dest.writeByte(this.anonymous ? (byte) 1 : (byte) 0);
        dest.writeString(this.status);
        dest.writeString(this.role);
        dest.writeByte(this.verified ? (byte) 1 : (byte) 0);
        dest.writeByte(this.admin ? (byte) 1 : (byte) 0);
        dest.writeString(this.type);
        dest.writeString(this.roleId);
        dest.writeByte(this.redirection ? (byte) 1 : (byte) 0);
        dest.writeString(this.functionId);
        dest.writeString(this.functionName);
        dest.writeString(this.locationId);
        dest.writeString(this.locationTypeId);
        dest.writeString(this.location);
    }

    /**
     * Empty constructor for building an object that setters then fill; Gson also uses it when
     * deserialising.
     */
    public Who() {
    }

    /**
     * Rebuilds an instance from data written by writeToParcel; the parcel's read position must sit
     * at the start of that data.
     */
    protected Who(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.imageUrl = in.readString();
        // Any nonzero byte counts as true, matching the 1/0 written for anonymous.
        this.anonymous = in.readByte() != 0;
        this.status = in.readString();
        this.role = in.readString();
        this.verified = in.readByte() != 0;
        this.admin = in.readByte() != 0;
        this.type = in.readString();
        this.roleId = in.readString();
        this.redirection = in.readByte() != 0;
        this.functionId = in.readString();
        this.functionName = in.readString();
        this.locationId = in.readString();
        this.locationTypeId = in.readString();
        this.location = in.readString();
    }

    /**
     * Required by the Parcelable contract; Android looks up this static field by name to recreate
     * single Who objects and arrays of them.
     */
    public static final Parcelable.Creator<Who> CREATOR = new Parcelable.Creator<Who>() {
        @Override
        public Who createFromParcel(Parcel source) {
            return new Who(source);
        }

        @Override
        public Who[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new Who[size];
        }
    };
}
