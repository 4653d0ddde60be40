/*
 * Holds the same splits list as DescriptionElements, but can also be written to a Parcel and
 * passed between Android components. writeToParcel stores the list as a single value, and the
 * parcel constructor reads it back with this class's loader, so both sides handle only that one
 * field.
 */
package com.sylalix.mobile.detailed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DescriptionElementsP implements Parcelable {
    @Expose
    @SerializedName("splits")
    private List<SplitP> splits;

    public List<SplitP> getSplits() {
        return splits;
    }

    public void setSplits(List<SplitP> splits) {
        this.splits = splits;
    }

    public DescriptionElementsP() {
    }

    protected DescriptionElementsP(Parcel in) {
        // The cast is unchecked. readValue returns null when a null list was written.
        this.splits = (List<SplitP>) in.readValue(DescriptionElementsP.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(splits);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DescriptionElementsP> CREATOR = new Creator<DescriptionElementsP>() {
        @Override
        public DescriptionElementsP createFromParcel(Parcel in) {
            return new DescriptionElementsP(in);
        }

        @Override
        public DescriptionElementsP[] newArray(int size) {
            return new DescriptionElementsP[size];
        }
    };
}
