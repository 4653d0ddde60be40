/*
 * Sends a JSON object request through the application's Volley request queue and passes success or
 * failure to a HandlerListener, each tagged with the type set on this object. Static helpers also
 * flatten a JSONObject into a map from keys to strings.
 */
package com.sylalix.mobile.volleyrequest;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.utils.Util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjRes implements Response.ErrorListener, Response.Listener {

    private int type;
    private HandlerListener handlerListener;
    private Class aClass;
    private JSONObject jsonObject;


    public static Map<String, String> jsonToMap(JSONObject json) throws JSONException {
        Map<String, String> retMap = new HashMap<String, String>();
        // JSONObject.NULL stands for JSON null; passing it returns an empty map instead of
        // iterating over keys.
        if(json != JSONObject.NULL) {
            retMap = toMap(json);
        }
        return retMap;
    }

    public static Map<String, String> toMap(JSONObject object) throws JSONException {
        Map<String, String> map = new HashMap<String, String>();
        Iterator<String> keysItr = object.keys();
        while(keysItr.hasNext()) {
            String key = keysItr.next();
            // Each value is turned into a string by getString, except "id", which is kept as a key
            // but mapped to null; for example {"id":7,"name":"a","n":3} gives {id=null, name=a,
            // n=3}.
            if(!key.equals("id")) {
                map.put(key, object.getString(key));
            }else {
                map.put(key, null);
            }
        }
        return map;
    }

    public HandlerListener getHandlerListener() {
        return handlerListener;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public int getType() {
        return type;
    }

    public Class getaClass() {
        return aClass;
    }


    public void makeServerRequest(String url) throws JSONException {
        String allUrl = Util.appendApiKey(url);
        // The stored jsonObject from setJsonObject goes to JsonObjectCustom along with this object
        // as both listeners; the request is added to the application's queue rather than sent
        // here.
        JsonObjectCustom jsObjRequest = new JsonObjectCustom(allUrl, jsonObject, this, this);
        AppContext.getInstance().addToRequestQueue(jsObjRequest);

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // No null check: setHandlerListener must be called before any reply arrives. The type is
        // read at reply time, so changing it after sending changes the tag the listener sees.
        handlerListener.onErrorResponse(error, getType());
    }

    @Override
    public void onResponse(Object response) {
        handlerListener.onResponse(response, getType());
    }

    public void setHandlerListener(HandlerListener handlerListener) {
        this.handlerListener = handlerListener;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setaClass(Class aClass) {
        this.aClass = aClass;
    }

    public interface HandlerListener {
        public void onErrorResponse(VolleyError errorMsg, int type);

        public void onResponse(Object response, int type);
    }
}
