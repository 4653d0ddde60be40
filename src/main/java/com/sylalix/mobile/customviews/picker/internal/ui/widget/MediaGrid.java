package com.sylalix.mobile.customviews.picker.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Square cell of the media grid, the root of media_grid_item. */
public class MediaGrid extends SquareFrameLayout {

    public MediaGrid(Context context) {
        super(context);
    }

    public MediaGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaGrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
