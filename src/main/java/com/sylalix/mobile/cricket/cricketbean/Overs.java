/*
 * Carries one over's figures for a match, such as runs, total runs and wickets, along with
 * threshold and cutoff values, all as Strings with no parsing or validation. It holds the same ten
 * fields as the Parcelable OversP but is Serializable instead. It has no toString, so logging an
 * instance shows only the default object identity.
 */
package com.sylalix.mobile.cricket.cricketbean;

import java.io.Serializable;

public class Overs implements Serializable {
	private String format;
	private String matchId;
	private String overNum;
	private String runs;
	private String totalRuns;
	private String wickets;
	/**
	 * The x_ and y_ values are stored exactly as set, and nothing in this class compares them with
	 * runs or totals.
	 */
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
}
