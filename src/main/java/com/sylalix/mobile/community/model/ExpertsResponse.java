/*
 * Carries a list of Member objects from the JSON key list and lets it pass through an Android
 * Parcel. The Parcel constructor and CREATOR sit below writeToParcel but read the same single
 * typed list.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylalix.mobile.member.Member;

import java.util.List;

public class ExpertsResponse implements Parcelable {

    @SerializedName("list")
    @Expose
    private List<Member> list = null;

    public ExpertsResponse(List<Member> list) {
        this.list = list;
    }

    public List<Member> getList() {
        return list;
    }

    public void setList(List<Member> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "ExpertsResponse{" +
                "list=" + list +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Members are written with writeTypedList, so Member.CREATOR, used when reading, must
        // rebuild what Member writes. A null list comes back as null.
        dest.writeTypedList(this.list);
    }

    protected ExpertsResponse(Parcel in) {
        this.list = in.createTypedArrayList(Member.CREATOR);
    }

    public static final Creator<ExpertsResponse> CREATOR = new Creator<ExpertsResponse>() {
        @Override
        public ExpertsResponse createFromParcel(Parcel source) {
            return new ExpertsResponse(source);
        }

        @Override
        public ExpertsResponse[] newArray(int size) {
            return new ExpertsResponse[size];
        }
    };
}
