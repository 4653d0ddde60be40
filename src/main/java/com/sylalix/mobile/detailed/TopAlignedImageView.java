/*
 * Rebuilds the image matrix each time the view's frame is set, before handing the frame to the
 * superclass. A size change therefore re-fits the current drawable.
 */
package com.sylalix.mobile.detailed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fills its bounds like centerCrop but keeps the top of the image in view,
 * cropping only the bottom and the sides.
 */
public class TopAlignedImageView extends AppCompatImageView {

    public TopAlignedImageView(Context context) {
        super(context);
    }

    public TopAlignedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopAlignedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        Drawable drawable = getDrawable();
        // Drawables with no intrinsic size (such as a color drawable, which reports -1) keep
        // whatever scale type and matrix they already had.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            int width = r - l - getPaddingLeft() - getPaddingRight();
            int height = b - t - getPaddingTop() - getPaddingBottom();
            // The larger ratio makes the image cover both axes. Example: a 100x200 content area
            // with a 100x100 image gives max(1, 2) = 2, so the image becomes 200x200.
            float scale = Math.max(width / (float) drawable.getIntrinsicWidth(),
                    height / (float) drawable.getIntrinsicHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            // Centers horizontally with no vertical shift, so the top stays in view. In the
            // example the x offset is (100 - 200) / 2 = -50: 50 pixels are cut from each side and
            // only the bottom overflows.
            matrix.postTranslate((width - drawable.getIntrinsicWidth() * scale) / 2f, 0);
            // setImageMatrix takes effect only with the MATRIX scale type.
            setScaleType(ScaleType.MATRIX);
            setImageMatrix(matrix);
        }
        return super.setFrame(l, t, r, b);
    }
}
