/*
 * RadioGroup laid out horizontally whose RadioButton children are restyled as connected segments.
 * The constructor reads the tint, checked-text colour and corner radius from the SegmentedGroup
 * styleable. updateBackground gives each button a state-list background and a text colour list,
 * and it runs after inflation. The tint is the outline of every segment, the fill of the checked
 * one, and the text colour of the unchecked ones.
 */
package com.sylalix.mobile.customviews.segmentedgroup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sylalix.mobile.R;

/**
 * RadioGroup drawn as a segmented control: its radio buttons sit side by side in one outlined
 * bar, the checked one filled with the tint colour.
 */
public class SegmentedGroup extends RadioGroup {

    private final int tintColor;
    private final int checkedTextColor;
    private final float cornerRadius;
    private final int strokeWidth;

    public SegmentedGroup(Context context) {
        this(context, null);
    }

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentedGroup);
        tintColor = a.getColor(R.styleable.SegmentedGroup_segmentTintColor, 0xFF1E88E5);
        checkedTextColor = a.getColor(R.styleable.SegmentedGroup_segmentCheckedTextColor, Color.WHITE);
        cornerRadius = a.getDimension(R.styleable.SegmentedGroup_segmentCornerRadius, 5 * density);
        a.recycle();
        // The outline is 1dp rounded to whole pixels, and never thinner than 1px.
        strokeWidth = Math.max(1, Math.round(density));
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children declared in XML exist only from this point on. Buttons added later in code stay
        // unstyled until updateBackground is called again.
        updateBackground();
    }

    /** Styles every radio button as a segment; the first and last get the rounded ends. */
    public void updateBackground() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (!(child instanceof RadioButton))
                continue;
            RadioButton button = (RadioButton) child;
            // Rounding follows the child index among all children, not among buttons only. The
            // left end is rounded only at index 0 and the right end only at index count - 1. A
            // group with one child gets both ends rounded.
            float left = i == 0 ? cornerRadius : 0;
            float right = i == count - 1 ? cornerRadius : 0;
            // GradientDrawable takes the radii as x,y pairs for the top-left, top-right,
            // bottom-right and bottom-left corners. With three buttons and radius 10, button 0
            // gets {10,10,0,0,0,0,10,10} and the middle button gets all zeros.
            float[] radii = {left, left, right, right, right, right, left, left};
            StateListDrawable background = new StateListDrawable();
            // A StateListDrawable uses the first state that matches, and the empty state set
            // matches every state, so the checked entry has to be added first. The ColorStateList
            // below uses the same order.
            background.addState(new int[]{android.R.attr.state_checked}, segment(radii, tintColor));
            background.addState(new int[]{}, segment(radii, Color.TRANSPARENT));
            button.setBackground(background);
            // Removing the button drawable hides the radio circle, so only the segment background
            // and centred text show.
            button.setButtonDrawable(null);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_checked}, {}},
                    new int[]{checkedTextColor, tintColor}));
        }
    }

    /**
     * Builds one segment shape. Its outline always uses the tint, whatever the fill colour is.
     */
    private GradientDrawable segment(float[] radii, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii);
        drawable.setColor(fillColor);
        drawable.setStroke(strokeWidth, tintColor);
        return drawable;
    }
}
