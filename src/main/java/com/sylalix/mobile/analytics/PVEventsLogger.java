/*
 * Sends app events to two destinations. A fixed group of four event names is also posted as JSON
 * over HTTP. Every non-empty event is passed to NHAnalyticsAgent after its name and parameter keys
 * are renamed through the AppConstants PV2DH maps. In logEvent(String, Bundle) the JSON copy is
 * built before pushToDhEvents adds enriched_app_id to the same Bundle, so the HTTP payload does
 * not get that added key.
 */
package com.sylalix.mobile.analytics;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dailyhunt.huntlytics.sdk.NHAnalyticsAgent;
import com.sylalix.mobile.constants.AppConstants;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
* Pushes PV user events to the PV server and to the DH analytics SDK
*/
class PVEventsLogger {
 private static final String TAG = "PVEventsLogger";
 private static PVEventsLogger pvEventsLoggerInstance;

 /**
  * Returns null for a null or empty name, otherwise the map lookup. pushToDhEvents keeps the
  * original name whenever this result is null or empty.
  */
 private String getDHEventName(String eventName){
     if (TextUtils.isEmpty(eventName)) {
         return null;
     }
     return AppConstants.PV2DH_EVENT_NAMES.get(eventName);
 }

 private String getDHEventParamKey(String paramKey){
     if (TextUtils.isEmpty(paramKey)) {
         return null;
     }
     return AppConstants.PV2DH_EVENT_PARAM_KEYS.get(paramKey);
 }

 /**
  * Creates the instance on the first call and returns that same instance afterwards.
  */
 public static PVEventsLogger getInstance() {
     if (null == pvEventsLoggerInstance) {
         pvEventsLoggerInstance = new PVEventsLogger();
     }
     return pvEventsLoggerInstance;
 }

 /**
  * Copies each Bundle entry into the JSON object. An entry whose value JSONObject.put rejects is
  * printed and skipped, and a null Bundle still posts an empty object.
  */
 private void pushToFeedInbox(String eventName, Bundle data) {
     JSONObject jsonObject = new JSONObject();
     if (data != null) {
         for (String key : data.keySet()) {
             try {
                 jsonObject.put(key, data.get(key));
             } catch (JSONException e) {
                 e.printStackTrace();
             }
         }
     }
     logEvent(jsonObject, eventName);
 }

 public void logEvent(String eventName, Bundle data) {
     if (TextUtils.isEmpty(eventName)) {
         return;
     }
    // Compared case-insensitively, so "TRK_APP_LAUNCH" is also posted over HTTP.
    if (eventName.equalsIgnoreCase("trk_post_view_completed") || eventName.equalsIgnoreCase("trk_video_exit") || eventName.equalsIgnoreCase("trk_app_launch") || eventName.equalsIgnoreCase("trk_home_launch")) {
        pushToFeedInbox(eventName, data);
    }
    
	try {
		// The agent push happens only when it reports a client id. A fresh Bundle replaces null
		// because pushToDhEvents writes into it. Any exception is printed and swallowed, so
		// callers never see a failure.
		if(NHAnalyticsAgent.getClientId() != null) {
			pushToDhEvents(eventName, data != null ? data : new Bundle());
		}
	}catch(Exception e){
		e.printStackTrace();
	}
 }

 public void pushToDhEvents(String eventName, Bundle data){
     String dh_event_name = getDHEventName(eventName);
     String tab = "unknown";

     if(!TextUtils.isEmpty(dh_event_name)){
         eventName = dh_event_name;
     }
     // Writes into the caller's Bundle and overwrites any enriched_app_id already there.
     data.putString("enriched_app_id","PV");
     Map<String, Object> eventParams = Util.bundleToMap(data);
     Map<String, Object> dh_event_params = new HashMap<>();

     if(eventParams!=null && eventParams.size()>=1) {
         for (Map.Entry<String, Object> entry : eventParams.entrySet()) {
             String param_key = entry.getKey();
             String dh_param_key = getDHEventParamKey(param_key);
             // A mapped key is renamed and an unmapped key is kept. If two source keys map to the
             // same name, the one iterated last overwrites the other.
             if(!TextUtils.isEmpty(dh_param_key)){
                 param_key = dh_param_key;
             }
             dh_event_params.put(param_key, entry.getValue());
         }
     }

     // The tab argument is always "unknown".
     NHAnalyticsAgent.logEvent(
             eventName, tab, dh_event_params);
 }

 public void logEvent(JSONObject data, String eventName) {
     String url = "https://api.newsapp.example/ndadrest/restapi/tracking/appevents/";
     // The event name is appended as is, before the API key is added by Util.appendApiKey.
     url += "?eventname=" + eventName;
     url = Util.appendApiKey(url);

     new VolleyJsonObjectRequest(Request.Method.POST, url, data, new Response.Listener<JSONObject>() {
         @Override
         public void onResponse(JSONObject response) {
             String TAG = PVEventsLogger.TAG;
             String message = "Tracking appevents success" + response;
         }
     }, new Response.ErrorListener() {
         @Override
         public void onErrorResponse(VolleyError error) {

             String TAG = PVEventsLogger.TAG;
             String message = "Tracking appevents fail" + error.getMessage();
             // Only failures are written to the log.
             Log.e(TAG, message);
         }
     }).fire();
 }

}
