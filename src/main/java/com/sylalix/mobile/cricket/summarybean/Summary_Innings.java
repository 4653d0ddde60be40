/*
 * Serializable holder for one innings' summary, filled through setters and read through getters
 * with no logic of its own. It carries team name, short name and image URL, score totals, the
 * extras breakdown, the run rate and status as strings, plus an int innings order and a boolean
 * collapse flag. It also holds arrays of batsmen and bowlers and the last wicket. Java
 * serialization of an instance succeeds only if every non-null referenced object is itself
 * Serializable, including each array element and the last-wicket object.
 */
package com.sylalix.mobile.cricket.summarybean;

import java.io.Serializable;

public class Summary_Innings  implements Serializable {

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
    private String playerOfTheMatch;
    /**
     * Primitive, so it reads 0 until setInningsOrder is called. Unlike the string totals, it is
     * never null.
     */
    private int inningsOrder;
    /**
     * Defaults to false. The parcelable innings class keeps the same flag as an int, so copying
     * between the two needs an explicit true/false to number mapping.
     */
    private boolean collapseViewRequired;
    /**
     * Both arrays are null until their setters run. Callers iterating them must handle that case.
     */
    private Summary_Batsmen[] batsmen;
    private Summary_Bowlers[] bowlers;
    private Summary_LastWicket lastWicket;

    public String getByes() {
        return byes;
    }

    /**
     * Returns the stored bowlers array itself, not a copy, so changing an element through the
     * result changes this innings too. The accessor pair for this field is
     * getCricker_bowlers/setCricker_bowlers.
     */
    public Summary_Bowlers[] getCricker_bowlers() {
        return bowlers;
    }

    /**
     * Returns the batsmen array by reference, paired with setCricket_batsmen. A null result means
     * no batsmen were ever set.
     */
    public Summary_Batsmen[] getCricket_batsmen() {
        return batsmen;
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

    /**
     * Null until setLastWicket is called. A freshly built innings has no last wicket.
     */
    public Summary_LastWicket getLastWicket() {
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

    public boolean isCollapseViewRequired() {
        return collapseViewRequired;
    }

    public void setByes(String byes) {
        this.byes = byes;
    }

    public void setCollapseViewRequired(boolean collapseViewRequired) {
        this.collapseViewRequired = collapseViewRequired;
    }

    /**
     * Keeps the caller's array reference. Later writes to that array by the caller show through
     * getCricker_bowlers.
     */
    public void setCricker_bowlers(Summary_Bowlers[] cricker_bowlers) {
        this.bowlers = cricker_bowlers;
    }

    public void setCricket_batsmen(Summary_Batsmen[] cricket_batsmen) {
        this.batsmen = cricket_batsmen;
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

    public void setLastWicket(Summary_LastWicket lastWicket) {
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



}
