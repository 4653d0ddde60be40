/*
 * One row of the poll editor: a type string ("1" for an option row, "3" for the add row in
 * PostComposingActivity) and the text typed into it, both read and set freely.
 */
package com.sylalix.mobile.community.question;

public class PollItem {
    private String type;
    private String text;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
