/*
 * Groups the issues for one district with its district and state ids and names, three integer
 * tallies, a local flag and a list of Issue objects. Gson fills it from JSON keys named like the
 * fields. Parcelable support writes it, nested issues included, into an Android Parcel.
 * writeToParcel and the Parcel constructor share one fixed order, four strings, three ints, one
 * byte, then the typed Issue list, so the two must change together.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DistrictIssues implements Parcelable {

    @SerializedName("districtId")
    @Expose
    private String districtId;

    @SerializedName("districtName")
    @Expose
    private String districtName;

    @SerializedName("stateId")
    @Expose
    private String stateId;

    @SerializedName("stateName")
    @Expose
    private String stateName;

    /**
     * count, tickets and responses are primitives, as is local below, so a key missing from the
     * JSON leaves 0 or false, never null.
     */
    @SerializedName("count")
    @Expose
    private int count;

    @SerializedName("tickets")
    @Expose
    private int tickets;

    @SerializedName("responses")
    @Expose
    private int responses;

    @SerializedName("local")
    @Expose
    private boolean local;

    /**
     * Starts as an empty ArrayList, but setList and parcel reading can replace it with null.
     */
    @SerializedName("list")
    @Expose
    private List<Issue> list = new ArrayList<>();

    protected DistrictIssues(Parcel in) {
        districtId = in.readString();
        districtName = in.readString();
        stateId = in.readString();
        stateName = in.readString();
        count = in.readInt();
        tickets = in.readInt();
        responses = in.readInt();
        // The boolean travels as a byte: writeToParcel sends 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        local = in.readByte() != 0;
        // Read last, matching writeToParcel. Each element is built by Issue.CREATOR, so it must
        // match how Issue writes itself. A length of -1, which is what a null list is written as,
        // gives null here.
        list = in.createTypedArrayList(Issue.CREATOR);
    }

    public static final Creator<DistrictIssues> CREATOR = new Creator<DistrictIssues>() {
        @Override
        public DistrictIssues createFromParcel(Parcel in) {
            return new DistrictIssues(in);
        }

        @Override
        public DistrictIssues[] newArray(int size) {
            return new DistrictIssues[size];
        }
    };

    public int getCount() {
        return count;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public List<Issue> getList() {
        return list;
    }

    public int getResponses() {
        return responses;
    }

    public String getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public int getTickets() {
        return tickets;
    }

    public boolean isLocal() {
        return local;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setList(List<Issue> list) {
        this.list = list;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public void setResponses(int responses) {
        this.responses = responses;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setTickets(int tickets) {
        this.tickets = tickets;
    }

    @Override
    public String toString() {
        return "DistrictIssues{" +
                "districtId='" + districtId + '\'' +
                ", districtName='" + districtName + '\'' +
                ", stateId='" + stateId + '\'' +
                ", stateName='" + stateName + '\'' +
                ", count=" + count +
                ", tickets=" + tickets +
                ", responses=" + responses +
                ", local=" + local +
                ", list=" + list +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(districtId);
        dest.writeString(districtName);
        dest.writeString(stateId);
        dest.writeString(stateName);
        dest.writeInt(count);
        dest.writeInt(tickets);
        dest.writeInt(responses);
        dest.writeByte((byte) (local ? 1 : 0));
        // Writes a length prefix, then each Issue through its own writeToParcel. A null list is
        // written as -1, so the reader returns null.
        dest.writeTypedList(list);
    }

}
