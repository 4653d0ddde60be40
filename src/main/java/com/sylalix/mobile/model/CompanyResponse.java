/*
 * Wraps the JSON "list" array of CompanyObject entries. It parcels that array as a typed list, so
 * each element is written by its own writeToParcel and rebuilt through CompanyObject.CREATOR.
 */
package com.sylalix.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CompanyResponse  implements Parcelable,Cloneable  {

    @SerializedName("list")
    @Expose
    private List<CompanyObject> list = new ArrayList<>();

    public List<CompanyObject> getList() {
        return list;
    }

    public void setList(List<CompanyObject> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "CompanyResponse{" +
                "list=" + list +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores the element count and then each entry. A null list is written as a
        // marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.list);
    }

    protected CompanyResponse(Parcel in) {
        // Replaces the initial empty list with the list read back from the Parcel.
        this.list = in.createTypedArrayList(CompanyObject.CREATOR);
    }

    public static final Creator<CompanyResponse> CREATOR = new Creator<CompanyResponse>() {
        @Override
        public CompanyResponse createFromParcel(Parcel source) {
            return new CompanyResponse(source);
        }

        @Override
        public CompanyResponse[] newArray(int size) {
            return new CompanyResponse[size];
        }
    };
}
