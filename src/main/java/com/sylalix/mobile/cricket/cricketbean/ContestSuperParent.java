/*
 * Groups a match's contests under a match name, caption and etag, keeping the contests as a
 * ContestParent array. Java serialization of an instance also serializes each array element.
 */
package com.sylalix.mobile.cricket.cricketbean;

import java.io.Serializable;

public class ContestSuperParent implements Serializable {
    private String matchName;
    private String caption;
    private String etag;
    private ContestParent[] contests;

    public String getCaption() {
        return caption;
    }

    /**
     * Returns the array itself, not a copy, so element changes show through every holder.
     */
    public ContestParent[] getContests() {
        return contests;
    }

    public String getEtag() {
        return etag;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setContests(ContestParent[] contests) {
        this.contests = contests;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }
}
