package com.sylalix.mobile.video;

import android.content.Context;
import android.util.AttributeSet;

/** The player controls' seek bar: the same bar as customviews.RdSeekBar, under the name the player layout uses. */
public class RdSeekBar extends com.sylalix.mobile.customviews.RdSeekBar {

    public RdSeekBar(Context context) {
        super(context);
    }

    public RdSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RdSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
