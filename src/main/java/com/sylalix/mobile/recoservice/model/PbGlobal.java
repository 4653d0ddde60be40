package com.sylalix.mobile.recoservice.model;

/**
 * The reco service's global prebid settings; the app reads no field of it.
 */
public class PbGlobal {
}
