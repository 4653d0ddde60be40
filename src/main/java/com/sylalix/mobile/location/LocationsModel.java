/*
 * Moves one search result between the JSON answer and Android parcels. Gson fills the exposed
 * fields by their serialized names, and writeToParcel and the Parcel constructor copy all nineteen
 * strings in one fixed order. The CREATOR lets the platform rebuild the object when it comes back
 * through an Intent extra. Nothing is parsed or checked here: every value, coordinates and ids
 * included, stays a string and may be null.
 */
package com.sylalix.mobile.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One location search result, as the search lists show it and as a picked location is handed back
 * to the caller under the "location" extra. tableId is the location's community type id.
 */
public class LocationsModel implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("tableId")
    private String tableId;
    @Expose
    @SerializedName("locationId")
    private String locationId;
    @Expose
    @SerializedName("locationName")
    private String locationName;
    @Expose
    @SerializedName("altLocationName")
    private String altLocationName;
    @Expose
    @SerializedName("stateId")
    private String stateId;
    @Expose
    @SerializedName("stateName")
    private String stateName;
    @Expose
    @SerializedName("districtId")
    private String districtId;
    @Expose
    @SerializedName("districtName")
    private String districtName;
    @Expose
    @SerializedName("mandalId")
    private String mandalId;
    @Expose
    @SerializedName("mandalName")
    private String mandalName;
    @Expose
    @SerializedName("constituencyId")
    private String constituencyId;
    @Expose
    @SerializedName("constituencyName")
    private String constituencyName;
    /**
     * The JSON key is "lattitude" spelled as shown, and the getter and setter keep that spelling;
     * renaming the key would leave the field null after parsing.
     */
    @Expose
    @SerializedName("lattitude")
    private String lattitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    @Expose
    @SerializedName("pincode")
    private String pincode;
    @Expose
    @SerializedName("languageId")
    private String languageId;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("orderSeqNum")
    private String orderSeqNum;

    /**
     * No-argument constructor for Gson and for callers that fill the model through setters.
     */
    public LocationsModel() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them; a field added, removed or
     * moved in one method but not the other shifts every later value into the wrong field.
     */
    protected LocationsModel(Parcel in) {
        // Parcel.readString returns null where null was written, so missing values survive the
        // round trip as null.
        id = in.readString();
        tableId = in.readString();
        locationId = in.readString();
        locationName = in.readString();
        altLocationName = in.readString();
        stateId = in.readString();
        stateName = in.readString();
        districtId = in.readString();
        districtName = in.readString();
        mandalId = in.readString();
        mandalName = in.readString();
        constituencyId = in.readString();
        constituencyName = in.readString();
        lattitude = in.readString();
        longitude = in.readString();
        pincode = in.readString();
        languageId = in.readString();
        imageUrl = in.readString();
        orderSeqNum = in.readString();
    }

    /**
     * Android finds this static field by its name when unparcelling, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<LocationsModel> CREATOR = new Creator<LocationsModel>() {
        @Override
        public LocationsModel createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which consumes the nineteen strings
            // in order.
            return new LocationsModel(in);
        }

        @Override
        public LocationsModel[] newArray(int size) {
            // Lets the platform build a typed array, for example when a list of results is read
            // back from a parcel.
            return new LocationsModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the model holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract with the Parcel constructor: id first, orderSeqNum last,
        // nineteen strings in all.
        dest.writeString(id);
        dest.writeString(tableId);
        dest.writeString(locationId);
        dest.writeString(locationName);
        dest.writeString(altLocationName);
        dest.writeString(stateId);
        dest.writeString(stateName);
        dest.writeString(districtId);
        dest.writeString(districtName);
        dest.writeString(mandalId);
        dest.writeString(mandalName);
        dest.writeString(constituencyId);
        dest.writeString(constituencyName);
        // Latitude and longitude travel as the raw strings from the JSON; a reader has to parse
        // them itself.
        dest.writeString(lattitude);
        dest.writeString(longitude);
        dest.writeString(pincode);
        dest.writeString(languageId);
        dest.writeString(imageUrl);
        dest.writeString(orderSeqNum);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returned as given in the JSON, with no mapping or checks applied here.
     */
    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getAltLocationName() {
        return altLocationName;
    }

    public void setAltLocationName(String altLocationName) {
        this.altLocationName = altLocationName;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getMandalId() {
        return mandalId;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
    }

    public String getMandalName() {
        return mandalName;
    }

    public void setMandalName(String mandalName) {
        this.mandalName = mandalName;
    }

    public String getConstituencyId() {
        return constituencyId;
    }

    public void setConstituencyId(String constituencyId) {
        this.constituencyId = constituencyId;
    }

    public String getConstituencyName() {
        return constituencyName;
    }

    public void setConstituencyName(String constituencyName) {
        this.constituencyName = constituencyName;
    }

    /**
     * Same spelling as the field and its JSON key.
     */
    public String getLattitude() {
        return lattitude;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Returned as the raw string; this class applies no ordering of its own.
     */
    public String getOrderSeqNum() {
        return orderSeqNum;
    }

    public void setOrderSeqNum(String orderSeqNum) {
        this.orderSeqNum = orderSeqNum;
    }
}
