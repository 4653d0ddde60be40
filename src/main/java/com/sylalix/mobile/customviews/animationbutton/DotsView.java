/*
 * Draws the burst's sparks for the progress passed to setCurrentProgress: fourteen dots around the
 * view's centre that move outward while they shrink. The dots alternate between a farther ring in
 * one colour and a nearer ring in the other. Nothing is drawn at progress 0 or 1, so the view is
 * blank before and after a burst.
 */
package com.sylalix.mobile.customviews.animationbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The sparks of a LikeButton's burst: dots that fly out from the centre and shrink away as the
 * progress goes from 0 to 1.
 */
public class DotsView extends View {

    private static final int DOTS_COUNT = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int primaryColor = 0xFFFFC107;
    private final int secondaryColor = 0xFFFF5722;
    private float currentProgress;

    public DotsView(Context context) {
        super(context);
    }

    public DotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCurrentProgress(float progress) {
        currentProgress = progress;
        // At progress 1 the view is also made fully transparent. Any lower value restores full
        // opacity, so the next burst is visible again.
        setAlpha(progress >= 1f ? 0f : 1f);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (currentProgress <= 0f || currentProgress >= 1f)
            return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For a 200 px square view, maxDistance is 100 * 0.85 = 85 px. At progress 0.5 the outer
        // dots sit 85 * 0.7 = 59.5 px out with radius 5 * 0.5 + 0.5 = 3 px.
        float maxDistance = Math.min(getWidth(), getHeight()) / 2f * 0.85f;
        // The factor 1.4 lets the dots reach full distance at a progress of about 0.71, where they
        // stay while they keep shrinking.
        float distance = maxDistance * Math.min(1f, currentProgress * 1.4f);
        float dotRadius = Math.min(getWidth(), getHeight()) / 40f * (1f - currentProgress) + 0.5f;
        for (int i = 0; i < DOTS_COUNT * 2; i++) {
            boolean outer = i % 2 == 0;
            // Dots are spaced 360 / 14, about 25.7 degrees, apart, and even indices are the outer
            // ones.
            double angle = Math.toRadians(i * 360.0 / (DOTS_COUNT * 2));
            float d = outer ? distance : distance * 0.75f;
            paint.setColor(outer ? primaryColor : secondaryColor);
            canvas.drawCircle(cx + (float) (d * Math.cos(angle)), cy + (float) (d * Math.sin(angle)),
                    dotRadius, paint);
        }
    }
}
