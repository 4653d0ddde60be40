/*
 * Gson-mapped record of one device registration: several string ids, locale and install details, a
 * nested Member and five boolean flags. Each field is filled from the JSON key named in its
 * SerializedName, so a Java field can be renamed safely but changing a key string breaks the
 * mapping. @Expose takes effect only for a Gson built to exclude unexposed fields. The class holds
 * no logic; a caller fills it by deserialising or through the setters and reads it through the
 * getters.
 */
package com.sylalix.mobile.member;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only the implicit no-argument constructor exists, so every field starts as null or false until
 * Gson or a setter fills it.
 */
public class DeviceProfile {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("uid")
    private String uid;
    /**
     * Nothing here derives resolvedUid from uid; each is filled only from its own key and either
     * can be null.
     */
    @Expose
    @SerializedName("resolvedUid")
    private String resolvedUid;
    @Expose
    @SerializedName("registrationCode")
    private String registrationCode;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("timezone")
    private String timezone;
    @Expose
    @SerializedName("languageId")
    private String languageId;
    @Expose
    @SerializedName("installDate")
    private String installDate;
    /**
     * Kept as a String, so Gson's string adapter stores a JSON number such as 3 as the text "3";
     * callers must parse it themselves.
     */
    @Expose
    @SerializedName("count")
    private String count;
    /**
     * Stored as text, not a boolean: a JSON true arrives as "true", so callers compare strings.
     */
    @Expose
    @SerializedName("isAdmin")
    private String isAdmin;
    /**
     * Deserialised with Member's own SerializedName keys; null when the response has no "member"
     * key.
     */
    @Expose
    @SerializedName("member")
    private Member member;
    /**
     * A missing key leaves this flag false, the same as an explicit false, so the two cases cannot
     * be told apart; the same holds for the four flags below.
     */
    @Expose
    @SerializedName("allUpdates")
    private boolean allUpdates;
    @Expose
    @SerializedName("breakingNews")
    private boolean breakingNews;
    @Expose
    @SerializedName("localNews")
    private boolean localNews;
    @Expose
    @SerializedName("magazineNews")
    private boolean magazineNews;
    @Expose
    @SerializedName("moeEnabled")
    private boolean moeEnabled;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getResolvedUid() {
        return resolvedUid;
    }

    public void setResolvedUid(String resolvedUid) {
        this.resolvedUid = resolvedUid;
    }

    public String getRegistrationCode() {
        return registrationCode;
    }

    public void setRegistrationCode(String registrationCode) {
        this.registrationCode = registrationCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getInstallDate() {
        return installDate;
    }

    public void setInstallDate(String installDate) {
        this.installDate = installDate;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Returns the raw string. Member keeps its own separate boolean admin flag, and nothing in
     * this code keeps the two in agreement.
     */
    public String getIsAdmin() {
        return isAdmin;
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public boolean isAllUpdates() {
        return allUpdates;
    }

    public void setAllUpdates(boolean allUpdates) {
        this.allUpdates = allUpdates;
    }

    public boolean isBreakingNews() {
        return breakingNews;
    }

    public void setBreakingNews(boolean breakingNews) {
        this.breakingNews = breakingNews;
    }

    public boolean isLocalNews() {
        return localNews;
    }

    public void setLocalNews(boolean localNews) {
        this.localNews = localNews;
    }

    public boolean isMagazineNews() {
        return magazineNews;
    }

    public void setMagazineNews(boolean magazineNews) {
        this.magazineNews = magazineNews;
    }

    public boolean isMoeEnabled() {
        return moeEnabled;
    }

    public void setMoeEnabled(boolean moeEnabled) {
        this.moeEnabled = moeEnabled;
    }
}
