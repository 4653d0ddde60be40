/*
 * Supplies notification id 9 for the base intent service's foreground notification, and gives each
 * delegate request a new LocationFetchServiceDelegate to do the actual work.
 */
package com.sylalix.mobile.location;

import com.sylalix.mobile.appbase.PVIntentService;
import com.sylalix.mobile.appbase.ServiceDelegate;

public class LocationFetchService extends PVIntentService
{
    private static final String TAG = "LocationFetchService";

    public LocationFetchService() {
        super(TAG);
    }

    @Override
    protected int getForegroundNotificationId() {
        return 9;
    }

    @Override
    protected ServiceDelegate newServiceDelegate()
    {
        return new LocationFetchServiceDelegate();
    }
}
