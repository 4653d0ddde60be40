/*
 * Bean with only a player name, held in Team's players array.
 */
package com.sylalix.mobile.cricket.cricketbean;

public class Player {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
