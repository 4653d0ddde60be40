/*
 * Holds one series entry: an id, pk, name, title, alias, format, venue, start time, status and
 * result, plus an id, name, alias and image URL for each of two teams. Every field is a String
 * stored and returned unchanged, and nothing checks that a field is set or that the two teams
 * differ. The class is Serializable and has no toString, so logging an instance shows only the
 * default identity.
 */
package com.sylalix.mobile.cricket.cricketbean;

import java.io.Serializable;

public class Series implements Serializable {
	
	private String  alias;
	private String  format;
	/**
	 * id and pk are separate values, and nothing here ties one to the other.
	 */
	private String  id;              
	private String  name;
	private String  pk;
	private String  result;
	private String  startTs;
	private String  status;
	/**
	 * The team1 and team2 groups mirror each other field for field. Adding a per-team value means
	 * adding it to both groups, each with its own getter and setter.
	 */
	private String  team1Alias;
	private String  team1Id;
	private String  team1ImageUrl;
	private String  team1Name;
	private String  team2Alias;
	private String  team2Id;
	private String  team2ImageUrl;
	private String  team2Name;
	private String  title;
	private String  venue;
	
	public String getAlias() {
		return alias;
	}
	public String getFormat() {
		return format;
	}
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getPk() {
		return pk;
	}
	public String getResult() {
		return result;
	}
	public String getStartTs() {
		return startTs;
	}
	public String getStatus() {
		return status;
	}
	public String getTeam1Alias() {
		return team1Alias;
	}
	public String getTeam1Id() {
		return team1Id;
	}
	public String getTeam1ImageUrl() {
		return team1ImageUrl;
	}
	public String getTeam1Name() {
		return team1Name;
	}
	public String getTeam2Alias() {
		return team2Alias;
	}
	public String getTeam2Id() {
		return team2Id;
	}
	public String getTeam2ImageUrl() {
		return team2ImageUrl;
	}
	public String getTeam2Name() {
		return team2Name;
	}
	public String getTitle() {
		return title;
	}
	public String getVenue() {
		return venue;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public void setFormat(String format) {
		this.format = format;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPk(String pk) {
		this.pk = pk;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setStartTs(String startTs) {
		this.startTs = startTs;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTeam1Alias(String team1Alias) {
		this.team1Alias = team1Alias;
	}
	public void setTeam1Id(String team1Id) {
		this.team1Id = team1Id;
	}
	public void setTeam1ImageUrl(String team1ImageUrl) {
		this.team1ImageUrl = team1ImageUrl;
	}
	public void setTeam1Name(String team1Name) {
		this.team1Name = team1Name;
	}
	public void setTeam2Alias(String team2Alias) {
		this.team2Alias = team2Alias;
	}
	public void setTeam2Id(String team2Id) {
		this.team2Id = team2Id;
	}
	public void setTeam2ImageUrl(String team2ImageUrl) {
		this.team2ImageUrl = team2ImageUrl;
	}
	public void setTeam2Name(String team2Name) {
		this.team2Name = team2Name;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setVenue(String venue) {
		this.venue = venue;
	}
}
