/*
 * Holds one genre's id, name and batch ids together with its posts. addAll appends further posts
 * to the stored array.
 */
package com.sylalix.mobile.core;

import com.sylalix.mobile.appdb.SylaLixNewsEvent;

public class Genres implements SylaLixNewsEvent {

    private String genreId;

    private String genreName;
    private String batchId;
    private String latestBatchId;

    private Post[] posts;
    static final long serialVersionUID = 9223372036854775803L;

    /**
     * Builds a new array sized to both lengths, copies the stored posts first and the given ones
     * after, then swaps it in. For example, 3 stored plus 2 given gives 5, with the new posts at
     * indexes 3 and 4. Both arrays must be non-null, so setPosts has to run before the first
     * addAll or this throws NullPointerException.
     */
    public void addAll(Post[] posts) {
        Post[] mElements = new Post[posts.length + this.posts.length];
        for (int i = 0; i < this.posts.length; i++) {
            mElements[i] = this.posts[i];
        }
        for (int i = 0; i < posts.length; i++) {
            mElements[this.posts.length + i] = posts[i];
        }
        this.posts = mElements;
    }

    public String getBatchId() {
        return batchId;
    }

    public String getGenreId() {
        return genreId;
    }

    public String getGenreName() {
        return genreName;
    }

    public String getLatestBatchId() {
        return latestBatchId;
    }

    public Post[] getPosts() {
        return posts;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setGenreId(String genreId) {
        this.genreId = genreId;
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }

    public void setLatestBatchId(String latestBatchId) {
        this.latestBatchId = latestBatchId;
    }

    public void setPosts(Post[] posts) {
        this.posts = posts;
    }

    @Override
    public String toString() {


        // Puts genreId and genreName side by side inside the first quotes, then prints
        // latestBatchId under the genreName label. batchId and posts are left out.
        return  "genreId='" + genreId + genreName+"', genreName='" + latestBatchId + " ;";
    }
}
