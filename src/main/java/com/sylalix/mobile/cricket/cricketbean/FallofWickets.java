/*
 * Records one fall of a wicket: the player out, the runs and overs at that point, the wicket
 * number and the manner of dismissal, all as text. Instances can be cloned and also serve as a
 * Comparator that orders entries by their runs text.
 */
package com.sylalix.mobile.cricket.cricketbean;

import java.io.Serializable;
import java.util.Comparator;

public class FallofWickets implements Serializable,Comparator<FallofWickets>,Cloneable{
    /**
     * Fields default to the empty string rather than null.
     */
    public String player= "";
    public String runs= "";
    public String wicketNum= "";
    public String overs= "";
    public String howzOut= "";

    public FallofWickets(String player,String runs, String wicketNum, String overs, String howzOut) {
        this.player = player;
        this.runs = runs;
        this.wicketNum = wicketNum;
        this.overs = overs;
        this.howzOut = howzOut;
    }

    /**
     * Shallow copy from Object.clone; all fields are Strings, so the copy's setters leave the
     * original unchanged.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getHowzOut() {
        return howzOut;
    }

    public String getOvers() {
        return overs;
    }

    public String getPlayer() {
        return player;
    }

    public String getRuns() {
        return runs;
    }

    public String getWicketNum() {
        return wicketNum;
    }

    public void setHowzOut(String howzOut) {
        this.howzOut = howzOut;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public void setRuns(String runs) {
        this.runs = runs;
    }

    public void setWicketNum(String wicketNum) {
        this.wicketNum = wicketNum;
    }

    /**
     * Leaves runs, wicketNum, overs and howzOut as "".
     */
    public FallofWickets(String player) {
        this.player = player;
    }

    @Override
    public String toString() {
        return "fallOfWickets{" +
                ", player='" + player + '\'' +
                ", runs='" + runs + '\'' +
                ", wicketNum='" + wicketNum + '\'' +
                ", overs='" + overs + '\'' +
                ", howzOut='" + howzOut + '\'' +
                '}';
    }

    /**
     * Compares runs as strings, character by character, so "120" sorts before "35". A null runs on
     * o1 throws NullPointerException.
     */
    @Override
    public int compare(FallofWickets o1, FallofWickets o2) {
        return (o1.getRuns().compareTo(o2.getRuns()));

    }
}
