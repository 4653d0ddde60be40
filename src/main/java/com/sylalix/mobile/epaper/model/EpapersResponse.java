/*
 * Wraps one epaper listing response: an etag string and the list of EpapersModel channels, filled
 * by Gson from the "etag" and "epapers" keys. As a Parcelable it writes the etag first and then
 * the list through writeTypedList. The protected constructor reads them back in that order using
 * EpapersModel.CREATOR.
 */
package com.sylalix.mobile.epaper.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EpapersResponse implements Parcelable {

    @Expose
    @SerializedName("etag")
    private String etag;
    @Expose
    @SerializedName("epapers")
    private List<EpapersModel> epapers;

    protected EpapersResponse(Parcel in) {
        etag = in.readString();
        // A list that was null when written comes back as null, not as an empty list. The etag
        // must be read before it, matching the write order.
        epapers = in.createTypedArrayList(EpapersModel.CREATOR);
    }

    public static final Creator<EpapersResponse> CREATOR = new Creator<EpapersResponse>() {
        @Override
        public EpapersResponse createFromParcel(Parcel in) {
            return new EpapersResponse(in);
        }

        @Override
        public EpapersResponse[] newArray(int size) {
            return new EpapersResponse[size];
        }
    };

    public List<EpapersModel> getEpapers() {
        return epapers;
    }

    public String getEtag() {
        return etag;
    }

    public void setEpapers(List<EpapersModel> epapers) {
        this.epapers = epapers;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    @Override
    public String toString() {
        return "EpapersResponse{" +
                "etag='" + etag + '\'' +
                ", epapers=" + epapers +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(etag);
        dest.writeTypedList(epapers);
    }
}
