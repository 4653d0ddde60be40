/*
 * Holds one bowler's figures in an innings summary as a mutable Serializable bean. Every figure,
 * including overs, runs, wickets and economy, is kept as a String, and only the striker flag is a
 * boolean. The class has no logic beyond its accessors.
 */
package com.sylalix.mobile.cricket.summarybean;

import java.io.Serializable;

public class Summary_Bowlers implements Serializable {
    private String id;
    private String name;
    private String overs;
    private String maindenOvers;
    private String runs;
    private String wickets;
    private String economy;
    /**
     * striker is a boolean that defaults to false, and nothing here limits how many bowlers in a
     * list can have it set.
     */
    private boolean striker;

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

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }
}
