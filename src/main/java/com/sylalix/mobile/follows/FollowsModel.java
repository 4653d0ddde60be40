package com.sylalix.mobile.follows;

import java.io.Serializable;

/**
 * Has no explicit constructor, so fields start as null until their setters run.
 */
public class FollowsModel implements Serializable {

    private String id;

    /**
     * Kept as text rather than a boolean, so callers compare string values.
     */
    private String isDeleted;

    private String followType;

    private String userId;

    /**
     * Stays null for records built without a channel, because nothing here sets a default.
     */
    private String channelId;

    private String sourceType;

    private String query;

    private String followName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getFollowType() {
        return followType;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getFollowName() {
        return followName;
    }

    public void setFollowName(String followName) {
        this.followName = followName;
    }

}
