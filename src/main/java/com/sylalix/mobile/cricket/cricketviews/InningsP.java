/*
 * Holds one innings of a match: the team's identity, score figures kept as strings, a display
 * order, a collapse flag and a nested scorecard. The fields are public but also have getters and
 * setters. writeToParcel and the Parcel constructor move the data in one fixed order: the
 * seventeen strings first, then the two ints. scoreCard is not part of the parcelled form, so it
 * is null on an object rebuilt through CREATOR.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.mobile.cricket.MyParcel;

public class InningsP implements MyParcel {

    public String teamName; // Team Name
    public String teamShortName; // Team Shortname
    public String teamImageUrl; // Team Image Url
    public String teamIdentifier; //Team Id
    public String inningsNum;  // Inning Number //
    /**
     * The score figures are kept exactly as strings; nothing in this class parses or checks them.
     */
    public String runs;   // Runs
    public String wickets; // Wickets
    public String overs;  // Overs
    public String extras; // Extras
    public String status; // Status
    public String runRate; //RunRate
    public String wides; // Wides
    public String noballs; // NoBalls
    public String legbyes; // Leg Byes
    public String byes; // Byes
    public String fours; // Fours
    public String sixes; // Sixes
    public int inningsOrder; //INNINGS ORDER
    /**
     * Kept in memory only: it is not written to or read from the Parcel, and toString leaves it
     * out.
     */
    public ScoreCardP scoreCard;
    public int collapseViewRequired; //TO USE WHEREVER REQUIRED FOOR COLPASS VIEW STATUS

    public String getByes() {
        return byes;
    }

    public void setByes(String byes) {
        this.byes = byes;
    }

    public String getFours() {
        return fours;
    }

    public void setFours(String fours) {
        this.fours = fours;
    }

    public String getSixes() {
        return sixes;
    }

    public void setSixes(String sixes) {
        this.sixes = sixes;
    }

    public int getInningsOrder() {
        return inningsOrder;
    }

    public void setInningsOrder(int inningsOrder) {
        this.inningsOrder = inningsOrder;
    }



    public int getCollapseViewRequired() {
        return collapseViewRequired;
    }

    public void setCollapseViewRequired(int collapseViewRequired) {
        this.collapseViewRequired = collapseViewRequired;
    }


    public ScoreCardP getScoreCard() {
        return scoreCard;
    }

    public void setScoreCard(ScoreCardP scoreCard) {
        this.scoreCard = scoreCard;
    }




    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamShortName() {
        return teamShortName;
    }

    public void setTeamShortName(String teamShortName) {
        this.teamShortName = teamShortName;
    }

    public String getTeamImageUrl() {
        return teamImageUrl;
    }

    public void setTeamImageUrl(String teamImageUrl) {
        this.teamImageUrl = teamImageUrl;
    }

    public String getTeamIdentifier() {
        return teamIdentifier;
    }

    public void setTeamIdentifier(String teamIdentifier) {
        this.teamIdentifier = teamIdentifier;
    }

    public String getInningsNum() {
        return inningsNum;
    }

    public void setInningsNum(String inningsNum) {
        this.inningsNum = inningsNum;
    }

    public String getRuns() {
        return runs;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public String getWickets() {
        return wickets;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String getWides() {
        return wides;
    }

    public void setWides(String wides) {
        this.wides = wides;
    }

    public String getNoballs() {
        return noballs;
    }

    public void setNoballs(String noballs) {
        this.noballs = noballs;
    }

    public String getLegbyes() {
        return legbyes;
    }

    public void setLegbyes(String legbyes) {
        this.legbyes = legbyes;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRunRate() {
        return runRate;
    }

    public void setRunRate(String runRate) {
        this.runRate = runRate;
    }

    /**
     * Lists every field except scoreCard, so the output stays one flat line.
     */
    @Override
    public String toString() {
        return "InningsP{" +
                "teamName='" + teamName + '\'' +
                ", teamShortName='" + teamShortName + '\'' +
                ", teamImageUrl='" + teamImageUrl + '\'' +
                ", teamIdentifier='" + teamIdentifier + '\'' +
                ", inningsNum='" + inningsNum + '\'' +
                ", runs='" + runs + '\'' +
                ", wickets='" + wickets + '\'' +
                ", overs='" + overs + '\'' +
                ", extras='" + extras + '\'' +
                ", status='" + status + '\'' +
                ", runRate='" + runRate + '\'' +
                ", wides='" + wides + '\'' +
                ", noballs='" + noballs + '\'' +
                ", legbyes='" + legbyes + '\'' +
                ", byes='" + byes + '\'' +
                ", fours='" + fours + '\'' +
                ", sixes='" + sixes + '\'' +
                ", inningsOrder=" + inningsOrder +
                ", collapseViewRequired=" + collapseViewRequired +
                '}';
    }




    /** Parcelling part **/
    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }




    /**
     * Android rebuilds instances through the static field named CREATOR. createFromParcel
     * delegates to the Parcel constructor, and newArray supplies typed arrays.
     */
    public static Parcelable.Creator<InningsP> CREATOR = new Parcelable.Creator<InningsP>() {
        @Override
        public InningsP createFromParcel(Parcel source) {
            return new InningsP(source);
        }

        @Override
        public InningsP[] newArray(int size) {
            return new InningsP[size];
        }
    };

    /**
     * Leaves every string null and both ints at 0 until the setters or direct field writes fill
     * them.
     */
    public InningsP() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the format. A new field must be written and read at the same position,
        // or every later value shifts into the wrong field.
        dest.writeString(teamName);
        dest.writeString(teamShortName);
        dest.writeString(teamImageUrl);
        dest.writeString(teamIdentifier);
        dest.writeString(inningsNum);
        dest.writeString(runs);
        dest.writeString(wickets);
        dest.writeString(overs);
        dest.writeString(extras);
        dest.writeString(status);
        dest.writeString(runRate);
        dest.writeString(wides);
        dest.writeString(noballs);
        dest.writeString(legbyes);
        dest.writeString(byes);
        dest.writeString(fours);
        dest.writeString(sixes);
        // Ints come after all seventeen strings and must be read back after them in this order.
        dest.writeInt(inningsOrder);
        dest.writeInt(collapseViewRequired);
    }



    /**
     * Reads exactly in the order writeToParcel wrote; scoreCard keeps its default of null.
     */
    public InningsP(Parcel in) {
        teamName = in.readString();
        teamShortName = in.readString();
        teamImageUrl = in.readString();
        teamIdentifier = in.readString();

        inningsNum = in.readString();;
        runs=in.readString();;
        wickets=in.readString();;
        overs=in.readString();;
        extras=in.readString();;
        status=in.readString();;
        runRate=in.readString();;
        wides=in.readString();;
        noballs=in.readString();;
        legbyes=in.readString();;
        byes=in.readString();;
        fours=in.readString();;
        sixes=in.readString();;
        inningsOrder=in.readInt();;
        collapseViewRequired=in.readInt();;


    }
}
