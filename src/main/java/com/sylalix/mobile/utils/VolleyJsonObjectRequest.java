/*
 * A JsonObjectRequest that adds itself to the app's shared Volley queue from the app's I/O thread.
 * Its three public entry points differ only in which Util getters supply timeout, retry count and
 * backoff multiplier. Each one first resolves the URL's host name and ignores the result and any
 * lookup failure, then sets the tag and the retry policy and enqueues the request. Every path uses
 * the same tag, so cancelling by that tag on the queue cancels requests fired through any of them.
 */
package com.sylalix.mobile.utils;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sylalix.mobile.appbase.AppContext;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.json.JSONObject;

public class VolleyJsonObjectRequest extends JsonObjectRequest {

    public VolleyJsonObjectRequest(int method, String url, @Nullable JSONObject jsonRequest, Response.Listener<JSONObject> listener, @Nullable Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    /**
     * Without an explicit method, Volley uses GET when the body is null and POST when it is not.
     */
    public VolleyJsonObjectRequest(String url, @Nullable JSONObject jsonRequest, Response.Listener<JSONObject> listener, @Nullable Response.ErrorListener errorListener) {
        super(url, jsonRequest, listener, errorListener);
    }

    /**
     * Adding request to request queue
     */
    private <T> void addToRequestQueue(Request<T> req) {
        req.setTag("VolleyJsonRequest");

        // DefaultRetryPolicy takes a timeout in milliseconds, a retry count and a multiplier that
        // increases the timeout on each retry.
        req.setRetryPolicy(new DefaultRetryPolicy(Util.getRequestTimeOut(), Util.getRequestMaxRetryCount(), Util.getRequestBackoffMultiplier()));

        AppContext.getInstance().getRequestQueue().add(req);
    }

    private <T> void addToRequestQueueWithNoRetry(Request<T> req) {
        req.setTag("VolleyJsonRequest");

        // Same steps as addToRequestQueue, but the timeout, retry count and backoff come from the
        // upsert getters.
        req.setRetryPolicy(new DefaultRetryPolicy(
                Util.getUpsertRequestTimeOut(),
                Util.getUpsertRequestMaxRetryCount(),
                Util.getUpsertRequestBackoffMultiplier()));

        AppContext.getInstance().getRequestQueue().add(req);
    }

    /**
     * Adding request to the shared application request queue
     */
    private <T> void requestQueue(Request<T> req) {
        req.setTag("VolleyJsonRequest");

        req.setRetryPolicy(new DefaultRetryPolicy(
                Util.getMultipartRequestTimeOut(),
                Util.getMultipartRequestMaxRetryCount(),
                Util.getMultipartRequestBackoffMultiplier()));

       // Uses the shared application queue.
       RequestQueue requestQueue = AppContext.getInstance().getRequestQueue();
       requestQueue.add(req);
    }

    public void fire() {
        // Posting to the I/O thread keeps the blocking host lookup off the calling thread. The
        // request is enqueued only after the lookup returns or fails.
        AppContext.getInstance().ioThread.post(new Runnable() {
            @Override
            public void run() {
                // Lookup result is ignored; failures are swallowed
                try {
                    InetAddress.getByName(Uri.parse(getUrl()).getHost());
                } catch (UnknownHostException ex) {
                }
                addToRequestQueue(VolleyJsonObjectRequest.this);
            }
        });
    }

    public void fireOneTime() {
        // Same flow as fire, but the request is added with the upsert retry settings.
        AppContext.getInstance().ioThread.post(new Runnable() {
            @Override
            public void run() {
                try {
                    InetAddress.getByName(Uri.parse(getUrl()).getHost());
                } catch (UnknownHostException ex) {
                }
                addToRequestQueueWithNoRetry(VolleyJsonObjectRequest.this);
            }
        });
    }

    /**
     * Uses the multipart timeout and retry settings, and the shared application request queue.
     */
    public void fireWithRetry() {
        AppContext.getInstance().ioThread.post(new Runnable() {
            @Override
            public void run() {
                try {
                    InetAddress.getByName(Uri.parse(getUrl()).getHost());
                } catch (UnknownHostException ex) {
                }

                requestQueue(VolleyJsonObjectRequest.this);
            }
        });
    }
}
