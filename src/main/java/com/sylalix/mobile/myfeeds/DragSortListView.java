package com.sylalix.mobile.myfeeds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * ListView whose rows can be dragged to a new place: the DragSortController starts a drag from a
 * row's handle, the row follows the finger, and on release the DropListener is told the old and
 * new positions so the adapter can move the item.
 */
public class DragSortListView extends ListView {

    public interface DropListener {
        void drop(int from, int to);
    }

    private DropListener dropListener;
    private boolean dragEnabled = true;
    private int dragFrom = INVALID_POSITION;
    private View dragView;
    private float downY;

    public DragSortListView(Context context) {
        super(context);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragSortListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The controller lifts and moves the dragged row; it receives this list's touches. */
    public void setFloatViewManager(DragSortController manager) {
        setOnTouchListener(manager);
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setDropListener(DropListener listener) {
        dropListener = listener;
    }

    boolean isDragging() {
        return dragView != null;
    }

    boolean startDrag(int position, float y) {
        if (!dragEnabled || position == INVALID_POSITION)
            return false;
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row == null)
            return false;
        dragFrom = position;
        dragView = row;
        downY = y;
        dragView.setAlpha(0.7f);
        dragView.setElevation(8 * getResources().getDisplayMetrics().density);
        return true;
    }

    void dragTo(float y) {
        if (dragView != null) {
            dragView.setTranslationY(y - downY);
        }
    }

    void stopDrag(float x, float y) {
        if (dragView == null)
            return;
        dragView.setTranslationY(0f);
        dragView.setAlpha(1f);
        dragView.setElevation(0f);
        dragView = null;
        int to = pointToPosition((int) x, (int) y);
        if (to == INVALID_POSITION) {
            to = y < 0 ? getFirstVisiblePosition() : getLastVisiblePosition();
        }
        int headers = getHeaderViewsCount();
        int from = dragFrom;
        dragFrom = INVALID_POSITION;
        if (dropListener != null && to != INVALID_POSITION) {
            dropListener.drop(from - headers, Math.max(0, to - headers));
        }
    }
}
