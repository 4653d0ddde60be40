package com.sylalix.mobile.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * A canvas that ignores clip requests, so glyphs that reach past a text line's bounds are drawn
 * whole (see NonClippableTextView).
 */
public class NonClippableCanvas extends Canvas {

    public NonClippableCanvas(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public boolean clipRect(Rect rect) {
        return true;
    }

    @Override
    public boolean clipRect(RectF rect) {
        return true;
    }

    @Override
    public boolean clipRect(float left, float top, float right, float bottom) {
        return true;
    }

    @Override
    public boolean clipRect(int left, int top, int right, int bottom) {
        return true;
    }
}
