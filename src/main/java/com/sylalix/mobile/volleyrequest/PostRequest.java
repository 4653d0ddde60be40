/*
 * Volley request that sends the JSON object as a UTF-8 body with any HTTP method given by the
 * caller, and hands the reply to GsonRequest.parse to build an instance of clazz.
 */
package com.sylalix.mobile.volleyrequest;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Request that sends a JSON body and parses the JSON answer into the given class with Gson.
 */
public class PostRequest<T> extends Request<T> {

    private final Gson gson = new Gson();
    private final JSONObject payload;
    private final Response.Listener<T> listener;
    private final Class<T> clazz;

    public PostRequest(int method, String url, JSONObject payload, Response.Listener<T> listener,
                       Response.ErrorListener errorListener, Class<T> clazz) {
        // The method is chosen by the caller, so this works for PUT or other methods as well as
        // POST.
        super(method, url, errorListener);
        this.payload = payload;
        this.listener = listener;
        this.clazz = clazz;
    }

    @Override
    public String getBodyContentType() {
        // Sets the Content-Type header Volley sends with the body.
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // A null payload sends no body; otherwise the object's JSON text is encoded as UTF-8.
        return payload == null ? null : payload.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // Shares charset detection and ParseError handling with the other Gson requests.
        return GsonRequest.parse(gson, clazz, response);
    }
}
