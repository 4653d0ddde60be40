/*
 * Holds three strings mapped by Gson from the JSON keys bgColor, borderColor and type, and lets
 * them pass through an Android Parcel. writeToParcel writes the strings in the order bgColor,
 * borderColor, type, and the Parcel constructor reads them back in that same order. Add or reorder
 * a field in both places together, or the values land in the wrong fields.
 */
package com.sylalix.mobile.home.ticker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BackgroundOption implements Parcelable {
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
     * Reads the fields in the order writeToParcel writes them.
     */
    protected BackgroundOption(Parcel in) {
        bgColor = in.readString();
        borderColor = in.readString();
        type = in.readString();
    }

    /**
     * Parcel code calls createFromParcel to rebuild one object and newArray to size typed arrays.
     */
    public static final Creator<BackgroundOption> CREATOR = new Creator<BackgroundOption>() {
        @Override
        public BackgroundOption createFromParcel(Parcel in) {
            return new BackgroundOption(in);
        }

        @Override
        public BackgroundOption[] newArray(int size) {
            return new BackgroundOption[size];
        }
    };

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
        return "BackgroundOption{" +
                "bgColor='" + bgColor + '\'' +
                ", borderColor='" + borderColor + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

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
}
