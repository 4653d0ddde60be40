/*
 * Holder for a batch of posts together with its batch ids, genre id and name, and an int item
 * type; posts is the only field with a getter.
 */
package com.sylalix.mobile.other;

import com.sylalix.mobile.core.Post;

import java.util.List;

public class HomeNewsItems {
    private String batchId;
    private String latestBatchId;
    private String genreId;
    private String genreName;
    private int itemType;
    private List<Post> posts;

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setLatestBatchId(String latestBatchId) {
        this.latestBatchId = latestBatchId;
    }

    public void setGenreId(String genreId) {
        this.genreId = genreId;
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns the stored list itself, so a caller's changes show here. It is null until setPosts
     * is called.
     */
    public List<Post> getPosts() {
        return posts;
    }

    public void setPosts(List<Post> posts) {
        this.posts = posts;
    }
}
