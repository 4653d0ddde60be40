/*
 * Extends the base product fields with detail data: a cover image link, a description, a website
 * link, a gender string, a Stats object, and lists of Trend and PropertiesItem entries. Its parcel
 * layout is the base layout followed by four strings, the Stats, and then the two typed lists. The
 * Parcel constructor reads these back in the same sequence after super(in).
 */
package com.sylalix.mobile.space.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ProductMetadata extends ProductBasic implements Parcelable {

    private String coverImageUrl;
    private String description;
    private String websiteUrl;
    private String gender;
    private Stats stats;
    /**
     * Both list defaults are replaced in the Parcel constructor by lists that createTypedArrayList
     * builds, or by null if a null list was written.
     */
    private List<Trend> trends = new LinkedList<>();
    private List<PropertiesItem> properties = new ArrayList<>();

    protected ProductMetadata(Parcel in) {
        // The base fields come first in the parcel, so super(in) has to run before anything else
        // is read.
        super(in);
        coverImageUrl = in.readString();
        description = in.readString();
        websiteUrl = in.readString();
        gender = in.readString();
        stats = in.readParcelable(Stats.class.getClassLoader());
        trends = in.createTypedArrayList(Trend.CREATOR);
        // Trends are read before properties, matching writeToParcel; swapping the two would hand
        // each list's data to the other reader's CREATOR.
        properties = in.createTypedArrayList(PropertiesItem.CREATOR);
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Returns the held list itself, so callers that change it also change this object.
     */
    public List<PropertiesItem> getProperties() {
        return properties;
    }

    public Stats getStats() {
        return stats;
    }

    public List<Trend> getTrends() {
        return trends;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setProperties(List<PropertiesItem> properties) {
        this.properties = properties;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }

    public void setTrends(List<Trend> trends) {
        this.trends = trends;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public static final Creator<ProductMetadata> CREATOR = new Creator<ProductMetadata>() {
        @Override
        public ProductMetadata createFromParcel(Parcel in) {
            return new ProductMetadata(in);
        }

        @Override
        public ProductMetadata[] newArray(int size) {
            return new ProductMetadata[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(coverImageUrl);
        dest.writeString(description);
        dest.writeString(websiteUrl);
        dest.writeString(gender);
        dest.writeParcelable(stats, flags);
        // Each list is written as a size followed by its elements without class names, which is
        // why the reader names each element type's CREATOR explicitly.
        dest.writeTypedList(trends);
        dest.writeTypedList(properties);
    }
}
