/*
 * Carries the same three Gson-mapped strings under the same JSON keys as BackgroundOption
 * (bgColor, borderColor, type), as its own Parcelable type. The Parcel constructor and
 * writeToParcel must stay in step: both use the order bgColor, borderColor, type. A null string is
 * written as a null marker and read back as null.
 */
package com.sylalix.mobile.home.ticker.model;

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
     * Order must match writeToParcel below.
     */
    protected BackgroundOptionNight(Parcel in) {
        bgColor = in.readString();
        borderColor = in.readString();
        type = in.readString();
    }

    /**
     * Used by Parcel reads, including readParcelable in TickerDataResponse.
     */
    public static final Creator<BackgroundOptionNight> CREATOR = new Creator<BackgroundOptionNight>() {
        @Override
        public BackgroundOptionNight createFromParcel(Parcel in) {
            return new BackgroundOptionNight(in);
        }

        @Override
        public BackgroundOptionNight[] newArray(int size) {
            return new BackgroundOptionNight[size];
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
        return "BackgroundOptionNight{" +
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
