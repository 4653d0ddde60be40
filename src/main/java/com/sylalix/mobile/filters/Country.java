/*
 * Holds one country's data as a mutable bean: two labels, an image URI, a string id, an ordering
 * value and two flags, and marks it as a SylaLixNewsEvent. Setters store their input unchecked.
 */
package com.sylalix.mobile.filters;

import com.sylalix.mobile.appdb.SylaLixNewsEvent;

public class Country implements SylaLixNewsEvent {

    private String altLabel;

    private String id;

    private String imageUri;

    private String label;

    /**
     * Text, so String comparison orders "10" before "9".
     */
    private String orderSeq;

    private boolean disabled;

    private boolean userDefault;

    public String getAltLabel() {
        return altLabel;
    }

    public String getId() {
        return id;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getLabel() {
        return label;
    }

    public String getOrderSeq() {
        return orderSeq;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isUserDefault() {
        return userDefault;
    }

    public void setAltLabel(String altLabel) {
        this.altLabel = altLabel;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOrderSeq(String orderSeq) {
        this.orderSeq = orderSeq;
    }

    public void setUserDefault(boolean userDefault) {
        this.userDefault = userDefault;
    }

    /**
     * Leaves out altLabel; nulls print as the text null, so a bare instance gives
     * Country{id='null', label='null', imageUri='null', userDefault=false, orderSeq='null',
     * disabled=false}.
     */
    @Override
    public String toString() {
        return "Country{" +
                "id='" + id + '\'' +
                ", label='" + label + '\'' +
                ", imageUri='" + imageUri + '\'' +
                ", userDefault=" + userDefault +
                ", orderSeq='" + orderSeq + '\'' +
                ", disabled=" + disabled +
                '}';
    }
}
