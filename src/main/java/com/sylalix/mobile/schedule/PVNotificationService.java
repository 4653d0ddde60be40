package com.sylalix.mobile.schedule;

import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.sylalix.mobile.utils.BaseService;
import com.sylalix.mobile.utils.NotificationUtils;
import com.sylalix.mobile.utils.Util;

/**
 * A non-bindable service that passes its start intent to StartPullNotificationWorker and then
 * leaves the foreground. When the service fix flag is off, onStartCommand promotes the service to
 * the foreground on Android O and above, using notification id 4, and does the work directly.
 * onHandleIntent routes to the same doWork for BaseService's own handling.
 */
public class PVNotificationService extends BaseService {

    private static final String TAG = PVNotificationService.class.getSimpleName();

    public PVNotificationService() {

    }

    /**
     * Any exception from scheduling or from leaving the foreground is printed and swallowed.
     */
    private void doWork(Intent intent) {
        try {
            new StartPullNotificationWorker().startWorker(this, intent);
            // Drops the foreground state and removes its notification once scheduling has been
            // attempted.
            stopForeground(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        doWork(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // With the fix flag on, only BaseService's onStartCommand runs here.
        if (!Util.isServiceFixEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On Android O and above, the foreground call comes before the work, using the
                // same id that getNotificationId returns.
                startForeground(4, NotificationUtils.getNotification(this));
            }
            doWork(intent);
        }
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    @Override
    protected int getNotificationId() {
        return 4;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
