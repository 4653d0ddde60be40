/*
 * Carries one innings of a match: the team's names, image and identifier, and the totals. It also
 * holds the extras broken down by kind, the innings number and order, a collapse-view flag and an
 * attached ScoreCard. Every figure is kept as text except inningsOrder, and all fields are public,
 * so callers may set them directly or through the setters. Nothing here ties the totals together;
 * runs, extras and the breakdown are stored independently as given.
 */
package com.sylalix.mobile.cricket.cricketbean;

import java.io.Serializable;

public class Innings implements Serializable {
    public String teamName;
    public String teamShortName;
    public String teamImageUrl;
    public String teamIdentifier;
    public String inningsNum;
    /**
     * No defaults are set, so any figure never assigned stays null and shows as "null" in
     * toString.
     */
    public String runs;
    public String wickets;
    public String overs;

    public String extras;
    public String status;
    public String runRate;
    public String wides;
    public String noballs;
    public String legbyes;
    public String byes;
    public String fours;
    public String sixes;
    /**
     * inningsOrder defaults to 0 and collapseViewRequired to false, while the String fields
     * default to null.
     */
    public int inningsOrder;
    public boolean collapseViewRequired;

    /**
     * Java serialization of an Innings also serializes this ScoreCard, so writing fails with
     * NotSerializableException unless the ScoreCard's class is serializable.
     */
    public ScoreCard scoreCard;

    public String getByes() {
        return byes;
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

    /**
     * Returns the stored ScoreCard itself, so changes made through it are seen by this innings.
     */
    public ScoreCard getScoreCard() {
        return scoreCard;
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

    public boolean isCollapseViewRequired() {
        return collapseViewRequired;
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

    public void setInningsOrder(int inningsOrder) {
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

    public void setScoreCard(ScoreCard scoreCard) {
        this.scoreCard = scoreCard;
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

    /**
     * Lists every field, including the ScoreCard through its own toString; a null field appears as
     * "null".
     */
    @Override
    public String toString() {
        return "Innings{" +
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
                ", scoreCard=" + scoreCard +
                '}';
    }
}
