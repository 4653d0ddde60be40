/*
 * Callback contract for handing an update of any object type to an implementer.
 */
package com.sylalix.mobile.cricket;

public interface CrickerUpdater {

	public void update(Object obj);

}
