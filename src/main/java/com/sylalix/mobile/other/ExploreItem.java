/*
 * Plain data holder for one explore entry: position, id, names, community type, coordinates,
 * images, rank and destination fields. Every value is a String and any of them may be null. The
 * no-argument constructor leaves all fields null, and the four-argument one fills only position,
 * id, name and alt name.
 */
package com.sylalix.mobile.other;

public class ExploreItem {
    static final long serialVersionUID = 9223372036854775806L;
    private String positionId;
    private String id;
    private String name;
    private String altName;
    private String communityTypeId;
    /**
     * Coordinates are kept as text and must be parsed before any arithmetic.
     */
    private String latitude;
    private String longitude;
    private String backgroundImageUrl;
    /**
     * rank is a String, so plain string comparison is lexical: "10" sorts before "9" unless the
     * values are parsed first.
     */
    private String rank;
    private String imageUrl;
    private String activityParams;
    private String activity;
    private String webUrl;
    private String activityAPIUrl;
    private String activityAPIParams;

    public ExploreItem() {

    }

    /**
     * Image URLs, coordinates, rank and destination fields stay null until their setters are
     * called.
     */
    public ExploreItem(String positionId, String id, String name, String altName) {
        this.positionId = positionId;
        this.id = id;
        this.name = name;
        this.altName = altName;
    }

    public String getActivity() {
        return activity;
    }

    public String getActivityAPIParams() {
        return activityAPIParams;
    }

    public String getActivityAPIUrl() {
        return activityAPIUrl;
    }

    public String getActivityParams() {
        return activityParams;
    }

    public String getAltName() {
        return altName;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public String getCommunityTypeId() {
        return communityTypeId;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getRank() {
        return rank;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setActivityAPIParams(String activityAPIParams) {
        this.activityAPIParams = activityAPIParams;
    }

    public void setActivityAPIUrl(String activityAPIUrl) {
        this.activityAPIUrl = activityAPIUrl;
    }

    public void setActivityParams(String activityParams) {
        this.activityParams = activityParams;
    }

    public void setAltName(String altName) {
        this.altName = altName;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setCommunityTypeId(String communityTypeId) {
        this.communityTypeId = communityTypeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
