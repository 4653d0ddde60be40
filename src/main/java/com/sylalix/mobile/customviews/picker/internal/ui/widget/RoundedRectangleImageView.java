/*
 * Image view whose corners are rounded by NewCircularImageView, with a default radius used when
 * the inherited cornerRadius is not positive.
 */
package com.sylalix.mobile.customviews.picker.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sylalix.mobile.utils.NewCircularImageView;

/** Album cover with rounded corners (2dp unless the roundedCornerRadius attribute says otherwise). */
public class RoundedRectangleImageView extends NewCircularImageView {

    public RoundedRectangleImageView(Context context) {
        this(context, null);
    }

    public RoundedRectangleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedRectangleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // cornerRadius is inherited and already set by the superclass constructor. A value of zero
        // or less is replaced with 2dp in pixels, which is 4px at density 2.
        if (cornerRadius <= 0) {
            cornerRadius = 2 * getResources().getDisplayMetrics().density;
        }
    }

    @Override
    protected boolean isOvalByDefault() {
        return false;
    }
}
