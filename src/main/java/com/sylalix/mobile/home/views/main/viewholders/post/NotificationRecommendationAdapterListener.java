package com.sylalix.mobile.home.views.main.viewholders.post;

import com.sylalix.mobile.community.model.CommunityPost;

/**
 * Receives taps on notification recommendation items, along with their page and screen context.
 */
public interface NotificationRecommendationAdapterListener {
    /**
     * Called when an item in the holder is clicked.
     */
    void onNotificationRecommendationItemClick(CommunityPost post, int adapterPosition, String pageName, String screenLocation);
}
