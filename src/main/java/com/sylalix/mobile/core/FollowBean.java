/*
 * Mutable record of one followed item, with plain getters and setters for every field and a
 * toString that prints them all. It holds three numeric ids, a name, type, keyword and query, a
 * deletion flag, a source type and an image URI. Nothing validates the fields or links one to
 * another, so callers decide which fields apply to a given follow type.
 */
package com.sylalix.mobile.core;

import com.sylalix.mobile.appdb.SylaLixNewsEvent;

public class FollowBean implements SylaLixNewsEvent {

    /**
     * The three long ids start at 0, so an unset id cannot be told apart from an explicit 0.
     */
    private long id;
    private long channelId;
    private long postId;
    private String followName;
    private String followType;
    private String keyword;
    private String query;
    /**
     * The deletion flag is kept as text rather than a boolean, so any check on it must compare
     * strings.
     */
    private String isDeleted;
    private String sourceType;
    private String imageUri;
    static final long serialVersionUID = 9223372036854775804L;

    @Override
    public String toString() {
        // Prints every field in declaration order. String fields appear inside single quotes and
        // show null when unset, e.g. followName='null'.
        return "FollowBean{" +
                "id=" + id +
                ", channelId=" + channelId +
                ", postId=" + postId +
                ", followName='" + followName + '\'' +
                ", followType='" + followType + '\'' +
                ", keyword='" + keyword + '\'' +
                ", query='" + query + '\'' +
                ", isDeleted='" + isDeleted + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", imageUri='" + imageUri + '\'' +
                '}';
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public String getFollowName() {
        return followName;
    }

    public void setFollowName(String followName) {
        this.followName = followName;
    }

    public String getFollowType() {
        return followType;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }
}
