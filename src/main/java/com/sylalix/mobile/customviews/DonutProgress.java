/*
 * Draws a ring whose progress is read once from XML attributes. It draws a full circle in the
 * unfinished colour, then a clockwise arc from the top in the finished colour covering progress
 * over max. The remaining amount, max minus progress, rounded, is written in the centre. The
 * constructor reads the attributes, gives both ring paints one shared stroke width and gives the
 * text the finished colour. onDraw works out the square ring bounds from the current view size on
 * every draw.
 */
package com.sylalix.mobile.customviews;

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
 * Ring progress (the countdown of a mandatory ad): a grey ring filled clockwise from the top to
 * donutProgress / donutMax, with the remaining value written in the middle.
 */
public class DonutProgress extends View {

    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Set only in the constructor, so the ring always shows the state read from the attributes.
     */
    private final float progress;
    private final float max;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DonutProgress, defStyle, 0);
        progress = a.getFloat(R.styleable.DonutProgress_donutProgress, 0f);
        // Kept at 1 or more so the sweep division in onDraw never divides by zero or by a negative
        // max.
        max = Math.max(1f, a.getFloat(R.styleable.DonutProgress_donutMax, 100f));
        float stroke = a.getDimension(R.styleable.DonutProgress_donutStrokeWidth, 3 * density);
        finishedPaint.setColor(a.getColor(R.styleable.DonutProgress_donutFinishedColor, Color.WHITE));
        unfinishedPaint.setColor(a.getColor(R.styleable.DonutProgress_donutUnfinishedColor, Color.GRAY));
        a.recycle();
        for (Paint p : new Paint[]{finishedPaint, unfinishedPaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(stroke);
        }
        textPaint.setColor(finishedPaint.getColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = finishedPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // Inset by half the stroke so the outer edge of the stroke lands on the square's sides
        // instead of being clipped. The offset then centres the square, e.g. a 200x100 view gets a
        // 100 px square moved 50 px right.
        rect.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        rect.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
        canvas.drawArc(rect, 0, 360, false, unfinishedPaint);
        // Starting at -90 puts the arc's start at the top. Example: progress 30 of max 100 sweeps
        // 108 degrees; progress above max is clamped to a full circle.
        canvas.drawArc(rect, -90, 360f * Math.min(progress, max) / max, false, finishedPaint);
        textPaint.setTextSize(size / 3);
        // Ascent is negative, so subtracting half of descent plus ascent lowers the baseline until
        // the glyphs are centred on the ring; progress 30 of 100 shows 70.
        canvas.drawText(String.valueOf(Math.round(max - progress)), rect.centerX(),
                rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
