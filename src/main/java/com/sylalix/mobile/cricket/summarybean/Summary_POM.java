/*
 * Serializable bean with a player's id, name, alias and image URL, plus an array of
 * Summary_Innings_POM entries.
 */
package com.sylalix.mobile.cricket.summarybean;

import java.io.Serializable;

public class Summary_POM implements Serializable {
    private String id;
    private String name;
    private String alias;
    private String imageUrl;
    /**
     * Each entry repeats the identity fields and adds that innings' batting and bowling objects.
     */
    private Summary_Innings_POM[] innings;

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Summary_Innings_POM[] getInnings() {
        return innings;
    }

    public void setInnings(Summary_Innings_POM[] innings) {
        this.innings = innings;
    }
}
