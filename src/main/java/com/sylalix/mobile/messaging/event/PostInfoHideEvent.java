/*
 * Event naming a post by id together with its position in a question list. Both values are fixed
 * at construction.
 */
package com.sylalix.mobile.messaging.event;

public class PostInfoHideEvent {
    private final String postId;
    private final int questionListPosition;

    public PostInfoHideEvent(String postId, int position) {
        this.postId = postId;
        this.questionListPosition = position;
    }

    /**
     * Returns the question-list position given to the constructor.
     */
    public int getPosition() {
        return questionListPosition;
    }

    public String getPostId() {
        return postId;
    }
}
