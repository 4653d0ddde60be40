/*
 * Wraps a Volley GET whose response body is decoded to text and then, when a class is given,
 * turned by Gson into an instance of that class. Parsing runs in parseNetworkResponse. Its result,
 * or a ParseError, goes back to Volley. On success Volley calls deliverResponse, which hands the
 * object first to the optional url-aware listener and then to the main listener. Errors reach the
 * main listener through Volley's error path.
 */
package com.sylalix.mobile.cricket;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sylalix.mobile.other.ResponseListener;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * GET request for the cricket scores: Gson parses the answer into the given class, which goes to
 * the url listener (with the url) and then to the handler.
 */
public class CricketRequest extends Request<Object> {

    private final Gson gson = new Gson();
    /**
     * When null, no Gson parsing happens and the decoded body string itself is delivered.
     */
    private final Class clazz;
    private final Map<String, String> headers;
    private final CricketHandler.ResponseListener responseListener;
    private final ResponseListener listener;

    public CricketRequest(String url, Class clazz, Map<String, String> headers,
                          CricketHandler.ResponseListener responseListener, ResponseListener listener) {
        // The superclass constructor takes this as Volley's error listener, so ResponseListener
        // has to implement Response.ErrorListener.
        super(Method.GET, url, listener);
        this.clazz = clazz;
        this.headers = headers;
        this.responseListener = responseListener;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Null headers fall back to Volley's default, which is an empty map.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        try {
            // If the Content-Type header names no charset, the bytes are decoded as UTF-8.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            Object parsed = clazz == null ? json : gson.fromJson(json, clazz);
            // Cache headers are parsed from the response so Volley can cache the result by its
            // HTTP headers.
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            // A bad charset name or malformed JSON becomes a ParseError, which Volley passes to
            // the error listener instead of deliverResponse.
            return Response.error(new ParseError(e));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void deliverResponse(Object response) {
        // The url-aware listener is optional and always runs before the main listener.
        if (responseListener != null) {
            responseListener.onResponse(response, getUrl());
        }
        listener.onResponse(response);
    }
}
