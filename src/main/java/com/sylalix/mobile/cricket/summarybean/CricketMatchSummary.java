/*
 * Holds one match's summary as a mutable bean. It has string fields for identity, naming, venue,
 * timing and result, a live flag and a refresh interval, plus arrays of nested Summary_RecentOvers
 * and Summary_Innings and a single Summary_POM. Every field is set and read through its own
 * accessor with no validation or copying, so the getters return the same array instances that were
 * passed to the setters. Because it implements Serializable, any non-null nested object it holds
 * must also be serializable for the whole object to serialize. MatchSummaryParceble carries the
 * same data in Parcelable form, using lists in place of arrays and an int in place of the live
 * flag.
 */
package com.sylalix.mobile.cricket.summarybean;

import java.io.Serializable;
import java.util.Arrays;

public class CricketMatchSummary implements Serializable {

    /**
     * etag is only stored, returned and printed by toString; nothing in this class reads it for
     * any decision.
     */
    private String etag;
    private String matchId;
    private String matchPk;
    private String name;
    private String shortName;
    private String series;
    private String venue;
    private String format;
    /**
     * startTs is kept as a String, so nothing here checks its format, and any conversion to a time
     * is left to the caller.
     */
    private String startTs;
    private String result;
    private String description;
    private String status;
    /**
     * live defaults to false and secondsToRefresh defaults to 0 when they are never set, since
     * both are primitives.
     */
    private boolean live;
    private String keywords;
    private String imageUrl;
    private int secondsToRefresh;
    /**
     * recentOverStats and recentOvers are independent arrays, and no code here keeps their lengths
     * or order in step.
     */
    private String[] recentOverStats;
    private Summary_RecentOvers[] recentOvers;
    private Summary_Innings[] innings;
    private Summary_POM playerOfTheMatch;

    public String getDescription() {
        return description;
    }

    public String getEtag() {
        return etag;
    }

    public String getFormat() {
        return format;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the stored array itself rather than a copy, so changing its elements also changes
     * what this object holds.
     */
    public Summary_Innings[] getInnings() {
        return innings;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchPk() {
        return matchPk;
    }

    public String getName() {
        return name;
    }

    public Summary_POM getPlayerOfTheMatch() {
        return playerOfTheMatch;
    }

    /**
     * Like the other array getters, this returns the live array reference, which may be null if it
     * was never set.
     */
    public String[] getRecentOverStats() {
        return recentOverStats;
    }

    public Summary_RecentOvers[] getRecentOvers() {
        return recentOvers;
    }

    public String getResult() {
        return result;
    }

    public int getSecondsToRefresh() {
        return secondsToRefresh;
    }

    public String getSeries() {
        return series;
    }

    public String getShortName() {
        return shortName;
    }

    public String getStartTs() {
        return startTs;
    }

    public String getStatus() {
        return status;
    }

    public String getVenue() {
        return venue;
    }

    public boolean isLive() {
        return live;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInnings(Summary_Innings[] innings) {
        this.innings = innings;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchPk(String matchPk) {
        this.matchPk = matchPk;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayerOfTheMatch(Summary_POM playerOfTheMatch) {
        this.playerOfTheMatch = playerOfTheMatch;
    }

    public void setRecentOverStats(String[] recentOverStats) {
        this.recentOverStats = recentOverStats;
    }

    public void setRecentOvers(Summary_RecentOvers[] recentOvers) {
        this.recentOvers = recentOvers;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSecondsToRefresh(int secondsToRefresh) {
        this.secondsToRefresh = secondsToRefresh;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStartTs(String startTs) {
        this.startTs = startTs;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    /**
     * Builds a debug string from most fields. Arrays pass through Arrays.toString, which prints
     * "null" for a null array and otherwise each element's own toString. keywords,
     * secondsToRefresh and playerOfTheMatch are not included in the output.
     */
    @Override
    public String toString() {
        return "Match_Summary{" +
                "matchId='" + matchId + '\'' +
                ", matchPk='" + matchPk + '\'' +
                ", name='" + name + '\'' +
                ", shortName='" + shortName + '\'' +
                ", series='" + series + '\'' +
                ", venue='" + venue + '\'' +
                ", format='" + format + '\'' +
                ", startTs='" + startTs + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", status='" + status + '\'' +
                ", result='" + result + '\'' +
                ", description='" + description + '\'' +
                ", status='" + status + '\'' +
                ", etag='" + etag + '\'' +
                ", live=" + live +
                ", recentOvers='" + Arrays.toString(recentOvers)  +", recentOverStats="  + Arrays.toString(recentOverStats) +
                ", innings=" + Arrays.toString(innings) +
                '}';
    }
}
