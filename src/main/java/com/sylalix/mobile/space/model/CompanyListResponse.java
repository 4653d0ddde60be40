/*
 * Holds one page of CompanyItem results together with its etag and the id of the next batch, and
 * moves them through a Parcel. The Parcel constructor is the only one, so every instance comes
 * from CREATOR. The order of the list is kept across writing and reading.
 */
package com.sylalix.mobile.space.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;
import java.util.List;

public class CompanyListResponse implements Parcelable {
    private String etag;
    private String nextBatchId;
    /**
     * The LinkedList default never survives construction: the only constructor replaces it with
     * the ArrayList from createTypedArrayList. Code should therefore not rely on the list's
     * concrete type.
     */
    private List<CompanyItem> list = new LinkedList<>();

    protected CompanyListResponse(Parcel in) {
        etag = in.readString();
        nextBatchId = in.readString();
        // Each item is rebuilt through CompanyItem.CREATOR, so stats and rank come back along with
        // the base fields.
        list = in.createTypedArrayList(CompanyItem.CREATOR);
    }

    public String getEtag() {
        return etag;
    }

    public List<CompanyItem> getList() {
        return list;
    }

    public String getNextBatchId() {
        return nextBatchId;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setList(List<CompanyItem> list) {
        this.list = list;
    }

    public void setNextBatchId(String nextBatchId) {
        this.nextBatchId = nextBatchId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.etag);
        dest.writeString(this.nextBatchId);
        dest.writeTypedList(this.list);
    }

    public static final Creator<CompanyListResponse> CREATOR = new Creator<CompanyListResponse>() {
        @Override
        public CompanyListResponse createFromParcel(Parcel in) {
            return new CompanyListResponse(in);
        }

        @Override
        public CompanyListResponse[] newArray(int size) {
            return new CompanyListResponse[size];
        }
    };
}
