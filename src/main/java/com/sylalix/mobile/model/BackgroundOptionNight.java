/*
 * Holds the same three-string background style as BackgroundOption, as a separate type with
 * identical JSON keys "bgColor", "borderColor" and "type". Gson therefore fills it from the same
 * shape of object. It travels through Parcels by writing and reading the three strings in one
 * fixed order.
 */
package com.sylalix.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BackgroundOptionNight implements Parcelable {

    @SerializedName("bgColor")
    @Expose
    private String bgColor;
    @SerializedName("borderColor")
    @Expose
    private String borderColor;
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * The order here must mirror writeToParcel: bgColor, then borderColor, then type. A Parcel
     * holds no field names, only the sequence of values.
     */
    protected BackgroundOptionNight(Parcel in) {
        bgColor = in.readString();
        borderColor = in.readString();
        type = in.readString();
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public String getType() {
        return type;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "BackgroundOptionNight{" +
                "bgColor='" + bgColor + '\'' +
                ", borderColor='" + borderColor + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    /**
     * Returning 0 declares that no file descriptors are written into the Parcel, so no special
     * handling is needed when it is sent.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bgColor);
        dest.writeString(borderColor);
        dest.writeString(type);
    }

    public static final Creator<BackgroundOptionNight> CREATOR = new Creator<BackgroundOptionNight>() {
        @Override
        public BackgroundOptionNight createFromParcel(Parcel in) {
            return new BackgroundOptionNight(in);
        }

        // Returns an array of the requested size with every slot null; nothing is read from a
        // Parcel here.
        @Override
        public BackgroundOptionNight[] newArray(int size) {
            return new BackgroundOptionNight[size];
        }
    };
}
