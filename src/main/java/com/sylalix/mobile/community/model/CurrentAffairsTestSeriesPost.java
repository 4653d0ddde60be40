/*
 * Describes a post with an id, name, description, image URL and an integer count, which Gson maps
 * from the JSON keys of the same names, and which Android can pass between components as a
 * Parcelable. The four strings go through writeValue and readValue, which tag each entry so that
 * nulls survive, while count is written as a raw int. The parcel constructor reads the fields back
 * in exactly the order writeToParcel wrote them.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentAffairsTestSeriesPost implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    /**
     * Primitive, so a JSON object without "count" leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("count")
    private int count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public CurrentAffairsTestSeriesPost() {
    }

    /**
     * Must mirror writeToParcel: four tagged string values, then one untagged int. A new field has
     * to go in at the same position in both methods, or every later field is read from the wrong
     * bytes.
     */
    protected CurrentAffairsTestSeriesPost(Parcel in) {
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.description = (String) in.readValue(String.class.getClassLoader());
        this.imageUrl = (String) in.readValue(String.class.getClassLoader());
        this.count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(description);
        dest.writeValue(imageUrl);
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CurrentAffairsTestSeriesPost> CREATOR = new Creator<CurrentAffairsTestSeriesPost>() {
        @Override
        public CurrentAffairsTestSeriesPost createFromParcel(Parcel in) {
            return new CurrentAffairsTestSeriesPost(in);
        }

        @Override
        public CurrentAffairsTestSeriesPost[] newArray(int size) {
            return new CurrentAffairsTestSeriesPost[size];
        }
    };
}
