/*
 * Holds one batter's line in a scorecard as mutable public fields, with every count kept as text
 * rather than as a number. An instance starts from either the full constructor or the id-and-name
 * constructor, which leaves the counters at their "0" defaults. Its values then change through the
 * setters or directly through the public fields. clone gives a field-by-field copy, and compare
 * lets any instance act as a Comparator that orders batters by the runs text.
 */
package com.sylalix.mobile.cricket.cricketbean;

import java.io.Serializable;
import java.util.Comparator;

public class Batsman implements Serializable,Comparator<Batsman>,Cloneable{
    public String id;
    public String name;
    /**
     * Counters default to the string "0", so a batter built with only id and name shows zeros
     * rather than null.
     */
    public String runs= "0";
    public String balls= "0";
    public String fours= "0";
    public String sixes= "0";
    public String strikeRate= "0";
    public boolean out =false;
    /**
     * outType and dismissedAt have no default and stay null until set.
     */
    public String outType;
    public int type ;
    public String dismissedAt;
    public boolean striker;
    
    /**
     * Shallow copy from Object.clone, allowed because the class implements Cloneable. Every field
     * is a String, boolean or int, and the setters replace references rather than editing strings,
     * so changing the copy through its setters leaves the original untouched.
     */
    public Object clone() throws CloneNotSupportedException {
       return super.clone();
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

    public int getType() {
        return type;
    }

    public boolean isOut() {
        return out;
    }

    public boolean isStriker() {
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

    public void setOut(boolean out) {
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

    public void setStriker(boolean striker) {
        this.striker = striker;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Batsman(String id, String name ,String runs, String balls, String fours, String sixes, String strikeRate, boolean out,boolean striker,int type) {
        this.id = id;
        this.name = name;
        this.runs = runs;
        this.balls = balls;
        this.fours = fours;
        this.sixes = sixes;
        this.strikeRate = strikeRate;
        this.out = out;
        this.striker = striker;
        this.type = type;
    }
    /**
     * Leaves the counters at "0", out and striker false, type 0, and outType and dismissedAt null.
     */
    public Batsman(String id, String name) {
        this.id = id;
        this.name = name;
    }


    @Override
    public String toString() {
        return "Batsman{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", runs='" + runs + '\'' +
                ", balls='" + balls + '\'' +
                ", fours='" + fours + '\'' +
                ", sixes='" + sixes + '\'' +
                ", strikeRate='" + strikeRate + '\'' +
                ", out=" + out +
                ", outType='" + outType + '\'' +
                ", dismissedAt='" + dismissedAt + '\'' +
                ", striker=" + striker +
                "'}";
    }

    /**
     * Ignores this instance and compares runs with String.compareTo, which goes character by
     * character: "45" sorts before "7" because '4' precedes '7'. A null runs on o1 throws
     * NullPointerException.
     */
    @Override
    public int compare(Batsman o1, Batsman o2) {
         return o1.getRuns().compareTo(o2.getRuns());
    }
}
