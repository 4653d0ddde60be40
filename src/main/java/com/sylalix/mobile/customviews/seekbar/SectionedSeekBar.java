/*
 * Draws a SeekBar with a vertical tick line at every step from 0 to max. Ticks at or below the
 * current progress use the selected paint, and the rest use the default paint. Every constructor
 * calls init, which reads the two marker colors from XML attributes and builds both paints once.
 * onDraw spaces the ticks evenly across the width inside the padding. The setMax and setProgress
 * overrides invalidate the view, so the ticks are redrawn after either value changes.
 */
package com.sylalix.mobile.customviews.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.DisplayUtils;

public class SectionedSeekBar extends SeekBar {
    private final static String TAG = SectionedSeekBar.class.getSimpleName();

    /**
     * These initial values stay in effect when the layout supplies no matching attribute.
     */
    private int mDefaultMarkerColor = Color.RED;
    private int mSelectedMarkerColor = Color.GREEN;
    private int mMarkerGuideTextColor = Color.WHITE;

    /**
     * init creates both paints once with anti-aliased 4-pixel strokes, and onDraw reuses them.
     */
    private Paint mDefaultMarkerPaint;
    private Paint mSelectedMarkerPaint;
    private TextPaint mMarkerGuideTextPaint;

    private float mTextWidth;
    private float mTextHeight;

    public SectionedSeekBar(Context context) {
        super(context);
        init(null, 0);
    }

    public SectionedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public SectionedSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    public int getDefaultMarkerColor() {
        return mDefaultMarkerColor;
    }

    public int getMarkerGuideTextColor() {
        return mMarkerGuideTextColor;
    }

    public int getSelectedMarkerColor() {
        return mSelectedMarkerColor;
    }

    /**
     * attrs is null for the code-only constructor. Indices 0 and 2 are entries of the
     * SectionedSeekBar styleable.
     */
    public void init(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.SectionedSeekBar, defStyle, 0
        );

        try {
            // A missing attribute leaves the field at its initial color.
            mDefaultMarkerColor = a.getColor(0, mDefaultMarkerColor);
            mSelectedMarkerColor = a.getColor(2, mSelectedMarkerColor);

            mDefaultMarkerPaint = new Paint();
            mDefaultMarkerPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            mDefaultMarkerPaint.setColor(mDefaultMarkerColor);
            mDefaultMarkerPaint.setStrokeWidth(4f);

            mSelectedMarkerPaint = new Paint();
            mSelectedMarkerPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            mSelectedMarkerPaint.setColor(mSelectedMarkerColor);
            mSelectedMarkerPaint.setStrokeWidth(4f);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float spacePerUnit;

        int paddingLeft = getPaddingLeft();
        getPaddingTop();

        int paddingRight = getPaddingRight();
        getPaddingBottom();

        // The ticks span this width, from the left padding to the width minus the right padding.
        int contentWidth = getWidth() - paddingLeft - paddingRight;
        getHeight();

        int max = getMax();

        // With max below 1 there is no step to mark, and returning here also avoids dividing by
        // zero below.
        if (max < 1) {
            return;
        }
        // Tick lines run from y 0 down to 30 dp converted to pixels, whatever the view's height.
        float barHeight = DisplayUtils.convertDpToPx(30, getContext());

        // Floating-point division. For example, 300 px with max 7 gives 42.86, so the last
        // marker reaches the right edge.
        spacePerUnit = (float) contentWidth / max;

        int currentProgress = getProgress();

        // one marker per step; markers up to the current progress use the selected paint
        for (int i = 0; i <= max; i++) {
            // The loop draws max+1 ticks. The first sits at the left padding and the last at the
            // right edge of the content width.
            float left = paddingLeft + spacePerUnit * i;
            // For example, max 4 and progress 2 give ticks 0 to 2 in the selected color and ticks
            // 3 and 4 in the default color.
            if (i <= currentProgress) {
                canvas.drawLine(left, 0, left, barHeight, mSelectedMarkerPaint);
            } else {
                canvas.drawLine(left, 0, left, barHeight, mDefaultMarkerPaint);
            }
        }
    }

    public void setDefaultMarkerColor(int defaultMarkerColor) {
        this.mDefaultMarkerColor = defaultMarkerColor;
    }

    public void setMarkerGuideTextColor(int markerGuideTextColor) {
        this.mMarkerGuideTextColor = markerGuideTextColor;
    }

    /**
     * Invalidating redraws the ticks with the new count and spacing.
     */
    @Override
    public synchronized void setMax(int max) {
        super.setMax(max);
        invalidate();
    }

    /**
     * Invalidating redraws the ticks so their colors match the new progress.
     */
    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        invalidate();
    }

    public void setSelectedMarkerColor(int selectedMarkerColor) {
        this.mSelectedMarkerColor = selectedMarkerColor;
    }
}
