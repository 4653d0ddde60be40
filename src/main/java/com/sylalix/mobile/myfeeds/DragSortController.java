/*
 * Decides for each touch whether a list drag starts and then forwards the gesture to
 * DragSortListView: a down on the handle calls startDrag, a move calls dragTo, and an up or cancel
 * calls stopDrag. Events are consumed only while the list reports a drag in progress, so ordinary
 * taps and scrolls pass through to the list. onHandle maps the handle's bounds into list
 * coordinates to test whether the down landed on it.
 */
package com.sylalix.mobile.myfeeds;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Touch handler of a DragSortListView: a touch that goes down on a row's drag handle starts the
 * drag (drag init mode 0, on down), moves the row with the finger and drops it on release.
 */
public class DragSortController implements View.OnTouchListener {

    /**
     * The only init mode that is handled; with any other mode set, every down returns false and no
     * drag can start.
     */
    public static final int ON_DOWN = 0;

    private final DragSortListView listView;
    /**
     * 0 means there is no separate handle, and a down anywhere on the row can start a drag.
     */
    private int dragHandleId;
    private boolean sortEnabled = true;
    private int dragInitMode = ON_DOWN;

    public DragSortController(DragSortListView listView) {
        this.listView = listView;
    }

    public void setDragHandleId(int id) {
        dragHandleId = id;
    }

    public void setSortEnabled(boolean enabled) {
        sortEnabled = enabled;
    }

    public void setDragInitMode(int mode) {
        dragInitMode = mode;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!sortEnabled || dragInitMode != ON_DOWN)
                    return false;
                // pointToPosition returns an adapter position, or INVALID_POSITION for a point
                // between or outside rows.
                int position = listView.pointToPosition((int) event.getX(), (int) event.getY());
                if (position == AdapterView.INVALID_POSITION || !onHandle(position, event))
                    return false;
                // Returning startDrag's result means the down is consumed only if the list
                // actually began a drag.
                return listView.startDrag(position, event.getY());
            case MotionEvent.ACTION_MOVE:
                if (!listView.isDragging())
                    return false;
                listView.dragTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!listView.isDragging())
                    return false;
                listView.stopDrag(event.getX(), event.getY());
                return true;
            default:
                // Other actions, such as a second pointer, are claimed only while a drag is
                // running.
                return listView.isDragging();
        }
    }

    private boolean onHandle(int position, MotionEvent event) {
        // Child views are indexed from the first visible row, so adapter position 12 with row 10
        // first visible is child 2; a row scrolled off screen gives null.
        View row = listView.getChildAt(position - listView.getFirstVisiblePosition());
        if (row == null)
            return false;
        View handle = dragHandleId != 0 ? row.findViewById(dragHandleId) : row;
        if (handle == null)
            return false;
        Rect rect = new Rect();
        handle.getHitRect(rect);
        if (handle != row) {
            // The hit rect is relative to the handle's parent; move it into list coordinates.
            View parent = (View) handle.getParent();
            // Each ancestor below the row adds its left and top, then the row adds its own: a
            // handle hit rect at (4,4) inside a container at (100,8) becomes (104,12) in row
            // space, and a row at top 300 moves it to (104,312).
            while (parent != null && parent != row) {
                rect.offset(parent.getLeft(), parent.getTop());
                parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
            }
            rect.offset(row.getLeft(), row.getTop());
        }
        // The test uses the event's x and y as given, the same coordinates that were passed to
        // pointToPosition.
        return rect.contains((int) event.getX(), (int) event.getY());
    }
}
