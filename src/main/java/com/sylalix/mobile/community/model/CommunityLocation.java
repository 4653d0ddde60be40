/*
 * Holds one location entry as a plain mutable bean: ids and names for the state, district,
 * constituency and mandal levels, coordinates, image links, display flags and an ordering number.
 * Gson fills the fields from the JSON keys given in each @SerializedName, and callers read them
 * through the getters or change them through the setters. The same data also travels in Android
 * Parcels, for example inside Intents or Bundles. writeToParcel flattens the fields in one fixed
 * order, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * same order. toString prints every field for logging.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Coordinates, radius and every id are kept as strings exactly as received, so any parsing into
 * numbers happens in the callers. Only orderSeqNum is numeric, and constituencyLocation,
 * skipTalukaSelection and skipDistrictSelection are the only booleans.
 */
public class CommunityLocation implements Parcelable, Cloneable  {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("communityTypeId")
    private String communityTypeId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("englishName")
    private String englishName;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("parentCommunityTypeId")
    private String parentCommunityTypeId;
    @Expose
    @SerializedName("languageId")
    private String languageId;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("stateId")
    private String stateId;
    @Expose
    @SerializedName("stateName")
    private String stateName;
    @Expose
    @SerializedName("districtId")
    private String districtId;
    @Expose
    @SerializedName("districtName")
    private String districtName;
    @Expose
    @SerializedName("constituencyId")
    private String constituencyId;
    @Expose
    @SerializedName("constituencyName")
    private String constituencyName;
    @Expose
    @SerializedName("mandalId")
    private String mandalId;
    @Expose
    @SerializedName("mandalName")
    private String mandalName;
    @Expose
    @SerializedName("radius")
    private String radius;
    @Expose
    @SerializedName("homeTabId")
    private String homeTabId;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Being a primitive, this flag is false unless the JSON sets it, whereas a missing String
     * field stays null; the two skip flags below behave the same way.
     */
    @Expose
    @SerializedName("constituencyLocation")
    private boolean constituencyLocation;
    @Expose
    @SerializedName("imageUrlMedium")
    private String imageUrlMedium;
    @Expose
    @SerializedName("imageUrlLarge")
    private String imageUrlLarge;
    /**
     * A primitive int, so an absent orderSeqNum key leaves 0, which cannot be told apart from an
     * explicit 0 sent in the JSON.
     */
    @Expose
    @SerializedName("orderSeqNum")
    private int orderSeqNum;
    @Expose
    @SerializedName("badgeId")
    private String badgeId;
    @Expose
    @SerializedName("skipTalukaSelection")
    private boolean skipTalukaSelection;
    @Expose
    @SerializedName("skipDistrictSelection")
    private boolean skipDistrictSelection;
    @Expose
    @SerializedName("sourceTypeId")
    private String sourceTypeId;

    /**
     * Leaves every String null, every boolean false and orderSeqNum at 0; each value then comes
     * from JSON or from the setters.
     */
    public CommunityLocation() {
    }

    public String getBadgeId() {
        return badgeId;
    }

    public String getCommunityTypeId() {
        return communityTypeId;
    }

    public String getConstituencyId() {
        return constituencyId;
    }

