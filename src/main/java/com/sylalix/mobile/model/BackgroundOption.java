/*
 * Carries a background style made of three strings: fill color, border color and type. Gson fills
 * it from JSON through the SerializedName keys, and it moves between Android components as a
 * Parcelable. Its Parcel constructor and writeToParcel must keep the same field order.
 */
package com.sylalix.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BackgroundOption implements Parcelable {

    /**
     * Expose only takes effect when Gson is built with excludeFieldsWithoutExposeAnnotation;
     * otherwise the field is mapped by its SerializedName key alone.
     */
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
     * Reads the three strings in the order writeToParcel writes them. Swapping two reads would
     * silently exchange their values, since all three are strings. A null written for any field
     * comes back as null.
     */
    protected BackgroundOption(Parcel in) {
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
}
