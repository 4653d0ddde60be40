/*
 * Plain AppCompatSeekBar that adds no behaviour; its three constructors only pass their arguments
 * to the superclass.
 */
package com.sylalix.mobile.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** Seek bar of the player and audio recorder controls. */
public class RdSeekBar extends AppCompatSeekBar {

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
