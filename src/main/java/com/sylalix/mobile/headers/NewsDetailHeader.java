/*
 * Holds what a news detail header needs: a community post, a flag for hiding the view, a news type
 * id and the source page, each stored and read through plain accessors with no checks.
 */
package com.sylalix.mobile.headers;

import com.sylalix.mobile.community.model.CommunityPost;

public class NewsDetailHeader {

    private CommunityPost post;
    private boolean viewHide;
    private String newsTypeId;
    private String sourcePage;


    public String getNewsTypeId() {
        return newsTypeId;
    }

    public CommunityPost getPost() {
        return post;
    }

    public String getSourcePage() {
        return sourcePage;
    }

    public boolean isViewHide() {
        return viewHide;
    }

    public void setNewsTypeId(String newsTypeId) {
        this.newsTypeId = newsTypeId;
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
        // Shows only the post title, or an empty string when no post is set; the other fields are
        // left out.
        return "NewsDetailHeader{" +
                "post=" + (post != null ? post.getTitle() : "") + "}";
    }

}
