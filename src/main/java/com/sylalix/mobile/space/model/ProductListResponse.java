/*
 * One batch of product list items, with an etag and a next batch id, that can be flattened to and
 * from an Android Parcel. The two strings are written first and the item list last, and the Parcel
 * constructor reads them back in that order.
 */
package com.sylalix.mobile.space.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;
import java.util.List;

public class ProductListResponse implements Parcelable {
    
    private String etag;
    private String nextBatchId;
    /**
     * The LinkedList default applies only until a constructor body assigns the field; the Parcel
     * constructor replaces it with the list that createTypedArrayList builds.
     */
    private List<ProductItem> list = new LinkedList<>();

    protected ProductListResponse(Parcel in) {
        etag = in.readString();
        nextBatchId = in.readString();
        // Yields null if a null list was written, otherwise a new list with one ProductItem per
        // written element.
        list = in.createTypedArrayList(ProductItem.CREATOR);
    }

    public String getEtag() {
        return etag;
    }

    /**
     * Returns the held list itself, not a copy, so changes made by the caller alter this response.
     */
    public List<ProductItem> getList() {
        return list;
    }

    public String getNextBatchId() {
        return nextBatchId;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setList(List<ProductItem> list) {
        this.list = list;
    }

    public void setNextBatchId(String nextBatchId) {
        this.nextBatchId = nextBatchId;
    }

    public static final Creator<ProductListResponse> CREATOR = new Creator<ProductListResponse>() {
        @Override
        public ProductListResponse createFromParcel(Parcel in) {
            return new ProductListResponse(in);
        }

        @Override
        public ProductListResponse[] newArray(int size) {
            return new ProductListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(etag);
        dest.writeString(nextBatchId);
        // Writes the size and then each item without its class name, so every element is rebuilt
        // through ProductItem.CREATOR on the way back.
        dest.writeTypedList(list);
    }

}
