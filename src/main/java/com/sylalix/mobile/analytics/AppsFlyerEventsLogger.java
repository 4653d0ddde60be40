/*
 * Sends analytics events to the AppsFlyer SDK through one shared logger. getInstance creates the
 * logger and the SDK handle on first use. logEvent turns three language fields into strings,
 * converts the Bundle to a map and logs it with the application context.
 */
package com.sylalix.mobile.analytics;

import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.utils.Util;

import java.util.Map;

class AppsFlyerEventsLogger {

    private static AppsFlyerLib appsFlyerLib;
    private static AppsFlyerEventsLogger appsFlyerEventsLogger;

    /**
     * Both statics are filled lazily on this call. logEvent relies on it having run first, because
     * appsFlyerLib is set only here.
     */
    public static AppsFlyerEventsLogger getInstance(){
        if(appsFlyerEventsLogger == null ){
            appsFlyerEventsLogger =  new AppsFlyerEventsLogger();
        }
        if(appsFlyerLib == null){
            appsFlyerLib = AppsFlyerLib.getInstance();
        }
        return appsFlyerEventsLogger;
    }
    public void logEvent(String eventName, Bundle bundle){
        if(bundle!=null){
            // These keys must hold ints. A missing key, or one holding another type, reads as 0
            // and is written back as "0". The caller's Bundle is changed in place.
            int _language = bundle.containsKey("language")? bundle.getInt("language") : 0;
            int _applanguage = bundle.containsKey("applanguage")? bundle.getInt("applanguage") : 0;
            int post_language_id = bundle.containsKey("post_language_id")? bundle.getInt("post_language_id") : 0;
            bundle.putString("language",String.valueOf(_language));
            bundle.putString("applanguage",String.valueOf(_applanguage));
            bundle.putString("post_language_id",String.valueOf(post_language_id));
        }
        Map<String, Object> eventParams = Util.bundleToMap(bundle);
        appsFlyerLib.logEvent(AppContext.getInstance().getApplicationContext(),eventName,eventParams);
    }
}
