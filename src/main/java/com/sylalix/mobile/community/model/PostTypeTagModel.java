/*
 * Holds one tag entry that Gson fills from the keys named in each @SerializedName. Each entry has
 * a label, an alternate label, an alias, an image URL, an order value, a disabled value and ids
 * for community, community type, source, type, topic and language. It is Parcelable, and
 * PostTypeTagResponse rebuilds its list of these entries through this class's CREATOR. The field
 * order in writeToParcel and in the Parcel constructor must match, because every value is read
 * back by position only.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostTypeTagModel implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("communityTypeId")
    private String communityTypeId;
    @Expose
    @SerializedName("communityId")
    private String communityId;
    @Expose
    @SerializedName("labelName")
    private String labelName;
    @Expose
    @SerializedName("altLabelName")
    private String altLabelName;
    /**
     * Stored as an int rather than a boolean, so it keeps the raw JSON number; a missing key
     * leaves it at 0.
     */
    @Expose
    @SerializedName("isDisabled")
    private int isDisabled;
    /**
     * The order value is kept as a string, so sorting by it directly compares text, which places
     * "10" before "9".
     */
    @Expose
    @SerializedName("orderSeqNum")
    private String orderSeqNum;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("aliasName")
    private String aliasName;
    @Expose
    @SerializedName("sourceId")
    private String sourceId;
    @Expose
    @SerializedName("typeId")
    private String typeId;
    @Expose
    @SerializedName("topicId")
    private String topicId;
    @Expose
    @SerializedName("languageId")
    private String languageId;

    public String getAliasName() {
        return aliasName;
    }

    public String getAltLabelName() {
        return altLabelName;
    }

    public String getCommunityId() {
        return communityId;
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

    /**
     * Returns the raw int, leaving it to callers to decide what a non-zero value means.
     */
    public int getIsDisabled() {
        return isDisabled;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getOrderSeqNum() {
        return orderSeqNum;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void setAltLabelName(String altLabelName) {
        this.altLabelName = altLabelName;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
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

    public void setIsDisabled(int isDisabled) {
        this.isDisabled = isDisabled;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setOrderSeqNum(String orderSeqNum) {
        this.orderSeqNum = orderSeqNum;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String toString() {
        return "PostTypeTagModel{id='" + id + '\'' + ", communityTypeId='" + communityTypeId + '\'' + ", communityId='" + communityId + '\'' + ", labelName='" + labelName + '\'' + ", altLabelName='" + altLabelName + '\'' + ", isDisabled=" + isDisabled + ", orderSeqNum='" + orderSeqNum + '\'' + ", imageUrl='" + imageUrl + '\'' + ", aliasName='" + aliasName + '\'' + ", sourceId='" + sourceId + '\'' + ", typeId='" + typeId + '\'' + ", topicId='" + topicId + '\'' + ", languageId='" + languageId + '\'' + '}';
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes all thirteen fields as strings except isDisabled, which is written as an int.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(communityTypeId);
        parcel.writeString(communityId);
        parcel.writeString(labelName);
        parcel.writeString(altLabelName);
        // The int is sixth in the stream, so the reader must call readInt at the same point or
        // every later string shifts.
        parcel.writeInt(isDisabled);
        parcel.writeString(orderSeqNum);
        parcel.writeString(imageUrl);
        parcel.writeString(aliasName);
        parcel.writeString(sourceId);
        parcel.writeString(typeId);
        parcel.writeString(topicId);
        parcel.writeString(languageId);
    }

    /**
     * Protected, so code outside this package and its subclasses cannot call it directly;
     * reflection-based creation such as Gson's can still use it.
     */
    protected PostTypeTagModel() {
    }

    /**
     * Mirrors writeToParcel field by field; readString returns null wherever null was written.
     */
    protected PostTypeTagModel( Parcel parcel) {
        id = parcel.readString();
        communityTypeId = parcel.readString();
        communityId = parcel.readString();
        labelName = parcel.readString();
        altLabelName = parcel.readString();
        isDisabled = parcel.readInt();
        orderSeqNum = parcel.readString();
        imageUrl = parcel.readString();
        aliasName = parcel.readString();
        sourceId = parcel.readString();
        typeId = parcel.readString();
        topicId = parcel.readString();
        languageId = parcel.readString();
    }

    /**
     * PostTypeTagResponse's Parcel constructor refers to this to rebuild each list element.
     */
    public static final Creator<PostTypeTagModel> CREATOR = new Creator<PostTypeTagModel>() {
        public PostTypeTagModel createFromParcel( Parcel parcel) {
            return new PostTypeTagModel(parcel);
        }

        public PostTypeTagModel[] newArray(int i) {
            return new PostTypeTagModel[i];
        }
    };
}
