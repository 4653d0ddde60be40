/*
 * Holds one match's scoreboard. It has the same descriptive fields as Match (ids, names, series,
 * venue, format, start time, result, status, image, live flag, description), an Innings array and
 * an etag. All values are Strings passed through the setters and getters unchanged. Because the
 * class is Serializable it can be stored or sent whole, which also needs the Innings elements to
 * be serializable.
 */
package com.sylalix.mobile.cricket.cricketbean;

import java.io.Serializable;
import java.util.Arrays;

public class ScoreBoard implements Serializable{

	private String etag;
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
	private String live;
	private String description;
	/**
	 * innings stays null until setInnings is called, and getInnings returns null until then.
	 */
	private Innings[] innings;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * The accessors for etag are named geteTag and seteTag, and callers must use these exact
	 * names.
	 */
	public String geteTag() {
		return etag;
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

	public String getShortName() {
		return shortName;
	}

	public String getSeries() {
		return series;
	}

	public String getVenue() {
		return venue;
	}

	public String getFormat() {
		return format;
	}

	public String getStartTs() {
		return startTs;
	}

	public String getResult() {
		return result;
	}

	public String getStatus() {
		return status;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLive() {
		return live;
	}

	/**
	 * Returns the stored array itself, so changes to its elements affect this ScoreBoard.
	 */
	public Innings[] getInnings() {
		return innings;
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

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public void setSeries(String series) {
		this.series = series;
	}

	public void setVenue(String venue) {
		this.venue = venue;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public void setStartTs(String startTs) {
		this.startTs = startTs;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setLive(String live) {
		this.live = live;
	}

	public void setInnings(Innings[] innings) {
		this.innings = innings;
	}

	public void seteTag(String value) {
		this.etag = value;
	}

	/**
	 * Includes every field, etag among them, with innings last through Arrays.toString, which
	 * prints "null" for an unset array.
	 */
	@Override
	public String toString() {
		return "ScoreBoard{" +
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
				", innings=" + Arrays.toString(innings) +
				'}';
	}
}
