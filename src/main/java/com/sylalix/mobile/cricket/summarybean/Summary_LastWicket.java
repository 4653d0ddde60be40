/*
 * Serializable holder for the batsman dismissed at the last wicket, with no logic beyond getters
 * and setters. It keeps id, name, runs, balls, fours, sixes and strike rate as strings, how and at
 * what point they were out as strings, and striker and out as booleans. Summary_Innings keeps one
 * of these in its lastWicket field. The parcelable counterpart stores the two flags as ints
 * instead.
 */
package com.sylalix.mobile.cricket.summarybean;

import java.io.Serializable;

public class Summary_LastWicket  implements Serializable {
    private String id;

    private String name;

    private String runs;

    private String balls;

    private String fours;

    private String sixes;

    private String strikeRate;

    /**
     * Both booleans default to false, so an instance whose setters were never called reports not
     * the striker and not out.
     */
    private boolean striker;

    private boolean out;

    private String outType;

    /**
     * Plain text with no format enforced. The object stores whatever the caller supplies.
     */
    private String dismissedAt;

    public Summary_LastWicket() {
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

    /**
     * Reports only the flag last set. It is not derived from outType or dismissedAt, so the two
     * can disagree.
     */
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
}
