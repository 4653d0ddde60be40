/*
 * Callback carrying a view type, post, genre id and position on back press.
 */
package com.sylalix.mobile.community.question;

import com.sylalix.mobile.community.model.CommunityPost;

public interface BackPressCallBack {

    void callBackPress(String viewType, CommunityPost communityPost, String genreID, int position);
}
