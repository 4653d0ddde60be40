/*
 * Holds one live-update reply: the refresh interval in seconds, the etag to send back next time, a
 * visibility index and the score entries. getFilteredData replaces the entry list, and the index
 * field is read through getVisibilityIndex.
 */
package com.sylalix.mobile.livescore.dto;

import java.util.LinkedList;
import java.util.List;

public class LiveScoreResponse {
    public int refreshInterval;
    public String etag;
    public int index;
    public List<ScoreDetails> response = new LinkedList<>();

    public String getEtag() {
        return etag;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public List<ScoreDetails> getResponse() {
        return response;
    }

    public int getVisibilityIndex() {
        return index;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setRefreshInterval(int refreshInterval) {
        this.refreshInterval = refreshInterval;
    }

    public void setResponse(List<ScoreDetails> response) {
        this.response = response;
    }

    public void setVisibilityIndex(int index) {
        this.index = index;
    }
}
