/*
 * Callback for a yes or no answer, each given a position.
 */
package com.sylalix.mobile.cricket.cricketviews;

public interface PopUpListener {
	void yes(int position);

	void no(int position);
}
