/*
 * Event carrying a single CommunityPost, which is fixed at construction.
 */
package com.sylalix.mobile.messaging.event;

import com.sylalix.mobile.community.model.CommunityPost;

public class PostInfoChangeEventLivePolls {
    private final CommunityPost postObj;

    public PostInfoChangeEventLivePolls(CommunityPost postObj) {
        this.postObj = postObj;
    }

    public CommunityPost getCommunityPost() {
        return postObj;
    }

}
