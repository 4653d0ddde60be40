/*
 * Country entry of id, label name, image URI and alternative label, set once by the constructor.
 * No accessors are declared.
 */
package com.sylalix.mobile.filterbean;

public class CountryModel {
    private int id;
    private String labelName;
    private String imageUri;
    private String altLabel;

    public CountryModel(int id, String labelName, String imageUri, String altLabel) {
        this.id = id;
        this.labelName = labelName;
        this.imageUri = imageUri;
        this.altLabel = altLabel;
    }
}
