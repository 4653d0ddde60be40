package com.sylalix.mobile.pagination;

/**
 * One piece of a description: text (type 1) or an image URL (type 2).
 */
public class DescriptionSplit {
    private String textOrUrl;
    private int type;

    public DescriptionSplit(String textOrUrl, int type) {
        this.textOrUrl = textOrUrl;
        this.type = type;
    }

    public String getTextOrUrl() {
        return textOrUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
