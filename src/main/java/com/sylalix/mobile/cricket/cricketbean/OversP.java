/*
 * Has the same ten String fields as Overs but implements Android's Parcelable, so instances can
 * pass through a Parcel, for example inside an Intent or a Bundle. writeToParcel flattens the
 * fields, the private Parcel constructor reads them back, and CREATOR is the static hook the
 * framework uses to rebuild single objects and arrays. Writing and reading must stay in step: the
 * fields go out in a fixed order that is not their declaration order, and reading follows that
 * exact order.
 */
package com.sylalix.mobile.cricket.cricketbean;

import android.os.Parcel;
import android.os.Parcelable;

public class OversP implements Parcelable {

	private String format;
	private String matchId;
	private String overNum;
	private String runs;
	private String totalRuns;
	private String wickets;
	private String x_threshold;
	private String y_cutoff;
	private String y_incremental;
	private String y_threshold;

   public String getFormat() {
      return format;
   }

   public String getMatchId() {
      return matchId;
   }

   public String getOverNum() {
      return overNum;
   }

   public String getRuns() {
      return runs;
   }

   public String getTotalRuns() {
      return totalRuns;
   }

   public String getWickets() {
      return wickets;
   }

   public String getX_threshold() {
      return x_threshold;
   }

   public String getY_cutoff() {
      return y_cutoff;
   }

   public String getY_incremental() {
      return y_incremental;
   }

   public String getY_threshold() {
      return y_threshold;
   }

   public void setFormat(String format) {
      this.format = format;
   }

   public void setMatchId(String matchId) {
      this.matchId = matchId;
   }

   public void setOverNum(String overNum) {
      this.overNum = overNum;
   }

   public void setRuns(String runs) {
      this.runs = runs;
   }

   public void setTotalRuns(String totalRuns) {
      this.totalRuns = totalRuns;
   }

   public void setWickets(String wickets) {
      this.wickets = wickets;
   }

   public void setX_threshold(String x_threshold) {
      this.x_threshold = x_threshold;
   }

   public void setY_cutoff(String y_cutoff) {
      this.y_cutoff = y_cutoff;
   }

   public void setY_incremental(String y_incremental) {
      this.y_incremental = y_incremental;
   }

   public void setY_threshold(String y_threshold) {
      this.y_threshold = y_threshold;
   }

   /**
    * No file descriptors are written, so the contents flag is 0.
    */
   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(this.format);
      dest.writeString(this.matchId);
      dest.writeString(this.totalRuns);
      dest.writeString(this.x_threshold);
      dest.writeString(this.y_cutoff);
      dest.writeString(this.y_incremental);
      dest.writeString(this.y_threshold);
      dest.writeString(this.overNum);
      dest.writeString(this.runs);
      dest.writeString(this.wickets);

   }

   public OversP() {
   }

   /**
    * Each readString takes the next value in sequence, and a field written as null comes back as
    * null.
    */
   private OversP(Parcel in) {

      this.format = in.readString();
      this.matchId = in.readString();
      this.totalRuns = in.readString();
      this.x_threshold = in.readString();
      this.y_cutoff = in.readString();
      this.y_incremental = in.readString();
      this.y_threshold = in.readString();
      this.overNum = in.readString();
      this.runs = in.readString();
      this.wickets = in.readString();

   }

   /**
    * The field must be public static final and named CREATOR, because the platform looks it up by
    * that name when unparceling.
    */
   public static final Creator<OversP> CREATOR = new Creator<OversP>() {
      @Override
      public OversP createFromParcel(Parcel source) {
         return new OversP(source);
      }

      @Override
      public OversP[] newArray(int size) {
         return new OversP[size];
      }
   };
}
