/*
 * Wraps Volley's StringRequest so a caller builds the request and then calls fire(), which applies
 * a shared tag and retry policy and adds it to the app-wide request queue.
 */
package com.sylalix.mobile.utils;

import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.sylalix.mobile.appbase.AppContext;

/**
 * A string request sent through the app's request queue with the default retry settings, like
 * VolleyJsonObjectRequest.
 */
public class VolleyStringRequest extends StringRequest {

    public VolleyStringRequest(int method, String url, Response.Listener<String> listener, @Nullable Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    /**
     * Shorthand constructor that always sends a GET.
     */
    public VolleyStringRequest(String url, Response.Listener<String> listener, @Nullable Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }

    public void fire() {
        // Volley's cancelAll can use this tag to cancel every queued request that carries it.
        setTag("VolleyStringRequest");
        setRetryPolicy(new DefaultRetryPolicy(Util.getRequestTimeOut(), Util.getRequestMaxRetryCount(), Util.getRequestBackoffMultiplier()));
        // Added last so the tag and retry policy are already set when the queue dispatches the
        // request.
        AppContext.getInstance().getRequestQueue().add(this);
    }
}
