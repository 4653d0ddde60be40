/*
 * Keeps one boolean state and draws it through an oval GradientDrawable set as the background.
 * updateLook strokes the oval in the accent colour, and only when checked does it fill the oval
 * and turn the text white. setChecked is the single place the state changes: taps and toggle both
 * go through it, and it tells the listener only on a real change.
 */
package com.sylalix.mobile.customviews.customtoggle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Round toggle with a short label: a tap switches it on (filled circle, white text) or off
 * (outlined circle) and tells the OnCheckedChangeListener.
 */
public class CircularToggle extends AppCompatTextView implements Checkable, View.OnClickListener {

    private boolean checked;
    private int accentColor;
    private final GradientDrawable circle = new GradientDrawable();
    private OnCheckedChangeListener listener;

    public CircularToggle(Context context) {
        this(context, null);
    }

    public CircularToggle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularToggle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The accent is read once from the text colour in effect at construction, such as one set
        // in XML. This happens before updateLook starts overwriting the text colour.
        accentColor = getCurrentTextColor();
        circle.setShape(GradientDrawable.OVAL);
        setBackground(circle);
        setGravity(Gravity.CENTER);
        setOnClickListener(this);
        updateLook();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        toggle();
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the current value again does nothing and does not call the listener.
        if (this.checked == checked)
            return;
        this.checked = checked;
        updateLook();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    private void updateLook() {
        // The outline is one dp rounded to whole pixels, never under 1 px. Density 0.75 gives 1
        // px, and 2.625 gives 3 px.
        int stroke = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
        circle.setStroke(stroke, accentColor);
        circle.setColor(checked ? accentColor : Color.TRANSPARENT);
        super.setTextColor(checked ? Color.WHITE : accentColor);
    }
}
