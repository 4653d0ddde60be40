/*
 * Bean pairing a team name with its Player array; PlayerInfo holds an array of these.
 */
package com.sylalix.mobile.cricket.cricketbean;

public class Team {
    private String name;
    private Player[] players;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Player[] getPlayers() {
        return players;
    }

    public void setPlayers(Player[] players) {
        this.players = players;
    }
}
