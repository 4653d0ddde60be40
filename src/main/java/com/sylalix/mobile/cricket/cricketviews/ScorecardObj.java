/*
 * Holds two raw, untyped ArrayLists, a general list and team details, set and read through plain
 * accessors.
 */
package com.sylalix.mobile.cricket.cricketviews;

import java.util.ArrayList;

public class ScorecardObj {
	private ArrayList list;
	private ArrayList teamDetails;



	public ArrayList getList() {
		return list;
	}


	public ArrayList getTeamDetails() {
		return teamDetails;
	}


	public void setList(ArrayList list) {
		this.list = list;
	}


	public void setTeamDetails(ArrayList teamDetails) {
		this.teamDetails = teamDetails;
	}

}
