/*
 * Wraps a list of TagModel under the JSON key "tags" and lets it travel in a Parcel; writeToParcel
 * and the Parcel constructor move the whole list as a single value.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SimpleTags implements Parcelable {
    @Expose
    @SerializedName("tags")
    private List<TagModel> tags;

    public List<TagModel> getTags() {
        return tags;
    }

    public void setTags(List<TagModel> tags) {
        this.tags = tags;
    }

    public SimpleTags() {
    }

    /**
     * Reads back with readValue the list that writeToParcel wrote with writeValue, using this
     * class's loader to rebuild the elements; a null list comes back as null.
     */
    protected SimpleTags(Parcel in) {
        this.tags = (List<TagModel>) in.readValue(SimpleTags.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(tags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SimpleTags> CREATOR = new Creator<SimpleTags>() {
        @Override
        public SimpleTags createFromParcel(Parcel in) {
            return new SimpleTags(in);
        }

        @Override
        public SimpleTags[] newArray(int size) {
            return new SimpleTags[size];
        }
    };
}
