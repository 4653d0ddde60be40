/*
 * Represents one innings line on a match card: team names, image address, identifier, score
 * figures and an extras breakdown, all stored as Strings, plus a boolean named
 * collapseViewRequired. It is the element type of HomeCricketCard's innings array, and that class
 * drives both of its export paths: HomeCricketCard.json() calls this json() once per entry, and
 * HomeCricketCard's Parcel code writes and rebuilds the array through this class's writeToParcel
 * and CREATOR. Within a team, json() and the Parcel form use the same field order.
 */
package com.sylalix.mobile.cricket;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeCricketCardTeam implements MyParcel{
    /**
     * Same character as HomeCricketCard's separator, so in the card's output a team's values and
     * the card's values are delimited alike; only the card's '[' and ',' mark where team segments
     * start and end.
     */
    private static final String SUPARATOR = "{";
    private String teamName;
    private String teamShortName;
    private String teamImageUrl;
    private String teamIdentifier;
    private String inningsNum;
    /**
     * Score figures such as runs, wickets and overs are Strings, so nothing here parses or checks
     * them; whatever text was set is exported unchanged.
     */
    private String runs;
    private String wickets;
    private String overs;
    private String extras;
    private String runRate;
    private String status;
    private String wides;
    private String noballs;
    private String legbyes;
    private String byes;
    private String fours;
    private String sixes;
    private String inningsOrder;
    /**
     * The only non-String field; both json() and the Parcel form encode it as 1 or 0.
     */
    private boolean collapseViewRequired;

    public HomeCricketCardTeam() {
    }

    public String getByes() {
        return byes;
    }

    public boolean getCollapseViewRequired() {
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

    public String getInningsOrder() {
        return inningsOrder;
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

    public String getTeamIdentifier() {
        return teamIdentifier;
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
     * Produces 19 values joined by 18 separators: each String field is followed by '{', but the
     * final flag is not, so the segment ends in a bare digit. Null fields become the text null
     * through concatenation. Example: teamName A, runs 10 and nothing else set gives
     * A{null{null{null{null{10{ and so on, ending in null{0. HomeCricketCard then places a ','
     * right after that digit.
     */
    public String json() {
        String json = "";

        json += teamName + SUPARATOR;
        json += teamShortName + SUPARATOR;
        json += teamImageUrl + SUPARATOR;
        json += teamIdentifier + SUPARATOR;
        json += inningsNum + SUPARATOR;
        json += runs + SUPARATOR;
        json += wickets + SUPARATOR;
        json += overs + SUPARATOR;
        json += extras + SUPARATOR;
        json += runRate + SUPARATOR;
        json += status + SUPARATOR;
        json += wides + SUPARATOR;
        json += noballs + SUPARATOR;
        json += legbyes + SUPARATOR;
        json += byes + SUPARATOR;
        json += fours + SUPARATOR;
        json += sixes + SUPARATOR;
        json += inningsOrder + SUPARATOR;
        json += (collapseViewRequired ? 1 : 0);

        return json;
    }

    public void setByes(String byes) {
        this.byes = byes;
    }

    public void setCollapseViewRequired(boolean collapseViewRequired) {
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

    public void setInningsOrder(String inningsOrder) {
        this.inningsOrder = inningsOrder;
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

    public void setTeamIdentifier(String teamIdentifier) {
        this.teamIdentifier = teamIdentifier;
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
    public String toString() {
        // Lists all nineteen fields; String values are quoted, the boolean is not, and null fields
        // print as null. HomeCricketCard's toString reaches this through Arrays.toString.
        final StringBuilder sb = new StringBuilder("HomeCricketCardTeam{");
        sb.append("teamName='").append(teamName).append('\'');
        sb.append(", teamShortName='").append(teamShortName).append('\'');
        sb.append(", teamImageUrl='").append(teamImageUrl).append('\'');
        sb.append(", teamIdentifier='").append(teamIdentifier).append('\'');
        sb.append(", inningsNum='").append(inningsNum).append('\'');
        sb.append(", runs='").append(runs).append('\'');
        sb.append(", wickets='").append(wickets).append('\'');
        sb.append(", overs='").append(overs).append('\'');
        sb.append(", extras='").append(extras).append('\'');
        sb.append(", runRate='").append(runRate).append('\'');
        sb.append(", status='").append(status).append('\'');
        sb.append(", wides='").append(wides).append('\'');
        sb.append(", noballs='").append(noballs).append('\'');
        sb.append(", legbyes='").append(legbyes).append('\'');
        sb.append(", byes='").append(byes).append('\'');
        sb.append(", fours='").append(fours).append('\'');
        sb.append(", sixes='").append(sixes).append('\'');
        sb.append(", inningsOrder='").append(inningsOrder).append('\'');
        sb.append(", collapseViewRequired=").append(collapseViewRequired);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        // Zero because the written data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format shared with the Parcel constructor below; the two must
        // change together, or every later field is read into the wrong member. HomeCricketCard
        // reaches this method through writeTypedArray, once per array element.
        dest.writeString(teamName);
        dest.writeString(teamShortName);
        dest.writeString(teamImageUrl);
        dest.writeString(teamIdentifier);
        dest.writeString(inningsNum);
        dest.writeString(runs);
        dest.writeString(wickets);
        dest.writeString(overs);
        dest.writeString(extras);
        dest.writeString(runRate);
        dest.writeString(status);
        dest.writeString(wides);
        dest.writeString(noballs);
        dest.writeString(legbyes);
        dest.writeString(byes);
        dest.writeString(fours);
        dest.writeString(sixes);
        dest.writeString(inningsOrder);
        // The boolean is stored as an int, 1 for true and 0 for false.
        dest.writeInt(collapseViewRequired ? 1 : 0);
    }

    /**
     * Reads values in writeToParcel's exact order; it runs through CREATOR, including when
     * HomeCricketCard rebuilds its innings array.
     */
    public HomeCricketCardTeam(Parcel in) {
        teamName = in.readString();
        teamShortName = in.readString();
        teamImageUrl = in.readString();
        teamIdentifier = in.readString();
        inningsNum = in.readString();
        runs = in.readString();
        wickets = in.readString();
        overs = in.readString();
        extras = in.readString();
        runRate = in.readString();
        status = in.readString();
        wides = in.readString();
        noballs = in.readString();
        legbyes = in.readString();
        byes = in.readString();
        fours = in.readString();
        sixes = in.readString();
        inningsOrder = in.readString();
        // Only the value 1 gives true; any other stored int gives false.
        collapseViewRequired = (in.readInt() == 1) ? true : false;
    }

    /**
     * Android finds this public static field by name when unmarshalling, and HomeCricketCard
     * passes it to createTypedArray to rebuild each innings entry. newArray only allocates an
     * empty array of the requested size.
     */
    public static Parcelable.Creator<HomeCricketCardTeam> CREATOR
            = new Parcelable.Creator<HomeCricketCardTeam>() {
        public HomeCricketCardTeam createFromParcel(Parcel in) {
            return new HomeCricketCardTeam(in);
        }

        public HomeCricketCardTeam[] newArray(int size) {
            return new HomeCricketCardTeam[size];
        }
    };

}
