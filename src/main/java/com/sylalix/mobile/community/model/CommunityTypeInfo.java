/*
 * Holds an id and name pair that Gson fills from the JSON keys "id" and "name", and that Android
 * can pass between components as a Parcelable. The parcel constructor and writeToParcel must
 * handle the fields in the same order, and CREATOR is the entry point the framework calls to
 * rebuild instances.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommunityTypeInfo implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;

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

    public CommunityTypeInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public CommunityTypeInfo() {
    }

    /**
     * Reads id and then name, matching writeToParcel. readValue consumes the type tag that
     * writeValue wrote, so a null field comes back as null.
     */
    protected CommunityTypeInfo(Parcel in) {
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets the framework rebuild single instances through the protected constructor and allocate
     * typed arrays for parcelled collections.
     */
    public static final Creator<CommunityTypeInfo> CREATOR = new Creator<CommunityTypeInfo>() {
        @Override
        public CommunityTypeInfo createFromParcel(Parcel in) {
            return new CommunityTypeInfo(in);
        }

        @Override
        public CommunityTypeInfo[] newArray(int size) {
            return new CommunityTypeInfo[size];
        }
    };
}
