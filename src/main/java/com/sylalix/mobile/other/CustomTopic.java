/*
 * Mutable bean for one topic entry: text labels, three image URLs, keywords, a language id, a sort
 * position and a redirect page. Each field has a plain getter and setter, and no value is checked.
 */
package com.sylalix.mobile.other;

import com.sylalix.mobile.appdb.SylaLixNewsEvent;

public class CustomTopic implements SylaLixNewsEvent {

    private String altLabel;
    private String caption;
    private String imageUrl;
    private String imageUrl1;
    private String imageUrl2;
    private String keywords;
    private String label;
    private String languageId;
    /**
     * Primitive, so it reads 0 until set.
     */
    private int orderSeq;
    /**
     * CustomTopicsRecyclerViewAdapter compares this case-insensitively with "horoscope" and
     * "preference" to pick the row layout; any other value, or null, gets a blank row.
     */
    private String redirectPage;

    public String getAltLabel() {
        return altLabel;
    }

    public String getCaption() {
        return caption;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageUrl1() {
        return imageUrl1;
    }

    public String getImageUrl2() {
        return imageUrl2;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getLabel() {
        return label;
    }

    public String getLanguageId() {
        return languageId;
    }

    public int getOrderSeq() {
        return orderSeq;
    }

    public String getRedirectPage() {
        return redirectPage;
    }

    public void setAltLabel(String altLabel) {
        this.altLabel = altLabel;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageUrl1(String imageUrl1) {
        this.imageUrl1 = imageUrl1;
    }

    public void setImageUrl2(String imageUrl2) {
        this.imageUrl2 = imageUrl2;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setOrderSeq(int orderSeq) {
        this.orderSeq = orderSeq;
    }

    public void setRedirectPage(String redirectPage) {
        this.redirectPage = redirectPage;
    }
}
