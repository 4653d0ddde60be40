/*
 * Holds one match's details as plain text fields plus an array of Innings, filled through setters
 * and read back through getters with no checks or conversion. Every value, including the ids and
 * the start time, is a String, so any parsing is left to the caller. As a Serializable bean it can
 * be written out whole, which also needs each Innings element to be serializable. toString gives a
 * one-line dump for logging.
 */
package com.sylalix.mobile.cricket.cricketbean;

import java.io.Serializable;
import java.util.Arrays;

public class Match implements Serializable {

	private String keywords;
	private String matchId;
	private String series;
	private String venue;
	private String format;
	private String startTs;
	private String result;
	private String status;
	private String imageUrl;
	private String live;
	/**
	 * The array is stored and handed back as the same reference, so a caller who edits the result
	 * of getInnings changes this Match as well.
	 */
	private Innings[] innings;
	private String description;

	/**
	 * matchPk and matchId are separate fields, each kept exactly as set, and nothing here links
	 * one to the other.
	 */
	private String matchPk;
	private String name;
	private String shortName;
	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getMatchId() {
		return matchId;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

	public String getSeries() {
		return series;
	}


	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public void setSeries(String series) {
		this.series = series;
	}

	public String getVenue() {
		return venue;
	}

	public void setVenue(String venue) {
		this.venue = venue;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getStartTs() {
		return startTs;
	}

	public void setStartTs(String startTs) {
		this.startTs = startTs;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getLive() {
		return live;
	}

	public void setLive(String live) {
		this.live = live;
	}

	public Innings[] getInnings() {
		return innings;
	}

	public void setInnings(Innings[] innings) {
		this.innings = innings;
	}

	public String getMatchPk() {
		return matchPk;
	}

	public void setMatchPk(String matchPk) {
		this.matchPk = matchPk;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Covers every field except keywords. Arrays.toString prints "null" when innings is unset and
	 * otherwise calls each element's own toString.
	 */
	@Override
	public String toString() {
		return "Match{" +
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
				", innings=" + Arrays.toString(innings) +
				", description='" + description + '\'' +
				'}';
	}
}
