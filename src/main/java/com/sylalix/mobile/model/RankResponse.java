/*
 * Pairs a Sentiment summary with a list of RankObject entries decoded from JSON. writeToParcel
 * stores the sentiment first and then the typed list, and the Parcel constructor reads them back
 * in that order.
 */
package com.sylalix.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RankResponse implements Parcelable {
    @SerializedName("sentiment")
    private Sentiment sentiment;
    @Expose
    @SerializedName("list")
    private List<RankObject> list = new ArrayList<>();

    protected RankResponse(Parcel in) {
        sentiment = in.readParcelable(Sentiment.class.getClassLoader());
        // createTypedArrayList pairs with writeTypedList below, so a null list that was written
        // comes back as null rather than an empty list.
        list = in.createTypedArrayList(RankObject.CREATOR);
    }

    public static final Creator<RankResponse> CREATOR = new Creator<RankResponse>() {
        @Override
        public RankResponse createFromParcel(Parcel in) {
            return new RankResponse(in);
        }

        @Override
        public RankResponse[] newArray(int size) {
            return new RankResponse[size];
        }
    };

    public List<RankObject> getList() {
        return list;
    }

    public Sentiment getSentiment() {
        return sentiment;
    }

    public void setList(List<RankObject> list) {
        this.list = list;
    }

    public void setSentiment(Sentiment sentiment) {
        this.sentiment = sentiment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(sentiment, flags);
        // The list must follow the sentiment here, because the constructor reads the Parcelable
        // first and then the typed list.
        dest.writeTypedList(list);
    }

    @Override
    public String toString() {
        return "RankResponse{" +
                "sentiment=" + sentiment +
                ", list=" + list +
                '}';
    }
}
