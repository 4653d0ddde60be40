package com.sylalix.mobile.pushnotifications;

import java.io.Serializable;

/**
 * The expanded (rich) text of a push notification: title and description.
 */
public class RichNotification implements Serializable {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
