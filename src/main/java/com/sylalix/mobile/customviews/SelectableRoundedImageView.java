/*
 * Subclass of NewCircularImageView whose only change is returning false from isOvalByDefault; its
 * constructors pass their arguments straight through.
 */
package com.sylalix.mobile.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.sylalix.mobile.utils.NewCircularImageView;

/** Image view with rounded corners (roundedCornerRadius attribute), cropped to fill the view. */
public class SelectableRoundedImageView extends NewCircularImageView {

    public SelectableRoundedImageView(Context context) {
        super(context);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean isOvalByDefault() {
        return false;
    }
}
