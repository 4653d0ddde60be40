/*
 * Holds an etag, a nextBatchId and a list of MetricObject entries read from JSON by Gson. It
 * parcels itself by writing the two strings and then the typed list. It reads them back in that
 * order, rebuilding each entry through MetricObject.CREATOR.
 */
package com.sylalix.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MetricsResponse implements Parcelable {

    @SerializedName("etag")
    @Expose
    private String etag;
    @SerializedName("nextBatchId")
    @Expose
    private String nextBatchId;
    /**
     * For an instance built with the public constructor, this gives an empty list rather than
     * null. getMetrics returns that empty list until setMetrics or parsing replaces it.
     */
    @SerializedName("metrics")
    @Expose
    private List<MetricObject> metrics = new ArrayList<>();

    public String getEtag() {
        return etag;
    }

    public List<MetricObject> getMetrics() {
        return metrics;
    }


    public String getNextBatchId() {
        return nextBatchId;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setMetrics(List<MetricObject> metrics) {
        this.metrics = metrics;
    }

    public void setNextBatchId(String nextBatchId) {
        this.nextBatchId = nextBatchId;
    }

    @Override
    public String toString() {
        return "MetricsResponse{" +
                "etag='" + etag + '\'' +
                ", metrics=" + metrics +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(etag);
        dest.writeString(nextBatchId);
        // The list goes last, after both strings. It is written as a count followed by each
        // MetricObject through that object's own writeToParcel.
        dest.writeTypedList(metrics);
    }

    /**
     * Gson can call this no-argument constructor, so the metrics initializer runs before any JSON
     * fields are set.
     */
    public MetricsResponse() {}

    protected MetricsResponse(Parcel in) {
        this.etag = in.readString();
        this.nextBatchId = in.readString();
        this.metrics = in.createTypedArrayList(MetricObject.CREATOR);
    }

    public static final Creator<MetricsResponse> CREATOR = new Creator<MetricsResponse>() {
        @Override
        public MetricsResponse createFromParcel(Parcel source) {
            return new MetricsResponse(source);
        }

        @Override
        public MetricsResponse[] newArray(int size) {
            return new MetricsResponse[size];
        }
    };
}
