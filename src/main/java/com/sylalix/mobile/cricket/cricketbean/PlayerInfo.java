/*
 * Bean with an etag, a name, a venue and an array of Team. Each Team in turn holds a Player array.
 * Any field left unset stays null.
 */
package com.sylalix.mobile.cricket.cricketbean;

public class PlayerInfo {
    private String etag;
    private String name;
    private String venue;
    private Team[] teams;

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public Team[] getTeams() {
        return teams;
    }

    public void setTeams(Team[] teams) {
        this.teams = teams;
    }
}
