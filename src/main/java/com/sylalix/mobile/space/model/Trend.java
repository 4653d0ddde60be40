/*
 * Holds one ranked trend entry (an id, a granularity string, a label and an integer rank) and
 * passes it between Android components as a Parcel.
 */
package com.sylalix.mobile.space.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Trend implements Parcelable {
    private String id;
    private String granularity;
    private String labelName;
    private int rank;

    /**
     * Reads three strings, then the rank, in the same order writeToParcel writes them. Values are
     * matched by position, so reordering only one side mixes the fields up.
     */
    protected Trend(Parcel in) {
        id = in.readString();
        granularity = in.readString();
        labelName = in.readString();
        rank = in.readInt();
    }

    public String getGranularity() {
        return granularity;
    }

    public String getId() {
        return id;
    }

    public String getLabelName() {
        return labelName;
    }

    public int getRank() {
        return rank;
    }

    public void setGranularity(String granularity) {
        this.granularity = granularity;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must also be read at the same position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(granularity);
        dest.writeString(labelName);
        dest.writeInt(rank);
    }
    /**
     * Android uses this to rebuild Trend objects and Trend arrays from a Parcel.
     */
    public static final Parcelable.Creator<Trend> CREATOR = new Parcelable.Creator<Trend>() {
        @Override
        public Trend createFromParcel(Parcel in) {
            return new Trend(in);
        }

        @Override
        public Trend[] newArray(int size) {
            return new Trend[size];
        }
    };
}
