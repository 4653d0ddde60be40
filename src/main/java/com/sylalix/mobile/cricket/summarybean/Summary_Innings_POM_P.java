/*
 * Parcelable record of one player's figures in one innings: id, name, alias, image URL, and nested
 * batting and bowling objects. writeToParcel writes the four strings and then a single Bundle
 * holding both nested objects under the keys "batting" and "bowling". The Parcel constructor reads
 * the strings in the same order and unpacks the bundle by key. CREATOR hands createFromParcel to
 * that constructor, and Summary_POM_P keeps a list of these records, one per innings.
 */
package com.sylalix.mobile.cricket.summarybean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class Summary_Innings_POM_P  implements Parcelable {
    private String id;

    private String name;

    private String alias;

    private String imageUrl;

    /**
     * Either nested object may be null. A null stored in the bundle comes back as null from
     * getParcelable, so readers must check before using it.
     */
    private Summary_Batsmen_parcable batting;

    private Summary_Bowlers_parcable bowling;

    public String getAlias() {
        return alias;
    }
    public Summary_Batsmen_parcable getBatting() {
        return batting;
    }

    public Summary_Bowlers_parcable getBowling() {
        return bowling;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBatting(Summary_Batsmen_parcable batting) {
        this.batting = batting;
    }

    public void setBowling(Summary_Bowlers_parcable bowling) {
        this.bowling = bowling;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
    public Summary_Innings_POM_P() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(alias);
        parcel.writeString(imageUrl);
        // The bundle is written after the four strings, so the constructor must read the strings
        // first. The keys used here have to match the ones used when reading.
        Bundle bundle = new Bundle();
        bundle.putParcelable("batting", batting);
        bundle.putParcelable("bowling", bowling);
        parcel.writeBundle(bundle);
    }
    public Summary_Innings_POM_P(Parcel parcel) {
        id = parcel.readString();
        name = parcel.readString();
        alias = parcel.readString();
        imageUrl = parcel.readString();
        // batting and bowling travel together in a single bundle
        Bundle bundle = parcel.readBundle(Summary_Batsmen_parcable.class.getClassLoader());
        // The casts match the types stored under each key. The class loader given to readBundle
        // lets the bundle find each stored type's CREATOR when these values are pulled out.
        batting = (Summary_Batsmen_parcable) bundle.getParcelable("batting");
        bowling = (Summary_Bowlers_parcable) bundle.getParcelable("bowling");
    }

    /**
     * Found by Android through this static field. newArray returns a null-filled array of the
     * given size.
     */
    public static final Parcelable.Creator<Summary_Innings_POM_P> CREATOR = new Parcelable.Creator<Summary_Innings_POM_P>() {
        public Summary_Innings_POM_P createFromParcel(Parcel in) {
            return new Summary_Innings_POM_P(in);
        }

        public Summary_Innings_POM_P[] newArray(int size) {
            return new Summary_Innings_POM_P[size];
        }
    };


}
