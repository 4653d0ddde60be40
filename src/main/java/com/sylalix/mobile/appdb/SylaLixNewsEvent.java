/*
 * Marker type for the serializable records that the database connections store and return.
 */
package com.sylalix.mobile.appdb;

import java.io.Serializable;

public interface SylaLixNewsEvent extends Serializable {
	long serialVersionUID = Long.MAX_VALUE;
}
