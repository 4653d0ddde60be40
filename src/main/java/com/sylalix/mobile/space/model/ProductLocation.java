/*
 * Holds the place of a product as three id and name pairs, for constituency, district and state,
 * and flattens them to and from an Android Parcel. All six fields are strings, written and read in
 * the same fixed order: constituency, district, then state, with each id before its name.
 * ProductBasic carries an instance of it as a nested Parcelable.
 */
package com.sylalix.mobile.space.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductLocation implements Parcelable {

    private String constituencyId;
    private String constituencyName;
    private String districtId;
    private String districtName;
    private String stateId;
    private String stateName;

    /**
     * Reads the six strings in the order writeToParcel writes them; any value may be null, since
     * readString returns null for a null that was written.
     */
    protected ProductLocation(Parcel in) {
        constituencyId = in.readString();
        constituencyName = in.readString();
        districtId = in.readString();
        districtName = in.readString();
        stateId = in.readString();
        stateName = in.readString();
    }

    public String getConstituencyId() {
        return constituencyId;
    }

    public String getConstituencyName() {
        return constituencyName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setConstituencyId(String constituencyId) {
        this.constituencyId = constituencyId;
    }

    public void setConstituencyName(String constituencyName) {
        this.constituencyName = constituencyName;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    /**
     * Android finds this static field by reflection when ProductBasic reads its nested location
     * with readParcelable.
     */
    public static final Creator<ProductLocation> CREATOR = new Creator<ProductLocation>() {
        @Override
        public ProductLocation createFromParcel(Parcel in) {
            return new ProductLocation(in);
        }

        @Override
        public ProductLocation[] newArray(int size) {
            return new ProductLocation[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are flattened, so zero is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order without changing the constructor the same way would put, for
        // example, a district name into a constituency field when read back.
        dest.writeString(constituencyId);
        dest.writeString(constituencyName);
        dest.writeString(districtId);
        dest.writeString(districtName);
        dest.writeString(stateId);
        dest.writeString(stateName);
    }
}
