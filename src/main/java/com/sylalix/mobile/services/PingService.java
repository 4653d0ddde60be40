/*
 * Runs PingServiceDelegate's work as a PVIntentService, giving the base class a new delegate and
 * the foreground notification id 14.
 */
package com.sylalix.mobile.services;

import com.sylalix.mobile.appbase.PVIntentService;
import com.sylalix.mobile.appbase.ServiceDelegate;

public class PingService extends PVIntentService {

    private static final int NOTIFICATION_ID = 14;

    public PingService() {
        super("PingService");
    }

    @Override
    protected ServiceDelegate newServiceDelegate() {
        return new PingServiceDelegate();
    }

    @Override
    protected int getForegroundNotificationId() {
        return NOTIFICATION_ID;
    }
}
