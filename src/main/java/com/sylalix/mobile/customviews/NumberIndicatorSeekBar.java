/*
 * Seek bar that draws its progress number centred above the thumb and reports the value when a
 * drag ends. Each constructor calls init, which sets up the text paint, raises the top padding to
 * fit the number and installs the view's own OnSeekBarChangeListener. onDraw then places the text
 * using that padding and the gap that init returns. Calling setOnSeekBarChangeListener later
 * replaces that listener, so OnValueChangedListener would no longer be called.
 */
package com.sylalix.mobile.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Seek bar that writes its current value above the thumb; the listener hears the value once the
 * thumb is let go.
 */
public class NumberIndicatorSeekBar extends AppCompatSeekBar {

    public interface OnValueChangedListener {
        void onStopTrackingTouch(int value);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Space in px between the bottom of the number and the padded top of the bar.
     */
    private final float gap;
    private OnValueChangedListener listener;

    public NumberIndicatorSeekBar(Context context) {
        super(context);
        gap = init();
    }

    public NumberIndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = init();
    }

    public NumberIndicatorSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gap = init();
    }

    /** Makes room above the track for the value and listens to the thumb; returns the text gap. */
    private float init() {
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF424242);
        float textGap = 4 * density;
        // The top padding grows to the line height plus the gap but is never reduced. Example: at
        // density 2 with 30 px font spacing, textTop is ceil(30 + 8) = 38.
        int textTop = (int) Math.ceil(textPaint.getFontSpacing() + textGap);
        setPadding(getPaddingLeft(), Math.max(getPaddingTop(), textTop), getPaddingRight(), getPaddingBottom());
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Redraws so the number follows the thumb, for user and programmatic changes
                // alike.
                invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The value is reported only when the thumb is let go, not on every step of a
                // drag.
                if (listener != null) {
                    listener.onStopTrackingTouch(getProgress());
                }
            }
        });
        return textGap;
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    /**
     * setProgress keeps the value within the bar's range.
     */
    public void setValue(int value) {
        setProgress(value);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable thumb = getThumb();
        // Thumb bounds are relative to the padded track, shifted by the thumb offset, so this sum
        // gives the thumb centre in view coordinates. Without a thumb the position is interpolated
        // along the padded width; max is kept at 1 or more so the division cannot be by zero.
        float x = thumb != null ? getPaddingLeft() - getThumbOffset() + thumb.getBounds().exactCenterX()
                : getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * getProgress() / (float) Math.max(1, getMax());
        // The baseline sits the gap above the padded top, raised by the descent so that no glyph
        // reaches the track.
        canvas.drawText(String.valueOf(getProgress()), x, getPaddingTop() - gap - textPaint.descent(), textPaint);
    }
}
