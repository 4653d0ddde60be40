/*
 * Callback that hands a chosen PopularLocationInfo to whoever implements it.
 */
package com.sylalix.mobile.community.location.interfaces;

import com.sylalix.mobile.community.model.PopularLocationInfo;

public interface Community_location_interface {
    void clickListner(PopularLocationInfo popularLocationInfo);
}
