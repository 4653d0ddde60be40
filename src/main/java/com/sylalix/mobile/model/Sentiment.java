/*
 * Holds four integer sentiment counts that Gson decodes from the keys positive, negative, neutral
 * and overallSentiment, and moves them through a Parcel in that order. Each field is stored and
 * set on its own; nothing recomputes overallSentiment from the other three.
 */
package com.sylalix.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Cloneable lets Object.clone copy an instance without throwing CloneNotSupportedException.
 * Because every field is a primitive int, that field-by-field copy shares no state with the
 * original.
 */
public class Sentiment implements Parcelable,Cloneable{
    @SerializedName("positive")
    @Expose
    private int positive;
    @SerializedName("negative")
    @Expose
    private int negative;
    @SerializedName("neutral")
    @Expose
    private int neutral;
    @SerializedName("overallSentiment")
    @Expose
    private int overallSentiment;

    /**
     * Reads the four ints in the order writeToParcel writes them. Swapping two reads would, for
     * example, turn positive 5 and negative 2 into positive 2 and negative 5.
     */
    protected Sentiment(Parcel in) {
        positive = in.readInt();
        negative = in.readInt();
        neutral = in.readInt();
        overallSentiment = in.readInt();
    }

    public static final Creator<Sentiment> CREATOR = new Creator<Sentiment>() {
        @Override
        public Sentiment createFromParcel(Parcel in) {
            return new Sentiment(in);
        }

        @Override
        public Sentiment[] newArray(int size) {
            return new Sentiment[size];
        }
    };

    public int getNegative() {
        return negative;
    }

    public int getNeutral() {
        return neutral;
    }

    public int getOverallSentiment() {
        return overallSentiment;
    }

    public int getPositive() {
        return positive;
    }

    public void setNegative(int negative) {
        this.negative = negative;
    }

    public void setNeutral(int neutral) {
        this.neutral = neutral;
    }

    public void setOverallSentiment(int overallSentiment) {
        this.overallSentiment = overallSentiment;
    }

    public void setPositive(int positive) {
        this.positive = positive;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(positive);
        dest.writeInt(negative);
        dest.writeInt(neutral);
        dest.writeInt(overallSentiment);
    }

    @Override
    public String toString() {
        return "Sentiment{" +
                "positive=" + positive +
                ", negative=" + negative +
                ", neutral=" + neutral +
                ", overallSentiment=" + overallSentiment +
                '}';
    }
}
