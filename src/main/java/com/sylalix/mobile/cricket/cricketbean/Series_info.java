/*
 * Pairs an array of Series, kept under the name matches, with an etag string through plain getters
 * and setters.
 */
package com.sylalix.mobile.cricket.cricketbean;

public class Series_info {

	private Series[] matches;
	private String etag;
	public Series[] getMatches() {
		return matches;
	}
	public String getEtag() {
		return etag;
	}
	public void setMatches(Series[] matches) {
		this.matches = matches;
	}
	public void setEtag(String etag) {
		this.etag = etag;
	}
}
