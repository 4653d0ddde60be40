/*
 * Event describing a changed CommunityPost. It carries a screen-location string, a current list
 * position and an original list position, all fixed at construction. It also carries a mutable
 * flag for comment changes.
 */
package com.sylalix.mobile.messaging.event;

import com.sylalix.mobile.community.model.CommunityPost;

public class PostInfoChangedEvent {
    private final String screenLocation;
    private final CommunityPost postObj;
    private final int position;
    private final int originalPosition;

    /**
     * Starts false and changes only through setChangesInComments. A sender must set it before the
     * event is delivered for receivers to see it.
     */
    private boolean hasChangesInComments;

    /**
     * Both positions come from the caller unchanged, and the event does not relate or check them.
     */
    public PostInfoChangedEvent(String screenLocation, int position, int originalPosition, CommunityPost postObj) {
        this.screenLocation = screenLocation;
        this.position = position;
        this.originalPosition = originalPosition;
        this.postObj = postObj;
    }

    public CommunityPost getCommunityPost() {
        return postObj;
    }

    public int getOriginalPosition() {
        return originalPosition;
    }

    public int getPosition() {
        return position;
    }

    public String getScreenLocation() {
        return screenLocation;
    }

    public boolean hasChangesInComments() {
        return hasChangesInComments;
    }

    public void setChangesInComments(boolean hasChanges) {
        hasChangesInComments = hasChanges;
    }
}
