// Stand-in for the MoEngage SDK (not served by any registry): analytics entry point; events and user attributes are accepted and dropped.
package com.moe.pushlibrary;

import android.content.Context;

import com.moengage.core.Properties;
import com.moengage.core.model.AppStatus;

public class MoEHelper {

    private static MoEHelper instance;

    private MoEHelper() {
    }

    public static synchronized MoEHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MoEHelper();
        }
        return instance;
    }

    public void trackEvent(String eventName, Properties properties) {
    }

    public void setUserAttribute(String name, Object value) {
    }

    public void setUniqueId(Object uniqueId) {
    }

    public void setAppStatus(AppStatus appStatus) {
    }

    public void logoutUser() {
    }

    public void syncInteractionDataNow() {
    }
}
