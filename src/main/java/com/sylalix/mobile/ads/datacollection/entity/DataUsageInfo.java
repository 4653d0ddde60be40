package com.sylalix.mobile.ads.datacollection.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Traffic counters: this app's (dh*), the mobile network's and the device's total.
 */
public class DataUsageInfo {
    @SerializedName("dhRxBytes") @Expose private long dhRxBytes;
    @SerializedName("dhRxPacket") @Expose private long dhRxPacket;
    @SerializedName("dhTxBytes") @Expose private long dhTxBytes;
    @SerializedName("dhTxPackets") @Expose private long dhTxPackets;
    @SerializedName("mobileRxBytes") @Expose private long mobileRxBytes;
    @SerializedName("mobileRxPackets") @Expose private long mobileRxPackets;
    @SerializedName("mobileTxBytes") @Expose private long mobileTxBytes;
    @SerializedName("mobileTxPackets") @Expose private long mobileTxPackets;
    @SerializedName("totalRxBytes") @Expose private long totalRxBytes;
    @SerializedName("totalRxPackets") @Expose private long totalRxPackets;
    @SerializedName("totalTxBytes") @Expose private long totalTxBytes;
    @SerializedName("totalTxPackets") @Expose private long totalTxPackets;

    public void setDhRxBytes(long dhRxBytes) { this.dhRxBytes = dhRxBytes; }
    public void setDhRxPacket(long dhRxPacket) { this.dhRxPacket = dhRxPacket; }
    public void setDhTxBytes(long dhTxBytes) { this.dhTxBytes = dhTxBytes; }
    public void setDhTxPackets(long dhTxPackets) { this.dhTxPackets = dhTxPackets; }
    public void setMobileRxBytes(long mobileRxBytes) { this.mobileRxBytes = mobileRxBytes; }
    public void setMobileRxPackets(long mobileRxPackets) { this.mobileRxPackets = mobileRxPackets; }
    public void setMobileTxBytes(long mobileTxBytes) { this.mobileTxBytes = mobileTxBytes; }
    public void setMobileTxPackets(long mobileTxPackets) { this.mobileTxPackets = mobileTxPackets; }
    public void setTotalRxBytes(long totalRxBytes) { this.totalRxBytes = totalRxBytes; }
    public void setTotalRxPackets(long totalRxPackets) { this.totalRxPackets = totalRxPackets; }
    public void setTotalTxBytes(long totalTxBytes) { this.totalTxBytes = totalTxBytes; }
    public void setTotalTxPackets(long totalTxPackets) { this.totalTxPackets = totalTxPackets; }
}
