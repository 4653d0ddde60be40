/*
 * Collects one detailed epaper response into four lists (main, district, magazine and city
 * editions) plus an etag string, each filled by Gson from its matching JSON key. When parceled,
 * each list is written with writeTypedList, which hands every element to
 * EpapersDetailedModel.writeToParcel. The lists are read back with createTypedArrayList using
 * EpapersDetailedModel.CREATOR, in the same order followed by the etag.
 */
package com.sylalix.mobile.epaper.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EpapersDetailedResponse implements Parcelable {

    @Expose
    @SerializedName("mainEditions")
    private List<EpapersDetailedModel> mainEditions;
    @Expose
    @SerializedName("districtEditions")
    private List<EpapersDetailedModel> districtEditions;
    @Expose
    @SerializedName("magazines")
    private List<EpapersDetailedModel> magazines;
    @Expose
    @SerializedName("cityEditions")
    private List<EpapersDetailedModel> cityEditions;
    /**
     * Stored and passed along with the lists; nothing in this class interprets it.
     */
    @Expose
    @SerializedName("etag")
    private String etag;

    /**
     * The four lists must be read in the order they are written. A list written as null comes back
     * as null rather than as an empty list, so callers still need null checks after unparceling.
     */
    protected EpapersDetailedResponse(Parcel in) {
        mainEditions = in.createTypedArrayList(EpapersDetailedModel.CREATOR);
        districtEditions = in.createTypedArrayList(EpapersDetailedModel.CREATOR);
        magazines = in.createTypedArrayList(EpapersDetailedModel.CREATOR);
        cityEditions = in.createTypedArrayList(EpapersDetailedModel.CREATOR);
        // The etag is last on both the write and the read side; adding a field anywhere requires
        // changing both methods at the same position.
        etag = in.readString();
    }

    public static final Creator<EpapersDetailedResponse> CREATOR = new Creator<EpapersDetailedResponse>() {
        @Override
        public EpapersDetailedResponse createFromParcel(Parcel in) {
            return new EpapersDetailedResponse(in);
        }

        @Override
        public EpapersDetailedResponse[] newArray(int size) {
            return new EpapersDetailedResponse[size];
        }
    };

    public List<EpapersDetailedModel> getCityEditions() {
        return cityEditions;
    }

    public List<EpapersDetailedModel> getDistrictEditions() {
        return districtEditions;
    }

    public String getEtag() {
        return etag;
    }

    public List<EpapersDetailedModel> getMagazines() {
        return magazines;
    }

    public List<EpapersDetailedModel> getMainEditions() {
        return mainEditions;
    }

    public void setCityEditions(List<EpapersDetailedModel> cityEditions) {
        this.cityEditions = cityEditions;
    }

    public void setDistrictEditions(List<EpapersDetailedModel> districtEditions) {
        this.districtEditions = districtEditions;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setMagazines(List<EpapersDetailedModel> magazines) {
        this.magazines = magazines;
    }

    public void setMainEditions(List<EpapersDetailedModel> mainEditions) {
        this.mainEditions = mainEditions;
    }

    @Override
    public String toString() {
        // Nested lists print through each element's EpapersDetailedModel.toString, so the output
        // grows with every entry.
        return "EpapersDetailedResponse{" +
                "mainEditions=" + mainEditions +
                ", districtEditions=" + districtEditions +
                ", magazines=" + magazines +
                ", cityEditions=" + cityEditions +
                ", etag='" + etag + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the wire layout that the protected constructor reads.
        dest.writeTypedList(mainEditions);
        dest.writeTypedList(districtEditions);
        dest.writeTypedList(magazines);
        dest.writeTypedList(cityEditions);
        dest.writeString(etag);
    }
}
