/*
 * Forwards a refreshed Firebase Instance ID token to a registered DeviceRegistrationService.
 * setCallback holds the service through a weak reference. onTokenRefresh delivers only a non-empty
 * token to a service that still exists, then clears the callback, so each registration gets at
 * most one token.
 */
package com.sylalix.mobile.pushnotifications;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import java.lang.ref.WeakReference;

public class MyInstanceIDListenerService extends FirebaseInstanceIdService {

	private static WeakReference<DeviceRegistrationService> tokenCallback;

	public static void setCallback(DeviceRegistrationService deviceRegistrationService) {
		tokenCallback = new WeakReference<DeviceRegistrationService>(deviceRegistrationService);
	}

	@Override
	public void onTokenRefresh() {
		// Get updated InstanceID token.
		String refreshedToken = FirebaseInstanceId.getInstance().getToken();
		WeakReference<DeviceRegistrationService> callbackRef = tokenCallback;
		DeviceRegistrationService callback = callbackRef != null ? callbackRef.get() : null;
		if (callback != null && !TextUtils.isEmpty(refreshedToken)) {
			callback.retrieveToken(refreshedToken);
		}
		tokenCallback = null;
	}

}
