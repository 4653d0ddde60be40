/*
 * Plain mutable holder that pairs a CommunityPost with a source page name and a hide flag, all set
 * and read through getters and setters.
 */
package com.sylalix.mobile.headers;

import com.sylalix.mobile.community.model.CommunityPost;

public class RecommendationHeader {


    private String sourcePage;
    private CommunityPost post;
    private boolean viewHide;


    public CommunityPost getPost() {
        return post;
    }

    public String getSourcePage() {
        return sourcePage;
    }

    public boolean isViewHide() {
        return viewHide;
    }

    public void setPost(CommunityPost post) {
        this.post = post;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public void setViewHide(boolean viewHide) {
        this.viewHide = viewHide;
    }

    @Override
    public String toString() {
        // Only the post title is printed, or an empty string when no post is set; sourcePage and
        // viewHide are left out.
        return "RecommendationHeader{" +
                "post=" + (post != null ? post.getTitle() : "") + "}";

    }
}
