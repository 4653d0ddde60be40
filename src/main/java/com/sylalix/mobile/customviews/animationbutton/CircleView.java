/*
 * Draws a filled circle whose radius is the outer progress times half the shorter side, then
 * clears a circle with the inner progress as its radius, leaving a ring. Callers animate it
 * through the two setters, each of which asks for a redraw. Only the outer progress drives the
 * colour.
 */
package com.sylalix.mobile.customviews.animationbutton;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring of a LikeButton's burst: a filled circle that grows (outer progress) while a hole
 * opens in its middle (inner progress), its colour going from start to end colour.
 */
public class CircleView extends View {

    private static final ArgbEvaluator ARGB = new ArgbEvaluator();
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int startColor = 0xFFFF5722;
    private final int endColor = 0xFFFFC107;
    private float outerCircleRadiusProgress;
    private float innerCircleRadiusProgress;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The software layer gives the view its own bitmap, so CLEAR erases only what this view
        // drew and the hole shows whatever lies behind it.
        maskPaint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setOuterCircleRadiusProgress(float progress) {
        outerCircleRadiusProgress = progress;
        invalidate();
    }

    public void setInnerCircleRadiusProgress(float progress) {
        innerCircleRadiusProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float max = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The colour stays at the start colour up to outer progress 0.5, then blends to the end
        // colour at 1. Example: 0.75 gives a colorProgress of 0.5, halfway between.
        float colorProgress = Math.min(1f, Math.max(0f, (outerCircleRadiusProgress - 0.5f) * 2f));
        circlePaint.setColor((int) ARGB.evaluate(colorProgress, startColor, endColor));
        canvas.drawCircle(cx, cy, outerCircleRadiusProgress * max, circlePaint);
        // An inner progress at or above the outer progress erases the whole circle.
        canvas.drawCircle(cx, cy, innerCircleRadiusProgress * max, maskPaint);
    }
}
