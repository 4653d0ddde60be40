/*
 * Intent service that hands its work to a DatabaseInvalidationServiceDelegate and reports 0x3 as
 * its foreground notification id.
 */
package com.sylalix.mobile.alarms;

import com.sylalix.mobile.appbase.PVIntentService;
import com.sylalix.mobile.appbase.ServiceDelegate;

public class DatabaseInvalidationService extends PVIntentService {

    public DatabaseInvalidationService() {
        super("DatabaseInvalidationService");
    }

    @Override
    protected int getForegroundNotificationId() {
        return 0x3;
    }

    @Override
    protected ServiceDelegate newServiceDelegate() {
        return new DatabaseInvalidationServiceDelegate();
    }
}
