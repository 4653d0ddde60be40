// Stand-in for the MoEngage SDK (not served by any registry): SDK set-up; initialising stores the configuration and starts no service.
package com.moengage.core;

import android.app.Application;

import com.moengage.core.config.FcmConfig;
import com.moengage.core.config.GeofenceConfig;
import com.moengage.core.config.MiPushConfig;
import com.moengage.core.config.NotificationConfig;
import com.moengage.core.config.PushConfig;

/**
 * Only the app ID and the Mi push settings reach SdkConfig; the notification, FCM and geofence
 * settings are accepted and dropped, while MoEngage's SDK keeps and applies them.
 */
public class MoEngage {

    private final Builder builder;

    private MoEngage(Builder builder) {
        this.builder = builder;
    }

    public static void initialise(MoEngage moEngage) {
        SdkConfig config = SdkConfig.getConfig();
        config.appId = moEngage.builder.appId;
        if (moEngage.builder.miPushConfig != null) {
            config.pushConfig = new PushConfig(moEngage.builder.miPushConfig);
        }
        MoESdkStateHelper.initialised = true;
    }

    /** No activity tracking behind this stand-in, so the app is never reported in foreground. */
    public static boolean isAppForeground() {
        return false;
    }

    public static class Builder {
        private final Application application;
        private final String appId;
        private MiPushConfig miPushConfig;

        public Builder(Application application, String appId) {
            this.application = application;
            this.appId = appId;
        }

        public Builder configureNotificationMetaData(NotificationConfig config) {
            return this;
        }

        public Builder configureFcm(FcmConfig config) {
            return this;
        }

        public Builder configureGeofence(GeofenceConfig config) {
            return this;
        }

        public Builder configureMiPush(MiPushConfig config) {
            this.miPushConfig = config;
            return this;
        }

        public MoEngage build() {
            return new MoEngage(this);
        }
    }
}
