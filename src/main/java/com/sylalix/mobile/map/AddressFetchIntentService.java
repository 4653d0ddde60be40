package com.sylalix.mobile.map;

/**
 * The older name of AddressFetchService (ServiceManager maps one to the other); it does the same
 * work.
 */
public class AddressFetchIntentService extends AddressFetchService {
}
