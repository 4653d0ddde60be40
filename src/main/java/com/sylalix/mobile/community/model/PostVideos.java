/*
 * Holds several URLs for one video (original, low, medium, high and a download link) and picks one
 * to play based on the current bandwidth estimate. getAdaptiveUrl asks BwEstRepo for the current
 * quality and gets an ordered list of resolution names for that quality from
 * StaticConfigDataProvider. It returns the URL of the first name whose URL is non-empty, and
 * otherwise falls back to original. The class is also Parcelable, and its write and read orders
 * match.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylalix.mobile.bwutil.BwEstRepo;
import com.sylalix.mobile.pvutil.helper.StaticConfigDataProvider;

public class PostVideos implements Parcelable, AdaptiveContentTypeEntity {

    @Expose
    @SerializedName("original")
    private String original;

    @Expose
    @SerializedName("low")
    private String low;

    @Expose
    @SerializedName("medium")
    private String medium;

    @Expose
    @SerializedName("high")
    private String high;

    @Expose
    @SerializedName("downloadUrl")
    private String downloadUrl;

    /**
     * Maps a resolution name to its field, ignoring case. null or empty gives low; "medium", "low"
     * and "high" give their own fields; any other name gives original. For example, "HIGH" returns
     * high and "ultra" returns original.
     */
    private String getResolutionSpecificUrl(String resolution) {
        if (resolution == null || resolution.isEmpty()) {
            return low;
        }
        if (resolution.equalsIgnoreCase(VideoQuality.MEDIUM)) {
            return medium;
        }
        if (resolution.equalsIgnoreCase(VideoQuality.LOW)) {
            return low;
        }
        return resolution.equalsIgnoreCase(VideoQuality.HIGH) ? high : this.original;
    }

    /**
     * Example: if the configured list is medium then low, and medium is empty while low is set,
     * the loop skips medium and returns low. If every candidate is empty or null, original is
     * returned.
     */
    @Override
    public String getAdaptiveUrl(String str) {
        String originalUrl = getOriginal();
        BwEstRepo bwEstRepo = BwEstRepo.INST;
        // Without an estimator instance there is no quality to look up, so original is used.
        if (bwEstRepo == null) {
            return originalUrl;
        }
        // Try resolutions preferred for the current bandwidth quality, in order
        for (String resolution : StaticConfigDataProvider.getInstance().getVideoResolutions(bwEstRepo.curCQParams().getResultBitrateQuality())) {
            String resolutionSpecificUrl = getResolutionSpecificUrl(resolution);
            // Both null and empty strings are skipped so the next preferred resolution gets its
            // turn.
            if (resolutionSpecificUrl != null && resolutionSpecificUrl.length() > 0) {
                return resolutionSpecificUrl;
            }
        }
        return originalUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }

    public String getMedium() {
        return medium;
    }

    public String getOriginal() {
        return original;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String toString() {
        return "PostVideos{original='" + original + '\'' + ", low='" + low + '\'' + ", medium='" + medium + '\'' + ", high='" + high + '\'' + ", downloadUrl='" + downloadUrl + '\'' + '}';
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel( Parcel parcel, int i) {
        parcel.writeString(this.original);
        parcel.writeString(this.low);
        parcel.writeString(this.medium);
        parcel.writeString(this.high);
        parcel.writeString(this.downloadUrl);
    }

    /**
     * These are the names getResolutionSpecificUrl matches against, ignoring case.
     */
    private static class VideoQuality {
        private static final String HIGH = "high";
        private static final String LOW = "low";
        private static final String MEDIUM = "medium";
    }

    public PostVideos() {
    }

    /**
     * Reads the five strings in the same order writeToParcel wrote them.
     */
    protected PostVideos( Parcel parcel) {
        this.original = parcel.readString();
        this.low = parcel.readString();
        this.medium = parcel.readString();
        this.high = parcel.readString();
        this.downloadUrl = parcel.readString();
    }

    public static final Creator<PostVideos> CREATOR = new Creator<PostVideos>() {
        public PostVideos createFromParcel( Parcel parcel) {
            return new PostVideos(parcel);
        }

        public PostVideos[] newArray(int i) {
            return new PostVideos[i];
        }
    };
}
