/*
 * Declares two named constants, FAST and VERYFAST, with no fields or behaviour.
 */
package com.sylalix.mobile.pvutil.model.entity.upgrade;

public enum NetworkSpeedQualityMap {
    FAST,
    VERYFAST;

}
