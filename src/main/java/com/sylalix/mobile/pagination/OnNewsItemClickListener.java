package com.sylalix.mobile.pagination;

/**
 * Callbacks of the feed items: a click (the item's position, what was clicked and its payload),
 * and a post hidden from the list.
 */
public interface OnNewsItemClickListener {
    void onItemClicked(int position, String type, String payload);

    void hidePost(int position);
}
