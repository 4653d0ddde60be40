/*
 * Holds one bowler's figures as mutable fields, again keeping every figure as text. It has a full
 * constructor and an id-and-name constructor that leaves the figures at their defaults. clone
 * supplies a field-by-field copy for callers that need a snapshot.
 */
package com.sylalix.mobile.cricket.cricketbean;

import java.io.Serializable;

public class Bowler implements Serializable, Cloneable {
    public String id;
    public String name;
    public String runs= "0";
    /**
     * overs and economy default to "0.0", while runs, wickets and maindenOvers default to "0".
     */
    public String overs= "0.0";
    public String wickets= "0";
    public String maindenOvers= "0";
    public String economy= "0.0";
    public boolean striker;
    /**
     * Has package access, unlike the other fields, so code outside this package reaches it only
     * through getType and setType.
     */
    int type;

    /**
     * Shallow copy from Object.clone, allowed because the class implements Cloneable. All fields
     * are Strings, a boolean or an int, so setter changes on the copy do not reach the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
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

    public int getType() {
        return type;
    }

    public String getWickets() {
        return wickets;
    }

    public boolean isStriker() {
        return striker;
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

    public void setStriker(boolean striker) {
        this.striker = striker;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }

    public Bowler(String id, String name,String runs, String overs, String wickets, String maindenOvers, String economy,boolean striker,int type) {
        this.id = id;
        this.name = name;
        this.runs = runs;
        this.overs = overs;
        this.wickets = wickets;
        this.maindenOvers = maindenOvers;
        this.economy = economy;
        this.striker = striker;
        this.type = type;
    }
    /**
     * Figures keep their field defaults, striker is false and type is 0.
     */
    public Bowler(String id, String name) {
        this.id = id;
        this.name = name;
    }
    /**
     * Lists every field except type.
     */
    @Override
    public String toString() {
        return "Bowler{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", runs='" + runs + '\'' +
                ", overs='" + overs + '\'' +
                ", wickets='" + wickets + '\'' +
                ", maindenOvers='" + maindenOvers + '\'' +
                ", economy='" + economy + '\'' +
                ", striker=" + striker +
                '}';
    }
}
