/*
 * Holds one match record in mutable fields, each with a getter and a setter, and has no logic or
 * validation. Every value is kept as a String except innings, which is a List of InningsP. Flags
 * such as live and times such as startTs therefore stay as raw text, and callers must parse them.
 * There is no explicit constructor, so every field stays null until its setter runs.
 */
package com.sylalix.mobile.cricket.cricketviews;

import java.util.List;

public class MatchP {

    private String description;
    private String format;
    private String imageUrl;
    /**
     * This is the only field that is not a String; each entry describes one innings.
     */
    private List<InningsP> innings;
    private String keywords;
    /**
     * Kept as text rather than a boolean, so callers decide how to read it.
     */
    private String live;
    private String matchId;
    private String matchPk;
    private String name;
    private String result;
    private String series;
    private String shortName;
    /**
     * The start time as an unparsed string.
     */
    private String startTs;
    private String status;
    private String venue;

    public String getDescription() {
        return description;
    }

    public String getFormat() {
        return format;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<InningsP> getInnings() {
        return innings;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getLive() {
        return live;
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

    public String getResult() {
        return result;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getInnings.
     */
    public void setInnings(List<InningsP> innings) {
        this.innings = innings;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLive(String live) {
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

    public void setResult(String result) {
        this.result = result;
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
}
