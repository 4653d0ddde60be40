/*
 * One search result as a parcelable bean: an id, a name and an image url, plus a collection id and
 * name. writeToParcel writes the five fields and the parcel constructor reads them in the same
 * order: id, name, imageUrl, collectionId, collectionName. Adding or moving a field means changing
 * both methods, or each later value lands in the wrong field.
 */
package com.sylalix.mobile.space.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchItem implements Parcelable {
    private String id;
    private String name;
    private String imageUrl;
    private String collectionId;
    private String collectionName;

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    /**
     * Empty item, to be filled through the setters.
     */
    public SearchItem() {
    }

    protected SearchItem(Parcel in) {
        // Each readValue matches the writeValue in the same position below. A null written as a
        // value comes back as null.
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.imageUrl = (String) in.readValue(String.class.getClassLoader());
        this.collectionId = (String) in.readValue(String.class.getClassLoader());
        this.collectionName = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the parcel constructor above.
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(imageUrl);
        dest.writeValue(collectionId);
        dest.writeValue(collectionName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchItem> CREATOR = new Creator<SearchItem>() {
        @Override
        public SearchItem createFromParcel(Parcel in) {
            return new SearchItem(in);
        }

        @Override
        public SearchItem[] newArray(int size) {
            return new SearchItem[size];
        }
    };
}
