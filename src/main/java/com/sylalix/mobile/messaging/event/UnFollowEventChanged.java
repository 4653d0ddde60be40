/*
 * Event reporting an unfollow state, optionally together with the position of the affected item in
 * a list.
 */
package com.sylalix.mobile.messaging.event;

public class UnFollowEventChanged {
    private boolean isUnFollow;
    private int positionInList;

    /**
     * Events built with this constructor report position 0, the same value as the first row.
     */
    public UnFollowEventChanged(boolean isUnFollow) {
        this.isUnFollow = isUnFollow;
    }

    public int getPositionInList() {
        return positionInList;
    }

    public boolean isUnFollow() {
        return isUnFollow;
    }

    public UnFollowEventChanged(boolean isUnFollow, int positionInList) {
        this.isUnFollow = isUnFollow;
        this.positionInList = positionInList;
    }


}
