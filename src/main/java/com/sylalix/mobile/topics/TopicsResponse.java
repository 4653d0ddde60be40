/*
 * Holds one response listing topics, read by Gson from the etag, nextBatch and topics keys, and
 * makes it Parcelable so it can travel in an Intent or Bundle. writeToParcel writes etag,
 * nextBatch and topics in that order, and the protected constructor reads them back in the same
 * order.
 */
package com.sylalix.mobile.topics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TopicsResponse implements Parcelable {

    @SerializedName("etag")
    @Expose
    private String etag;

    @SerializedName("nextBatch")
    @Expose
    private NextBatch nextBatch;

    @SerializedName("topics")
    @Expose()
    private List<Topic> topics = new ArrayList<>();


    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side misreads
     * the parcel.
     */
    protected TopicsResponse(Parcel in) {
        etag = in.readString();
        // Uses NextBatch's class loader so the nested Parcelable can be unmarshalled.
        nextBatch = in.readParcelable(NextBatch.class.getClassLoader());
        topics = in.createTypedArrayList(Topic.CREATOR);
    }

    public String getEtag() {
        return etag;
    }

    public NextBatch getNextBatch() {
        return nextBatch;
    }

    public List<Topic> getTopics() {
        return topics;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setNextBatch(NextBatch nextBatch) {
        this.nextBatch = nextBatch;
    }

    public void setTopics(List<Topic> topics) {
        this.topics = topics;
    }

    @Override
    public String toString() {
        return "TopicsResponse{" +
                "etag='" + etag + '\'' +
                ", nextBatch=" + nextBatch +
                ", topics=" + topics +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(etag);
        dest.writeParcelable(nextBatch, flags);
        dest.writeTypedList(topics);
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a parcel.
     */
    public static final Creator<TopicsResponse> CREATOR = new Creator<TopicsResponse>() {
        @Override
        public TopicsResponse createFromParcel(Parcel in) {
            return new TopicsResponse(in);
        }

        @Override
        public TopicsResponse[] newArray(int size) {
            return new TopicsResponse[size];
        }
    };
}
