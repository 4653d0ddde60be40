/*
 * One topic filled from JSON by Gson, with a name, an image url and a list of Activity entries,
 * and able to travel in a Parcel. The list is parceled as a typed list through Activity.CREATOR,
 * so each entry reuses Activity's own field order.
 */
package com.sylalix.mobile.topics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One topic section of the topics API: its name, header image and the items listed under it.
 */
public class Topic implements Parcelable {

    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel in) {
            return new Topic(in);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    /**
     * Starts empty, so a Topic made with the no-argument constructor holds a list rather than
     * null. setList or parceling can still replace it.
     */
    @SerializedName("list")
    @Expose
    private List<Activity> list = new ArrayList<>();

    public Topic() {
    }

    protected Topic(Parcel in) {
        name = in.readString();
        imageUrl = in.readString();
        // createTypedArrayList builds a new ArrayList through Activity.CREATOR, and returns null
        // if a null list was written.
        list = in.createTypedArrayList(Activity.CREATOR);
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<Activity> getList() {
        return list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setList(List<Activity> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(imageUrl);
        // Pairs with createTypedArrayList in the constructor; each entry goes through
        // Activity.writeToParcel.
        dest.writeTypedList(list);
    }
}
