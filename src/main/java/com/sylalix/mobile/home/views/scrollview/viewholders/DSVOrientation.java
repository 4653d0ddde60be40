/*
 * Pairs each scroll direction with the RecyclerView orientation constant that
 * DiscreteScrollView.setOrientation hands to its LinearLayoutManager.
 */
package com.sylalix.mobile.home.views.scrollview.viewholders;

import androidx.recyclerview.widget.RecyclerView;

/** Scroll direction of a DiscreteScrollView. */
public enum DSVOrientation {
    HORIZONTAL(RecyclerView.HORIZONTAL),
    VERTICAL(RecyclerView.VERTICAL);

    final int recyclerOrientation;

    DSVOrientation(int recyclerOrientation) {
        this.recyclerOrientation = recyclerOrientation;
    }
}
