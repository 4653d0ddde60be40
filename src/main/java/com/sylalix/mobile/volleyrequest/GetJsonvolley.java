/*
 * Volley GET request whose reply Gson turns into an instance of clazz. fire sets the retry policy
 * from Util's timeout, retry count and backoff, then adds the request to AppContext's queue.
 * Parsing is shared with GsonRequest.parse, so charset and error handling match.
 */
package com.sylalix.mobile.volleyrequest;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.utils.Util;

/**
 * GET request whose JSON answer Gson parses into the given class. fire() queues it on the app's
 * request queue with the usual timeout and retries.
 */
public class GetJsonvolley<T> extends Request<T> {

    private final Gson gson = new Gson();
    private final Response.Listener<T> listener;
    private final Class<T> clazz;

    public GetJsonvolley(String url, Response.Listener<T> listener, Response.ErrorListener errorListener, Class<T> clazz) {
        super(Method.GET, url, errorListener);
        this.listener = listener;
        this.clazz = clazz;
    }

    public void fire() {
        setRetryPolicy(new DefaultRetryPolicy(Util.getRequestTimeOut(), Util.getRequestMaxRetryCount(),
                Util.getRequestBackoffMultiplier()));
        // The request must not be queued a second time; each fire adds this same instance again.
        AppContext.getInstance().addToRequestQueue(this);
    }

    @Override
    protected void deliverResponse(T response) {
        // Volley calls this on its delivery thread with the value parse returned, which can be
        // null.
        listener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // A JSON syntax error becomes a ParseError for the error listener instead of a result.
        return GsonRequest.parse(gson, clazz, response);
    }
}
