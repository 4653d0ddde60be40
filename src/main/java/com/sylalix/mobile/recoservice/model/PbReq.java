package com.sylalix.mobile.recoservice.model;

/**
 * The reco service's prebid request settings; the app reads no field of it.
 */
public class PbReq {
}
