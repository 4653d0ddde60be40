/*
 * Event reporting a follow state, optionally together with the position of the affected item in a
 * list.
 */
package com.sylalix.mobile.messaging.event;

public class FollowEventChanged {
    private boolean isFollow;
    private int positionInList;

    /**
     * Events built with this constructor report position 0, the same value as the first row.
     */
    public FollowEventChanged(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public int getPositionInList() {
        return positionInList;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public FollowEventChanged(boolean isFollow, int positionInList) {
        this.isFollow = isFollow;
        this.positionInList = positionInList;
    }


}
