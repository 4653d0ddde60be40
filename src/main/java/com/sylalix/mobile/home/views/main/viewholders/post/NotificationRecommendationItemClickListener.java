/*
 * Callback for a tapped recommended post, passing its adapter position, the whole post list, the
 * page name and the screen location.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import com.sylalix.mobile.community.model.CommunityPost;

import java.util.List;

public interface NotificationRecommendationItemClickListener {

    void onItemClick(CommunityPost post, int adapterPosition, List<CommunityPost> posts, String pageName, String screenLocation);

}
