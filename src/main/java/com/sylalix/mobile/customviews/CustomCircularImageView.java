package com.sylalix.mobile.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.sylalix.mobile.utils.NewCircularImageView;

/** Circular image view of the profile and community screens; draws like NewCircularImageView. */
public class CustomCircularImageView extends NewCircularImageView {

    public CustomCircularImageView(Context context) {
        super(context);
    }

    public CustomCircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCircularImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
