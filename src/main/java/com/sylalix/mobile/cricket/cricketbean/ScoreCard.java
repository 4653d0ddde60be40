/*
 * Bundles the batsmen, bowlers and fall-of-wickets arrays for a scorecard into one Serializable
 * object. Its getters and setters store and return the arrays exactly as given.
 */
package com.sylalix.mobile.cricket.cricketbean;

import java.io.Serializable;
import java.util.Arrays;

public class ScoreCard implements Serializable{

	private Batsman[] batsmen;
	private Bowler[] bowlers;
	private FallofWickets[] fallOfWickets;
	public Batsman[] getBatsmen() {
		return batsmen;
	}
	public Bowler[] getBowlers() {
		return bowlers;
	}
	public FallofWickets[] getFallOfWickets() {
		return fallOfWickets;
	}
	public void setBatsmen(Batsman[] batsmen) {
		this.batsmen = batsmen;
	}
	public void setBowlers(Bowler[] bowlers) {
		this.bowlers = bowlers;
	}
	public void setFallOfWickets(FallofWickets[] fallOfWickets) {
		this.fallOfWickets = fallOfWickets;
	}

	/**
	 * Each array goes through Arrays.toString, so an unset array prints as "null" and a set one
	 * lists each element's own toString.
	 */
	@Override
	public String toString() {
		return "ScoreCard{" +
				"batsmen=" + Arrays.toString(batsmen) +
				", bowlers=" + Arrays.toString(bowlers) +
				", fallOfWickets=" + Arrays.toString(fallOfWickets) +
				'}';
	}
}
