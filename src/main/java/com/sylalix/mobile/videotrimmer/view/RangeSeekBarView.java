package com.sylalix.mobile.videotrimmer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Bar with two handles that mark the start and the end of the part to keep, as percentages of
 * the video's length; the parts outside are shaded.
 */
public class RangeSeekBarView extends View {

    /** Told while a handle moves (finished is true when it is let go). */
    public interface OnRangeChangeListener {
        void onRangeChanged(RangeSeekBarView view, float startPercent, float endPercent, boolean finished);
    }

    private final Paint shadePaint = new Paint();
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleWidth;
    private float startPercent = 0f;
    private float endPercent = 100f;
    private static final float MIN_GAP_PERCENT = 1f;
    private int dragging = -1;
    private OnRangeChangeListener listener;

    public RangeSeekBarView(Context context) {
        this(context, null);
    }

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        shadePaint.setColor(0x99000000);
        handlePaint.setColor(Color.WHITE);
        handleWidth = 12 * getResources().getDisplayMetrics().density;
    }

    public void setOnRangeChangeListener(OnRangeChangeListener listener) {
        this.listener = listener;
    }

    private float usableWidth() {
        return Math.max(1f, getWidth() - 2 * handleWidth);
    }

    private float xOf(float percent) {
        return handleWidth + usableWidth() * percent / 100f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) (48 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = xOf(startPercent);
        float right = xOf(endPercent);
        canvas.drawRect(0, 0, left, getHeight(), shadePaint);
        canvas.drawRect(right, 0, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(left - handleWidth, 0, left, getHeight(), handlePaint);
        canvas.drawRect(right, 0, right + handleWidth, getHeight(), handlePaint);
        canvas.drawRect(left, 0, right, handleWidth / 4, handlePaint);
        canvas.drawRect(left, getHeight() - handleWidth / 4, right, getHeight(), handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toStart = Math.abs(x - (xOf(startPercent) - handleWidth / 2));
                float toEnd = Math.abs(x - (xOf(endPercent) + handleWidth / 2));
                dragging = toStart <= toEnd ? 0 : 1;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (dragging < 0)
                    return false;
                float percent = Math.max(0f, Math.min(100f, (x - handleWidth) * 100f / usableWidth()));
                if (dragging == 0) {
                    startPercent = Math.min(percent, endPercent - MIN_GAP_PERCENT);
                } else {
                    endPercent = Math.max(percent, startPercent + MIN_GAP_PERCENT);
                }
                boolean finished = event.getActionMasked() == MotionEvent.ACTION_UP;
                if (finished) {
                    dragging = -1;
                }
                invalidate();
                if (listener != null) {
                    listener.onRangeChanged(this, startPercent, endPercent, finished);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = -1;
                return true;
            default:
                return false;
        }
    }
}
