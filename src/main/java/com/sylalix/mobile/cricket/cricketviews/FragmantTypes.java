/*
 * Integer codes for the four cricket tab kinds: summary, scoreboard, news, context.
 */
package com.sylalix.mobile.cricket.cricketviews;

public interface FragmantTypes {
	public int SUMMARY=0;
	public int SCORE_BOARD=1;
	public int NEWS=2;
	public int CONTEXT=3;
	

}
