/*
 * Event carrying one content-type string, which is fixed when the event is built.
 */
package com.sylalix.mobile.messaging.event;

public class NotificationsDeleteEvent {


    private final String contentType;

    public NotificationsDeleteEvent(String contentType) {
        this.contentType = contentType;
    }


    public String getContentType() {
        return contentType;
    }


}
