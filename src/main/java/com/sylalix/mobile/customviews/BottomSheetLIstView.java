package com.sylalix.mobile.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * ListView for bottom sheets: while the list can still scroll up, it keeps the touch from the
 * sheet, so scrolling the list does not drag the sheet down.
 */
public class BottomSheetLIstView extends ListView {

    public BottomSheetLIstView(Context context) {
        super(context);
    }

    public BottomSheetLIstView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetLIstView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (canScrollVertically(-1) && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(canScrollVertically(-1));
        }
        return super.onTouchEvent(event);
    }
}
