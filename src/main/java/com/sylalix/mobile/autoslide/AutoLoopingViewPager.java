/*
 * Before the normal ViewPager measure pass, measures each child page with no height limit and
 * turns a non-exact height into an exact one equal to the tallest page.
 */
package com.sylalix.mobile.autoslide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * LoopingViewPager whose height follows its content: with a wrap_content height it takes the
 * height of its tallest page.
 */
public class AutoLoopingViewPager extends LoopingViewPager {

    public AutoLoopingViewPager(Context context) {
        super(context);
    }

    public AutoLoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A height spec that is already exact is passed through unchanged.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // UNSPECIFIED lets each page report its natural height; pages of 120 and 200
                // pixels give 200.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // With no children or only zero-height ones the original spec is kept.
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
