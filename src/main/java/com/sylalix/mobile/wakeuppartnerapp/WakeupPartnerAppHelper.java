/*
 * Starts services in partner apps when this app reaches a named section, using a partner list
 * stored in country preferences. For each entry it checks that the app is installed, the
 * manufacturer block list, the section match and the DND window, then limits how often it wakes by
 * the last wake time stored per package, logs an analytics event, starts the service and records
 * the new time. Any exception ends the pass, and the entries after it are not tried.
 */
package com.sylalix.mobile.wakeuppartnerapp;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/*
* Starts the configured partner apps when one of the listed app sections is reached
* */
public class WakeupPartnerAppHelper {
    /**
     * Section names passed in as wakeupSection; they must equal the strings in a config's
     * wakeupsections list to match.
     */
    public static final String SECTION_NOTIFICATION = "Notification";
    public static final String SECTION_SPLASH = "Splash";
    public static final String SECTION_APP_CONTROLLER = "App Controller";
    public static final String SECTION_DEEP_LINK = "Deeplink";
    private static WakeupPartnerAppHelper mInstance = null;

    /**
     * Created lazily without synchronisation; the class has no fields other than this one, so
     * duplicate instances would behave the same.
     */
    public static WakeupPartnerAppHelper getInstance() {
        if (mInstance == null) {
            mInstance = new WakeupPartnerAppHelper();
        }
        return mInstance;
    }

    public void wakeupPartnerApp(Context context, String wakeupSection) {
        if(context == null)
            return;

        try {
            WakeupPartnerAppsResponse wakeupPartnerAppsResponse = CountrySharedPreference.getInstance()
                    .getWakeupPartnerAppConfig();

            // A missing config or an empty partner list means there is nothing to wake.
            if (wakeupPartnerAppsResponse == null || CollectionUtils.isEmpty(wakeupPartnerAppsResponse.getWakeupPartnerAppsList())) {
                return;
            }

            List<WakeupPartnerAppConfig> listWakeupPartnerApps = wakeupPartnerAppsResponse.getWakeupPartnerAppsList();

            for (WakeupPartnerAppConfig partnerAppObj : listWakeupPartnerApps) {
                if (partnerAppObj != null) {
                    // A partner that is not installed is skipped, and entries after it are still
                    // tried.
                    if (!Util.isAppInstalled(partnerAppObj.getPackageName(), context)) {
                        continue;
                    }

                    Boolean isNotInManufacturerDisableList = true;

                    // A null or empty block list lets every manufacturer through.
                    if (!CollectionUtils.isEmpty(partnerAppObj.getDisabledManufacturer())) {
                        if (partnerAppObj.getDisabledManufacturer().contains(Build.MANUFACTURER)) {
                            isNotInManufacturerDisableList = false;
                        }

                    }

                    // DND start and end times are configured in seconds, compared in hours
                    if (isNotInManufacturerDisableList && partnerAppObj.getWakeupsections().contains(wakeupSection)
                            && Utils.isTimeLiesBwDNDHours(partnerAppObj.getDndStartTime() / 60 / 60,
                            partnerAppObj.getDndEndTime() / 60 / 60)) {
                        // Reached only when the section is listed and isTimeLiesBwDNDHours returns
                        // true for the hour bounds, e.g. dndStartTime 79200 and dndEndTime 25200
                        // become 22 and 7. A null section list or null DND times throw here, and
                        // the outer catch absorbs that and ends the loop.
                        Date date = Calendar.getInstance().getTime();
                        final long lastWokeUpTime = CountrySharedPreference.getInstance().getLastWakeupTime(partnerAppObj.getPackageName());

                        // abs keeps the gap positive even when the stored time is later than now,
                        // for example after the device clock has been set back.
                        long timeDiffBWLastWokeup = Math.abs(date.getTime() - lastWokeUpTime);

                        // A stored time of 0 is treated as never woken, so no limit applies;
                        // otherwise a gap up to wakeDelay skips the entry, e.g. a delay of 3600000
                        // and a last wake 1800000 ms ago is skipped. A null wakeDelay throws when
                        // unboxed.
                        if (lastWokeUpTime != 0 && timeDiffBWLastWokeup <= partnerAppObj.getWakeDelay()) {
                            continue;
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("wakeup_section", wakeupSection);

                        bundle.putString("partner_app", partnerAppObj.getPackageName());
                        // The previous wake time is logged before it is overwritten below.
                        bundle.putString("last_wokeup_time", String.valueOf(lastWokeUpTime));
                        AnalyticsHelper.getInstance().logEvent("trk_pv_wakes_partner_app", bundle);

                        // Explicit intent: the action comes from the config, it is limited to the
                        // partner package, and its extras name this app and the section.
                        Intent serviceIntent = new Intent(partnerAppObj.getAction());
                        serviceIntent.setPackage(partnerAppObj.getPackageName());
                        serviceIntent.putExtra("source", "com.sylalix.mobile");
                        serviceIntent.putExtra("section", wakeupSection);

                        // From API 26 a background start needs startForegroundService; from API 31
                        // the system may refuse it with ForegroundServiceStartNotAllowedException,
                        // and then the same intent is sent as a broadcast instead. Below API 26 a
                        // plain startService is used.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                                context.startForegroundService(serviceIntent);
                            } else {
                                try {
                                    context.startForegroundService(serviceIntent);
                                } catch (ForegroundServiceStartNotAllowedException ex) {
                                    ex.printStackTrace();
                                    context.sendBroadcast(serviceIntent);
                                }
                            }
                        } else {
                            context.startService(serviceIntent);
                        }
                        Log.i("PartnerAppWakeUpHelper", "PV wakes app : " + partnerAppObj.getPackageName());
                        // Saved only after a start attempt returns; if the start throws anything
                        // other than the handled exception, the time is not saved and the rest of
                        // the list is skipped.
                        CountrySharedPreference.getInstance().setLastWakeupTime(System.currentTimeMillis(), partnerAppObj.getPackageName());

                    }
                }

            }
        } catch (Exception e) {
            // Failures are printed and swallowed, so callers never see them.
            e.printStackTrace();
        }
    }


}
