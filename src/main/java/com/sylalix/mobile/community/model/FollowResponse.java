/*
 * Models a follow record received as JSON: ten string fields and two booleans, each mapped by Gson
 * from the JSON key of the same name, plus Parcelable support for passing the record between
 * Android components. writeToParcel sends the strings as tagged values, so nulls round-trip, and
 * it sends each boolean as a single byte. The protected parcel constructor reads them back in the
 * same fixed sequence. CREATOR is the entry point the framework uses to rebuild one instance or to
 * allocate an array.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FollowResponse implements Parcelable {
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Held as one string even though the key is plural; nothing in this class splits it into
     * separate ids.
     */
    @Expose
    @SerializedName("refIds")
    private String refIds;
    @Expose
    @SerializedName("communityTypeId")
    private String communityTypeId;
    @Expose
    @SerializedName("memberId")
    private String memberId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("keywords")
    private String keywords;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("roleId")
    private String roleId;
    @Expose
    @SerializedName("followTypeId")
    private String followTypeId;
    /**
     * Primitive booleans stay false when the JSON omits the key, so a missing value cannot be told
     * apart from an explicit false.
     */
    @Expose
    @SerializedName("anonymous")
    private boolean anonymous;
    @Expose
    @SerializedName("notificationEnabled")
    private boolean notificationEnabled;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRefIds() {
        return refIds;
    }

    public void setRefIds(String refIds) {
        this.refIds = refIds;
    }

    public String getCommunityTypeId() {
        return communityTypeId;
    }

    public void setCommunityTypeId(String communityTypeId) {
        this.communityTypeId = communityTypeId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getFollowTypeId() {
        return followTypeId;
    }

    public void setFollowTypeId(String followTypeId) {
        this.followTypeId = followTypeId;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public void setNotificationEnabled(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }

    public FollowResponse() {
    }

    /**
     * Reads the ten strings in declared field order, then the two flag bytes. The parcel carries
     * no field names, so any change to field order or count here must be made the same way in
     * writeToParcel.
     */
    protected FollowResponse(Parcel in) {
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.refIds = (String) in.readValue(String.class.getClassLoader());
        this.communityTypeId = (String) in.readValue(String.class.getClassLoader());
        this.memberId = (String) in.readValue(String.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.imageUrl = (String) in.readValue(String.class.getClassLoader());
        this.keywords = (String) in.readValue(String.class.getClassLoader());
        this.status = (String) in.readValue(String.class.getClassLoader());
        this.roleId = (String) in.readValue(String.class.getClassLoader());
        this.followTypeId = (String) in.readValue(String.class.getClassLoader());
        // Any nonzero byte counts as true, although writeToParcel only ever writes 0 or 1.
        this.anonymous = in.readByte() != 0;
        this.notificationEnabled = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(refIds);
        dest.writeValue(communityTypeId);
        dest.writeValue(memberId);
        dest.writeValue(name);
        dest.writeValue(imageUrl);
        dest.writeValue(keywords);
        dest.writeValue(status);
        dest.writeValue(roleId);
        dest.writeValue(followTypeId);
        // Each flag is encoded as one byte, 1 for true and 0 for false. For example,
        // anonymous=true and notificationEnabled=false append 1 and then 0 after the ten strings.
        dest.writeByte((byte) (anonymous ? 1 : 0));
        dest.writeByte((byte) (notificationEnabled ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    /**
     * Lets Android rebuild FollowResponse objects from a parcel through the protected constructor,
     * and size typed arrays for parcelled lists.
     */
    public static final Creator<FollowResponse> CREATOR = new Creator<FollowResponse>() {
        @Override
        public FollowResponse createFromParcel(Parcel in) {
            return new FollowResponse(in);
        }

        @Override
        public FollowResponse[] newArray(int size) {
            return new FollowResponse[size];
        }
    };
}
