/*
 * A Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so every round trip yields a new empty instance. Any field added must be written and
 * read in the same order in both.
 */
package com.sylalix.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RankObject implements Parcelable {
    public RankObject() {
    }

    protected RankObject(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RankObject> CREATOR = new Creator<RankObject>() {
        @Override
        public RankObject createFromParcel(Parcel in) {
            return new RankObject(in);
        }

        @Override
        public RankObject[] newArray(int size) {
            return new RankObject[size];
        }
    };
}
