/*
 * Plain mutable holder for one label: an id, a main and an alternative text, two image references,
 * a table name and a disabled flag. Each field has its own getter and setter with no checks, so
 * any string field may be null.
 */
package com.sylalix.mobile.myfeeds;

public class Label {
    private String id;
    private String label;
    private String altLabel;
    private String imageUri;
    private String imageUrl;
    private String tableName;
    private boolean disabled;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAltLabel() {
        return altLabel;
    }

    public void setAltLabel(String altLabel) {
        this.altLabel = altLabel;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public Label() {
    }

    /**
     * Sets only the table name and text. The id, the alternative text and both image fields stay
     * null, and disabled stays false, until their setters are called.
     */
    public Label(String tableName, String label) {
        this.tableName = tableName;
        this.label = label;
    }
}
