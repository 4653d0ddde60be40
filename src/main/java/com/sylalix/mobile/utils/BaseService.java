package com.sylalix.mobile.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Build;

import com.sylalix.mobile.appbase.AppContext;

/**
 * A started service whose work is onHandleIntent. With the service fix on (see
 * BaseIntentService), it goes foreground when created and runs each start's work on the worker
 * thread, then stops; otherwise the subclass's onStartCommand runs the work itself.
 */
public abstract class BaseService extends Service {

    protected abstract void onHandleIntent(Intent intent);

    protected abstract int getNotificationId();

    @Override
    public void onCreate() {
        super.onCreate();
        if (Util.isServiceFixEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                startForeground(getNotificationId(), NotificationUtils.getNotification(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (Util.isServiceFixEnabled()) {
            final Intent work = intent;
            AppContext.getInstance().worker.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        onHandleIntent(work);
                    } finally {
                        stopSelf(startId);
                    }
                }
            });
        }
        return START_NOT_STICKY;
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
