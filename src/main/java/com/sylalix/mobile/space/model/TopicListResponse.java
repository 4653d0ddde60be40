/*
 * Wraps one page of topics together with an etag and a nextBatchId. It can be sent through a
 * Parcel along with every Topic entry it holds.
 */
package com.sylalix.mobile.space.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;
import java.util.List;

public class TopicListResponse  implements Parcelable {

    /**
     * Starts as an empty LinkedList, but the Parcel constructor replaces it with whatever list the
     * parcel holds.
     */
    private List<Topic> list = new LinkedList<>();
    private String etag;
    private String nextBatchId;

    /**
     * Reads etag and nextBatchId before the list, matching writeToParcel. The list is rebuilt item
     * by item through Topic.CREATOR.
     */
    protected TopicListResponse(Parcel in) {
        etag = in.readString();
        nextBatchId = in.readString();
        list = in.createTypedArrayList(Topic.CREATOR);
    }

    public String getEtag() {
        return etag;
    }

    public List<Topic> getList() {
        return list;
    }

    public String getNextBatchId() {
        return nextBatchId;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setList(List<Topic> list) {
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
        dest.writeString(etag);
        dest.writeString(nextBatchId);
        // Each Topic is written through its own writeToParcel, so Topic's field order must stay
        // consistent as well.
        dest.writeTypedList(list);
    }

    public static final Parcelable.Creator<TopicListResponse> CREATOR = new Parcelable.Creator<TopicListResponse>() {
        @Override
        public TopicListResponse createFromParcel(Parcel in) {
            return new TopicListResponse(in);
        }

        @Override
        public TopicListResponse[] newArray(int size) {
            return new TopicListResponse[size];
        }
    };
}
