/*
 * Holds one bowler's figures and moves them across an Android Parcel. The figures are id, name,
 * runs, overs, wickets, maiden overs and economy, all kept as text, plus an int striker value.
 * writeToParcel writes the seven strings and then the int, and the Parcel constructor reads them
 * back in that same order. CREATOR routes createFromParcel to that constructor. No value is parsed
 * or checked, so whatever a setter receives is what comes out on the other side.
 */
package com.sylalix.mobile.cricket.summarybean;

import android.os.Parcel;
import android.os.Parcelable;

public class Summary_Bowlers_parcable  implements Parcelable {
    private String id;

    private String name;

    private String runs;

    private String overs ;

    private String wickets;

    private String maindenOvers;

    private String economy;
    /**
     * Held as an int and carried with writeInt/readInt, so any int set here, not only 0 or 1,
     * survives the round trip unchanged.
     */
    private int striker;

    public Summary_Bowlers_parcable() {
    }

    public String getEconomy() {
        return economy;
    }

    public String getId() {
        return id;
    }

    public String getMaindenOvers() {
        return maindenOvers;
    }

    public String getName() {
        return name;
    }

    public String getOvers() {
        return overs;
    }

    public String getRuns() {
        return runs;
    }

    public int getStriker() {
        return striker;
    }

    public String getWickets() {
        return wickets;
    }

    public void setEconomy(String economy) {
        this.economy = economy;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaindenOvers(String maindenOvers) {
        this.maindenOvers = maindenOvers;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public void setStriker(int striker) {
        this.striker = striker;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The reader matches fields by position, not by name. Swapping two of these writeString
        // calls without swapping the matching reads would silently exchange, for example, runs and
        // overs after unparceling.
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(runs);
        parcel.writeString(overs);
        parcel.writeString(wickets);
        parcel.writeString(maindenOvers);
        parcel.writeString(economy);
        parcel.writeInt(striker);
    }

    /**
     * Must consume exactly the seven strings and one int that writeToParcel produced. Reading more
     * or fewer would leave the parcel misaligned for anything read after this object, such as the
     * next element of an enclosing list.
     */
    public Summary_Bowlers_parcable(Parcel parcel) {
        id = parcel.readString();
        name = parcel.readString();
        runs = parcel.readString();
        overs = parcel.readString();
        wickets = parcel.readString();
        maindenOvers = parcel.readString();
        economy = parcel.readString();
        striker = parcel.readInt();
    }

    /**
     * Android looks this field up by name to rebuild instances. newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static Parcelable.Creator<Summary_Bowlers_parcable> CREATOR = new Parcelable.Creator<Summary_Bowlers_parcable>() {
        @Override
        public Summary_Bowlers_parcable createFromParcel(Parcel parcel) {
            return new Summary_Bowlers_parcable(parcel);
        }

        @Override
        public Summary_Bowlers_parcable[] newArray(int i) {
            return new Summary_Bowlers_parcable[i];
        }
    };
}
