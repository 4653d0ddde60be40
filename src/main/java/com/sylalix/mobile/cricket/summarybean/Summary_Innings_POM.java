/*
 * Serializable bean for one innings entry of a player: id, name, alias and image URL, plus a
 * Summary_Batsmen for batting and a Summary_Bowlers for bowling. Summary_POM holds an array of
 * these.
 */
package com.sylalix.mobile.cricket.summarybean;

import java.io.Serializable;

/**
 * Serializable counterpart of Summary_Innings_POM_P: the player of the match's figures in one innings.
 */
public class Summary_Innings_POM implements Serializable {
    private String id;
    private String name;
    private String alias;
    private String imageUrl;
    /**
     * When set, this and the bowling object are serialized with the bean, so their classes must be
     * Serializable.
     */
    private Summary_Batsmen batting;
    private Summary_Bowlers bowling;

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

    public Summary_Batsmen getBatting() {
        return batting;
    }

    public void setBatting(Summary_Batsmen batting) {
        this.batting = batting;
    }

    public Summary_Bowlers getBowling() {
        return bowling;
    }

    public void setBowling(Summary_Bowlers bowling) {
        this.bowling = bowling;
    }
}
