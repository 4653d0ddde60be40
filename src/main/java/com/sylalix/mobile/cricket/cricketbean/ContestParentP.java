/*
 * Parcelable bean with an id, name, type and an ArrayList of ContestChildP. writeToParcel writes
 * the four fields with writeValue. The Parcel constructor, reached through CREATOR, reads them
 * back in the same order, so both methods must change together.
 */
package com.sylalix.mobile.cricket.cricketbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ContestParentP implements Parcelable {
    private String id;
    private String name;
    private String type;
    private ArrayList<ContestChildP> contests;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<ContestChildP> getContests() {
        return contests;
    }

    public void setContests(ArrayList<ContestChildP> contests) {
        this.contests = contests;
    }

    public ContestParentP() {
    }

    /**
     * The reads must keep exactly the order of writeToParcel (id, name, type, contests). A
     * mismatch shifts every later value; nulls round-trip because writeValue records them.
     */
    protected ContestParentP(Parcel in) {
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.type = (String) in.readValue(String.class.getClassLoader());
        // writeValue stores a list, and readValue rebuilds it as an ArrayList. Its elements must
        // be types writeValue supports, such as Parcelable, and the class loader given here is
        // used to find their classes.
        this.contests = (ArrayList<ContestChildP>) in.readValue(ContestParentP.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(type);
        dest.writeValue(contests);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<ContestParentP> CREATOR = new Creator<ContestParentP>() {
        @Override
        public ContestParentP createFromParcel(Parcel in) {
            return new ContestParentP(in);
        }

        @Override
        public ContestParentP[] newArray(int size) {
            return new ContestParentP[size];
        }
    };
}
