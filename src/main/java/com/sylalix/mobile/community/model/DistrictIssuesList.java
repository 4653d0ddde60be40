/*
 * Wraps the per-district issue groups with an etag string, read by Gson from the keys etag and
 * list and carried through an Android Parcel. Parceling writes the etag and then the list, and
 * each DistrictIssues writes its own issues, so one call writes the whole tree.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DistrictIssuesList implements Parcelable {

    @SerializedName("etag")
    @Expose
    private String etag;

    @SerializedName("list")
    @Expose
    private List<DistrictIssues> list = new ArrayList<>();

    protected DistrictIssuesList(Parcel in) {
        etag = in.readString();
        // Must come after the etag read to match writeToParcel. A null list parceled as -1 comes
        // back as null instead of the empty ArrayList default.
        list = in.createTypedArrayList(DistrictIssues.CREATOR);
    }

    public static final Creator<DistrictIssuesList> CREATOR = new Creator<DistrictIssuesList>() {
        @Override
        public DistrictIssuesList createFromParcel(Parcel in) {
            return new DistrictIssuesList(in);
        }

        @Override
        public DistrictIssuesList[] newArray(int size) {
            return new DistrictIssuesList[size];
        }
    };

    public String getEtag() {
        return etag;
    }

    public List<DistrictIssues> getList() {
        return list;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setList(List<DistrictIssues> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "DistrictIssuesList{" +
                "etag='" + etag + '\'' +
                ", list=" + list +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(etag);
        dest.writeTypedList(list);
    }
}
