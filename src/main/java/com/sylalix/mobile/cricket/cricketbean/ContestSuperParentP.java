/*
 * Holds a match's contests in Parcelable form, keeping them as a list of ContestParentP rather
 * than an array. writeToParcel writes matchName, etag, caption and then the list, and the private
 * Parcel constructor reads them back in that same order. That shared order is why caption comes
 * after etag in both places.
 */
package com.sylalix.mobile.cricket.cricketbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ContestSuperParentP implements Parcelable {
    private String matchName;
    private String caption;
    private String etag;
    /**
     * Starts null; a null list is written to the parcel and read back as null.
     */
    private ArrayList<ContestParentP> contests = null;
    public static final Creator<ContestSuperParentP> CREATOR = new Creator<ContestSuperParentP>() {
        @Override
        public ContestSuperParentP createFromParcel(Parcel in) {
            return new ContestSuperParentP(in);
        }

        @Override
        public ContestSuperParentP[] newArray(int size) {
            return new ContestSuperParentP[size];
        }
    };

    public String getCaption() {
        return caption;
    }

    public ArrayList<ContestParentP> getContests() {
        return contests;
    }

    public String getEtag() {
        return etag;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setContests(ArrayList<ContestParentP> contests) {
        this.contests = contests;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public ContestSuperParentP() {
    }

    private ContestSuperParentP(Parcel in) {
        matchName = in.readString();
        etag = in.readString();
        caption = in.readString();
        // ContestParentP's class loader is passed so the list's elements can be rebuilt as that
        // type when reading.
        contests = in.readArrayList(ContestParentP.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(matchName);
        dest.writeString(etag);
        dest.writeString(caption);
        dest.writeList(contests);
    }
}
