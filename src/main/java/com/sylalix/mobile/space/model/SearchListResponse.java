/*
 * Wraps a list of SearchItem entries so it can be flattened to and from an Android Parcel as a
 * single typed list.
 */
package com.sylalix.mobile.space.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SearchListResponse implements Parcelable {
    
    /**
     * Replaced in the Parcel constructor by a fresh list, or by null when a null list was written.
     */
    private List<SearchItem> response = new ArrayList<>();

    protected SearchListResponse(Parcel in) {
        response = in.createTypedArrayList(SearchItem.CREATOR);
    }

    public List<SearchItem> getResponse() {
        return response;
    }

    public void setResponse(List<SearchItem> response) {
        this.response = response;
    }

    public static final Creator<SearchListResponse> CREATOR = new Creator<SearchListResponse>() {
        @Override
        public SearchListResponse createFromParcel(Parcel in) {
            return new SearchListResponse(in);
        }

        @Override
        public SearchListResponse[] newArray(int size) {
            return new SearchListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only content written; the constructor reads it back with SearchItem.CREATOR.
        dest.writeTypedList(response);
    }
}
