/*
 * Wraps one ticker API reply, filled by Gson and passed between components as a Parcelable. It
 * holds a status code, a message, a list of TickerDataResponse entries, a Cache object and a
 * history string. The Parcel constructor and writeToParcel handle these five fields in the same
 * order.
 */
package com.sylalix.mobile.home.ticker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TickerResponse implements Parcelable {

    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private List<TickerDataResponse> data = new ArrayList();

    @Expose
    @SerializedName("cache")
    private Cache cache;

    @Expose
    @SerializedName("history")
    private String history;


    public static final Creator<TickerResponse> CREATOR = new Creator<TickerResponse>() {
        @Override
        public TickerResponse createFromParcel(Parcel in) {
            return new TickerResponse(in);
        }

        @Override
        public TickerResponse[] newArray(int size) {
            return new TickerResponse[size];
        }
    };

    /**
     * Reads in writeToParcel's order. The list is rebuilt element by element through
     * TickerDataResponse.CREATOR, and a null list written by writeTypedList reads back as null,
     * replacing the initial empty list.
     */
    protected TickerResponse(Parcel in) {
        status = in.readInt();
        message = in.readString();
        data = in.createTypedArrayList(TickerDataResponse.CREATOR);
        cache = in.readParcelable(Cache.class.getClassLoader());
        history = in.readString();
    }

    public Cache getCache() {
        return cache;
    }

    public List<TickerDataResponse> getData() {
        return data;
    }

    public String getHistory() {
        return history;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setCache(Cache cache) {
        this.cache = cache;
    }

    public void setData(List<TickerDataResponse> data) {
        this.data = data;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "TickerResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", cache=" + cache +
                ", history='" + history + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(status);
        parcel.writeString(message);
        // Each element is flattened by its own writeToParcel, so every entry type in the list must
        // stay Parcelable and agree with TickerDataResponse.CREATOR on read.
        parcel.writeTypedList(data);
        parcel.writeParcelable(cache, i);
        parcel.writeString(history);
    }
}
