/*
 * Carries the data of one push notification as a serializable bean: display text and media, sound
 * settings, targeting fields, content ids, nested message, activity and rich-notification objects,
 * links and channel ids. Every field is read and written through plain getters and setters that do
 * no checks or conversion, so any value, including null, is stored exactly as given. The one
 * exception to private access is loc, which is public. toString renders every field on one line
 * for inspection.
 */
package com.sylalix.mobile.pushnotifications;

import com.sylalix.mobile.community.model.Location;

import java.io.Serializable;

public class PushNotification implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;


    private String type;
    private String contentTitle;
    private String contentText;
    private String imageUri;
    /**
     * Stored as a String, not a boolean; this class never parses it, so callers must interpret the
     * raw text themselves.
     */
    private String isAlarmSound;
    private String country;
    private String language;
    /**
     * location is a plain String, separate from the Location object held in loc further down; the
     * two are set independently and nothing keeps them consistent.
     */
    private String location;

    /**
     * Like activity and richnotification, these nested objects are non-transient fields, so they
     * must themselves be Serializable; otherwise serializing an instance that holds one throws
     * NotSerializableException.
     */
    private DirectMessage directMessage;
    private IndirectMessage indirectMessage;

    private String userId;
    private String questionId;

    private String answerId;

    private String memberId;

    private String kind;

    /**
     * Unlike every other field, loc is public, so code can change it directly without going
     * through setLoc.
     */
    public Location loc;

    private String groupId;

    private String uid;

    private String createdTs;


    /**
     * A boxed Long, so an id that was never set stays null; unboxing it into a primitive long
     * would throw NullPointerException.
     */
    private Long id;

    private String newsTypeId;
    private Activity activity;
    private String url;
    private String cdnLink;
    private String recommendationCdnLink;

    /**
     * The channel name and the channel id are two independent strings; nothing in this class ties
     * one to the other.
     */
    private String notificationChannel;
    private String notificationChannelId;
    private String customSoundUri;

    private RichNotification richnotification;

    /**
     * An int rather than a wrapper, so a value that was never set reads as 0 instead of null.
     */
    private int showNotificationInHomePage;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getIsAlarmSound() {
        return isAlarmSound;
    }

    public void setIsAlarmSound(String isAlarmSound) {
        this.isAlarmSound = isAlarmSound;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public DirectMessage getDirectMessage() {
        return directMessage;
    }

    public void setDirectMessage(DirectMessage directMessage) {
        this.directMessage = directMessage;
    }

    public IndirectMessage getIndirectMessage() {
        return indirectMessage;
    }

    public void setIndirectMessage(IndirectMessage indirectMessage) {
        this.indirectMessage = indirectMessage;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }


    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public Location getLoc() {
        return loc;
    }

    public void setLoc(Location loc) {
        this.loc = loc;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(String createdTs) {
        this.createdTs = createdTs;
    }


    /**
     * Returns the boxed value unchanged, so callers comparing ids should use equals rather than ==
     * to avoid reference comparison of Long objects.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public String getNewsTypeId() {
        return newsTypeId;
    }

    public void setNewsTypeId(String newsTypeId) {
        this.newsTypeId = newsTypeId;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCdnLink() {
        return cdnLink;
    }

    public void setCdnLink(String cdnLink) {
        this.cdnLink = cdnLink;
    }

    public String getNotificationChannel() {
        return notificationChannel;
    }

    public void setNotificationChannel(String notificationChannel) {
        this.notificationChannel = notificationChannel;
    }

    public String getNotificationChannelId() {
        return notificationChannelId;
    }

    public void setNotificationChannelId(String notificationChannelId) {
        this.notificationChannelId = notificationChannelId;
    }

    public String getCustomSoundUri() {
        return customSoundUri;
    }

    public void setCustomSoundUri(String customSoundUri) {
        this.customSoundUri = customSoundUri;
    }

    public RichNotification getRichnotification() {
        return richnotification;
    }

    public void setRichnotification(RichNotification richnotification) {
        this.richnotification = richnotification;
    }

    public int getShowNotificationInHomePage() {
        return showNotificationInHomePage;
    }

    public void setShowNotificationInHomePage(int showNotificationInHomePage) {
        this.showNotificationInHomePage = showNotificationInHomePage;
    }


    public String getRecommendationCdnLink() {
        return recommendationCdnLink;
    }

    public void setRecommendationCdnLink(String recommendationCdnLink) {
        this.recommendationCdnLink = recommendationCdnLink;
    }

    /**
     * String fields are wrapped in single quotes while nested objects are appended through their
     * own toString, and none of the values are escaped.
     */
    @Override
    public String toString() {
        // Example: an instance with only type set to x prints type='x', every other string field
        // as 'null' in quotes, the nested objects and id as bare null, and
        // showNotificationInHomePage=0.
        return "PushNotification{" +
                "type='" + type + '\'' +
                ", contentTitle='" + contentTitle + '\'' +
                ", contentText='" + contentText + '\'' +
                ", imageUri='" + imageUri + '\'' +
                ", isAlarmSound='" + isAlarmSound + '\'' +
                ", country='" + country + '\'' +
                ", language='" + language + '\'' +
                ", location='" + location + '\'' +
                ", directMessage=" + directMessage +
                ", indirectMessage=" + indirectMessage +
                ", userId='" + userId + '\'' +
                ", questionId='" + questionId + '\'' +
                ", answerId='" + answerId + '\'' +
                ", memberId='" + memberId + '\'' +
                ", kind='" + kind + '\'' +
                ", loc=" + loc +
                ", groupId='" + groupId + '\'' +
                ", uid='" + uid + '\'' +
                ", createdTs='" + createdTs + '\'' +
                ", id=" + id +
                ", newsTypeId='" + newsTypeId + '\'' +
                ", activity=" + activity +
                ", url='" + url + '\'' +
                ", cdnLink='" + cdnLink + '\'' +
                ", recommendationCdnLink='" + recommendationCdnLink + '\'' +
                ", notificationChannel='" + notificationChannel + '\'' +
                ", notificationChannelId='" + notificationChannelId + '\'' +
                ", customSoundUri='" + customSoundUri + '\'' +
                ", richnotification=" + richnotification +
                ", showNotificationInHomePage=" + showNotificationInHomePage +
                '}';
    }

}
