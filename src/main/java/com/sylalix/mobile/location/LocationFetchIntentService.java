package com.sylalix.mobile.location;

/**
 * The older name of LocationFetchService (ServiceManager maps one to the other); it does the same
 * work.
 */
public class LocationFetchIntentService extends LocationFetchService {
}
