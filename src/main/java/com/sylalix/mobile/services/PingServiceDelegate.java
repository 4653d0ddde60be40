/*
 * Checks whether the internet is reachable by requesting a fixed web address, then broadcasts the
 * result. The work step runs the check on its calling thread. It then sends an intent with action
 * "datapackets" that carries the boolean under "automatically.any.network", and only after that
 * reports completion to the callback.
 */
package com.sylalix.mobile.services;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.sylalix.mobile.appbase.AsyncServiceWorkCallback;
import com.sylalix.mobile.appbase.PVServiceDelegate;
import com.sylalix.mobile.appbase.ThrowableX;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class PingServiceDelegate extends PVServiceDelegate {

    @Override
    protected void doWorkContinue(@NonNull Context context,
                                  @Nullable Intent intent,
                                  @NonNull Map<String, Object> progressData,
                                  @NonNull AsyncServiceWorkCallback callback) {
        // doneWork comes after doWork returns, so completion is signalled only once the broadcast
        // has been sent.
        doWork(context);
        callback.doneWork();
    }

    private void doWork(Context context) {
        boolean result = isOnline();
        Intent intent = new Intent("datapackets");
        intent.putExtra("automatically.any.network", result);
        context.sendBroadcast(intent);
    }

    public boolean isOnline() {
        HttpURLConnection urlc = null;
        try {
            // Only an exact HTTP 200 counts as online; any other code, such as 204 or 500, yields
            // false. The connection is instrumented for Firebase Performance and is disconnected
            // in finally on every path.
            URL url = new URL("http://www.google.com");
            urlc = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            urlc.setRequestProperty("User-Agent", "Test");
            urlc.setRequestProperty("Connection", "close");
            // The connect and read timeouts are 3000 ms each. Any IOException, including a
            // timeout, yields false.
            urlc.setConnectTimeout(3000);
            urlc.setReadTimeout(3000);
            urlc.connect();
            return (urlc.getResponseCode() == HttpURLConnection.HTTP_OK);
        } catch (IOException e) {
            ThrowableX.printStackTraceIfDebug(e);
        } finally {
            if (urlc != null) {
                urlc.disconnect();
            }
        }
        return false;
    }
}
