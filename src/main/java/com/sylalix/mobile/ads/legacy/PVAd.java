/*
 * Data model for one ad record that Android can pass between components as a Parcelable. It holds
 * text, link, tracking and activity fields, image URL lists and integer counters. The nested
 * AdImagesObject holds per-image data and is itself Parcelable. writeToParcel and the Parcel
 * constructor must write and read the fields in exactly the same order with matching types,
 * because Parcel data carries no field names. CREATOR exposes that constructor to the framework.
 */
package com.sylalix.mobile.ads.legacy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PVAd implements Parcelable {

    private String id;
    private String typeId;
    private String title;
    private String subtitle;
    private String link;
    private String videoUrl;
    private String buttonName;
    private String icon;
    private String brandingLine;
    private String brandingImageUrl;
    private String trackingId;
    /**
     * This starts as an empty list, but it can come back null after unparceling if null was
     * written, so readers should not assume it is non-null.
     */
    private List<AdImagesObject> images = new ArrayList<>();
    private String imageUrlLarge;
    private String imageUrlSmall;
    private int rank;
    private int impressions;
    private int placementId;
    private String mobileNumber;
    private List<String> imageUrlLargeList = new ArrayList<>();
    private List<String> imageUrlSmallList = new ArrayList<>();

    private String redirectionType;
    /**
     * tags has no default, so it is null until set. It round-trips through the parcel as null.
     */
    private List<String> tags;
    private String activity;
    private String activityParams;
    private String activityAPIUrl;
    private String activityAPIParams;

    /**
     * The no-arg constructor leaves strings null, ints 0, the three pre-built lists empty and tags
     * null.
     */
    public PVAd() {}

    /**
     * Per-image entry. Its four strings are parceled in the order imageId, imageUrl, title, link,
     * and the Parcel constructor must read them in that same order.
     */
    public static class AdImagesObject implements Parcelable {
        private String imageId;
        private String imageUrl;
        private String title;
        private String link;

        public AdImagesObject() {}

        public String getImageId() {
            return imageId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            // Zero means no file descriptors or other special objects are part of the parceled
            // contents.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imageId);
            dest.writeString(imageUrl);
            dest.writeString(title);
            dest.writeString(link);
        }

        /**
         * Reads strings strictly in write order. Swapping two reads would silently exchange
         * values, for example a title landing in imageUrl.
         */
        protected AdImagesObject(Parcel in) {
            imageId = in.readString();
            imageUrl = in.readString();
            title = in.readString();
            link = in.readString();
        }

        /**
         * The Parcelable contract requires this field under this exact name. PVAd's Parcel
         * constructor passes it to createTypedArrayList to rebuild images.
         */
        public static final Creator<AdImagesObject> CREATOR = new Creator<AdImagesObject>() {
            @Override
            public AdImagesObject createFromParcel(Parcel in) {
                return new AdImagesObject(in);
            }

            @Override
            public AdImagesObject[] newArray(int size) {
                return new AdImagesObject[size];
            }
        };
    }


    public String getActivity() {
        return activity;
    }

    public String getActivityAPIParams() {
        return activityAPIParams;
    }

    public String getActivityAPIUrl() {
        return activityAPIUrl;
    }

    public String getActivityParams() {
        return activityParams;
    }

    public String getBrandingImageUrl() {
        return brandingImageUrl;
    }

    public String getBrandingLine() {
        return brandingLine;
    }

    public String getButtonName() {
        return buttonName;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getImageUrlLarge() {
        return imageUrlLarge;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this ad. The
     * same holds for the other list getters.
     */
    public List<String> getImageUrlLargeList() {
        return imageUrlLargeList;
    }

    public String getImageUrlSmall() {
        return imageUrlSmall;
    }

    public List<String> getImageUrlSmallList() {
        return imageUrlSmallList;
    }

    public List<AdImagesObject> getImages() {
        return images;
    }

    public int getImpressions() {
        return impressions;
    }

    public String getLink() {
        return link;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public int getPlacementId() {
        return placementId;
    }

    public int getRank() {
        return rank;
    }

    public String getRedirectionType() {
        return redirectionType;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setActivityAPIParams(String activityAPIParams) {
        this.activityAPIParams = activityAPIParams;
    }

    public void setActivityAPIUrl(String activityAPIUrl) {
        this.activityAPIUrl = activityAPIUrl;
    }

    public void setActivityParams(String activityParams) {
        this.activityParams = activityParams;
    }

    public void setBrandingImageUrl(String brandingImageUrl) {
        this.brandingImageUrl = brandingImageUrl;
    }

    public void setBrandingLine(String brandingLine) {
        this.brandingLine = brandingLine;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrlLarge(String imageUrlLarge) {
        this.imageUrlLarge = imageUrlLarge;
    }

    /**
     * The given list is kept by reference, and null is accepted. A null list is written with a -1
     * size marker and read back as null.
     */
    public void setImageUrlLargeList(List<String> imageUrlLargeList) {
        this.imageUrlLargeList = imageUrlLargeList;
    }

    public void setImageUrlSmall(String imageUrlSmall) {
        this.imageUrlSmall = imageUrlSmall;
    }

    public void setImageUrlSmallList(List<String> imageUrlSmallList) {
        this.imageUrlSmallList = imageUrlSmallList;
    }

    public void setImages(List<AdImagesObject> images) {
        this.images = images;
    }

    public void setImpressions(int impressions) {
        this.impressions = impressions;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPlacementId(int placementId) {
        this.placementId = placementId;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRedirectionType(String redirectionType) {
        this.redirectionType = redirectionType;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all 26 fields. A new field must be added here and in PVAd(Parcel) at the same
        // position, or every later read shifts.
        dest.writeString(id);
        dest.writeString(typeId);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(link);
        dest.writeString(videoUrl);
        dest.writeString(buttonName);
        dest.writeString(icon);
        dest.writeString(brandingLine);
        dest.writeString(brandingImageUrl);
        dest.writeString(trackingId);
        // writeTypedList writes the size and then each element through
        // AdImagesObject.writeToParcel. For a null list it writes -1 instead.
        dest.writeTypedList(images);
        dest.writeString(imageUrlLarge);
        dest.writeString(imageUrlSmall);
        // These three ints go in the order rank, impressions, placementId. Because the types
        // match, a reordering on either side would not fail and would just swap values.
        dest.writeInt(rank);
        dest.writeInt(impressions);
        dest.writeInt(placementId);
        dest.writeString(mobileNumber);
        // Both lists are written with a size prefix. An empty list and null are distinguished as 0
        // versus -1.
        dest.writeStringList(imageUrlLargeList);
        dest.writeStringList(imageUrlSmallList);
        dest.writeString(redirectionType);
        dest.writeStringList(tags);
        dest.writeString(activity);
        dest.writeString(activityParams);
        dest.writeString(activityAPIUrl);
        dest.writeString(activityAPIParams);
    }

    /**
     * Mirrors writeToParcel step by step. For example, reading an int where a string was written
     * desynchronizes everything that follows.
     */
    protected PVAd(Parcel in) {
        id = in.readString();
        typeId = in.readString();
        title = in.readString();
        subtitle = in.readString();
        link = in.readString();
        videoUrl = in.readString();
        buttonName = in.readString();
        icon = in.readString();
        brandingLine = in.readString();
        brandingImageUrl = in.readString();
        trackingId = in.readString();
        // createTypedArrayList returns null for the -1 marker, which replaces the empty default
        // with null.
        images = in.createTypedArrayList(AdImagesObject.CREATOR);
        imageUrlLarge = in.readString();
        imageUrlSmall = in.readString();
        rank = in.readInt();
        impressions = in.readInt();
        placementId = in.readInt();
        mobileNumber = in.readString();
        // These lists, and tags below, are rebuilt as new ArrayLists, or as null when null was
        // written.
        imageUrlLargeList = in.createStringArrayList();
        imageUrlSmallList = in.createStringArrayList();
        redirectionType = in.readString();
        tags = in.createStringArrayList();
        activity = in.readString();
        activityParams = in.readString();
        activityAPIUrl = in.readString();
        activityAPIParams = in.readString();
    }

    /**
     * The framework calls this to rebuild a PVAd when reading a parcel, and newArray to allocate
     * typed arrays of the given size.
     */
    public static final Creator<PVAd> CREATOR = new Creator<PVAd>() {
        @Override
        public PVAd createFromParcel(Parcel in) {
            return new PVAd(in);
        }

        @Override
        public PVAd[] newArray(int size) {
            return new PVAd[size];
        }
    };
}
