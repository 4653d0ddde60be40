/*
 * Serializable pair of a batch id and a list of MatchP entries; PreviousFragment reads the list
 * after Util.getPreviousMatchInfo builds it.
 */
package com.sylalix.mobile.cricket.cricketviews;

import java.io.Serializable;
import java.util.List;

public class PreviousMatchP implements Serializable {
	private String batchId;
	private List<MatchP> matches;

	public String getBatchId() {
		return batchId;
	}

	public List<MatchP> getMatches() {
		return matches;
	}

	public void setBatchId(String batchId) {
		this.batchId = batchId;
	}

	public void setMatches(List<MatchP> matches) {
		this.matches = matches;
	}

}
