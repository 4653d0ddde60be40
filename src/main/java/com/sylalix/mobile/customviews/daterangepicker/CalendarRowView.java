package com.sylalix.mobile.customviews.daterangepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** One week of a month: seven cells of equal width side by side. */
public class CalendarRowView extends LinearLayout {

    public CalendarRowView(Context context) {
        this(context, null);
    }

    public CalendarRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    void addCell(View cell) {
        addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }
}
