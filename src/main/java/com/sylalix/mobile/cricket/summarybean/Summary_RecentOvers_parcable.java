/*
 * Parcelable form of one over's summary, used to pass an over and its balls through Android
 * Parcels. writeToParcel writes the scalar fields in a fixed order and then a Bundle holding the
 * ball list. The Parcel constructor, reached through CREATOR, reads them back in exactly that
 * order, so a field added to one side must be added at the same position on the other.
 */
package com.sylalix.mobile.cricket.summarybean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Summary_RecentOvers_parcable implements Parcelable {

    private int overNum;
    private String bowler;
    private int runs;
    private int wickets;
    private int extras;
    private String stats;
    private int currentRuns;
    private int currentWickets;
    private int completed;
    private List<Summary_Balls_parcable> balls;

    /**
     * Leaves balls and both strings null; the fields are then filled through the setters.
     */
    public Summary_RecentOvers_parcable() {
    }

    public List<Summary_Balls_parcable> getBalls() {
        return balls;
    }

    public String getBowler() {
        return bowler;
    }

    public int getCompleted() {
        return completed;
    }

    public int getCurrentRuns() {
        return currentRuns;
    }

    public int getCurrentWickets() {
        return currentWickets;
    }

    public int getExtras() {
        return extras;
    }

    public int getOverNum() {
        return overNum;
    }

    public int getRuns() {
        return runs;
    }

    public String getStats() {
        return stats;
    }

    public int getWickets() {
        return wickets;
    }

    public void setBalls(List<Summary_Balls_parcable> balls) {
        this.balls = balls;
    }

    public void setBowler(String bowler) {
        this.bowler = bowler;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public void setCurrentRuns(int currentRuns) {
        this.currentRuns = currentRuns;
    }

    public void setCurrentWickets(int currentWickets) {
        this.currentWickets = currentWickets;
    }

    public void setExtras(int extras) {
        this.extras = extras;
    }

    public void setOverNum(int overNum) {
        this.overNum = overNum;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public void setStats(String stats) {
        this.stats = stats;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }

    @Override
    public int describeContents() {
        // Zero declares that the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(overNum);
        out.writeString(bowler);
        out.writeInt(runs);
        out.writeInt(wickets);
        out.writeInt(extras);
        out.writeString(stats);
        out.writeInt(currentRuns);
        out.writeInt(currentWickets);
        out.writeInt(completed);
        Bundle bundle=new Bundle();
        // The list is cast to ArrayList, so balls must be an ArrayList or null when the over is
        // written.
        bundle.putParcelableArrayList("balls", (ArrayList<? extends Parcelable>) balls);
        out.writeBundle(bundle);

    }

    /**
     * Android finds this public static field by its name CREATOR when it rebuilds instances from a
     * Parcel.
     */
    public static Parcelable.Creator<Summary_RecentOvers_parcable> CREATOR = new Parcelable.Creator<Summary_RecentOvers_parcable>() {
        public Summary_RecentOvers_parcable createFromParcel(Parcel in) {
            return new Summary_RecentOvers_parcable(in);
        }

        public Summary_RecentOvers_parcable[] newArray(int size) {
            return new Summary_RecentOvers_parcable[size];
        }
    };


    /**
     * Reads must mirror writeToParcel step for step; a mismatch shifts every later value.
     */
    public Summary_RecentOvers_parcable(Parcel in) {
        overNum = in.readInt();
        bowler = in.readString();
        runs = in.readInt();
        wickets = in.readInt();
        extras = in.readInt();
        stats = in.readString();
        currentRuns = in.readInt();
        currentWickets = in.readInt();
        completed = in.readInt();
        // Passing this class's loader lets the Bundle resolve the Summary_Balls_parcable elements
        // when the list is read.
        Bundle bundle = in.readBundle(Summary_RecentOvers_parcable.class.getClassLoader());
        // A null list written under the key comes back as null.
        balls=bundle.getParcelableArrayList("balls");


    }
}
