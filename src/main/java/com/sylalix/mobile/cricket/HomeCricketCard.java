/*
 * Holds one match card's text fields, a live flag and an array of per-innings team entries, and
 * exports them in two ways. json() flattens a subset of the fields into a delimited string, then
 * appends each HomeCricketCardTeam's own json() output after a '[' marker. writeToParcel and the
 * Parcel constructor carry every field through an Android Parcel, and the innings array goes
 * through HomeCricketCardTeam's writeToParcel and CREATOR so the nested entries travel with the
 * card. The Parcel write order and read order must stay identical.
 */
package com.sylalix.mobile.cricket;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class HomeCricketCard implements MyParcel{
    /**
     * Written after every top-level value in json(), including the live flag; HomeCricketCardTeam
     * uses the same character, so card values and team values are split by one symbol.
     */
    private static final String SUPARATOR = "{";
    /**
     * Appended once, after the live flag, to mark where the innings segments begin; it is emitted
     * even when innings is null.
     */
    private static final String ARRAY = "[";
    /**
     * Closes every innings segment, so a card with two teams ends in a trailing ','.
     */
    private static final String OBJ_SUB = ",";

    private String matchId;
    private String matchPk;
    private String name;
    private String shortName;
    private String series;
    private String venue;
    private String format;
    private String startTs;
    private String result;
    private String status;
    private String imageUrl;
    private String etag;
    private String description;
    private String keywords;
    private boolean live;
    private String companyLogo;
    /**
     * May be null; json() handles that, and writeTypedArray and createTypedArray carry a null
     * array through the Parcel as null rather than as an empty array.
     */
    private HomeCricketCardTeam[] innings;

    public HomeCricketCard() {
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getDescription() {
        return description;
    }

    public String getEtag() {
        return etag;
    }

    public String getFormat() {
        return format;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public HomeCricketCardTeam[] getInnings() {
        return innings;
    }

    public String getKeywords() {
        return keywords;
    }

    public boolean getLive() {
        return live;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchPk() {
        return matchPk;
    }

    public String getName() {
        return name;
    }

    public String getResult() {
        return result;
    }

    public String getSeries() {
        return series;
    }

    public String getShortName() {
        return shortName;
    }

    public String getStartTs() {
        return startTs;
    }

    public String getStatus() {
        return status;
    }

    public String getVenue() {
        return venue;
    }

    /**
     * Builds the result by concatenation, so a null String field appears as the literal text null.
     * etag, keywords and companyLogo are left out here, unlike in the Parcel form. Example: with
     * live false and one team in innings, the result ends with 0{[ followed by that team's json()
     * and one ','.
     */
    public String json () {
        String json = "";
        json += matchId + SUPARATOR;
        json += matchPk + SUPARATOR;
        json += name + SUPARATOR;
        json += shortName + SUPARATOR;
        json += series + SUPARATOR;
        json += venue + SUPARATOR;
        json += format + SUPARATOR;
        json += startTs + SUPARATOR;
        json += result + SUPARATOR;
        json += status + SUPARATOR;
        json += imageUrl + SUPARATOR;
        json += description + SUPARATOR;
        // The int is joined to the String separator, giving 1{ or 0{ rather than true or false.
        json += (live ? 1 : 0) + SUPARATOR;
        json += ARRAY;

        // Returning here keeps the trailing '[', so a null array and an empty array give the same
        // output.
        if (innings == null)
            return json;

        // Each element must be non-null, because json() is called on it directly.
        for (int i = 0; i < innings.length; i++) {
            json += innings[i].json() + OBJ_SUB;
        }

        return json;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInnings(HomeCricketCardTeam[] innings) {
        this.innings = innings;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchPk(String matchPk) {
        this.matchPk = matchPk;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStartTs(String startTs) {
        this.startTs = startTs;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HomeCricketCard{");
        sb.append("matchId='").append(matchId).append('\'');
        sb.append(", matchPk='").append(matchPk).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", shortName='").append(shortName).append('\'');
        sb.append(", series='").append(series).append('\'');
        sb.append(", venue='").append(venue).append('\'');
        sb.append(", format='").append(format).append('\'');
        sb.append(", startTs='").append(startTs).append('\'');
        sb.append(", result='").append(result).append('\'');
        sb.append(", status='").append(status).append('\'');
        sb.append(", imageUrl='").append(imageUrl).append('\'');
        sb.append(", etag='").append(etag).append('\'');
        sb.append(", description='").append(description).append('\'');
        sb.append(", keywords='").append(keywords).append('\'');
        sb.append(", live=").append(live);
        sb.append(", companyLogo=").append(companyLogo);
        // Unlike json(), this lists every field, including etag, keywords and companyLogo;
        // Arrays.toString prints null for a missing array and otherwise each team's own toString.
        sb.append(", innings=").append(Arrays.toString(innings));
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format read back by the Parcel constructor, so a field added
        // or moved here must change there too. live is written as an int between keywords and
        // etag, a different position from json().
        dest.writeString(matchId);
        dest.writeString(matchPk);
        dest.writeString(name);
        dest.writeString(shortName);
        dest.writeString(series);
        dest.writeString(venue);
        dest.writeString(format);
        dest.writeString(startTs);
        dest.writeString(result);
        dest.writeString(status);
        dest.writeString(imageUrl);
        dest.writeString(description);
        dest.writeString(keywords);
        dest.writeInt(live ? 1 : 0);
        dest.writeString(etag);
        dest.writeString(companyLogo);
        dest.writeTypedArray(innings, flags);
    }

    /**
     * Reads in writeToParcel's exact order; any mismatch shifts every later value into the wrong
     * field.
     */
    public HomeCricketCard(Parcel in) {
        matchId = in.readString();
        matchPk = in.readString();
        name = in.readString();
        shortName = in.readString();
        series = in.readString();
        venue = in.readString();
        format = in.readString();
        startTs = in.readString();
        result = in.readString();
        status = in.readString();
        imageUrl = in.readString();
        description = in.readString();
        keywords = in.readString();
        // Any stored int other than 1 becomes false.
        live = (in.readInt() == 1 ? true : false);
        etag = in.readString();
        companyLogo = in.readString();
        // Rebuilds each entry through the team class's CREATOR, returning null if a null array was
        // written.
        innings = in.createTypedArray(HomeCricketCardTeam.CREATOR);
    }

    /**
     * Android looks up this public static field by name to rebuild the class from a Parcel.
     */
    public static Parcelable.Creator<HomeCricketCard> CREATOR
    = new Parcelable.Creator<HomeCricketCard>() {
        public HomeCricketCard createFromParcel(Parcel in) {
            return new HomeCricketCard(in);
        }

        public HomeCricketCard[] newArray(int size) {
            return new HomeCricketCard[size];
        }
    };
}
