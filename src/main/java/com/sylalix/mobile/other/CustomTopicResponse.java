/*
 * Carries one fetched batch of topics: the items, an etag, and separate error, no-data and success
 * messages, each with a plain getter and setter.
 */
package com.sylalix.mobile.other;

import java.util.List;

public class CustomTopicResponse {
    static final long serialVersionUID = 9223372036854775806L;

    private String errorMsg;

    private String etag;

    /**
     * Stays null until setItems is called, so callers must check it before iterating.
     */
    private List<CustomTopic> items;

    public String getNoDataMsg() {
        return noDataMsg;
    }

    private String noDataMsg;

    private String successMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getEtag() {
        return etag;
    }

    public List<CustomTopic> getItems() {
        return items;
    }

    public String getSuccessMsg() {
        return successMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setItems(List<CustomTopic> items) {
        this.items = items;
    }

    public void setNoDataMsg(String noDataMsg) {
        this.noDataMsg = noDataMsg;
    }

    public void setSuccessMsg(String successMsg) {
        this.successMsg = successMsg;
    }
}
