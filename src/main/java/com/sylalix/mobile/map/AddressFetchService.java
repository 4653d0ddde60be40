/*
 * Runs address lookups as an intent service: the base class is named with this class's simple
 * name, and the work itself goes to an AddressFetchServiceDelegate.
 */
package com.sylalix.mobile.map;

import com.sylalix.mobile.appbase.PVIntentService;
import com.sylalix.mobile.appbase.ServiceDelegate;

public class AddressFetchService extends PVIntentService {


    public AddressFetchService() {
        super(AddressFetchService.class.getSimpleName());
    }

    @Override
    protected int getForegroundNotificationId() {
        return 10;
    }

    @Override
    protected ServiceDelegate newServiceDelegate() {
        return new AddressFetchServiceDelegate();
    }
}
