package com.sylalix.mobile.ads.legacy.dto;

/**
 * One nearby theater of a TheaterList; the ad cards read only the list's title, so no field of a
 * theater is read.
 */
public class Theater {
}
