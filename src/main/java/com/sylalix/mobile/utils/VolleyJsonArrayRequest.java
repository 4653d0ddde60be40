package com.sylalix.mobile.utils;

import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.sylalix.mobile.appbase.AppContext;

import org.json.JSONArray;

/**
 * A JSON array GET sent through the app's request queue with the default retry settings, like
 * VolleyJsonObjectRequest.
 */
public class VolleyJsonArrayRequest extends JsonArrayRequest {

    public VolleyJsonArrayRequest(String url, Response.Listener<JSONArray> listener, @Nullable Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    public void fire() {
        setTag("VolleyJsonRequest");
        setRetryPolicy(new DefaultRetryPolicy(Util.getRequestTimeOut(), Util.getRequestMaxRetryCount(), Util.getRequestBackoffMultiplier()));
        AppContext.getInstance().getRequestQueue().add(this);
    }
}
