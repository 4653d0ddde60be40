/*
 * Holds referral and campaign data, namely a referrer ID, a promo ID and three UTM values, as a
 * Parcelable, so it can travel in intents and bundles. The no-argument constructor leaves every
 * field null until a setter fills it.
 */
package com.sylalix.mobile.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class Referrer implements Parcelable {
    /**
     * All five fields are null until set and may stay null. They are written to and read from a
     * parcel in the order they are declared.
     */
    private String referrerId, promoId, utmCampaign, utmMedium, utmSource;

    public Referrer() {
    }

    public String getPromoId() {
        return promoId;
    }

    public String getReferrerId() {
        return referrerId;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public void setPromoId(String promoId) {
        this.promoId = promoId;
    }

    public void setReferrerId(String referrerId) {
        this.referrerId = referrerId;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    @Override
    public String toString() {
        return "Referrer{" +
                "referrerId='" + referrerId + '\'' +
                ", promoId='" + promoId + '\'' +
                ", utmCampaign='" + utmCampaign + '\'' +
                ", utmMedium='" + utmMedium + '\'' +
                ", utmSource='" + utmSource + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel layout: the Parcel constructor must read in this same order, or values would
        // shift into the wrong fields.
        parcel.writeString(referrerId);
        parcel.writeString(promoId);
        parcel.writeString(utmCampaign);
        parcel.writeString(utmMedium);
        parcel.writeString(utmSource);
    }

    /**
     * Rebuilds an instance by reading the five strings in the order writeToParcel wrote them.
     */
    public Referrer(Parcel in) {
        this.referrerId = in.readString();
        this.promoId = in.readString();
        this.utmCampaign = in.readString();
        this.utmMedium = in.readString();
        this.utmSource = in.readString();
    }

    /**
     * Android finds this field by name when it unpacks a Referrer or an array of them from a
     * parcel.
     */
    public static final Creator<Referrer> CREATOR = new Creator<Referrer>() {
        @Override
        public Referrer createFromParcel(Parcel in) {
            return new Referrer(in);
        }

        @Override
        public Referrer[] newArray(int size) {
            return new Referrer[size];
        }
    };
}
