package com.sylalix.mobile.recoservice.model;

/**
 * The reco service's A/B test assignment; the app reads no field of it.
 */
public class Ab {
}
