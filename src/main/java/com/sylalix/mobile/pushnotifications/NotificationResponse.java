/*
 * Holds one batch of PushNotification items with an etag and a nextBatchId token. The class has
 * only getters and setters and no defaults, so any field not set stays null.
 */
package com.sylalix.mobile.pushnotifications;

import java.util.List;

public class NotificationResponse {
    private String etag;
    private String nextBatchId;
    private List<PushNotification> notifications;

    public String getEtag() {
        return etag;
    }

    public String getNextBatchId() {
        return nextBatchId;
    }

    public List<PushNotification> getNotifications() {
        return notifications;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setNextBatchId(String nextBatchId) {
        this.nextBatchId = nextBatchId;
    }

    public void setNotifications(List<PushNotification> notifications) {
        this.notifications = notifications;
    }
}
