/*
 * Intent service whose work is done by PullNotificationServiceDelegate. It reports foreground
 * notification id 4, the same id as PullNotificationScheduleService.
 */
package com.sylalix.mobile.schedule;

import com.sylalix.mobile.appbase.PVIntentService;
import com.sylalix.mobile.appbase.ServiceDelegate;

public class PullNotificationService extends PVIntentService {

    public PullNotificationService() {
        super("PullNotificationService");
    }

    @Override
    protected int getForegroundNotificationId() {
        return 4;
    }

    @Override
    protected ServiceDelegate newServiceDelegate() {
        return new PullNotificationServiceDelegate();
    }
}
