/*
 * Carries a match summary between Android components as a Parcelable. It holds the same data as
 * CricketMatchSummary, but with List fields of the parcable nested types and the live flag stored
 * as an int. writeToParcel writes the scalar fields and the string array in a fixed order, then
 * packs the two lists and the player of the match into a single Bundle. The Parcel constructor,
 * reached through CREATOR, reads everything back in the identical order. The no-arg constructor
 * and the setters build an instance before it is written, and no code here converts to or from
 * CricketMatchSummary.
 */
package com.sylalix.mobile.cricket.summarybean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MatchSummaryParceble implements Parcelable {

    private String matchId;
    private String matchPk;
    private String name;
    private String shortName;
    private String series;
    private String venue;
    private String format;
    private String startTs;
    private String result;
    private String description;
    private String status;
    /**
     * live is an int, not a boolean, and no mapping between the two is defined here, so the
     * meaning of its values is set by whatever code fills it.
     */
    private int live;
    private String keywords;
    private String imageUrl;
    private int secondsToRefresh;
    private String[] recentOverStats;
    private List<Summary_RecentOvers_parcable> recentOvers;
    private List<Summary_Innings_parcable> innings;
    private Summary_POM_P playerOfTheMatch;
    private String etag;

    /**
     * Leaves every field null or 0 until the setters are called; writing such an instance still
     * works because null strings and null bundle entries are both allowed in a Parcel.
     */
    public MatchSummaryParceble() {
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

    public List<Summary_Innings_parcable> getInnings() {
        return innings;
    }

    public String getKeywords() {
        return keywords;
    }

    public int getLive() {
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

    public Summary_POM_P getPlayerOfTheMatch() {
        return playerOfTheMatch;
    }

    public String[] getRecentOverStats() {
        return recentOverStats;
    }

    public List<Summary_RecentOvers_parcable> getRecentOvers() {
        return recentOvers;
    }

    public String getResult() {
        return result;
    }

    public int getSecondsToRefresh() {
        return secondsToRefresh;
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

    public void setInnings(List<Summary_Innings_parcable> innings) {
        this.innings = innings;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLive(int live) {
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

    public void setPlayerOfTheMatch(Summary_POM_P playerOfTheMatch) {
        this.playerOfTheMatch = playerOfTheMatch;
    }

    public void setRecentOverStats(String[] recentOverStats) {
        this.recentOverStats = recentOverStats;
    }

    public void setRecentOvers(List<Summary_RecentOvers_parcable> recentOvers) {
        this.recentOvers = recentOvers;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSecondsToRefresh(int secondsToRefresh) {
        this.secondsToRefresh = secondsToRefresh;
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



    /**
     * The Android framework looks up this factory by the exact name CREATOR to rebuild instances
     * from a Parcel. createFromParcel delegates to the Parcel constructor, and newArray only
     * allocates an empty array of the given size.
     */
    public static Parcelable.Creator<MatchSummaryParceble> CREATOR = new Parcelable.Creator<MatchSummaryParceble>()
    {
        @Override
        public MatchSummaryParceble createFromParcel(Parcel parcel)
        {
            return new MatchSummaryParceble(parcel);
        }

        @Override
        public MatchSummaryParceble[] newArray(int i)
        {
            return new MatchSummaryParceble[i];
        }
    };

    // Parcelling starts here

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here is a contract with the Parcel constructor: eleven strings,
        // imageUrl, etag, live, secondsToRefresh, keywords, the string array, then the bundle. A
        // Parcel carries no field names, so moving, adding or removing one write without the
        // matching read shifts every later value. For example, swapping only the imageUrl and etag
        // writes would load each value into the other's field.
        parcel.writeString(matchId);
        parcel.writeString(matchPk);
        parcel.writeString(name);
        parcel.writeString(shortName);
        parcel.writeString(series);
        parcel.writeString(venue);
        parcel.writeString(format);
        parcel.writeString(startTs);
        parcel.writeString(result);
        parcel.writeString(description);
        parcel.writeString(status);
        parcel.writeString(imageUrl);
        parcel.writeString(etag);
        parcel.writeInt(live);
        parcel.writeInt(secondsToRefresh);
        parcel.writeString(keywords);
        // writeStringArray records the array length before its elements, and createStringArray
        // rebuilds a new array from that length on the read side, so a null array comes back as
        // null.
        parcel.writeStringArray(recentOverStats);
        // Lists and the player of the match travel together in one bundle
        Bundle bundle = new Bundle();
        // The casts require innings and recentOvers to be ArrayList instances or null. Any other
        // List implementation makes this line throw ClassCastException partway through writing the
        // parcel.
        bundle.putParcelableArrayList("innings", (ArrayList) innings);
        bundle.putParcelableArrayList("recentOvers", (ArrayList) recentOvers);
        // The Bundle keys used here must match exactly the keys read back in the constructor; a
        // key that differs between the two sides makes that value come back as null.
        bundle.putParcelable("playerOfTheMatch", playerOfTheMatch);
        parcel.writeBundle(bundle);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them, so any
     * change to one side must be made at the same position on the other.
     */
    public MatchSummaryParceble(Parcel parcel){
        this.matchId = parcel.readString();
        this.matchPk = parcel.readString();
        this.name = parcel.readString();
        this.shortName = parcel.readString();
        this.series = parcel.readString();
        this.venue = parcel.readString();
        this.format = parcel.readString();
        this.startTs = parcel.readString();
        this.result = parcel.readString();
        this.description = parcel.readString();
        this.status = parcel.readString();
        this.imageUrl = parcel.readString();
        this.etag = parcel.readString();
        this.live=parcel.readInt();
        this.secondsToRefresh = parcel.readInt();
        this.keywords = parcel.readString();
        this.recentOverStats = parcel.createStringArray();
        // The class loader is passed so the Bundle can locate the parcable nested classes when it
        // unparcels the lists and the player of the match. Without a loader that can see them,
        // those lookups can fail.
        Bundle bundle = parcel.readBundle(MatchSummaryParceble.class.getClassLoader());
        // A key that is absent from the bundle yields null, so innings, recentOvers and
        // playerOfTheMatch can all come back null.
        this.innings = bundle.getParcelableArrayList("innings");
        this.recentOvers = bundle.getParcelableArrayList("recentOvers");
        this.playerOfTheMatch = bundle.getParcelable("playerOfTheMatch");
    }
}
