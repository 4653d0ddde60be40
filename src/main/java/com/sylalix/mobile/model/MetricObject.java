/*
 * Represents one metric entry: identifiers, a display name and image, a count kept as text, a tag
 * id, a nested Sentiment object, a newspaper flag and an integer rank. Gson fills it from JSON,
 * and MetricsResponse holds a list of these. The Parcelable methods write and read all nine fields
 * in one shared order, mixing strings, a nested Parcelable, a byte and an int.
 */
package com.sylalix.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MetricObject implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("communityTypeId")
    @Expose
    private String communityTypeId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("count")
    @Expose
    private String count;
    @SerializedName("tagId")
    @Expose
    public String tagId;
    /**
     * A nested object; writeToParcel can pass it to writeParcelable only because Sentiment is
     * itself Parcelable.
     */
    @SerializedName("sentiment")
    @Expose
    private Sentiment sentiment;

    /**
     * Primitive fields default to false and 0 when the JSON omits them, while the String fields
     * stay null.
     */
    @SerializedName("newspaper")
    @Expose
    private boolean newspaper;

    @SerializedName("rank")
    @Expose
    private int rank;



    public String getCommunityTypeId() {
        return communityTypeId;
    }

    public String getCount() {
        return count;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public int getRank() {
        return rank;
    }

    public Sentiment getSentiment() {
        return sentiment;
    }

    public String getTagId() {
        return tagId;
    }

    public boolean isNewspaper() {
        return newspaper;
    }

    public void setCommunityTypeId(String communityTypeId) {
        this.communityTypeId = communityTypeId;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewspaper(boolean newspaper) {
        this.newspaper = newspaper;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSentiment(Sentiment sentiment) {
        this.sentiment = sentiment;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    @Override
    public String toString() {
        return "MetricObject{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", count='" + count + '\'' +
                ", sentiment=" + sentiment +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(communityTypeId);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(count);
        dest.writeString(tagId);
        // writeParcelable records the Sentiment class name before its data, so readParcelable can
        // find the type. A null sentiment is written as a null marker and read back as null.
        dest.writeParcelable(sentiment, flags);
        // The flag is stored as one byte, with true written as 1 and false as 0. The constructor
        // turns any nonzero byte back into true.
        dest.writeByte((byte) (newspaper ? 1 : 0));
        dest.writeInt(rank);
    }

    protected MetricObject(Parcel in) {
        this.id = in.readString();
        this.communityTypeId = in.readString();
        this.name = in.readString();
        this.imageUrl = in.readString();
        this.count = in.readString();
        this.tagId = in.readString();
        // The Sentiment class loader is passed so the Parcel can load the class named in the
        // stream.
        this.sentiment = in.readParcelable(Sentiment.class.getClassLoader());
        this.newspaper = in.readByte() != 0;
        // rank is read last because it was written last. Reading it out of order would take bytes
        // belonging to another field.
        this.rank = in.readInt();
    }

    public static final Creator<MetricObject> CREATOR = new Creator<MetricObject>() {
        @Override
        public MetricObject createFromParcel(Parcel source) {
            return new MetricObject(source);
        }

        @Override
        public MetricObject[] newArray(int size) {
            return new MetricObject[size];
        }
    };
}
