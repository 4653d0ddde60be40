/*
 * Holds the three-string paging cursor (id, seqId, rank) that the topics screen sends back to ask
 * for the next page. Gson fills the fields through their serialized names, and the class can be
 * written to and read back from a Parcel.
 */
package com.sylalix.mobile.topics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NextBatch implements Parcelable {

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<NextBatch> CREATOR = new Creator<NextBatch>() {
        @Override
        public NextBatch createFromParcel(Parcel in) {
            return new NextBatch(in);
        }

        @Override
        public NextBatch[] newArray(int size) {
            return new NextBatch[size];
        }
    };
    /**
     * An empty or null id is read by AllTopicsActivity as "no next page".
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("seqId")
    @Expose
    private String seqId;
    @SerializedName("rank")
    @Expose
    private String rank;

    /**
     * Every field starts as null, which AllTopicsActivity treats as the start of paging.
     */
    public NextBatch() {
    }

    /**
     * Fields are read in the same order writeToParcel writes them: id, seqId, rank.
     */
    protected NextBatch(Parcel in) {
        id = in.readString();
        seqId = in.readString();
        rank = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getRank() {
        return rank;
    }

    public String getSeqId() {
        return seqId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    @Override
    public String toString() {
        return "NextBatch{" +
                "id='" + id + '\'' +
                ", seqId='" + seqId + '\'' +
                ", rank='" + rank + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with the Parcel constructor.
        dest.writeString(id);
        dest.writeString(seqId);
        dest.writeString(rank);
    }
}
