/*
 * Carries one carousel entry as eleven strings: an id, an English name and a label, three image
 * URLs, two link URLs, an activity name with its parameters, and an event key. Gson fills the
 * fields from the matching JSON keys, and setters change them one at a time. Parcelable support
 * lets an entry be written into and rebuilt from an Android Parcel. CREATOR rebuilds an entry
 * through the Parcel constructor, which must read the strings in the same order that writeToParcel
 * writes them.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiscoverCarouselModel implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Read and written through getEnglishLabelName and setEnglishLabelName, while the JSON key
     * stays englishName.
     */
    @SerializedName("englishName")
    @Expose
    private String englishName;

    @SerializedName("labelName")
    @Expose
    private String labelName;

    @SerializedName("imageUrlSmall")
    @Expose
    private String imageUrlSmall;

    @SerializedName("imageUrlMedium")
    @Expose
    private String imageUrlMedium;

    @SerializedName("imageUrlLarge")
    @Expose
    private String imageUrlLarge;

    @SerializedName("deepLinkUrl")
    @Expose
    private String deepLinkUrl;

    @SerializedName("webUrl")
    @Expose
    private String webUrl;

    @SerializedName("activity")
    @Expose
    private String activity;

    @SerializedName("activityParams")
    @Expose
    private String activityParams;

    @SerializedName("eventKey")
    @Expose
    private String eventKey;

    /**
     * Reads the eleven strings in exactly the order writeToParcel writes them. Changing either order
     * alone shifts every later value into the wrong field.
     */
    protected DiscoverCarouselModel(Parcel in) {
        id = in.readString();
        englishName = in.readString();
        labelName = in.readString();
        imageUrlSmall = in.readString();
        imageUrlMedium = in.readString();
        imageUrlLarge = in.readString();
        deepLinkUrl = in.readString();
        webUrl = in.readString();
        activity = in.readString();
        activityParams = in.readString();
        eventKey = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so its name
     * and type must stay as they are. createFromParcel hands the Parcel to the protected
     * constructor.
     */
    public static final Creator<DiscoverCarouselModel> CREATOR = new Creator<DiscoverCarouselModel>() {
        @Override
        public DiscoverCarouselModel createFromParcel(Parcel in) {
            return new DiscoverCarouselModel(in);
        }

        @Override
        public DiscoverCarouselModel[] newArray(int size) {
            // Returns an array of the requested size holding only nulls, as Parcelable.Creator
            // expects.
            return new DiscoverCarouselModel[size];
        }
    };

    public String getActivity() {
        return activity;
    }

    public String getActivityParams() {
        return activityParams;
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public String getEnglishLabelName() {
        return englishName;
    }

    public String getEventKey() {
        return eventKey;
    }

    public String getId() {
        return id;
    }

    public String getImageUrlLarge() {
        return imageUrlLarge;
    }

    public String getImageUrlMedium() {
        return imageUrlMedium;
    }

    public String getImageUrlSmall() {
        return imageUrlSmall;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setActivityParams(String activityParams) {
        this.activityParams = activityParams;
    }

    public void setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    /**
     * The parameter is named labelName, yet it sets englishName. The labelName field is set
     * through setLabelName.
     */
    public void setEnglishLabelName(String labelName) {
        this.englishName = labelName;
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrlLarge(String imageUrlLarge) {
        this.imageUrlLarge = imageUrlLarge;
    }

    public void setImageUrlMedium(String imageUrlMedium) {
        this.imageUrlMedium = imageUrlMedium;
    }

    public void setImageUrlSmall(String imageUrlSmall) {
        this.imageUrlSmall = imageUrlSmall;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @Override
    public String toString() {
        // Builds a debug string of the fields with each value in single quotes. A null field
        // appears as 'null', so it reads the same as the text null.
        return "DiscoverCarouselModel{" +
                "id='" + id + '\'' +
                ", englishName='" + englishName + '\'' +
                ", labelName='" + labelName + '\'' +
                ", imageUrlSmall='" + imageUrlSmall + '\'' +
                ", imageUrlMedium='" + imageUrlMedium + '\'' +
                ", imageUrlLarge='" + imageUrlLarge + '\'' +
                ", deepLinkUrl='" + deepLinkUrl + '\'' +
                ", webUrl='" + webUrl + '\'' +
                ", activity='" + activity + '\'' +
                ", activityParams='" + activityParams + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parceled data holds no file descriptors, which is true here because every
        // field is a String.
        return 0;
    }

    /**
     * Writes eleven strings, one per field, in the order the Parcel constructor reads them. A new
     * field must go at the same position in both. Null strings are allowed and read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(englishName);
        parcel.writeString(labelName);
        parcel.writeString(imageUrlSmall);
        parcel.writeString(imageUrlMedium);
        parcel.writeString(imageUrlLarge);
        parcel.writeString(deepLinkUrl);
        parcel.writeString(webUrl);
        parcel.writeString(activity);
        parcel.writeString(activityParams);
        parcel.writeString(eventKey);
    }

}
