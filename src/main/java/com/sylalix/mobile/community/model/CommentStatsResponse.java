/*
 * Wraps the JSON "answers" array as CommentStats entries, one per answer, and can be passed in a
 * Parcel. The list is null until it is set or deserialized.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentStatsResponse implements Parcelable {

    @Expose
    @SerializedName("answers")
    private List<CommentStats> answers = null;

    public List<CommentStats> getAnswers() {
        return answers;
    }

    public void setAnswers(List<CommentStats> answers) {
        this.answers = answers;
    }

    @Override
    public String toString() {
        return "CommentStatsResponse{" +
                "answers=" + answers +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written as a typed list, and the Parcel constructor rebuilds it with
        // CommentStats.CREATOR; a null list is read back as null.
        dest.writeTypedList(this.answers);
    }

    protected CommentStatsResponse(Parcel in) {
        this.answers = in.createTypedArrayList(CommentStats.CREATOR);
    }

    public static final Parcelable.Creator<CommentStatsResponse> CREATOR = new Parcelable.Creator<CommentStatsResponse>() {
        @Override
        public CommentStatsResponse createFromParcel(Parcel source) {
            return new CommentStatsResponse(source);
        }

        @Override
        public CommentStatsResponse[] newArray(int size) {
            return new CommentStatsResponse[size];
        }
    };
}
