/*
 * Serializable bean with a team's id, name, alias and an array of Overs. Unlike Team, it carries
 * no players.
 */
package com.sylalix.mobile.cricket.cricketbean;

import java.io.Serializable;

public class Teams implements Serializable {
    private String id;
    private String name;
    private String alias;
    /**
     * When the array holds entries, serializing this bean requires Overs to be Serializable;
     * otherwise writing throws NotSerializableException.
     */
    private Overs[] overs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Overs[] getOvers() {
        return overs;
    }

    public void setOvers(Overs[] overs) {
        this.overs = overs;
    }
}
