/*
 * Serializable bean with an id, name, type and an array of ContestChild entries. ContestParentP
 * holds the same fields as a Parcelable, with an ArrayList of ContestChildP.
 */
package com.sylalix.mobile.cricket.cricketbean;

import java.io.Serializable;

public class ContestParent implements Serializable {
    private String id;
    private String name;
    private String type;
    /**
     * Java serialization writes each element, so ContestChild must be Serializable whenever this
     * array holds entries.
     */
    private ContestChild[] contests;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ContestChild[] getContests() {
        return contests;
    }

    public void setContests(ContestChild[] contests) {
        this.contests = contests;
    }
}
