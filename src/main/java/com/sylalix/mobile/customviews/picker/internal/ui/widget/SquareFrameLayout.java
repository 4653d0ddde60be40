/*
 * FrameLayout whose height is measured from the width constraint, which keeps the cell square.
 */
package com.sylalix.mobile.customviews.picker.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** FrameLayout as tall as it is wide (a grid cell). */
public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so the height follows the width. A cell
        // given exactly 300px of width is measured 300px tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
