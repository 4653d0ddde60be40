/*
 * Parcelable holder of one label name, with a getter and no setter. The parcel constructor and
 * writeToParcel read and write the same single string, so the two must change together.
 */
package com.sylalix.mobile.space.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The function (product type) of a product; its label name is shown under the product.
 */
public class Function implements Parcelable {

    private String labelName;

    protected Function(Parcel in) {
        labelName = in.readString();
    }

    public String getLabelName() {
        return labelName;
    }

    public static final Creator<Function> CREATOR = new Creator<Function>() {
        @Override
        public Function createFromParcel(Parcel in) {
            return new Function(in);
        }

        @Override
        public Function[] newArray(int size) {
            return new Function[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value written, matching the single readString in the constructor.
        dest.writeString(labelName);
    }
}
