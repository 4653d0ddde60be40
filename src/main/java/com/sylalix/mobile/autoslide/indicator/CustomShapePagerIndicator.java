/*
 * Builds its dots from two caller-supplied factories: updateIndicatorCounts fills a horizontal row
 * with one unselected view per page and adds a single highlighter in a container drawn above the
 * row. onPageScrolled then moves the highlighter by translation, interpolating between the left
 * edges of two neighbouring dots. Both delegates must be set before updateIndicatorCounts, or the
 * indicator stays empty.
 */
package com.sylalix.mobile.autoslide.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sylalix.mobile.databinding.WidgetCustomShapePagerIndicatorBinding;

import kotlin.jvm.functions.Function1;

/**
 * Page indicator whose dots come from the caller: one unselected view per page in a row, and one
 * highlighter view on top that slides from dot to dot as the pager scrolls.
 */
public class CustomShapePagerIndicator extends FrameLayout {

    private final WidgetCustomShapePagerIndicatorBinding binding;
    private Function1<FrameLayout, View> highlighterViewDelegate;
    private Function1<LinearLayout, View> unselectedViewDelegate;
    /**
     * Null while no dots are built; onPageScrolled does nothing then.
     */
    private View highlighter;
    private int count;

    public CustomShapePagerIndicator(Context context) {
        this(context, null);
    }

    public CustomShapePagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomShapePagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        binding = WidgetCustomShapePagerIndicatorBinding.inflate(LayoutInflater.from(context), this, true);
        binding.llUnselectedIndicators.setOrientation(LinearLayout.HORIZONTAL);
        // Puts the highlighter container above the row of dots.
        binding.flSelectedIndicatorContainer.bringToFront();
    }

    public void setHighlighterViewDelegate(Function1<FrameLayout, View> delegate) {
        highlighterViewDelegate = delegate;
    }

    public void setUnselectedViewDelegate(Function1<LinearLayout, View> delegate) {
        unselectedViewDelegate = delegate;
    }

    /** Rebuilds the dots for the given number of pages. */
    public void updateIndicatorCounts(int count) {
        // Old views are cleared before the checks, so a count of 0 or a missing delegate leaves
        // the indicator empty.
        this.count = count;
        binding.llUnselectedIndicators.removeAllViews();
        binding.flSelectedIndicatorContainer.removeAllViews();
        highlighter = null;
        if (count <= 0 || unselectedViewDelegate == null || highlighterViewDelegate == null)
            return;
        for (int i = 0; i < count; i++) {
            // The delegate receives the row as parent; the view it returns is added to the row
            // here.
            binding.llUnselectedIndicators.addView(unselectedViewDelegate.invoke(binding.llUnselectedIndicators));
        }
        highlighter = highlighterViewDelegate.invoke(binding.flSelectedIndicatorContainer);
        binding.flSelectedIndicatorContainer.addView(highlighter);
        // Posted so layout has run and the dots have real left positions before the highlighter is
        // placed on the first one.
        post(new Runnable() {
            @Override
            public void run() {
                onPageScrolled(0, 0f);
            }
        });
    }

    /** Moves the highlighter between the dot of position and the next dot by progress (0..1). */
    public void onPageScrolled(int position, float progress) {
        // Skips calls made before the row holds a view for every page.
        if (highlighter == null || count == 0 || binding.llUnselectedIndicators.getChildCount() < count)
            return;
        // The double modulo keeps the index in 0..count-1 even for negative positions: with 3
        // dots, -1 gives 2.
        View from = binding.llUnselectedIndicators.getChildAt(((position % count) + count) % count);
        // From the last dot the target wraps to the first, so with 3 dots position 2 slides toward
        // dot 0.
        View to = binding.llUnselectedIndicators.getChildAt(((position + 1) % count + count) % count);
        float fromX = binding.llUnselectedIndicators.getLeft() + from.getLeft();
        float toX = binding.llUnselectedIndicators.getLeft() + to.getLeft();
        // Dots at 40 and 80 with progress 0.5 give 60, minus the highlighter's own left so the
        // translation is relative to where it was laid out.
        highlighter.setTranslationX(fromX + (toX - fromX) * progress - highlighter.getLeft());
    }
}
