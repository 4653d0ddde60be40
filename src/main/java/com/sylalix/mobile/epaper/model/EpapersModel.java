/*
 * Describes one epaper channel from a listing, with its id, label, image address, location and
 * language ids, ordering text and two flags. Gson maps it from JSON, and it passes between
 * components as a Parcelable. EpaperListAdapter reads the label, imageUri, id and languageId to
 * draw rows and to build the intent for the detail screen. The parcel form writes ten strings and
 * two booleans in one fixed order, which the protected constructor reads back. designStyle carries
 * no Gson annotations and travels last in the parcel.
 */
package com.sylalix.mobile.epaper.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EpapersModel implements Parcelable, Cloneable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("imageUri")
    private String imageUri;
    /**
     * Stays false when the JSON lacks the key, because the public no-argument constructor starts
     * it at false.
     */
    @Expose
    @SerializedName("userDefault")
    private boolean userDefault;
    @Expose
    @SerializedName("countryId")
    private String countryId;
    @Expose
    @SerializedName("stateId")
    private String stateId;
    @Expose
    @SerializedName("languageId")
    private String languageId;
    @Expose
    @SerializedName("genreId")
    private String genreId;
    /**
     * Kept as text, not as a number.
     */
    @Expose
    @SerializedName("orderSeq")
    private String orderSeq;
    /**
     * Like userDefault, it defaults to false when absent and is parceled as a single byte.
     */
    @Expose
    @SerializedName("disabled")
    private boolean disabled;
    @Expose
    @SerializedName("altLabel")
    private String altLabel;

    private  String designStyle;

    protected EpapersModel(Parcel in) {
        id = in.readString();
        label = in.readString();
        imageUri = in.readString();
        // Booleans are read as bytes, where any non-zero byte means true. writeToParcel only ever
        // writes 1 or 0.
        userDefault = in.readByte() != 0;
        countryId = in.readString();
        stateId = in.readString();
        languageId = in.readString();
        genreId = in.readString();
        orderSeq = in.readString();
        disabled = in.readByte() != 0;
        altLabel = in.readString();
        // designStyle is the last value on both sides. A new field must be inserted at the same
        // position in this constructor and in writeToParcel.
        designStyle=in.readString();
    }

    public static final Creator<EpapersModel> CREATOR = new Creator<EpapersModel>() {
        @Override
        public EpapersModel createFromParcel(Parcel in) {
            return new EpapersModel(in);
        }

        @Override
        public EpapersModel[] newArray(int size) {
            return new EpapersModel[size];
        }
    };

    public String getAltLabel() {
        return altLabel;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getDesignStyle() {
        return designStyle;
    }

    public String getGenreId() {
        return genreId;
    }

    public String getId() {
        return id;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getLabel() {
        return label;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getOrderSeq() {
        return orderSeq;
    }

    public String getStateId() {
        return stateId;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isUserDefault() {
        return userDefault;
    }

    public void setAltLabel(String altLabel) {
        this.altLabel = altLabel;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setDesignStyle(String designStyle) {
        this.designStyle = designStyle;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setGenreId(String genreId) {
        this.genreId = genreId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setOrderSeq(String orderSeq) {
        this.orderSeq = orderSeq;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setUserDefault(boolean userDefault) {
        this.userDefault = userDefault;
    }

    @Override
    public String toString() {
        // Lists every field except designStyle.
        return "EpapersModel{" +
                "id='" + id + '\'' +
                ", label='" + label + '\'' +
                ", imageUri='" + imageUri + '\'' +
                ", userDefault=" + userDefault +
                ", countryId='" + countryId + '\'' +
                ", stateId='" + stateId + '\'' +
                ", languageId='" + languageId + '\'' +
                ", genreId='" + genreId + '\'' +
                ", orderSeq='" + orderSeq + '\'' +
                ", disabled=" + disabled +
                ", altLabel='" + altLabel + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(label);
        dest.writeString(imageUri);
        // Parcel has no boolean write here, so true becomes byte 1 and false becomes byte 0.
        dest.writeByte((byte) (userDefault ? 1 : 0));
        dest.writeString(countryId);
        dest.writeString(stateId);
        dest.writeString(languageId);
        dest.writeString(genreId);
        dest.writeString(orderSeq);
        dest.writeByte((byte) (disabled ? 1 : 0));
        dest.writeString(altLabel);
        dest.writeString(designStyle);
    }

    /**
     * Sets every field to the same value Java would give by default. It also gives Gson a
     * no-argument constructor to start from before filling the fields present in the JSON.
     */
    public EpapersModel(){
        this.id = null;
        this.label = null;
        this.imageUri = null;
        this.userDefault = false;
        this.countryId = null;
        this.stateId = null;
        this.languageId = null;
        this.genreId = null;
        this.orderSeq = null;
        this.disabled = false;
        this.altLabel = null;
        this.designStyle = null;
    }
}
