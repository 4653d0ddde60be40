/*
 * Parcelable record of a player of the match: id, name, alias, image URL and a list of
 * Summary_Innings_POM_P, one per innings. writeToParcel writes the four strings and then a Bundle
 * holding the list under "innings". The Parcel constructor reads the strings and then unpacks that
 * bundle. Each inner record carries its own bundle of batting and bowling figures, so unparceling
 * passes through two levels of nested bundles.
 */
package com.sylalix.mobile.cricket.summarybean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Summary_POM_P  implements Parcelable {

    private String id;

    private String name;

    private String alias;

    private String imageUrl;

    /**
     * Must be an ArrayList or null when writeToParcel runs, because it is cast to ArrayList there.
     * Any other List implementation throws ClassCastException.
     */
    private List<Summary_Innings_POM_P> innings;

    public Summary_POM_P() {
    }

    public String getAlias() {
        return alias;
    }


    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<Summary_Innings_POM_P> getInnings() {
        return innings;
    }

    public String getName() {
        return name;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }



    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInnings(List<Summary_Innings_POM_P> innings) {
        this.innings = innings;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(alias);
        parcel.writeString(imageUrl);
        Bundle bundle = new Bundle();
        // A null list passes the cast and is stored as null, so getInnings returns null after
        // unparceling.
        bundle.putParcelableArrayList("innings", (ArrayList<? extends Parcelable>) innings);
        parcel.writeBundle(bundle);
    }
    public Summary_POM_P(Parcel parcel) {
        id = parcel.readString();
        name = parcel.readString();
        alias = parcel.readString();
        imageUrl = parcel.readString();
        // The loader taken from Summary_Innings_POM_P lets the bundle find that type's CREATOR
        // when the list is pulled out.
        Bundle bundle = parcel.readBundle(Summary_Innings_POM_P.class.getClassLoader());
        innings = bundle.getParcelableArrayList("innings");

    }

    /**
     * Found by Android through this field. newArray returns a null-filled array of the requested
     * size.
     */
    public static final Parcelable.Creator<Summary_POM_P> CREATOR = new Parcelable.Creator<Summary_POM_P>() {
        public Summary_POM_P createFromParcel(Parcel in) {
            return new Summary_POM_P(in);
        }

        public Summary_POM_P[] newArray(int size) {
            return new Summary_POM_P[size];
        }
    };
}
