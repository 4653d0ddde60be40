/*
 * Starts the Google Mobile Ads SDK with the application context from AppContext and applies
 * app-wide ad audio settings. getInstance builds the single instance under the class lock and runs
 * init only when it first creates it.
 */
package com.sylalix.mobile.ads.legacy;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.sylalix.mobile.appbase.AppContext;

public class AdmobInitializer {


    private static AdmobInitializer admobInitializer;

    private final String TAG = AdmobInitializer.class.getCanonicalName();


    public static synchronized AdmobInitializer getInstance() {
        if (admobInitializer == null) {
            admobInitializer = new AdmobInitializer().init();
        }
        return admobInitializer;
    }

    /**
     * If init is called directly on an existing instance, SDK initialization and the audio
     * settings run again.
     */
    public synchronized AdmobInitializer init() {

        MobileAds.initialize(AppContext.getInstance(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Mute and volume are set right after initialization is requested, without waiting for the
        // completion callback, which does nothing.
        MobileAds.setAppMuted(true);
        MobileAds.setAppVolume(0.3f);

        return this;
    }




}
