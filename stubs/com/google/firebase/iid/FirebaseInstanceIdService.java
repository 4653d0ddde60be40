// Stand-in for FirebaseInstanceIdService (removed from firebase-iid, so no registry serves it at the version used): a service whose onTokenRefresh hook nothing calls, since tokens come from FirebaseInstanceId.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
