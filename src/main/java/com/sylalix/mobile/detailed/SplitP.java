/*
 * Pair of an element type and its data string, readable both by Gson from JSON and from a Parcel.
 * Writing and reading the parcel use the same field order, elementType then data. writeValue and
 * readValue carry null strings through.
 */
package com.sylalix.mobile.detailed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SplitP implements Parcelable {
    @Expose
    @SerializedName("elementType")
    private String elementType;
    @Expose
    @SerializedName("data")
    private String data;

    public String getElementType() {
        return elementType;
    }

    public void setElementType(String elementType) {
        this.elementType = elementType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public SplitP() {
    }

    /**
     * Must read in the order writeToParcel wrote. Reordering only one side swaps the two fields.
     */
    protected SplitP(Parcel in) {
        this.elementType = (String) in.readValue(String.class.getClassLoader());
        this.data = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(elementType);
        dest.writeValue(data);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static CREATOR field to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<SplitP> CREATOR = new Creator<SplitP>() {
        @Override
        public SplitP createFromParcel(Parcel in) {
            return new SplitP(in);
        }

        @Override
        public SplitP[] newArray(int size) {
            return new SplitP[size];
        }
    };
}
