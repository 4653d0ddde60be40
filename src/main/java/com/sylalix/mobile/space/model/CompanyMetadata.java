/*
 * Extends the basic company fields with the details of a single company: cover image, description,
 * website, stats and a list of trends. Its parcel form is the CompanyBasic strings, then the three
 * strings declared here, then the Stats parcelable, then the trends as a typed list. The Parcel
 * constructor reads them back in that same order.
 */
package com.sylalix.mobile.space.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.Lists;

import java.util.List;

public class CompanyMetadata extends CompanyBasic implements Parcelable {

    private String coverImageUrl;
    private String description;
    private String websiteUrl;
    private Stats stats;
    /**
     * Guava's newLinkedList supplies an empty list to start with, but the only constructor
     * replaces it with the list read from the Parcel.
     */
    private List<Trend> trends = Lists.newLinkedList();


    protected CompanyMetadata(Parcel in) {
        super(in);
        coverImageUrl = in.readString();
        description = in.readString();
        websiteUrl = in.readString();
        stats = in.readParcelable(Stats.class.getClassLoader());
        // createTypedArrayList returns an ArrayList rebuilt through Trend.CREATOR, or null if a
        // null list was written.
        trends = in.createTypedArrayList(Trend.CREATOR);
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public String getDescription() {
        return description;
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

    public void setStats(Stats stats) {
        this.stats = stats;
    }

    public void setTrends(List<Trend> trends) {
        // Stores the list as given, without copying, and getTrends hands out that same list.
        this.trends = trends;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must come first, to match the super(in) call that starts the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.coverImageUrl);
        dest.writeString(this.description);
        dest.writeString(this.websiteUrl);
        dest.writeParcelable(this.stats, flags);
        dest.writeTypedList(this.trends);
    }

    public static final Creator<CompanyMetadata> CREATOR = new Creator<CompanyMetadata>() {
        @Override
        public CompanyMetadata createFromParcel(Parcel in) {
            return new CompanyMetadata(in);
        }

        @Override
        public CompanyMetadata[] newArray(int size) {
            return new CompanyMetadata[size];
        }
    };
}
