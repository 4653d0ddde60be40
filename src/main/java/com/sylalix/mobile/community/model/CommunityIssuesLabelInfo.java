/*
 * Gson model of one issue label in a community. It holds its own id and type, its parent's id and
 * type, a label, an alternative label and an image URL. All seven fields are strings mapped to
 * JSON keys of the same name. It is Parcelable, and the Parcel constructor reads the fields in the
 * order writeToParcel writes them. Lists of these arrive inside CommunityIssuesList.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommunityIssuesLabelInfo implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("communityTypeId")
    private String communityTypeId;
    /**
     * parentId and parentCommunityTypeId together name the parent entry, and both are null when
     * their keys are missing.
     */
    @Expose
    @SerializedName("parentId")
    private String parentId;
    @Expose
    @SerializedName("parentCommunityTypeId")
    private String parentCommunityTypeId;
    @Expose
    @SerializedName("label")
    private String label;
    /**
     * Kept separately from label; nothing in this class chooses between the two.
     */
    @Expose
    @SerializedName("altLabel")
    private String altLabel;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommunityTypeId() {
        return communityTypeId;
    }

    public void setCommunityTypeId(String communityTypeId) {
        this.communityTypeId = communityTypeId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentCommunityTypeId() {
        return parentCommunityTypeId;
    }

    public void setParentCommunityTypeId(String parentCommunityTypeId) {
        this.parentCommunityTypeId = parentCommunityTypeId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAltLabel() {
        return altLabel;
    }

    public void setAltLabel(String altLabel) {
        this.altLabel = altLabel;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Empty constructor used by Gson and by code that fills the fields through the setters.
     */
    public CommunityIssuesLabelInfo() {
    }

    /**
     * Reads the seven fields in the same order writeToParcel writes them. Adding a field means
     * adding it at the same place in both methods.
     */
    protected CommunityIssuesLabelInfo(Parcel in) {
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.communityTypeId = (String) in.readValue(String.class.getClassLoader());
        this.parentId = (String) in.readValue(String.class.getClassLoader());
        this.parentCommunityTypeId = (String) in.readValue(String.class.getClassLoader());
        this.label = (String) in.readValue(String.class.getClassLoader());
        this.altLabel = (String) in.readValue(String.class.getClassLoader());
        this.imageUrl = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(communityTypeId);
        dest.writeValue(parentId);
        dest.writeValue(parentCommunityTypeId);
        dest.writeValue(label);
        dest.writeValue(altLabel);
        dest.writeValue(imageUrl);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * The static CREATOR Android uses to rebuild this label from a Parcel and to create typed
     * arrays of it.
     */
    public static final Creator<CommunityIssuesLabelInfo> CREATOR = new Creator<CommunityIssuesLabelInfo>() {
        @Override
        public CommunityIssuesLabelInfo createFromParcel(Parcel in) {
            return new CommunityIssuesLabelInfo(in);
        }

        @Override
        public CommunityIssuesLabelInfo[] newArray(int size) {
            return new CommunityIssuesLabelInfo[size];
        }
    };
}
