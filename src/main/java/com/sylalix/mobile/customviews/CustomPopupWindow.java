package com.sylalix.mobile.customviews;

import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow placed relative to an anchor view.
 * Vertical position: 0 centre, 1 above, 2 below, 3 top edges aligned, 4 bottom edges aligned.
 * Horizontal position: 0 centre, 1 to the left, 2 to the right, 3 left edges aligned,
 * 4 right edges aligned. With fitInScreen the popup is kept inside the screen.
 */
public class CustomPopupWindow extends PopupWindow {

    public CustomPopupWindow(int width, int height) {
        super(width, height);
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos, boolean fitInScreen) {
        showOnAnchor(anchor, vertPos, horizPos, 0, 0, fitInScreen);
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        setClippingEnabled(fitInScreen);
        View content = getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        Rect a = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());

        int top;
        switch (vertPos) {
            case 1: top = a.top - height; break;
            case 2: top = a.bottom; break;
            case 3: top = a.top; break;
            case 4: top = a.bottom - height; break;
            default: top = a.centerY() - height / 2;
        }
        int left;
        switch (horizPos) {
            case 1: left = a.left - width; break;
            case 2: left = a.right; break;
            case 3: left = a.left; break;
            case 4: left = a.right - width; break;
            default: left = a.centerX() - width / 2;
        }
        showAtLocation(anchor, android.view.Gravity.NO_GRAVITY, left + x, top + y);
    }
}
