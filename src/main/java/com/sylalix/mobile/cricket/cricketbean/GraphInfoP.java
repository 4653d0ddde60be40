/*
 * Holds graph data in Parcelable form, keeping the teams in a list of TeamsP. Only id and the team
 * list pass through a Parcel: writeToParcel writes those two, and the Parcel constructor reads
 * them back in the same order. As a result, status and etag are null on an instance rebuilt from a
 * Parcel.
 */
package com.sylalix.mobile.cricket.cricketbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GraphInfoP implements Parcelable{
    private String id;
    private String status;
    private String etag;
    private ArrayList<TeamsP> listteams = null;
    public static final Creator<GraphInfoP> CREATOR = new Creator<GraphInfoP>() {
        @Override
        public GraphInfoP createFromParcel(Parcel in) {
            return new GraphInfoP(in);
        }

        @Override
        public GraphInfoP[] newArray(int size) {
            return new GraphInfoP[size];
        }
    };

    public String getEtag() {
        return etag;
    }

    public String getId() {
        return id;
    }

    public ArrayList<TeamsP> getListteams() {
        return listteams;
    }

    public String getStatus() {
        return status;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setListteams(ArrayList<TeamsP> listteams) {
        this.listteams = listteams;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public GraphInfoP() {
    }

    private GraphInfoP(Parcel in) {
        id = in.readString();
        // TeamsP's class loader lets the list's elements be rebuilt as that type; a null list
        // comes back null.
        listteams = in.readArrayList(TeamsP.class.getClassLoader());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeList(listteams);
    }
}
