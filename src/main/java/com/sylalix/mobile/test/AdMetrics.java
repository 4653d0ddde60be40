/*
 * Counts ad events for one placement: requests, fills, clicks, impressions and errors. Callers
 * bump the counters one at a time through the incr methods or overwrite them with the setters, and
 * toString prints them in a compact form. All counters start at zero as plain ints. Nothing here
 * ties them to each other, so fills may exceed requests, for example.
 */
package com.sylalix.mobile.test;

public class AdMetrics {

    int placementId;
    int requests;
    int fills;
    int clicks;
    int impressions;
    int errors;

    public AdMetrics(int placementId) {
        this.placementId = placementId;
    }

    public int getClicks() {
        return clicks;
    }

    public int getErrors() {
        return errors;
    }

    public int getFills() {
        return fills;
    }

    public int getImpressions() {
        return impressions;
    }

    public int getPlacementId() {
        return placementId;
    }

    public int getRequests() {
        return requests;
    }

    public void incrClicks() {
        clicks++;
    }

    public void incrErrors() {
        errors++;
    }

    public void incrFills() {
        fills++;
    }

    public void incrImpressions() {
        impressions++;
    }

    public void incrRequests() {
        requests++;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    public void setErrors(int errors) {
        this.errors = errors;
    }

    public void setFills(int fills) {
        this.fills = fills;
    }

    public void setImpressions(int impressions) {
        this.impressions = impressions;
    }

    public void setPlacementId(int placementId) {
        this.placementId = placementId;
    }

    public void setRequests(int requests) {
        this.requests = requests;
    }

    @Override
    public String toString() {
        // Example: placement 5 after two requests and one fill prints AdMetrics{id=5, req=2,
        // fil=1, clk=0, imp=0, err=0}.
        return "AdMetrics{" +
                "id=" + placementId +
                ", req=" + requests +
                ", fil=" + fills +
                ", clk=" + clicks +
                ", imp=" + impressions +
                ", err=" + errors +
                '}';
    }
}
