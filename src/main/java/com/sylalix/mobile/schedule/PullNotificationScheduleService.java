/*
 * Intent service that hands each request to PullNotificationScheduleServiceDelegate. It reports
 * foreground notification id 4, the same id that PullNotificationService uses.
 */
package com.sylalix.mobile.schedule;

import com.sylalix.mobile.appbase.PVIntentService;
import com.sylalix.mobile.appbase.ServiceDelegate;

public class PullNotificationScheduleService extends PVIntentService {

    public PullNotificationScheduleService() {
        super("PullNotificationScheduleService");
    }

    @Override
    protected int getForegroundNotificationId() {
        return 4;
    }

    @Override
    protected ServiceDelegate newServiceDelegate() {
        return new PullNotificationScheduleServiceDelegate();
    }
}
