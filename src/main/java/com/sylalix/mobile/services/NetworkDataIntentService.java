/*
 * Checks internet reachability on a worker thread and broadcasts the outcome. onHandleIntent puts
 * the service in the foreground on Android O and later, then calls isOnline, which requests a
 * fixed public URL and treats only an HTTP 200 response as online. It then sends a broadcast with
 * action "datapackets" carrying that boolean under "automatically.any.network", and leaves the
 * foreground.
 */
package com.sylalix.mobile.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.sylalix.mobile.utils.NotificationUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkDataIntentService extends IntentService {

    private static final String TAG = NetworkDataIntentService.class.getSimpleName();


    public NetworkDataIntentService()
    {
        super(TAG);
    }

    /**
     * Any IOException, including running past the 3-second connect or read timeout, yields false.
     * Any status other than 200, such as 404 or 500, also yields false.
     */
    public boolean isOnline() {
        HttpURLConnection urlc = null;
        try {
            URL url = new URL("http://www.google.com");
            urlc = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            urlc.setRequestProperty("User-Agent", "Test");
            urlc.setRequestProperty("Connection", "close");
            urlc.setConnectTimeout(3000);
            urlc.setReadTimeout(3000);
            urlc.connect();
            return (urlc.getResponseCode() == HttpURLConnection.HTTP_OK);
        } catch (IOException e) {
            e.printStackTrace();
            return (false);
        } finally {
            // Runs on success and failure alike; urlc is still null if the failure came before
            // openConnection returned.
            if (urlc != null) {
                urlc.disconnect();
            }
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        try {
            // The service enters the foreground, with a notification from NotificationUtils, only
            // on O and later; stopForeground(true) below removes that notification once the
            // broadcast is sent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForeground(14, NotificationUtils.getNotification(NetworkDataIntentService.this));
            }

            boolean receiver = isOnline();

            Intent sendPacketBroadcastIntent = new Intent("datapackets");
            sendPacketBroadcastIntent.putExtra("automatically.any.network",receiver);
            sendBroadcast(sendPacketBroadcastIntent);

            stopForeground(true);

        }catch (Exception e)
        {
            // A failure anywhere above, including in startForeground, skips the broadcast, so
            // listeners receive nothing at all rather than false.
            e.printStackTrace();
        }


    }

    /**
     * Lets a caller choose the worker thread name; the no-argument constructor uses the class's
     * simple name instead.
     */
    public NetworkDataIntentService(String name) {
        super(name);
    }
}
