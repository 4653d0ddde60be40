/*
 * Holds one language option as a plain bean: ids, display labels, an image address, a country id,
 * an ordering key, and disabled and user-default flags, each set and read through accessors that
 * do no checks.
 */
package com.sylalix.mobile.filters;

public class Language {
    private String id;
    private String label;
    private String altLabel;
    private String imageUri;
    private String countryId;
    /**
     * Ordering key kept as a String rather than a number.
     */
    private String orderSeq;
    /**
     * Both flags start false until their setters are called.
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

    public void setOrderSeq(String orderSeq) {
        this.orderSeq = orderSeq;
    }

    public void setUserDefault(boolean userDefault) {
        this.userDefault = userDefault;
    }

    

}
