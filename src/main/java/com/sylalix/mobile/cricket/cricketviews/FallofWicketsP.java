/*
 * Holds one fall-of-wicket record (wicket number, team runs, overs, player and how out), all as
 * strings, and copies it to and from an Android Parcel so it can be passed between components.
 */
package com.sylalix.mobile.cricket.cricketviews;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylalix.mobile.cricket.MyParcel;

public class FallofWicketsP implements MyParcel{
	private String wicketNum;
	private String runs;
	private String overs;
	private String player;
	
	
	private String howzOut;
	/**
	 * Leaves every field null for filling through the setters.
	 */
	public FallofWicketsP(){
		
	}
	
	public String getHowzOut() {
		return howzOut;
	}

	public void setHowzOut(String howzOut) {
		this.howzOut = howzOut;
	}

	public String getOvers() {
		return overs;
	}

	public void setOvers(String overs) {
		this.overs = overs;
	}

	public String getPlayer() {
		return player;
	}

	public void setPlayer(String player) {
		this.player = player;
	}

	public String getRuns() {
		return runs;
	}

	public void setRuns(String runs) {
		this.runs = runs;
	}

	public String getWicketNum() {
		return wicketNum;
	}

	public void setWicketNum(String wicketNum) {
		this.wicketNum = wicketNum;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Fields are written as player, runs, wicketNum, overs, howzOut; the Parcel constructor must
	 * read them back in exactly this order, so a field added here must be added at the same
	 * position there.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(player);
		dest.writeString(runs);
		dest.writeString(wicketNum);
		dest.writeString(overs);
		dest.writeString(howzOut);
	}
	/**
	 * Used by Android to rebuild instances and arrays from a Parcel.
	 */
	public static Parcelable.Creator<FallofWicketsP> CREATOR = new Parcelable.Creator<FallofWicketsP>() {
		@Override
		public FallofWicketsP createFromParcel(Parcel source) {
			return new FallofWicketsP(source);
		}
		@Override
		public FallofWicketsP[] newArray(int size) {
			return new FallofWicketsP[size];
		}
	};
	/**
	 * Reads the fields in the order writeToParcel wrote them.
	 */
	public FallofWicketsP (Parcel dest) {
		player=dest.readString();
		runs=dest.readString();
		wicketNum=dest.readString();
		overs=dest.readString();
		howzOut=dest.readString();
	}
}
