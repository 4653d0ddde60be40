/*
 * Callback reporting the chosen poll option string with its CommunityPost.
 */
package com.sylalix.mobile.interfaces;

import com.sylalix.mobile.community.model.CommunityPost;

public interface OnPollParticipationListener {
    void onPollParticipation(String option, CommunityPost communityPost);
}
