/*
 * Holds one innings' batsmen, bowlers and fall-of-wicket lists and moves them through a Parcel.
 * Each list is written in a Bundle of its own: batsmen, then bowlers, then fall of wickets. The
 * Parcel constructor reads the three Bundles back in that sequence, and CREATOR exposes it to
 * Android. The fragment inserts heading rows at index 0 of these lists, so the lists it reads must
 * accept additions.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.mobile.cricket.MyParcel;

import java.util.ArrayList;
import java.util.List;

public class ScoreCardP implements MyParcel {
    private List<BatsManP> batsmen;
    private List<BowlerP> bowlers;
    private List<FallofWicketsP> fallofwickets;

    public ScoreCardP() {

    }

    public List<BatsManP> getBatsmen() {
        return batsmen;
    }

    public List<BowlerP> getBowlers() {
        return bowlers;
    }

    public List<FallofWicketsP> getFallofwickets() {
        return fallofwickets;
    }

    public void setBatsmen(List<BatsManP> batsmen) {
        this.batsmen = batsmen;
    }

    public void setBowlers(List<BowlerP> bowlers) {
        this.bowlers = bowlers;
    }

    public void setFallofwickets(List<FallofWicketsP> fallofwickets) {
        this.fallofwickets = fallofwickets;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundleParcelBatsman=new Bundle();
        bundleParcelBatsman.putParcelableArrayList("batsmen", (ArrayList<? extends Parcelable>) batsmen);
        dest.writeBundle(bundleParcelBatsman);
        Bundle bundleParcelBowler=new Bundle();
        bundleParcelBowler.putParcelableArrayList("bowlers", (ArrayList<? extends Parcelable>) bowlers);
        dest.writeBundle(bundleParcelBowler);
        Bundle bundleParcelFallOfWickets=new Bundle();
        bundleParcelFallOfWickets.putParcelableArrayList("fallOfWickets", (ArrayList<? extends Parcelable>) fallofwickets);
        dest.writeBundle(bundleParcelFallOfWickets);
    }
    /**
     * Each Bundle is read with the loader of its element class, so its entries can be rebuilt. The
     * reads keep the order used by writeToParcel.
     */
    public ScoreCardP(Parcel src) {
        Bundle bundleParcelBatsman = src.readBundle(BatsManP.class.getClassLoader());
        batsmen = bundleParcelBatsman.getParcelableArrayList("batsmen");
        Bundle bundleParcelBowler = src.readBundle(BowlerP.class.getClassLoader());
        bowlers = bundleParcelBowler.getParcelableArrayList("bowlers");
        Bundle bundleParcelFallOfWickets = src.readBundle(FallofWicketsP.class.getClassLoader());
        fallofwickets = bundleParcelFallOfWickets.getParcelableArrayList("fallOfWickets");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Parcelable.Creator<ScoreCardP> CREATOR = new Parcelable.Creator<ScoreCardP>() {
        @Override
        public ScoreCardP createFromParcel(Parcel source) {
            return new ScoreCardP(source);
        }

        @Override
        public ScoreCardP[] newArray(int size) {
            return new ScoreCardP[size];
        }
    };
}
