/*
 * Gauge view that strokes a fixed 270° track and a second arc whose sweep is currentValue/maxValue
 * of it. The percentage is drawn centred inside. Colours, stroke width and the maximum come from
 * the ColorArcProgressBar styleable. setCurrentValues clamps the target and animates currentValue
 * toward it over 500 ms, redrawing on every frame. onDraw fits the largest centred square in the
 * padded area.
 */
package com.sylalix.mobile.customviews.shinelw.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sylalix.mobile.R;

/**
 * Arc gauge for poll results: a grey 270° track and a coloured arc filled to current/max, with
 * the percentage written in the middle. A new value is animated from the shown one.
 */
public class ColorArcProgressBar extends View {

    /**
     * Angles are in degrees, clockwise from the 3 o'clock position. Starting at 135 and sweeping
     * 270 ends at 45, which leaves a 90° gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private float maxValue = 100f;
    private float currentValue;
    private ValueAnimator animator;

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorArcProgressBar, defStyle, 0);
        float strokeWidth = a.getDimension(R.styleable.ColorArcProgressBar_arcStrokeWidth, 4 * density);
        trackPaint.setColor(a.getColor(R.styleable.ColorArcProgressBar_arcTrackColor, Color.LTGRAY));
        progressPaint.setColor(a.getColor(R.styleable.ColorArcProgressBar_arcProgressColor, 0xFF1E88E5));
        textPaint.setColor(a.getColor(R.styleable.ColorArcProgressBar_arcTextColor, Color.DKGRAY));
        maxValue = a.getFloat(R.styleable.ColorArcProgressBar_arcMaxValue, 100f);
        a.recycle();
        // Only the two arc paints are stroked with round caps. The text paint keeps the fill
        // style.
        for (Paint p : new Paint[]{trackPaint, progressPaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(strokeWidth);
            p.setStrokeCap(Paint.Cap.ROUND);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Animates the arc to the given value (0..max). */
    public void setCurrentValues(float value) {
        // The target is clamped to [0, maxValue]. With a maximum of 100, -5 becomes 0 and 140
        // becomes 100.
        float target = Math.max(0f, Math.min(maxValue, value));
        if (animator != null) {
            // The running animation is cancelled and the new one starts from currentValue, which
            // holds the value last shown. A change of value in mid-animation therefore continues
            // smoothly without a jump.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(currentValue, target);
        animator.setDuration(500);
        animator.addUpdateListener(an -> {
            currentValue = (float) an.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the stroke plus 1px keeps the stroke, which is centred on the oval's edge, inside
        // the square.
        float inset = progressPaint.getStrokeWidth() / 2 + 1;
        // size is the smaller side of the padded content area, and the next two lines centre the
        // square in it. A 200×100 view without padding gets size 100, left 50 and top 0.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        arcRect.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // The sweep is proportional to the value, so 50 out of 100 sweeps 135°.
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * currentValue / maxValue, false, progressPaint);
        textPaint.setTextSize(size / 4);
        // Because ascent is negative, subtracting half of (descent + ascent) puts the text's
        // visual middle on the arc centre.
        float textY = arcRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        // The percentage is rounded, so 33.3 out of 100 shows as 33%.
        canvas.drawText(Math.round(currentValue * 100f / maxValue) + "%", arcRect.centerX(), textY, textPaint);
    }
}
