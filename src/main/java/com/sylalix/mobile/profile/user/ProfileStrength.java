/*
 * Holds an etag, a percentage and a list of Strength options, mapped from JSON by Gson and passed
 * between components as a Parcelable. The Parcel constructor reads the fields in the order
 * writeToParcel writes them: etag, percentage, then the typed list. Changing one order without the
 * other breaks unparcelling.
 */
package com.sylalix.mobile.profile.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProfileStrength implements Parcelable {

    @SerializedName("etag")
    @Expose
    private String etag;

    @SerializedName("percentage")
    @Expose
    private int percentage;


    @SerializedName("options")
    @Expose
    private List<Strength> options = new ArrayList<>();

    protected ProfileStrength(Parcel in) {
        etag = in.readString();
        percentage = in.readInt();
        // Relies on Strength.CREATOR reading each item in the order that Strength writes it.
        options = in.createTypedArrayList(Strength.CREATOR);
    }
    public String getEtag() {
        return etag;
    }
    public List<Strength> getOptions() {
        return options;
    }
    public int getPercentage() {
        return percentage;
    }
    public void setEtag(String etag) {
        this.etag = etag;
    }
    public void setOptions(List<Strength> options) {
        this.options = options;
    }
    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }
    public static final Creator<ProfileStrength> CREATOR = new Creator<ProfileStrength>() {
        @Override
        public ProfileStrength createFromParcel(Parcel in) {
            return new ProfileStrength(in);
        }

        @Override
        public ProfileStrength[] newArray(int size) {
            return new ProfileStrength[size];
        }
    };

    @Override
    public String toString() {
        return "ProfileStrength{" +
                "etag='" + etag + '\'' +
                ", percentage=" + percentage +
                ", options=" + options +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(etag);
        dest.writeInt(percentage);
        dest.writeTypedList(options);
    }
}
