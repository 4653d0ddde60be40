/*
 * Describes one epaper entry, with its address, location, channel, language and logo, as Gson maps
 * it from the JSON keys named in @SerializedName. The entry is carried between Android components
 * as a Parcelable. All nine fields are strings, so the parcel form is nine writeString calls, read
 * back by the protected constructor in the same order. EpaperDetailedAdapter displays locationName
 * or channelName and opens epaperUrl.
 */
package com.sylalix.mobile.epaper.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EpapersDetailedModel implements Parcelable, Cloneable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("epaperUrl")
    private String epaperUrl;
    /**
     * The JSON key is all lower case, "locationid", unlike "channelId" and "languageId". Gson
     * matches keys exactly, so the annotation must keep this spelling for the field to be filled.
     */
    @Expose
    @SerializedName("locationid")
    private String locationid;
    @Expose
    @SerializedName("epaperType")
    private String epaperType;
    @Expose
    @SerializedName("channelName")
    private String channelName;
    @Expose
    @SerializedName("channelId")
    private String channelId;
    @Expose
    @SerializedName("locationName")
    private String locationName;
    @Expose
    @SerializedName("languageId")
    private String languageId;
    @Expose
    @SerializedName("channelLogo")
    private String channelLogo;

    /**
     * Reads must follow the exact order of writeToParcel. Swapping the first two reads, for
     * instance, would put the url into id and the id into epaperUrl on the receiving side.
     */
    protected EpapersDetailedModel(Parcel in) {
        id = in.readString();
        epaperUrl = in.readString();
        locationid = in.readString();
        epaperType = in.readString();
        channelName = in.readString();
        channelId = in.readString();
        locationName = in.readString();
        languageId = in.readString();
        channelLogo = in.readString();
    }

    /**
     * Parcelable requires a public static field named CREATOR; Parcel.createTypedArrayList in
     * EpapersDetailedResponse uses it to rebuild each element.
     */
    public static final Creator<EpapersDetailedModel> CREATOR = new Creator<EpapersDetailedModel>() {
        @Override
        public EpapersDetailedModel createFromParcel(Parcel in) {
            return new EpapersDetailedModel(in);
        }

        @Override
        public EpapersDetailedModel[] newArray(int size) {
            // The returned array holds only null slots, for the framework to fill.
            return new EpapersDetailedModel[size];
        }
    };

    public String getChannelId() {
        return channelId;
    }

    public String getChannelLogo() {
        return channelLogo;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getEpaperType() {
        return epaperType;
    }

    public String getEpaperUrl() {
        return epaperUrl;
    }

    public String getId() {
        return id;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLocationid() {
        return locationid;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelLogo(String channelLogo) {
        this.channelLogo = channelLogo;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setEpaperType(String epaperType) {
        this.epaperType = epaperType;
    }

    public void setEpaperUrl(String epaperUrl) {
        this.epaperUrl = epaperUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLocationid(String locationid) {
        this.locationid = locationid;
    }

    @Override
    public String toString() {
        return "EpapersDetailedModel{" +
                "id='" + id + '\'' +
                ", epaperUrl='" + epaperUrl + '\'' +
                ", locationid='" + locationid + '\'' +
                ", epaperType='" + epaperType + '\'' +
                ", channelName='" + channelName + '\'' +
                ", channelId='" + channelId + '\'' +
                ", locationName='" + locationName + '\'' +
                ", languageId='" + languageId + '\'' +
                ", channelLogo='" + channelLogo + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is ignored. The nine strings are written in a fixed order, and nulls
        // are preserved by writeString and readString.
        dest.writeString(id);
        dest.writeString(epaperUrl);
        dest.writeString(locationid);
        dest.writeString(epaperType);
        dest.writeString(channelName);
        dest.writeString(channelId);
        dest.writeString(locationName);
        dest.writeString(languageId);
        dest.writeString(channelLogo);
    }
}
