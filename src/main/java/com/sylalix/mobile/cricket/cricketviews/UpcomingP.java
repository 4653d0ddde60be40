/*
 * Carries five strings (id, name, start, end and type) with getters and setters, and can be
 * written to an Android Parcel and rebuilt from one.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.os.Parcel;
import android.os.Parcelable;

public class UpcomingP implements Parcelable {

    /**
     * Android calls this to rebuild instances from a Parcel and to create typed arrays of them.
     */
    public static Creator<UpcomingP> CREATOR = new Creator<UpcomingP>() {
        public UpcomingP createFromParcel(Parcel source) {
            return new UpcomingP(source);
        }

        public UpcomingP[] newArray(int size) {
            return new UpcomingP[size];
        }
    };
    private String id;
    private String name;
    private String startDt;
    private String endDt;
    private String type;

    public UpcomingP() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: id, name, startDt, endDt, type.
     * Changing one order without the other shifts every value into the wrong field.
     */
    public UpcomingP(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.startDt = in.readString();
        this.endDt = in.readString();
        this.type = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    public String getEndDt() {
        return endDt;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStartDt() {
        return startDt;
    }

    public String getType() {
        return type;
    }

    public void setEndDt(String endDt) {
        this.endDt = endDt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartDt(String startDt) {
        this.startDt = startDt;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.startDt);
        dest.writeString(this.endDt);
        dest.writeString(this.type);
    }
}
