/*
 * Holds one state option as a plain bean with the same fields as Language plus a languageId, so a
 * state carries ids for both its country and its language. Every field is set and read through
 * accessors that do no validation.
 */
package com.sylalix.mobile.filters;

public class State {

    private String id;
    private String label;
    private String altLabel;
    private String imageUri;
    private String countryId;
    /**
     * Links to a language by id only; nothing here checks that the id exists.
     */
    private String languageId;
    /**
     * Ordering key kept as a String rather than a number.
     */
    private String orderSeq;
    /**
     * Both flags default to false until set.
     */
    private boolean disabled;
    private boolean userDefault;

    public String getAltLabel() {
        return altLabel;
    }

    public String getCountryId() {
        return countryId;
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

    public String getLanguageId() {
        return languageId;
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

    public void setCountryId(String countryId) {
        this.countryId = countryId;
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

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setOrderSeq(String orderSeq) {
        this.orderSeq = orderSeq;
    }

    public void setUserDefault(boolean userDefault) {
        this.userDefault = userDefault;
    }

   
}
