/*
 * Adds nothing to SelectableRoundedImageView; its three constructors only pass their arguments
 * through, so it draws exactly as that class does, including the non-oval default.
 */
package com.sylalix.mobile.customviews;

import android.content.Context;
import android.util.AttributeSet;

/** Image view with rounded corners; draws like SelectableRoundedImageView. */
public class RoundedImageView extends SelectableRoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
