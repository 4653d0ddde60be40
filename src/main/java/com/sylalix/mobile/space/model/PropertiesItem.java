/*
 * A name/value pair of strings that can travel in a Parcel. writeToParcel and the parcel
 * constructor handle the fields in one order, name then value, so both must change together.
 */
package com.sylalix.mobile.space.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PropertiesItem implements Parcelable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Empty item, to be filled through the setters.
     */
    public PropertiesItem() {
    }

    protected PropertiesItem(Parcel in) {
        // readValue with the String class loader returns what writeValue stored, null included,
        // cast back to String.
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.value = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue also carries a null name or value, which the constructor reads back as null.
        dest.writeValue(name);
        dest.writeValue(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PropertiesItem> CREATOR = new Creator<PropertiesItem>() {
        @Override
        public PropertiesItem createFromParcel(Parcel in) {
            return new PropertiesItem(in);
        }

        @Override
        public PropertiesItem[] newArray(int size) {
            return new PropertiesItem[size];
        }
    };
}
