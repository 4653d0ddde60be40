/*
 * Holds one recent-search entry: ids, name and image URL. Gson fills it from JSON through the
 * SerializedName keys, and Android passes it between components as a Parcelable. writeToParcel
 * writes the five fields with writeValue, and CREATOR reads them back in the same positions. Both
 * lists must change together whenever a field is added or reordered.
 */
package com.sylalix.mobile.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sylalix.mobile.community.model.You;

public class RecentSearchItem implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("memberId")
    @Expose
    private String memberId;
    @SerializedName("communityTypeId")
    @Expose
    private String communityTypeId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    public String getCommunityTypeId() {
        return communityTypeId;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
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

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "RecentSearchModel{" +
                "id='" + id + '\'' +
                ", memberId=" + memberId +
                ", communityTypeId=" + communityTypeId +
                ", name=" + name +
                ", imageUrl=" + imageUrl +
                '}';
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int arg1) {
        // writeValue stores a type tag with each value, so null fields come back as null.
        out.writeValue(id);
        out.writeValue(memberId);
        out.writeValue(communityTypeId);
        out.writeValue(name);
        out.writeValue(imageUrl);
    }

    public static final Parcelable.Creator<RecentSearchItem> CREATOR = new Creator<RecentSearchItem>() {

        @Override
        public RecentSearchItem createFromParcel(Parcel in) {
            // Fields are read in write order (id, memberId, communityTypeId, name, imageUrl), and
            // each value is cast to String.
            RecentSearchItem s = new RecentSearchItem();
            s.id = (String) in.readValue(String.class.getClassLoader());
            s.memberId = (String) in.readValue(Integer.class.getClassLoader());
            s.communityTypeId = (String) in.readValue(Integer.class.getClassLoader());
            s.name = (String) in.readValue(Integer.class.getClassLoader());
            s.imageUrl = (String) in.readValue(You.class.getClassLoader());
            return s;
        }

        @Override
        public RecentSearchItem[] newArray(int size) {
            return (new RecentSearchItem[size]);
        }

    };
}
