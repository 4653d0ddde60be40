/*
 * Cricket scorecard for a ScoreDetails entry, listing its innings; the list starts empty rather
 * than null.
 */
package com.sylalix.mobile.livescore.dto.cricket;

import java.util.LinkedList;
import java.util.List;

public class MatchScorecard {
    public List<MatchInnings> innings = new LinkedList<>();

    public List<MatchInnings> getInnings() {
        return innings;
    }

    public void setInnings(List<MatchInnings> innings) {
        this.innings = innings;
    }
}
