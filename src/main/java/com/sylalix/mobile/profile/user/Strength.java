/*
 * Parcelable with no state: writeToParcel writes nothing and the Parcel constructor reads nothing,
 * so any Strength passed through an Intent or Bundle comes back as a fresh empty instance.
 */
package com.sylalix.mobile.profile.user;

import android.os.Parcel;
import android.os.Parcelable;

public class Strength implements Parcelable {
    public Strength() {
    }

    protected Strength(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Strength> CREATOR = new Creator<Strength>() {
        @Override
        public Strength createFromParcel(Parcel in) {
            return new Strength(in);
        }

        @Override
        public Strength[] newArray(int size) {
            return new Strength[size];
        }
    };
}
