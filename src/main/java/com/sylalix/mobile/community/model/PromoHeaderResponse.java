/*
 * Holds a user's promotional summary: an id, a name, a mobile number, an image, point and amount
 * totals, and links for help, redeem, dashboard and leaderboard pages. Gson fills it from the keys
 * in each @SerializedName. It is Parcelable so it can be handed between Android components.
 * writeToParcel and the Parcel constructor must keep the same field order, because values are
 * matched by position and not by name.
 */
package com.sylalix.mobile.community.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoHeaderResponse implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    /**
     * The four totals are primitive ints, so a key missing from the JSON leaves its value at 0
     * rather than null.
     */
    @Expose
    @SerializedName("totalPoints")
    private int totalPoints;
    @Expose
    @SerializedName("totalAmount")
    private int totalAmount;
    /**
     * The code does not link processedAmount and pendingAmount to totalAmount, and it checks no
     * sum.
     */
    @Expose
    @SerializedName("processedAmount")
    private int processedAmount;
    @Expose
    @SerializedName("pendingAmount")
    private int pendingAmount;
    @Expose
    @SerializedName("helpUrl")
    private String helpUrl;
    @Expose
    @SerializedName("redeemUrl")
    private String redeemUrl;
    @Expose
    @SerializedName("dashboardUrl")
    private String dashboardUrl;
    @Expose
    @SerializedName("leaderboardUrl")
    private String leaderboardUrl;

    public String getDashboardUrl() {
        return dashboardUrl;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLeaderboardUrl() {
        return leaderboardUrl;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public int getPendingAmount() {
        return pendingAmount;
    }

    public int getProcessedAmount() {
        return processedAmount;
    }

    public String getRedeemUrl() {
        return redeemUrl;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setDashboardUrl(String dashboardUrl) {
        this.dashboardUrl = dashboardUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLeaderboardUrl(String leaderboardUrl) {
        this.leaderboardUrl = leaderboardUrl;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPendingAmount(int pendingAmount) {
        this.pendingAmount = pendingAmount;
    }

    public void setProcessedAmount(int processedAmount) {
        this.processedAmount = processedAmount;
    }

    public void setRedeemUrl(String redeemUrl) {
        this.redeemUrl = redeemUrl;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public String toString() {
        return "PromoHeaderResponse{id='" + id + '\'' + ", name='" + name + '\'' + ", mobileNumber='" + mobileNumber + '\'' + ", imageUrl='" + imageUrl + '\'' + ", totalPoints=" + totalPoints + ", totalAmount=" + totalAmount + ", processedAmount=" + processedAmount + ", pendingAmount=" + pendingAmount + ", helpUrl='" + helpUrl + '\'' + ", redeemUrl='" + redeemUrl + '\'' + ", dashboardUrl='" + dashboardUrl + '\'' + ", leaderboardUrl='" + leaderboardUrl + '\'' + '}';
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight strings and four ints. The ints sit between imageUrl and helpUrl, so the reader
     * must switch to readInt at exactly those positions.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(mobileNumber);
        parcel.writeString(imageUrl);
        // The ints are written in the order totalPoints, totalAmount, processedAmount,
        // pendingAmount. All four are ints, so swapping two here without changing the reader would
        // silently swap their values rather than fail.
        parcel.writeInt(totalPoints);
        parcel.writeInt(totalAmount);
        parcel.writeInt(processedAmount);
        parcel.writeInt(pendingAmount);
        parcel.writeString(helpUrl);
        parcel.writeString(redeemUrl);
        parcel.writeString(dashboardUrl);
        parcel.writeString(leaderboardUrl);
    }

    /**
     * Rebuilds the fields in write order; readString returns null for any string that was written
     * as null.
     */
    protected PromoHeaderResponse( Parcel parcel) {
        id = parcel.readString();
        name = parcel.readString();
        mobileNumber = parcel.readString();
        imageUrl = parcel.readString();
        totalPoints = parcel.readInt();
        totalAmount = parcel.readInt();
        processedAmount = parcel.readInt();
        pendingAmount = parcel.readInt();
        helpUrl = parcel.readString();
        redeemUrl = parcel.readString();
        dashboardUrl = parcel.readString();
        leaderboardUrl = parcel.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate an array of
     * the given length.
     */
    public static final Creator<PromoHeaderResponse> CREATOR = new Creator<PromoHeaderResponse>() {
        public PromoHeaderResponse createFromParcel( Parcel parcel) {
            return new PromoHeaderResponse(parcel);
        }

        public PromoHeaderResponse[] newArray(int i) {
            return new PromoHeaderResponse[i];
        }
    };
}
