/*
 * Adds one fixed pixel offset to all four sides of every item, so two neighbouring items end up
 * twice the offset apart.
 */
package com.sylalix.mobile.customviews;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Puts the same offset (in px, or a dimension resource) on every side of each item. */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private final int itemOffset;

    public ItemOffsetDecoration(int itemOffset) {
        this.itemOffset = itemOffset;
    }

    public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
        // Turns the dimension resource into whole pixels for this context's display density.
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The sides are equal, so the list's outer edge gets a single offset while gaps between
        // items get a double one.
        outRect.set(itemOffset, itemOffset, itemOffset, itemOffset);
    }
}
