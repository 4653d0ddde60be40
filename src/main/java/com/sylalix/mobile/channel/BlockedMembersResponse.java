/*
 * Holds a single string array and carries it through a Parcel. writeToParcel writes the array and
 * the Parcel constructor reads it back, with CREATOR as the entry point Android uses to rebuild
 * instances.
 */
package com.sylalix.mobile.channel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class BlockedMembersResponse implements Parcelable {
    private String[] items;

    public String[] getItems() {
        return items;
    }

    public void setItems(String[] items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return "BlockedMembersResponse{" +
                "items=" + Arrays.toString(items) +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor. A null array is written so that
        // createStringArray reads it back as null.
        dest.writeStringArray(this.items);
    }

    /**
     * This is the only constructor, so new instances come from here, normally through CREATOR.
     */
    protected BlockedMembersResponse(Parcel in) {
        this.items = in.createStringArray();
    }

    public static final Parcelable.Creator<BlockedMembersResponse> CREATOR = new Parcelable.Creator<BlockedMembersResponse>() {
        @Override
        public BlockedMembersResponse createFromParcel(Parcel source) {
            return new BlockedMembersResponse(source);
        }

        @Override
        public BlockedMembersResponse[] newArray(int size) {
            return new BlockedMembersResponse[size];
        }
    };
}
