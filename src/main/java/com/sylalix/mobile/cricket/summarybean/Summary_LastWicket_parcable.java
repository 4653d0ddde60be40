/*
 * Parcelable form of the last-wicket batsman, carrying the same data as Summary_LastWicket, with
 * striker and out held as ints. writeToParcel writes nine strings and then the two ints, and the
 * Parcel constructor reads them in the identical order. CREATOR routes createFromParcel to that
 * constructor. Summary_Innings_parcable stores an instance inside its bundle under the key
 * "lastWicket", so its read must consume exactly what was written.
 */
package com.sylalix.mobile.cricket.summarybean;

import android.os.Parcel;
import android.os.Parcelable;

public class Summary_LastWicket_parcable  implements Parcelable {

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
     * Ints rather than the booleans used in Summary_LastWicket. A caller copying between them
     * chooses the numbers, and any int set here survives the round trip unchanged.
     */
    private int striker;
    private int out;

    public Summary_LastWicket_parcable() {
    }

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

    public String getStrikeRate() {
        return strikeRate;
    }

    public int getStriker() {
        return striker;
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

    public void setStrikeRate(String strikeRate) {
        this.strikeRate = strikeRate;
    }

    public void setStriker(int striker) {
        this.striker = striker;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order is positional. For example, swapping the writes of fours and sixes without
        // swapping the reads would show a batsman's sixes as fours after unparceling.
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(runs);
        parcel.writeString(balls);
        parcel.writeString(fours);
        parcel.writeString(sixes);
        parcel.writeString(strikeRate);
        parcel.writeString(outType);
        parcel.writeString(dismissedAt);
        // The two ints follow all nine strings, striker first and then out. The constructor relies
        // on that order.
        parcel.writeInt(striker);
        parcel.writeInt(out);
    }

    /**
     * Mirrors writeToParcel call for call. Reading out before striker would swap the two flags.
     */
    public Summary_LastWicket_parcable(Parcel parcel) {
        id = parcel.readString();
        name = parcel.readString();
        runs = parcel.readString();
        balls = parcel.readString();
        fours = parcel.readString();
        sixes = parcel.readString();
        strikeRate = parcel.readString();
        outType = parcel.readString();
        dismissedAt = parcel.readString();
        striker = parcel.readInt();
        out = parcel.readInt();

    }

    /**
     * Located by Android through this static field. newArray yields an array of nulls of the given
     * size.
     */
    public static Parcelable.Creator<Summary_LastWicket_parcable> CREATOR = new Parcelable.Creator<Summary_LastWicket_parcable>() {
        @Override
        public Summary_LastWicket_parcable createFromParcel(Parcel parcel) {
            return new Summary_LastWicket_parcable(parcel);
        }

        @Override
        public Summary_LastWicket_parcable[] newArray(int i) {
            return new Summary_LastWicket_parcable[i];
        }
    };
}
