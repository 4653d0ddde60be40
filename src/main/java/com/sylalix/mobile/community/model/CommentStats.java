package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pairs an answer id with its CommentStatsDetail, taken from the JSON key "stats", and can be
 * passed in a Parcel. The no-arg constructor leaves both fields null. The Parcel constructor reads
 * the string and then the nested Parcelable, matching the order writeToParcel writes them.
 */
public class CommentStats implements Parcelable {

    @Expose
    @SerializedName("answerId")
    private String answerId;

    @Expose
    @SerializedName("stats")
    private CommentStatsDetail answerStats;

    public CommentStats() {
    }

    public CommentStats(String answerId, CommentStatsDetail answerStats) {
        this.answerId = answerId;
        this.answerStats = answerStats;
    }

    public String getAnswerId() {
        return answerId;
    }

    public CommentStatsDetail getAnswerStats() {
        return answerStats;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setAnswerStats(CommentStatsDetail answerStats) {
        this.answerStats = answerStats;
    }

    @Override
    public String toString() {
        return "CommentStats{" +
                "answerId='" + answerId + '\'' +
                ", answerStats=" + answerStats +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.answerId);
        // writeParcelable records the detail's class name before its data, and writes a null
        // marker when answerStats is null.
        dest.writeParcelable(this.answerStats, flags);
    }

    protected CommentStats(Parcel in) {
        this.answerId = in.readString();
        // The detail type's class loader is passed so the class name written above can be
        // resolved; a null that was written comes back as null.
        this.answerStats = in.readParcelable(CommentStatsDetail.class.getClassLoader());
    }

    public static final Creator<CommentStats> CREATOR = new Creator<CommentStats>() {
        @Override
        public CommentStats createFromParcel(Parcel source) {
            return new CommentStats(source);
        }

        @Override
        public CommentStats[] newArray(int size) {
            return new CommentStats[size];
        }
    };
}
