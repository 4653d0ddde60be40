/*
 * Event with two forms. One carries a list position and a list item count, and the other wraps
 * another event of the same type. Each constructor fills only its own fields and leaves the others
 * at 0 or null, so a receiver has to know which form was sent.
 */
package com.sylalix.mobile.messaging.event;

public class FloatingActionBarHideEvent {

    private int position;
    private int listCount;
    /**
     * Set only by the wrapping constructor or its setter. It stays null for events built from a
     * position and count.
     */
    private FloatingActionBarHideEvent floatingActionBarHideEvent;

    public FloatingActionBarHideEvent(int position, int listCount) {
        this.position = position;
        this.listCount = listCount;

    }

    public FloatingActionBarHideEvent getFloatingActionBarHideEvent() {
        return floatingActionBarHideEvent;
    }

    public int getListCount() {
        return listCount;
    }

    public int getPosition() {
        return position;
    }

    public void setFloatingActionBarHideEvent(FloatingActionBarHideEvent floatingActionBarHideEvent) {
        this.floatingActionBarHideEvent = floatingActionBarHideEvent;
    }

    public void setListCount(int listCount) {
        this.listCount = listCount;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    /**
     * This form leaves position and listCount at 0.
     */
    public FloatingActionBarHideEvent(FloatingActionBarHideEvent floatingActionBarHideEvent) {
        this.floatingActionBarHideEvent = floatingActionBarHideEvent;

    }

}
