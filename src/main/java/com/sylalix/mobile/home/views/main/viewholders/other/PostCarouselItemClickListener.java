package com.sylalix.mobile.home.views.main.viewholders.other;

/**
 * Callback for carousels of community posts. It receives the item's holder, its position and its
 * model when that item leaves view.
 */
public interface PostCarouselItemClickListener {

    /**
     * Handle event when one of the community post item in carousel is moved out of view.
     *
     * @param viewHolder the view holder of the item.
     * @param position the index of the item in the recycler view.
     * @param item the corresponding model object.
     */
    void onPostCarouselItemMovedOutListener(PostCarouselItemViewHolder viewHolder, int position, Object item);
}
