/*
 * Declares a single no-argument callback, updateCallBack(), returning nothing.
 */
package com.sylalix.mobile.filters;

public interface ChannelUpdaterCallBack {
	void updateCallBack();
}
