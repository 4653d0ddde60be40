/*
 * Describes one community entry with sixteen string fields: identity, names, an image URL, its
 * parent entry, coordinates and several ranking values. Gson fills it from the JSON keys named in
 * SerializedName. It crosses Android component boundaries as a Parcelable whose write and read
 * paths both walk the fields in one fixed order. CompanyResponse wraps a list of these and
 * rebuilds them through CREATOR. Every value, including coordinates and rank, stays a String, so
 * any numeric use needs parsing by the caller.
 */
package com.sylalix.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyObject implements Parcelable,Cloneable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("communityTypeId")
    @Expose
    private String communityTypeId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("aliasName")
    @Expose
    private String aliasName;
    @SerializedName("searchType")
    @Expose
    private String searchType;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    @SerializedName("parentId")
    @Expose
    private String parentId;
    @SerializedName("parentCommunityTypeId")
    @Expose
    private String parentCommunityTypeId;
    @SerializedName("parentName")
    @Expose
    private String parentName;
    /**
     * Coordinates are kept as text exactly as the JSON supplies them. Each SerializedName key must
     * match the incoming JSON spelling exactly, or Gson leaves the field null.
     */
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("lattitude")
    @Expose
    private String lattitude;
    @SerializedName("typeId")
    @Expose
    private String typeId;
    /**
     * rank, pvs, users and trp are Strings. Gson reads a JSON number into a String field as its
     * text, so a rank of 5 arrives as "5".
     */
    @SerializedName("rank")
    @Expose
    private String rank;

    @SerializedName("pvs")
    @Expose
    private String pvs;
    @SerializedName("users")
    @Expose
    private String users;
    @SerializedName("trp")
    @Expose
    private String trp;

    public String getAliasName() {
        return aliasName;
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

    public String getLattitude() {
        return lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getParentCommunityTypeId() {
        return parentCommunityTypeId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getPvs() {
        return pvs;
    }

    public String getRank() {
        return rank;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getTrp() {
        return trp;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getUsers() {
        return users;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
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

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentCommunityTypeId(String parentCommunityTypeId) {
        this.parentCommunityTypeId = parentCommunityTypeId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setPvs(String pvs) {
        this.pvs = pvs;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setTrp(String trp) {
        this.trp = trp;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    /**
     * Lists all sixteen fields inside quotes. A null value prints as 'null', the same as the text
     * "null".
     */
    @Override
    public String toString() {
        return "CompanyObject{" +
                "id='" + id + '\'' +
                ", communityTypeId='" + communityTypeId + '\'' +
                ", name='" + name + '\'' +
                ", aliasName='" + aliasName + '\'' +
                ", searchType='" + searchType + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", parentId='" + parentId + '\'' +
                ", parentCommunityTypeId='" + parentCommunityTypeId + '\'' +
                ", parentName='" + parentName + '\'' +
                ", longitude='" + longitude + '\'' +
                ", lattitude='" + lattitude + '\'' +
                ", typeId='" + typeId + '\'' +
                ", rank='" + rank + '\'' +
                ", pvs='" + pvs + '\'' +
                ", users='" + users + '\'' +
                ", trp='" + trp + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes sixteen strings in declaration order, and the Parcel constructor reads them back in
     * that same order. Adding a field means inserting it at the same position in both methods, or
     * every later value shifts by one slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.communityTypeId);
        dest.writeString(this.name);
        dest.writeString(this.aliasName);
        dest.writeString(this.searchType);
        dest.writeString(this.imageUrl);
        dest.writeString(this.parentId);
        dest.writeString(this.parentCommunityTypeId);
        dest.writeString(this.parentName);
        dest.writeString(this.longitude);
        dest.writeString(this.lattitude);
        dest.writeString(this.typeId);
        dest.writeString(this.rank);
        dest.writeString(this.pvs);
        dest.writeString(this.users);
        dest.writeString(this.trp);
    }

    /**
     * Leaves every field null. Gson can use it to create instances before setting fields from
     * JSON, and callers can build an object field by field through the setters.
     */
    public CompanyObject() {

    }

    /**
     * Reads the sixteen strings in exactly the sequence writeToParcel wrote them. For example,
     * reading aliasName before name would swap the two values without any error, since both are
     * strings.
     */
    public CompanyObject(Parcel in) {
        this.id = in.readString();
        this.communityTypeId = in.readString();
        this.name = in.readString();
        this.aliasName = in.readString();
        this.searchType = in.readString();
        this.imageUrl = in.readString();
        this.parentId = in.readString();
        this.parentCommunityTypeId = in.readString();
        this.parentName = in.readString();
        this.longitude = in.readString();
        this.lattitude = in.readString();
        this.typeId = in.readString();
        this.rank = in.readString();
        this.pvs = in.readString();
        this.users = in.readString();
        this.trp = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances. CompanyResponse passes it
     * to createTypedArrayList to read its list back.
     */
    public static final Creator<CompanyObject> CREATOR = new Creator<CompanyObject>() {
        @Override
        public CompanyObject createFromParcel(Parcel source) {
            return new CompanyObject(source);
        }

        @Override
        public CompanyObject[] newArray(int size) {
            // Returns an array of the given size with all slots null.
            return new CompanyObject[size];
        }
    };
}
