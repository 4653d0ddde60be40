package com.sylalix.mobile.videotrimmer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Thin bar showing how far playback has got inside the kept part of the video. */
public class ProgressBarView extends View {

    private final Paint paint = new Paint();
    private float startPercent;
    private float currentPercent;

    public ProgressBarView(Context context) {
        this(context, null);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setColor(0xFF1E88E5);
    }

    /** Fills from startPercent to currentPercent of the width. */
    public void setProgress(float startPercent, float currentPercent) {
        this.startPercent = startPercent;
        this.currentPercent = currentPercent;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) (4 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (currentPercent <= startPercent)
            return;
        canvas.drawRect(getWidth() * startPercent / 100f, 0, getWidth() * currentPercent / 100f, getHeight(), paint);
    }
}
