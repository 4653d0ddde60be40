/*
 * Serializable holder for graph data made of an id, a status, an etag and an array of Teams. The
 * array is reached through getGraphteams and setGraphteams, whose names differ from the field's.
 */
package com.sylalix.mobile.cricket.cricketbean;

import java.io.Serializable;

public class GraphInfo implements Serializable {
    private String id;
    private String status;
    private String etag;

    private Teams[] teams;

    public String getEtag() {
        return etag;
    }

    /**
     * Returns the array itself, not a copy.
     */
    public Teams[] getGraphteams() {
        return teams;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setGraphteams(Teams[] teams) {
        this.teams = teams;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
