/*
 * Holds one channel's data as a mutable bean: two display labels, an image URI, identifiers for
 * country, genre, language and state, an ordering value, and disabled and userDefault flags. No
 * setter checks or converts its input, so a new instance has null strings and both flags false
 * until each is set.
 */
package com.sylalix.mobile.filters;

public class Channel {

    /**
     * Separate from label; each getter returns only its own field, so neither falls back to the
     * other when null.
     */
    private String altLabel;

    private String countryId;

    private boolean disabled;

    private String genreId;

    private String id;

    private String imageUri;

    private String label;

    private String languageId;

    /**
     * Kept as text, so ordering by it with String comparison puts "10" before "9"; numeric
     * ordering needs the value parsed first.
     */
    private String orderSeq;

    private String stateId;

    private boolean userDefault;

    public String getAltLabel() {
        return altLabel;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getGenreId() {
        return genreId;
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

    public String getStateId() {
        return stateId;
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

    public void setGenreId(String genreId) {
        this.genreId = genreId;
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

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setUserDefault(boolean userDefault) {
        this.userDefault = userDefault;
    }
}
