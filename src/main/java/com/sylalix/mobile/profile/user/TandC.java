/*
 * Holds an update timestamp string and a text, mapped from JSON by Gson and parcelable for passing
 * between components. writeToParcel and the Parcel constructor both use the order updatedTs then
 * text, so they must change together.
 */
package com.sylalix.mobile.profile.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TandC implements Parcelable {

    @SerializedName("updatedTs")
    @Expose
    private String updatedTs;

    @SerializedName("text")
    @Expose
    private String text;



    /**
     * The only constructor, used by CREATOR to rebuild an instance from a parcel.
     */
    protected TandC(Parcel in) {
        updatedTs = in.readString();
        text = in.readString();
    }

    public String getText() {
        return text;
    }

    public String getUpdatedTs() {
        return updatedTs;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUpdatedTs(String updatedTs) {
        this.updatedTs = updatedTs;
    }

    public static final Creator<TandC> CREATOR = new Creator<TandC>() {
        @Override
        public TandC createFromParcel(Parcel in) {
            return new TandC(in);
        }

        @Override
        public TandC[] newArray(int size) {
            return new TandC[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(updatedTs);
        dest.writeString(text);
    }
}
