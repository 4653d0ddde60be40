/*
 * Adds a rank and a Stats object to the basic company fields, and is the element type of
 * CompanyListResponse. Its parcel form is the six CompanyBasic strings, then the Stats parcelable,
 * then the rank.
 */
package com.sylalix.mobile.space.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyItem extends CompanyBasic implements Parcelable {


    private Stats stats;
    private int rank;

    protected CompanyItem(Parcel in) {
        super(in);
        // Stats is read with its own class loader, which can find app classes during unparcelling.
        // writeParcelable records null for a missing stats object, so a null stats comes back as
        // null.
        stats = in.readParcelable(Stats.class.getClassLoader());
        rank = in.readInt();
    }


    public int getRank() {
        return rank;
    }

    public Stats getStats() {
        return stats;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.stats, flags);
        dest.writeInt(this.rank);
    }

    /**
     * Shadows the parent's CREATOR so that unparcelling yields a CompanyItem with its stats and
     * rank filled in.
     */
    public static final Parcelable.Creator<CompanyItem> CREATOR = new Parcelable.Creator<CompanyItem>() {
        @Override
        public CompanyItem createFromParcel(Parcel source) {
            return new CompanyItem(source);
        }

        @Override
        public CompanyItem[] newArray(int size) {
            return new CompanyItem[size];
        }
    };
}
