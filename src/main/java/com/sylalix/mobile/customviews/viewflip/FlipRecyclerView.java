/*
 * RecyclerView subclass that adds no behaviour; its constructors only forward to RecyclerView.
 */
package com.sylalix.mobile.customviews.viewflip;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** The RecyclerView inside a FlipView (root of flip_view); FlipView sets its paging. */
public class FlipRecyclerView extends RecyclerView {

    public FlipRecyclerView(@NonNull Context context) {
        super(context);
    }

    public FlipRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FlipRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
