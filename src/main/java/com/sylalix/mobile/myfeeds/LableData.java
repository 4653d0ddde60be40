/*
 * Carries an etag string together with an array of Label objects; the setters store the given
 * references as they are and do no checks.
 */
package com.sylalix.mobile.myfeeds;

public class LableData {

    private String etag;
    private Label[] labels;

    public String getEtag() {
        return etag;
    }

    public Label[] getLabels() {
        return labels;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setLabels(Label[] labels) {
        this.labels = labels;
    }
}
