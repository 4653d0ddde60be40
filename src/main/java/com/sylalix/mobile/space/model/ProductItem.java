/*
 * Adds a Stats object and an integer rank to the base product fields, appending both after the
 * base layout in the Parcel.
 */
package com.sylalix.mobile.space.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductItem extends ProductBasic implements Parcelable {

    private Stats stats;
    private int rank;

    protected ProductItem(Parcel in) {
        // super(in) must run first because the base fields occupy the start of the parcel; reading
        // stats before it would misalign every value.
        super(in);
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

    /**
     * Hides the base CREATOR; Android resolves CREATOR on the runtime class, so a parcelled
     * ProductItem is rebuilt as a ProductItem.
     */
    public static final Creator<ProductItem> CREATOR = new Creator<ProductItem>() {
        @Override
        public ProductItem createFromParcel(Parcel in) {
            return new ProductItem(in);
        }

        @Override
        public ProductItem[] newArray(int size) {
            return new ProductItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(stats, flags);
        // rank is a primitive that defaults to 0 and round-trips as a plain int.
        dest.writeInt(rank);
    }
}
