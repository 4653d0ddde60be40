/*
 * Declares a single no-argument callback, update(), returning nothing.
 */
package com.sylalix.mobile.filters;

public interface ChannelUpdater {
	void update();
}
