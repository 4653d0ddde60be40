/*
 * Issues a plain HTTP GET through Volley's StringRequest; the body is delivered as a String to the
 * listener passed to the constructor, and failures go to the constructor's error listener.
 */
package com.sylalix.mobile.volleyrequest;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class GetJsonString extends StringRequest {
    Response.Listener<String> listener;
    Response.ErrorListener errorListener;

    public GetJsonString( String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }



    @Override
    protected void deliverResponse(String response) {
        super.deliverResponse(response);
        if (listener != null)
            listener.onResponse(response);
    }
}
