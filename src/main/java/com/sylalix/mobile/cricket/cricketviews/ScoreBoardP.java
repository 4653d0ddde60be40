/*
 * A parcelable model of a full match scorecard: fourteen metadata strings, including result,
 * status, start time and the server etag, plus the list of innings. The fragment reads the result,
 * short name, status, etag, start time and innings from it. writeToParcel writes the innings in a
 * Bundle first and then the strings. The Parcel constructor reads them back in the same sequence,
 * and CREATOR hands that constructor to Android when a parcel is unpacked.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.mobile.cricket.MyParcel;

import java.util.ArrayList;
import java.util.List;

public class ScoreBoardP implements MyParcel {

    private String matchId;
    private String matchPk;
    private String name;
    private String shortName;
    private String series;
    private String venue;
    private String format;
    /**
     * The fragment trims this to test for a non-blank start before it computes a countdown.
     */
    private String startTs;
    private String result;
    /**
     * The fragment skips refreshing while this equals "completed".
     */
    private String status;
    private String imageUrl;
    private String live;
    private String description;
    /**
     * The fragment echoes this back as a query parameter on the next scorecard request.
     */
    private String etag;
    /**
     * Null and empty are treated differently by the fragment. Null shows the not-ready header, and
     * empty shows the pre-match countdown panel.
     */
    private List<InningsP> inningsList;

    public String getDescription() {
        return description;
    }

    public String getFormat() {
        return format;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The returned list is the field itself, so heading rows the fragment inserts into its
     * scorecards persist in this object.
     */
    public List<InningsP> getInningsList() {
        return inningsList;
    }

    public String getLive() {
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

    public String geteTag() {
        return etag;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInningsList(List<InningsP> inningsList) {
        this.inningsList = inningsList;
    }

    public void setLive(String live) {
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

    public void seteTag(String etag) {
        this.etag = etag;
    }

    public ScoreBoardP() {
    }

    @Override
    public String toString() {
        // The innings list is left out of the text, so only the metadata appears.
        return "ScoreBoardP{" +
                "matchId='" + matchId + '\'' +
                ", matchPk='" + matchPk + '\'' +
                ", name='" + name + '\'' +
                ", shortName='" + shortName + '\'' +
                ", series='" + series + '\'' +
                ", venue='" + venue + '\'' +
                ", format='" + format + '\'' +
                ", startTs='" + startTs + '\'' +
                ", result='" + result + '\'' +
                ", status='" + status + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", live='" + live + '\'' +
                ", description='" + description + '\'' +
                ", etag='" + etag + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundleParcelVal=new Bundle();
        bundleParcelVal.putParcelableArrayList("inningsList", (ArrayList<? extends Parcelable>) inningsList);
        dest.writeBundle(bundleParcelVal);
        inningsList=bundleParcelVal.getParcelableArrayList("inningsList");
        // The write order must match the reads in ScoreBoardP(Parcel) exactly.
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
        dest.writeString(live);
        dest.writeString(description);
        dest.writeString(etag);

    }
    public ScoreBoardP(Parcel src) {
        // The Bundle needs the app's class loader to rebuild the innings objects. A loader from
        // this app's classes is passed for that.
        Bundle bundleParcelVal = src.readBundle(BatsManP.class.getClassLoader());
        inningsList = bundleParcelVal.getParcelableArrayList("inningsList");
        matchId=src.readString();
        matchPk = src.readString();
        name = src.readString();
        shortName = src.readString();
        series = src.readString();
        venue = src.readString();
        format = src.readString();
        startTs = src.readString();
        result = src.readString();
        status = src.readString();
        imageUrl = src.readString();
        live = src.readString();
        description = src.readString();
        etag = src.readString();

    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android calls this to rebuild the object from a parcel, and newArray supplies typed arrays.
     */
    public static Parcelable.Creator<ScoreBoardP> CREATOR = new Parcelable.Creator<ScoreBoardP>() {
        @Override
        public ScoreBoardP createFromParcel(Parcel source) {
            return new ScoreBoardP(source);
        }

        @Override
        public ScoreBoardP[] newArray(int size) {
            return new ScoreBoardP[size];
        }
    };
}