    public String getConstituencyName() {
        return constituencyName;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getHomeTabId() {
        return homeTabId;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageUrlLarge() {
        return imageUrlLarge;
    }

    public String getImageUrlMedium() {
        return imageUrlMedium;
    }

    public String getLanguageId() {
        return languageId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMandalId() {
        return mandalId;
    }

    public String getMandalName() {
        return mandalName;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public int getOrderSeqNum() {
        return orderSeqNum;
    }

    public String getParentCommunityTypeId() {
        return parentCommunityTypeId;
    }

    public String getRadius() {
        return radius;
    }

    public String getSourceTypeId() {
        return sourceTypeId;
    }

    public String getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public boolean isConstituencyLocation() {
        return constituencyLocation;
    }

    public boolean isSkipDistrictSelection() {
        return skipDistrictSelection;
    }

    public boolean isSkipTalukaSelection() {
        return skipTalukaSelection;
    }

    /**
     * The setters store values as given, with no checks, so null, empty or non-numeric strings are
     * accepted and only cause trouble where a caller later parses them.
     */
    public void setBadgeId(String badgeId) {
        this.badgeId = badgeId;
    }

    public void setCommunityTypeId(String communityTypeId) {
        this.communityTypeId = communityTypeId;
    }

    public void setConstituencyId(String constituencyId) {
        this.constituencyId = constituencyId;
    }

    public void setConstituencyLocation(boolean constituencyLocation) {
        this.constituencyLocation = constituencyLocation;
    }

    public void setConstituencyName(String constituencyName) {
        this.constituencyName = constituencyName;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setHomeTabId(String homeTabId) {
        this.homeTabId = homeTabId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageUrlLarge(String imageUrlLarge) {
        this.imageUrlLarge = imageUrlLarge;
    }

    public void setImageUrlMedium(String imageUrlMedium) {
        this.imageUrlMedium = imageUrlMedium;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
    }

    public void setMandalName(String mandalName) {
        this.mandalName = mandalName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderSeqNum(int orderSeqNum) {
        this.orderSeqNum = orderSeqNum;
    }

    public void setParentCommunityTypeId(String parentCommunityTypeId) {
        this.parentCommunityTypeId = parentCommunityTypeId;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public void setSkipDistrictSelection(boolean skipDistrictSelection) {
        this.skipDistrictSelection = skipDistrictSelection;
    }

    public void setSkipTalukaSelection(boolean skipTalukaSelection) {
        this.skipTalukaSelection = skipTalukaSelection;
    }

    public void setSourceTypeId(String sourceTypeId) {
        this.sourceTypeId = sourceTypeId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    @Override
    public String toString() {
        // Concatenation prints a null field as the bare text null and wraps set strings in single
        // quotes, so a null id shows as id='null' only if the string itself is "null"; otherwise
        // it shows as id='null' too, so the quotes do not separate the two cases.
        return "CommunityLocation{" +
                "id='" + id + '\'' +
                ", communityTypeId='" + communityTypeId + '\'' +
                ", name='" + name + '\'' +
                ", englishName='" + englishName + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", parentCommunityTypeId='" + parentCommunityTypeId + '\'' +
                ", languageId='" + languageId + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", stateId='" + stateId + '\'' +
                ", stateName='" + stateName + '\'' +
                ", districtId='" + districtId + '\'' +
                ", districtName='" + districtName + '\'' +
                ", constituencyId='" + constituencyId + '\'' +
                ", constituencyName='" + constituencyName + '\'' +
                ", mandalId='" + mandalId + '\'' +
                ", mandalName='" + mandalName + '\'' +
                ", radius='" + radius + '\'' +
                ", homeTabId='" + homeTabId + '\'' +
                ", message='" + message + '\'' +
                ", constituencyLocation=" + constituencyLocation +
                ", imageUrlMedium='" + imageUrlMedium + '\'' +
                ", imageUrlLarge='" + imageUrlLarge + '\'' +
                ", orderSeqNum=" + orderSeqNum +
                ", badgeId='" + badgeId + '\'' +
                ", skipTalukaSelection=" + skipTalukaSelection +
                ", skipDistrictSelection=" + skipDistrictSelection +
                ", sourceTypeId='" + sourceTypeId + '\'' +
                '}';
    }

    /**
     * Android looks up this field by the exact name CREATOR when unparceling. createFromParcel
     * hands the Parcel to the protected constructor, and newArray returns an array of the
     * requested size filled with nulls.
     */
    public static final Creator<CommunityLocation> CREATOR = new Creator<CommunityLocation>() {
        @Override
        public CommunityLocation createFromParcel(Parcel in) {
            return new CommunityLocation(in);
        }

        @Override
        public CommunityLocation[] newArray(int size) {
            return new CommunityLocation[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor, which is the special content this
     * bitmask reports.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel carries no field names, only values in sequence, so this write order must match the
     * read order in the Parcel constructor exactly. Adding, removing or swapping a field on only
     * one side shifts every later read. The flags argument is unused because every value here is a
     * string or a primitive.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.communityTypeId);
        dest.writeString(this.name);
        dest.writeString(this.englishName);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.parentCommunityTypeId);
        dest.writeString(this.languageId);
        dest.writeString(this.imageUrl);
        dest.writeString(this.stateId);
        dest.writeString(this.stateName);
        dest.writeString(this.districtId);
        dest.writeString(this.districtName);
        dest.writeString(this.constituencyId);
        dest.writeString(this.constituencyName);
        dest.writeString(this.mandalId);
        dest.writeString(this.mandalName);
        dest.writeString(this.radius);
        dest.writeString(this.homeTabId);
        dest.writeString(this.message);
        // A boolean is written as one byte, 1 for true and 0 for false; the constructor turns any
        // nonzero byte back into true.
        dest.writeByte((byte) (this.constituencyLocation ? 1 : 0));
        dest.writeString(this.imageUrlMedium);
        dest.writeString(this.imageUrlLarge);
        // orderSeqNum is the only int in the sequence, written with writeInt and read with readInt
        // at the same position.
        dest.writeInt(this.orderSeqNum);
        dest.writeString(this.badgeId);
        dest.writeByte((byte) (this.skipTalukaSelection ? 1 : 0));
        dest.writeByte((byte) (this.skipDistrictSelection ? 1 : 0));
        dest.writeString(this.sourceTypeId);
    }

    /**
     * Reads values in the order writeToParcel wrote them. The 21st value is the
     * constituencyLocation byte, after twenty strings from id through message; dropping or adding
     * one earlier read would make this and every later read take the wrong slot.
     */
    protected CommunityLocation(Parcel in) {
        // readString returns null where a null was written, so null fields survive the round trip
        // unchanged.
        this.id = in.readString();
        this.communityTypeId = in.readString();
        this.name = in.readString();
        this.englishName = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.parentCommunityTypeId = in.readString();
        this.languageId = in.readString();
        this.imageUrl = in.readString();
        this.stateId = in.readString();
        this.stateName = in.readString();
        this.districtId = in.readString();
        this.districtName = in.readString();
        this.constituencyId = in.readString();
        this.constituencyName = in.readString();
        this.mandalId = in.readString();
        this.mandalName = in.readString();
        this.radius = in.readString();
        this.homeTabId = in.readString();
        this.message = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 encoding used on write.
        this.constituencyLocation = in.readByte() != 0;
        this.imageUrlMedium = in.readString();
        this.imageUrlLarge = in.readString();
        this.orderSeqNum = in.readInt();
        this.badgeId = in.readString();
        this.skipTalukaSelection = in.readByte() != 0;
        this.skipDistrictSelection = in.readByte() != 0;
        this.sourceTypeId = in.readString();
    }
}
