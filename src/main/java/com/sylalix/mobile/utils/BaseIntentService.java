/*
 * Base for the app's intent services. When Util.isServiceFixEnabled() is true on Android O or
 * later, the service enters the foreground in onCreate with a notification from NotificationUtils.
 * In onDestroy it leaves the foreground and removes that notification. Subclasses supply the
 * notification id.
 */
package com.sylalix.mobile.utils;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.sylalix.mobile.analytics.CrashlyticsLogger;

public abstract class BaseIntentService extends IntentService {

    public BaseIntentService(String name) {
        super(name);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    private void fixOreoRemoteServiceException() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForeground(getNotificationId(), NotificationUtils.getNotification(this));
                addLogsForCrashlytics(BaseIntentService.this.getClass().getSimpleName() + " - notification generated - id - " + getNotificationId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onCreate calls this twice, once for startForeground and once for the log line.
     */
    protected abstract int getNotificationId();

    protected final void addLogsForCrashlytics(String message) {
        CrashlyticsLogger.INSTANCE.log(message);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Util.isServiceFixEnabled()) {
            fixOreoRemoteServiceException();
        }
    }

    @Override
    public void onDestroy() {
        if (Util.isServiceFixEnabled()) {
            try {
                stopForeground(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }
}
