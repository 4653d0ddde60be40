/*
 * Volley GET request with optional custom headers whose reply Gson parses into clazz. The static
 * parse method is also used by GetJsonvolley and PostRequest: it decodes the bytes with the
 * charset from the Content-Type header, parses them, and attaches cache headers derived from the
 * response.
 */
package com.sylalix.mobile.volleyrequest;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * GET request whose JSON answer Gson parses into the given class; the headers go with the
 * request. An empty answer (such as HTTP 204) is delivered as null.
 */
public class GsonRequest<T> extends Request<T> {

    private final Gson gson = new Gson();
    private final Class<T> clazz;
    private final Map<String, String> headers;
    private final Response.Listener<T> listener;

    public GsonRequest(String url, Class<T> clazz, Map<String, String> headers, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.clazz = clazz;
        this.headers = headers;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null map falls back to Volley's default headers.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        return parse(gson, clazz, response);
    }

    /**
     * Static and package-private so the other request classes can reuse it with their own Gson and
     * class.
     */
    static <T> Response<T> parse(Gson gson, Class<T> clazz, NetworkResponse response) {
        try {
            // Uses the charset named in Content-Type, or UTF-8 when none is given, e.g.
            // "text/json; charset=ISO-8859-1" decodes as Latin-1.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // Cache entry data comes from the response headers so Volley's cache can reuse the
            // reply.
            return Response.success(gson.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            // Both an unknown charset and malformed JSON reach the error listener as a ParseError.
            return Response.error(new ParseError(e));
        }
    }
}
