/*
 * Carries the summary of one over as a mutable, serializable bean: each field is set through its
 * setter and read back through its getter, with no checks or derived values. Java serialization of
 * an instance also serializes the balls array, so it only succeeds when the array's elements are
 * themselves serializable.
 */
package com.sylalix.mobile.cricket.summarybean;

import java.io.Serializable;

public class Summary_RecentOvers implements Serializable {
    private int overNum;
    private String bowler;
    private int runs;
    private int wickets;
    private int extras;
    private String stats;
    private int currentRuns;
    private int currentWickets;
    /**
     * Kept as a boolean here, whereas the parcelable form of the over stores the same flag as an
     * int.
     */
    private boolean completed;
    private Summary_Balls[] balls;

    public Summary_Balls[] getBalls() {
        return balls;
    }

    public String getBowler() {
        return bowler;
    }

    public int getCurrentRuns() {
        return currentRuns;
    }

    public int getCurrentWickets() {
        return currentWickets;
    }

    public int getExtras() {
        return extras;
    }

    public int getOverNum() {
        return overNum;
    }

    public int getRuns() {
        return runs;
    }

    public int getWickets() {
        return wickets;
    }

    public boolean isCompleted() {
        return completed;
    }

    public String getStats() {
        return stats;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show through getBalls.
     */
    public void setBalls(Summary_Balls[] balls) {
        this.balls = balls;
    }

    public void setBowler(String bowler) {
        this.bowler = bowler;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setCurrentRuns(int currentRuns) {
        this.currentRuns = currentRuns;
    }

    public void setCurrentWickets(int currentWickets) {
        this.currentWickets = currentWickets;
    }

    public void setExtras(int extras) {
        this.extras = extras;
    }

    public void setOverNum(int overNum) {
        this.overNum = overNum;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public void setStats(String stats) {
        this.stats = stats;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }
}
