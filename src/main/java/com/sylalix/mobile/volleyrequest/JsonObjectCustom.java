package com.sylalix.mobile.volleyrequest;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * POST of a JSON object whose answer is a JSON object.
 */
public class JsonObjectCustom extends JsonObjectRequest {

    public JsonObjectCustom(String url, JSONObject jsonObject, Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        super(Method.POST, url, jsonObject, listener, errorListener);
    }
}
