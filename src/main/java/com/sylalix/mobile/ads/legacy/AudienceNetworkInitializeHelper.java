/*
 * Starts the Audience Network SDK unless it already reports itself initialized, so repeated calls
 * do nothing; a new helper instance is the listener that hears the result.
 */
package com.sylalix.mobile.ads.legacy;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Initializes the Audience Network SDK once and logs the outcome.
 */
public class AudienceNetworkInitializeHelper implements AudienceNetworkAds.InitListener {
    private static final String TAG = "AudienceNetwork";

    public static void initialize(Context context) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.buildInitSettings(context)
                    .withInitListener(new AudienceNetworkInitializeHelper())
                    .initialize();
        }
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        // The result is only logged, whether or not initialization succeeded.
        Log.d(TAG, result.getMessage());
    }
}
