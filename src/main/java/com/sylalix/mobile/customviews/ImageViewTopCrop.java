/*
 * Scales the drawable evenly so it covers the whole padded area. It centres the image across and
 * pins its top edge, so any overflow is cut at the bottom and evenly at the sides. The matrix is
 * built again whenever the frame or the drawable changes.
 */
package com.sylalix.mobile.customviews;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that scales its image to fill the view like centerCrop, but keeps the top edge in
 * view and crops only at the bottom (and evenly at the sides).
 */
public class ImageViewTopCrop extends AppCompatImageView {

    public ImageViewTopCrop(Context context) {
        this(context, null);
    }

    public ImageViewTopCrop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewTopCrop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // updateMatrix does nothing unless the scale type is MATRIX, so setting another type later
        // turns off the top crop.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // setFrame is where the new size becomes known, so the matrix is rebuilt there before the
        // next draw.
        boolean changed = super.setFrame(l, t, r, b);
        updateMatrix();
        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    private void updateMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null || getScaleType() != ScaleType.MATRIX)
            return;
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        if (viewWidth <= 0 || viewHeight <= 0 || dw <= 0 || dh <= 0)
            return;
        // The larger ratio makes the image cover both dimensions. Example: a 400x300 view and a
        // 200x200 image give scale 2, so a 400x400 image loses 100 px at the bottom.
        float scale = Math.max((float) viewWidth / dw, (float) viewHeight / dh);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Centres the image across; a y of 0 keeps its top edge at the top.
        matrix.postTranslate((viewWidth - dw * scale) / 2f, 0);
        setImageMatrix(matrix);
    }
}
