/*
 * Event pairing the id of a chosen poll option with the CommunityPost it belongs to. Both are
 * final and set once. The post reference is stored as passed in.
 */
package com.sylalix.mobile.messaging.event;

import com.sylalix.mobile.community.model.CommunityPost;

public class PollParticipationEvent {
    private final String optionId;
    private final CommunityPost postObj;

    public PollParticipationEvent(String optionId, CommunityPost postObj) {
        this.optionId = optionId;
        this.postObj = postObj;
    }

    public String getOptionId() {
        return optionId;
    }

    public CommunityPost getPostObj() {
        return postObj;
    }
}
