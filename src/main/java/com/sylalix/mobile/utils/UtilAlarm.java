/*
 * Schedules a wakeup broadcast to AlarmNotification for 01:30 local time today. From KitKat up to
 * M it sets a one-shot exact alarm; from M on it sets an inexact alarm that repeats daily. On
 * KitKat and earlier nothing is scheduled. If 01:30 has already passed today, AlarmManager fires
 * the alarm right away.
 */
package com.sylalix.mobile.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.sylalix.mobile.alarms.AlarmNotification;
import com.sylalix.mobile.utils.common.AndroidUtils;

import java.util.Calendar;

public class UtilAlarm {

    /**
     * Broadcast code for the offline alarm.
     */
    public static final int OFFLINE_ALARM_CODE = 12345;

    public static void startAlarm(Context context) {
        try {
            // Starts from now and changes only hour, minute and second, so the date stays today
            // and the current milliseconds are kept.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 1);
            calendar.set(Calendar.MINUTE, 30);
            calendar.set(Calendar.SECOND, 0);

            // Retrieve a PendingIntent that will perform a broadcast
            PendingIntent pending = PendingIntent.getBroadcast(context, 1, new Intent(context, AlarmNotification.class), AndroidUtils.addMutablePropertyToPendingIntent(PendingIntent.FLAG_UPDATE_CURRENT, false));

            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The comparison with KITKAT is strict, so KitKat itself matches neither branch.
            if ((Build.VERSION_CODES.KITKAT < Build.VERSION.SDK_INT) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
                if (am != null) {
                    am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pending);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Repeat At Every Day
                if (am != null) {
                    am.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pending);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
