/*
 * Plain data for one team's innings within a MatchScorecard: team name, short name, id and image,
 * plus runs scored, overs and wickets. The fields are public and can also be reached through
 * getters and setters, which only read or assign them and perform no checks.
 */
package com.sylalix.mobile.livescore.dto.cricket;

public class MatchInnings {
    public int inningId;
    public String teamName;
    public String teamNameShort;
    public String teamImageUrl;
    public int teamId;
    public int score;
    public double overs;
    public int wickets;

    public int getInningId() {
        return inningId;
    }

    public double getOvers() {
        return overs;
    }

    public int getScore() {
        return score;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getTeamImageUrl() {
        return teamImageUrl;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamNameShort() {
        return teamNameShort;
    }

    public int getWickets() {
        return wickets;
    }

    public void setInningId(int inningId) {
        this.inningId = inningId;
    }

    public void setOvers(double overs) {
        this.overs = overs;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTeamImageUrl(String teamImageUrl) {
        this.teamImageUrl = teamImageUrl;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamNameShort(String teamNameShort) {
        this.teamNameShort = teamNameShort;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }
}
