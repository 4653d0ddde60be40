/*
 * Holds the product fields shared by list items and detail metadata: id, two label names, an image
 * link, and nested company, function and location objects, all flattened to and from an Android
 * Parcel. ProductItem and ProductMetadata extend it, calling the base Parcel constructor and the
 * base writeToParcel first and then appending their own fields. The base layout therefore sits at
 * the front of every subclass parcel, and changing its order or size shifts every subclass field.
 */
package com.sylalix.mobile.space.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductBasic implements Parcelable {

    private String id;
    private String labelName;
    private String englishLabelName;
    private String imageUrl;
    private CompanyBasic company;
    private Function function;
    private ProductLocation location;

    /**
     * Subclasses call this through super(in) before reading their own fields, so it must consume
     * exactly the four strings and three nested objects that writeToParcel produces.
     */
    protected ProductBasic(Parcel in) {
        id = in.readString();
        labelName = in.readString();
        englishLabelName = in.readString();
        imageUrl = in.readString();
        // Each nested object is read with its own class's loader; any of the three may come back
        // null if null was written.
        company = in.readParcelable(CompanyBasic.class.getClassLoader());
        function = in.readParcelable(Function.class.getClassLoader());
        location = in.readParcelable(ProductLocation.class.getClassLoader());
    }

    public CompanyBasic getCompany() {
        return company;
    }

    public String getEnglishLabelName() {
        return englishLabelName;
    }

    public Function getFunction() {
        return function;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLabelName() {
        return labelName;
    }

    public ProductLocation getLocation() {
        return location;
    }

    public void setCompany(CompanyBasic company) {
        this.company = company;
    }

    public void setEnglishLabelName(String englishLabelName) {
        this.englishLabelName = englishLabelName;
    }

    public void setFunction(Function function) {
        this.function = function;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setLocation(ProductLocation location) {
        this.location = location;
    }

    public static final Creator<ProductBasic> CREATOR = new Creator<ProductBasic>() {
        @Override
        public ProductBasic createFromParcel(Parcel in) {
            return new ProductBasic(in);
        }

        @Override
        public ProductBasic[] newArray(int size) {
            return new ProductBasic[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(labelName);
        dest.writeString(englishLabelName);
        dest.writeString(imageUrl);
        // writeParcelable records the runtime class name before the contents, which is how the
        // matching readParcelable knows what to build.
        dest.writeParcelable(company, flags);
        dest.writeParcelable(function, flags);
        dest.writeParcelable(location, flags);
    }
}
