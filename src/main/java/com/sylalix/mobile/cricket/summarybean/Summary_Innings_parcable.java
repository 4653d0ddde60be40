/*
 * Parcelable form of an innings summary carrying the same data as Summary_Innings, so it can
 * travel in an Intent or Bundle. It holds lists of parcelable batsmen and bowlers, a parcelable
 * last wicket, and collapseViewRequired as an int. Seventeen strings and two ints are written
 * positionally, and the two lists and the last wicket ride in one nested Bundle read back by key.
 * CREATOR routes createFromParcel to the Parcel constructor. Nothing here converts from
 * Summary_Innings, so any caller doing that copies fields one by one.
 */
package com.sylalix.mobile.cricket.summarybean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Summary_Innings_parcable  implements Parcelable {
    private String teamName;
    private String teamShortName;
    private String teamImageUrl;
    private String inningsNum;

    private String runs;
    private String wickets;
    private String overs ;
    private String extras;



    private String status;
    private String runRate;
    private String wides;
    private String noballs;
    private String legbyes;
    private String byes;
    private String fours;
    private String sixes;
    private int inningsOrder;
    /**
     * Held as an int and written with writeInt, while Summary_Innings stores the same flag as a
     * boolean. The value set here is returned unchanged after unparceling.
     */
    private int collapseViewRequired;


    /**
     * writeToParcel casts both lists to ArrayList. A list of another implementation, such as one
     * from Arrays.asList, fails there with ClassCastException, while null passes the cast.
     */
    private List<Summary_Batsmen_parcable> batsmen;
    private List<Summary_Bowlers_parcable> bowlers;
    private Summary_LastWicket_parcable lastWicket;
    /**
     * Declared last but written as the seventeenth string, just before inningsOrder. Its position
     * in the parcel therefore does not follow field declaration order.
     */
    private String playerOfTheMatch;

    public Summary_Innings_parcable() {
    }

    /**
     * Returns the stored list itself. After unparceling, this is the ArrayList rebuilt from the
     * bundle, or null if null was written.
     */
    public List<Summary_Batsmen_parcable> getBatsmen() {
        return batsmen;
    }

    public List<Summary_Bowlers_parcable> getBowlers() {
        return bowlers;
    }

    public String getByes() {
        return byes;
    }

    /**
     * Returns the raw int as set or unparceled. There is no mapping to a boolean here.
     */
    public int getCollapseViewRequired() {
        return collapseViewRequired;
    }

    public String getExtras() {
        return extras;
    }

    public String getFours() {
        return fours;
    }

    public String getInningsNum() {
        return inningsNum;
    }

    public int getInningsOrder() {
        return inningsOrder;
    }

    public Summary_LastWicket_parcable getLastWicket() {
        return lastWicket;
    }

    public String getLegbyes() {
        return legbyes;
    }

    public String getNoballs() {
        return noballs;
    }

    public String getOvers() {
        return overs;
    }

    public String getPlayerOfTheMatch() {
        return playerOfTheMatch;
    }

    public String getRunRate() {
        return runRate;
    }

    public String getRuns() {
        return runs;
    }

    public String getSixes() {
        return sixes;
    }

    public String getStatus() {
        return status;
    }

    public String getTeamImageUrl() {
        return teamImageUrl;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamShortName() {
        return teamShortName;
    }

    public String getWickets() {
        return wickets;
    }

    public String getWides() {
        return wides;
    }

    /**
     * Stores the reference as given. It must be an ArrayList or null by the time writeToParcel
     * runs.
     */
    public void setBatsmen(List<Summary_Batsmen_parcable> batsmen) {
        this.batsmen = batsmen;
    }

    public void setBowlers(List<Summary_Bowlers_parcable> bowlers) {
        this.bowlers = bowlers;
    }

    public void setByes(String byes) {
        this.byes = byes;
    }

    public void setCollapseViewRequired(int collapseViewRequired) {
        this.collapseViewRequired = collapseViewRequired;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public void setFours(String fours) {
        this.fours = fours;
    }

    public void setInningsNum(String inningsNum) {
        this.inningsNum = inningsNum;
    }

    public void setInningsOrder(int inningsOrder) {
        this.inningsOrder = inningsOrder;
    }

    public void setLastWicket(Summary_LastWicket_parcable lastWicket) {
        this.lastWicket = lastWicket;
    }

    public void setLegbyes(String legbyes) {
        this.legbyes = legbyes;
    }

    public void setNoballs(String noballs) {
        this.noballs = noballs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public void setPlayerOfTheMatch(String playerOfTheMatch) {
        this.playerOfTheMatch = playerOfTheMatch;
    }

    public void setRunRate(String runRate) {
        this.runRate = runRate;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public void setSixes(String sixes) {
        this.sixes = sixes;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTeamImageUrl(String teamImageUrl) {
        this.teamImageUrl = teamImageUrl;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamShortName(String teamShortName) {
        this.teamShortName = teamShortName;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }

    public void setWides(String wides) {
        this.wides = wides;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Seventeen strings, then two ints, then one bundle with both lists and lastWicket. The Parcel
     * constructor reads in exactly this order, so add or move fields in both places together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(teamName);
        parcel.writeString(teamShortName);
        parcel.writeString(teamImageUrl);
        parcel.writeString(inningsNum);
        parcel.writeString(runs);
        parcel.writeString(wickets);
        parcel.writeString(overs);
        parcel.writeString(extras);
        parcel.writeString(status);
        parcel.writeString(runRate);
        parcel.writeString(wides);
        parcel.writeString(noballs);
        parcel.writeString(legbyes);
        parcel.writeString(byes);
        parcel.writeString(fours);
        parcel.writeString(sixes);
        parcel.writeString(playerOfTheMatch);
        parcel.writeInt(inningsOrder);
        parcel.writeInt(collapseViewRequired);

        Bundle bundle = new Bundle();
        // The cast succeeds only for an ArrayList or null. A null list is stored under its key and
        // read back as null.
        bundle.putParcelableArrayList("batsmen", (ArrayList<? extends Parcelable>) batsmen);
        bundle.putParcelableArrayList("bowlers", (ArrayList<? extends Parcelable>) bowlers);
        // Stored by key next to the lists, so its place in the bundle does not depend on write
        // order. A null last wicket comes back as null.
        bundle.putParcelable("lastWicket", lastWicket);
        // Must stay the final item written, because the constructor reads the bundle after the
        // nineteen positional values.
        parcel.writeBundle(bundle);
    }
    /**
     * Reads back exactly what writeToParcel wrote. If a string were added before runs on the write
     * side only, every later string would land one field off, and the last string read would
     * overlap the bytes meant for inningsOrder.
     */
    public Summary_Innings_parcable(Parcel parcel) {
        teamName = parcel.readString();
        teamShortName = parcel.readString();
        teamImageUrl = parcel.readString();
        inningsNum = parcel.readString();
        runs = parcel.readString();
        wickets = parcel.readString();
        overs = parcel.readString();
        extras = parcel.readString();
        status = parcel.readString();
        runRate = parcel.readString();
        wides = parcel.readString();
        noballs = parcel.readString();
        legbyes = parcel.readString();
        byes = parcel.readString();
        fours = parcel.readString();
        sixes = parcel.readString();
        playerOfTheMatch = parcel.readString();
        inningsOrder = parcel.readInt();
        collapseViewRequired = parcel.readInt();

        // batsmen, bowlers and last wicket travel together in a single bundle
        Bundle bundle = parcel.readBundle(Summary_Batsmen_parcable.class.getClassLoader());
        // Each call returns the list stored under that key. A missing or null entry gives null,
        // which then becomes the field's value.
        batsmen = bundle.getParcelableArrayList("batsmen");
        bowlers = bundle.getParcelableArrayList("bowlers");
        // The cast matches the type put under "lastWicket". The loader passed to readBundle is
        // what lets that type be resolved here.
        lastWicket = (Summary_LastWicket_parcable) bundle.getParcelable("lastWicket");

    }

    /**
     * Android finds this field by name when rebuilding instances. newArray returns an array of
     * nulls with the given length.
     */
    public static Parcelable.Creator<Summary_Innings_parcable> CREATOR = new Parcelable.Creator<Summary_Innings_parcable>() {
        @Override
        public Summary_Innings_parcable createFromParcel(Parcel parcel) {
            return new Summary_Innings_parcable(parcel);
        }

        @Override
        public Summary_Innings_parcable[] newArray(int i) {
            return new Summary_Innings_parcable[i];
        }
    };




}
