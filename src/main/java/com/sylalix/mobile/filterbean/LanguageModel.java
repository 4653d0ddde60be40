/*
 * Language entry holding id, label name, order sequence, country id, image URI, user-default and
 * disable values, and alternative label. All are set by one constructor, and no accessors are
 * declared.
 */
package com.sylalix.mobile.filterbean;

public class LanguageModel {
    private int id;
    private String labelName;
    private int orderSeq;
    private int countryId;
    private String imageUri;
    private int userDefault;
    private int disable;
    private String altLabel;

    /**
     * Several int arguments sit next to each other, such as orderSeq and countryId, or userDefault
     * and disable, so swapping them is not caught at compile time.
     */
    public LanguageModel(int id, String labelName, int orderSeq, int countryId, String imageUri, int userDefault,
                         int disable, String altLabel) {
        this.id = id;
        this.labelName = labelName;
        this.orderSeq = orderSeq;
        this.countryId = countryId;
        this.imageUri = imageUri;
        this.userDefault = userDefault;
        this.disable = disable;
        this.altLabel = altLabel;
    }
}
