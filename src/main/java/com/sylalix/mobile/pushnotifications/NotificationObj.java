/*
 * Holds one stored push notification and carries it across Intents and processes as a Parcelable.
 * Instances come from the no-arg constructor plus setters, from the 17-argument constructor, or
 * from a Parcel through CREATOR. writeToParcel and the Parcel constructor move all 25 fields in
 * one fixed order. Because Parcel reads are positional, any field added, removed or reordered must
 * change both methods in the same way, or every later value is read into the wrong field.
 */
package com.sylalix.mobile.pushnotifications;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationObj implements Parcelable{
    /**
     * Seen flag stored as an int and moved through the Parcel with writeInt/readInt; the shown
     * code gives it no fixed range.
     */
    private int isSeen;
    private String title;
    private String obj;
    /**
     * Moved through the Parcel as a long.
     */
    private long time;
    /**
     * Long id, written right after time; the two long slots must keep this order on both sides.
     */
    private long id;
    private String image;
    private String type;
    private String text;
    private String langId;
    private String questionId;
    private String answerId;
    private String memberId;
    private String userId;
    private String kind;
    private String groupId;
    private String uid;
    private String createdTs;
    private String newsTypeId;
    private String notificationChannel;
    private String notificationChannelId;
    private String customSoundUri;
    /**
     * Written to the Parcel as one byte, 1 for true and 0 for false; on read, any nonzero byte
     * counts as true.
     */
    private boolean repostNotification;
    private String richNotificationTitle;
    private String richNotificationDescription;
    /**
     * Written last and read last from the Parcel, and left out of toString.
     */
    private int repushCount;
    /**
     * Required by Parcelable: createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of nulls of the given size.
     */
    public static final Creator<NotificationObj> CREATOR = new Creator<NotificationObj>() {
        @Override
        public NotificationObj createFromParcel(Parcel in) {
            return new NotificationObj(in);
        }

        @Override
        public NotificationObj[] newArray(int size) {
            return new NotificationObj[size];
        }
    };

    /**
     * Leaves every field at its default (null, 0 or false) so callers can fill it through setters.
     */
    public NotificationObj(){

    }

    public int getIsSeen() {
        return isSeen;
    }

    public String getTitle() {
        return title;
    }

    public String getObj() {
        return obj;
    }

    public long getTime() {
        return time;
    }


    public long getId() {
        return id;
    }

    public int getRepushCount() {
        return repushCount;
    }

    public void setRepushCount(int repushCount) {
        this.repushCount = repushCount;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getLangId() {
        return langId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getUserId() {
        return userId;
    }

    public String getKind() {
        return kind;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getUid() {
        return uid;
    }

    public String getCreatedTs() {
        return createdTs;
    }

    public String getNewsTypeId() {
        return newsTypeId;
    }

    public void setNewsTypeId(String newsTypeId) {
        this.newsTypeId = newsTypeId;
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

    public boolean isRepostNotification() {
        return repostNotification;
    }

    public void setRepostNotification(boolean repostNotification) {
        this.repostNotification = repostNotification;
    }

    public String getCustomSoundUri() {
        return customSoundUri;
    }

    public void setCustomSoundUri(String customSoundUri) {
        this.customSoundUri = customSoundUri;
    }

    public String getRichNotificationTitle() {
        return richNotificationTitle;
    }

    public void setRichNotificationTitle(String richNotificationTitle) {
        this.richNotificationTitle = richNotificationTitle;
    }

    public String getRichNotificationDescription() {
        return richNotificationDescription;
    }

    public void setRichNotificationDescription(String richNotificationDescription) {
        this.richNotificationDescription = richNotificationDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setId(long id) {
        this.id = id;
    }


    public void setImage(String image) {
        this.image = image;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCreatedTs(String createdTs) {
        this.createdTs = createdTs;
    }


    public void setIsSeen(int isSeen) {
        this.isSeen = isSeen;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Lists every field except repostNotification and repushCount, so those two never appear
        // in logged output.
        return "NotificationObj{" +
                "isSeen=" + isSeen +
                ", title='" + title + '\'' +
                ", obj='" + obj + '\'' +
                ", time=" + time +
                ", id=" + id +
                ", image='" + image + '\'' +
                ", type='" + type + '\'' +
                ", text='" + text + '\'' +
                ", langId='" + langId + '\'' +
                ", questionId='" + questionId + '\'' +
                ", answerId='" + answerId + '\'' +
                ", memberId='" + memberId + '\'' +
                ", userId='" + userId + '\'' +
                ", kind='" + kind + '\'' +
                ", groupId='" + groupId + '\'' +
                ", uid='" + uid + '\'' +
                ", createdTs='" + createdTs + '\'' +
                ", newsTypeId='" + newsTypeId + '\'' +
                ", notificationChannel='" + notificationChannel + '\'' +
                ", notificationChannelId='" + notificationChannelId + '\'' +
                ", customSoundUri='" + customSoundUri + '\'' +
                ", richNotificationTitle='" + richNotificationTitle + '\'' +
                ", richNotificationDescription='" + richNotificationDescription + '\'' +
                '}';
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract: isSeen, title, obj, time, id, then the strings
        // through customSoundUri, the repost byte, the two rich-notification strings, and
        // repushCount last. For example, swapping the writes of time and id would swap their
        // values after a round trip, because both are longs and the reader cannot tell them apart.
        dest.writeInt(this.isSeen);
        dest.writeString(this.title);
        dest.writeString(this.obj);
        dest.writeLong(this.time);
        dest.writeLong(this.id);
        dest.writeString(this.image);
        dest.writeString(this.type);
        dest.writeString(this.text);
        dest.writeString(this.langId);
        dest.writeString(this.questionId);
        dest.writeString(this.answerId);
        dest.writeString(this.memberId);
        dest.writeString(this.userId);
        dest.writeString(this.kind);
        dest.writeString(this.groupId);
        dest.writeString(this.uid);
        dest.writeString(this.createdTs);
        dest.writeString(this.newsTypeId);
        dest.writeString(this.notificationChannel);
        dest.writeString(this.notificationChannelId);
        dest.writeString(this.customSoundUri);
        // A boolean goes in as a byte because the reader decodes it with readByte() != 0.
        dest.writeByte(this.repostNotification ? (byte) 1 : (byte) 0);
        dest.writeString(this.richNotificationTitle);
        dest.writeString(this.richNotificationDescription);
        dest.writeInt(this.repushCount);
    }

    /**
     * Leaves newsTypeId, the channel fields, customSoundUri, the rich-notification fields and
     * repostNotification and repushCount at their defaults (null, false or 0). Set them through setters if needed.
     */
    public NotificationObj(int isSeen, String title, String obj, long time, long id, String image, String type, String text, String langId, String questionId, String answerId, String memberId, String userId, String kind, String groupId, String uid, String createdTs) {
        this.isSeen = isSeen;
        this.title = title;
        this.obj = obj;
        this.time = time;
        this.id = id;
        this.image = image;
        this.type = type;
        this.text = text;
        this.langId = langId;
        this.questionId = questionId;
        this.answerId = answerId;
        this.memberId = memberId;
        this.userId = userId;
        this.kind = kind;
        this.groupId = groupId;
        this.uid = uid;
        this.createdTs = createdTs;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, including the trailing fields
     * that the 17-argument constructor leaves unset. A Parcel written by another layout would
     * misalign from the first differing field.
     */
    protected NotificationObj(Parcel in) {
        this.isSeen = in.readInt();
        this.title = in.readString();
        this.obj = in.readString();
        this.time = in.readLong();
        this.id = in.readLong();
        this.image = in.readString();
        this.type = in.readString();
        this.text = in.readString();
        this.langId = in.readString();
        this.questionId = in.readString();
        this.answerId = in.readString();
        this.memberId = in.readString();
        this.userId = in.readString();
        this.kind = in.readString();
        this.groupId = in.readString();
        this.uid = in.readString();
        this.createdTs = in.readString();
        this.newsTypeId = in.readString();
        this.notificationChannel = in.readString();
        this.notificationChannelId = in.readString();
        this.customSoundUri = in.readString();
        // Any nonzero byte becomes true, matching the 1/0 written by writeToParcel.
        this.repostNotification = in.readByte() != 0;
        this.richNotificationTitle = in.readString();
        this.richNotificationDescription = in.readString();
        // Read last, matching the final writeInt in writeToParcel.
        this.repushCount = in.readInt();
    }

}
