/*
 * Parcelable form of a batsman's line, holding the same String figures as Summary_Batsmen but with
 * the out and striker flags stored as ints. writeToParcel writes nine strings and then the two
 * ints, and the Parcel constructor, reached through CREATOR, reads them back in that order. The
 * no-arg constructor and the setters build an instance before it is written.
 */
package com.sylalix.mobile.cricket.summarybean;

import android.os.Parcel;
import android.os.Parcelable;

public class Summary_Batsmen_parcable implements Parcelable {

    private String id;
    private String name;
    private String runs;
    private String balls;
    private String fours;
    private String sixes;
    private String strikeRate;
    private String outType;
    private String dismissedAt;
    /**
     * out and striker are ints, and this class defines no mapping between them and the booleans
     * used in Summary_Batsmen.
     */
    private int out;
    private int striker;

    public String getBalls() {
        return balls;
    }

    public String getDismissedAt() {
        return dismissedAt;
    }

    public String getFours() {
        return fours;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOut() {
        return out;
    }

    public String getOutType() {
        return outType;
    }

    public String getRuns() {
        return runs;
    }

    public String getSixes() {
        return sixes;
    }

    public int getStriker() {
        return striker;
    }

    /**
     * This accessor pair is spelled getStrikerate and setStrikerate, with a lowercase r, unlike
     * getStrikeRate in Summary_Batsmen, so code copying between the two classes must use each
     * class's own spelling.
     */
    public String getStrikerate() {
        return strikeRate;
    }

    public void setBalls(String balls) {
        this.balls = balls;
    }

    public void setDismissedAt(String dismissedAt) {
        this.dismissedAt = dismissedAt;
    }

    public void setFours(String fours) {
        this.fours = fours;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOut(int out) {
        this.out = out;
    }

    public void setOutType(String outType) {
        this.outType = outType;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public void setSixes(String sixes) {
        this.sixes = sixes;
    }

    public void setStriker(int striker) {
        this.striker = striker;
    }

    public void setStrikerate(String strikeRate) {
        this.strikeRate = strikeRate;
    }

    /**
     * The framework finds this factory by its exact name, CREATOR. createFromParcel delegates to
     * the Parcel constructor.
     */
    public static Parcelable.Creator<Summary_Batsmen_parcable> CREATOR = new Parcelable.Creator<Summary_Batsmen_parcable>()
    {
        @Override
        public Summary_Batsmen_parcable createFromParcel(Parcel parcel)
        {
            return new Summary_Batsmen_parcable(parcel);
        }

        @Override
        public Summary_Batsmen_parcable[] newArray(int i)
        {
            return new Summary_Batsmen_parcable[i];
        }
    };

    // Parcelling starts here

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // The write order is id, name, runs, balls, fours, sixes, strikeRate, outType,
        // dismissedAt, then out and striker. The constructor reads in this same order, so a change
        // on one side needs the same change on the other.
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(runs);
        parcel.writeString(balls);
        parcel.writeString(fours);
        parcel.writeString(sixes);
        parcel.writeString(strikeRate);
        parcel.writeString(outType);
        parcel.writeString(dismissedAt);
        parcel.writeInt(out);
        parcel.writeInt(striker);


    }

    /**
     * Reads back exactly what writeToParcel wrote, in the same sequence; a mismatch would shift
     * every later value into the wrong field.
     */
    public Summary_Batsmen_parcable(Parcel parcel){

        this.id = parcel.readString();
        this.name = parcel.readString();
        this.runs = parcel.readString();
        this.balls = parcel.readString();
        this.fours = parcel.readString();
        this.sixes = parcel.readString();
        this.strikeRate = parcel.readString();
        this.outType = parcel.readString();
        this.dismissedAt=parcel.readString();
        this.out = parcel.readInt();
        this.striker = parcel.readInt();

    }


    public Summary_Batsmen_parcable() {
    }
}
