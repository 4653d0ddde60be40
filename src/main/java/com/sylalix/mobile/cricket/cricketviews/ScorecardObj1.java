/*
 * Wraps one innings' flattened rows: batsman, bowler and fall-of-wicket entries stored as plain
 * Objects.
 */
package com.sylalix.mobile.cricket.cricketviews;

import java.util.List;

public class ScorecardObj1 {
	private List<Object> scoreobjectlist;



	public List<Object> getScoreobjectlist() {
		return scoreobjectlist;
	}



	public void setScoreobjectlist(List<Object> scoreobjectlist) {
		this.scoreobjectlist = scoreobjectlist;
	}

}
