/*
 * Holds one product or company profile that Gson decodes from JSON, and lets that profile pass
 * between Android components as a Parcel. Gson fills the private fields directly through their
 * @SerializedName keys, without going through the accessors. The Parcel constructor, reached
 * through CREATOR, reads the same twenty-five fields that writeToParcel writes, in one fixed
 * order. The getters and setters only read or replace a single field with no checks, so any value,
 * including null, is stored as given.
 */
package com.sylalix.mobile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductProfileResponse implements Parcelable{
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    @SerializedName("companyId")
    @Expose
    private String companyId;

    @SerializedName("companyName")
    @Expose
    private String companyName;

    @SerializedName("industryId")
    @Expose
    private String industryId;

    @SerializedName("industryName")
    @Expose
    private String industryName;

    @SerializedName("locationName")
    @Expose
    private String locationName;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("tagId")
    @Expose
    private String tagId;

    /**
     * Latitude and longitude are kept as the strings received; this class never parses or
     * range-checks them, so a non-numeric value is stored unchanged and any conversion falls to
     * the code that reads them.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;

    @SerializedName("longitude")
    @Expose
    private String longitude;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("websiteUrl")
    @Expose
    private String websiteUrl;

    /**
     * foundedYear and employeeCount are also text, so comparing them as strings goes character by
     * character: "9" sorts after "10".
     */
    @SerializedName("foundedYear")
    @Expose
    private String foundedYear;

    @SerializedName("employeeCount")
    @Expose
    private String employeeCount;

    @SerializedName("CEOName")
    @Expose
    private String CEOName;

    @SerializedName("CEOImageUrl")
    @Expose
    private String CEOImageUrl;

    @SerializedName("searchType")
    @Expose
    private String searchType;

    /**
     * The subscriber counts are primitive ints, so a key missing from the JSON leaves 0 and an
     * absent count cannot be told apart from a real zero. A JSON value with a fraction or outside
     * the int range makes Gson fail the whole parse. Nothing ties totalSubscribers to the four
     * per-network counts; each one is stored exactly as received or set.
     */
    @SerializedName("totalSubscribers")
    @Expose
    private int totalSubscribers;

    @SerializedName("twitterSubscribers")
    @Expose
    private int twitterSubscribers;

    @SerializedName("facebookSubscribers")
    @Expose
    private int facebookSubscribers;

    @SerializedName("youtubeSubscribers")
    @Expose
    private int youtubeSubscribers;

    @SerializedName("instagramSubscribers")
    @Expose
    private int instagramSubscribers;

    @SerializedName("aliasName")
    @Expose
    private String aliasName;

    /**
     * Rebuilds an instance by reading slots in exactly the order writeToParcel writes them:
     * nineteen strings from id through searchType, then five ints, then aliasName. A Parcel
     * carries no field names, so one read out of step shifts every later value; swapping the first
     * two readString calls, for example, would put the name into id. Any field that is added or
     * moved must be changed in both methods together.
     */
    protected ProductProfileResponse(Parcel in) {
        // readString returns null where writeString stored null, so null fields survive the round
        // trip.
        id = in.readString();
        name = in.readString();
        imageUrl = in.readString();
        companyId = in.readString();
        companyName = in.readString();
        industryId = in.readString();
        industryName = in.readString();
        locationName = in.readString();
        type = in.readString();
        tagId = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        description = in.readString();
        websiteUrl = in.readString();
        foundedYear = in.readString();
        employeeCount = in.readString();
        CEOName = in.readString();
        CEOImageUrl = in.readString();
        searchType = in.readString();
        // The ints come after all the other strings and before aliasName, because that is where
        // writeToParcel puts them; a readInt against a string slot would return unrelated data.
        totalSubscribers = in.readInt();
        twitterSubscribers = in.readInt();
        facebookSubscribers = in.readInt();
        youtubeSubscribers = in.readInt();
        instagramSubscribers = in.readInt();
        // aliasName is read last, after the ints, to match its last place in writeToParcel rather
        // than its place among the other strings.
        aliasName = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds the object, for
     * example from an Intent extra. newArray sizes arrays of this type for typed-array reads.
     */
    public static final Creator<ProductProfileResponse> CREATOR = new Creator<ProductProfileResponse>() {
        @Override
        public ProductProfileResponse createFromParcel(Parcel in) {
            return new ProductProfileResponse(in);
        }

        @Override
        public ProductProfileResponse[] newArray(int size) {
            return new ProductProfileResponse[size];
        }
    };

    public String getAliasName() {
        return aliasName;
    }

    public String getCEOImageUrl() {
        return CEOImageUrl;
    }

    public String getCEOName() {
        return CEOName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDescription() {
        return description;
    }

    public String getEmployeeCount() {
        return employeeCount;
    }

    public int getFacebookSubscribers() {
        return facebookSubscribers;
    }

    public String getFoundedYear() {
        return foundedYear;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIndustryId() {
        return industryId;
    }

    public String getIndustryName() {
        return industryName;
    }

    public int getInstagramSubscribers() {
        return instagramSubscribers;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getTagId() {
        return tagId;
    }

    public int getTotalSubscribers() {
        return totalSubscribers;
    }

    public int getTwitterSubscribers() {
        return twitterSubscribers;
    }

    public String getType() {
        return type;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public int getYoutubeSubscribers() {
        return youtubeSubscribers;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void setCEOImageUrl(String CEOImageUrl) {
        this.CEOImageUrl = CEOImageUrl;
    }

    public void setCEOName(String CEOName) {
        this.CEOName = CEOName;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmployeeCount(String employeeCount) {
        this.employeeCount = employeeCount;
    }

    public void setFacebookSubscribers(int facebookSubscribers) {
        this.facebookSubscribers = facebookSubscribers;
    }

    public void setFoundedYear(String foundedYear) {
        this.foundedYear = foundedYear;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setInstagramSubscribers(int instagramSubscribers) {
        this.instagramSubscribers = instagramSubscribers;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTotalSubscribers(int totalSubscribers) {
        this.totalSubscribers = totalSubscribers;
    }

    public void setTwitterSubscribers(int twitterSubscribers) {
        this.twitterSubscribers = twitterSubscribers;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public void setYoutubeSubscribers(int youtubeSubscribers) {
        this.youtubeSubscribers = youtubeSubscribers;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and int fields are not, so a null string
        // prints as 'null'. For example, id "7" with a null name starts as
        // ProductProfileResponse{id='7', name='null', which looks the same as the literal text
        // "null".
        return "ProductProfileResponse{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", companyId='" + companyId + '\'' +
                ", companyName='" + companyName + '\'' +
                ", industryId='" + industryId + '\'' +
                ", industryName='" + industryName + '\'' +
                ", locationName='" + locationName + '\'' +
                ", type='" + type + '\'' +
                ", tagId='" + tagId + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", description='" + description + '\'' +
                ", websiteUrl='" + websiteUrl + '\'' +
                ", foundedYear='" + foundedYear + '\'' +
                ", employeeCount='" + employeeCount + '\'' +
                ", CEOName='" + CEOName + '\'' +
                ", CEOImageUrl='" + CEOImageUrl + '\'' +
                ", searchType='" + searchType + '\'' +
                ", totalSubscribers=" + totalSubscribers +
                ", twitterSubscribers=" + twitterSubscribers +
                ", facebookSubscribers=" + facebookSubscribers +
                ", youtubeSubscribers=" + youtubeSubscribers +
                ", instagramSubscribers=" + instagramSubscribers +
                ", aliasName='" + aliasName + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content this bitmask
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. flags is not used, since
     * only strings and ints are written and neither takes write flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(companyId);
        dest.writeString(companyName);
        dest.writeString(industryId);
        dest.writeString(industryName);
        dest.writeString(locationName);
        dest.writeString(type);
        dest.writeString(tagId);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(description);
        dest.writeString(websiteUrl);
        dest.writeString(foundedYear);
        dest.writeString(employeeCount);
        dest.writeString(CEOName);
        dest.writeString(CEOImageUrl);
        dest.writeString(searchType);
        // The five counts go out as raw ints in this order; the constructor must read them back in
        // the same sequence.
        dest.writeInt(totalSubscribers);
        dest.writeInt(twitterSubscribers);
        dest.writeInt(facebookSubscribers);
        dest.writeInt(youtubeSubscribers);
        dest.writeInt(instagramSubscribers);
        // aliasName follows the ints, not the other strings, and the constructor depends on that
        // position.
        dest.writeString(aliasName);
    }
}
