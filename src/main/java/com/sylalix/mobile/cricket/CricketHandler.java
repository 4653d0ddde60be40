/*
 * Runs one Volley request and routes its outcome. A caller sets headers, a target class, a type
 * code and listeners, then calls makeReQuest. makeReQuest appends the API key to the URL and
 * queues a CricketRequest. Volley's callbacks arrive here, and both pass the result to the
 * CricketHandlerListener with the stored type, so one listener can tell several requests apart.
 * setListener must be called before a response arrives, because both callbacks call it without a
 * null check.
 */
package com.sylalix.mobile.cricket;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.sylalix.mobile.other.VollySingleTon;
import com.sylalix.mobile.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CricketHandler implements com.sylalix.mobile.other.ResponseListener {

	public interface ResponseListener {

		public void onResponse(Object obj, String url);
	}

	public interface CricketHandlerListener {

		public void onErrorResponse(VolleyError error, int type);

		public void onResponse(Object res, int type);
	}

	private Map<String, String> params = new HashMap<>();
	private Context context;
	private ResponseListener responseListener;
	private CricketHandlerListener listener;
	private Class clazz;
	private int type;
    private static final int MY_SOCKET_TIMEOUT_MS = 5000;

	public CricketHandler(Context context) {
		this.context = context;
	}

	/**
	 * Returns the live map, so changes the caller makes show up in later requests.
	 */
	public Map<String, String> getHeader() {
		return params;
	}

	public int getType() {
		return type;
	}

	public void makeReQuest(String url) {
		// A null or empty URL is dropped silently, and no listener callback fires.
		if (TextUtils.isEmpty(url))
			return;

		String url1 = Util.appendApiKey(url);
		// The class, headers and response listener are read at this point, so their setters must
		// run before this call.
		Request<?> request = new CricketRequest(url1, clazz, params,
				responseListener, this);
        // Timeout and retries come from the app's request settings.
        request.setRetryPolicy(new DefaultRetryPolicy(Util
                .getRequestTimeOut(), Util
                .getRequestMaxRetryCount(), Util
                .getRequestBackoffMultiplier()));
		VollySingleTon.getInstance(context).addQueue(request);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		NetworkResponse response = error.networkResponse;
		// Only a 400 response with a body is inspected; every other failure goes straight to the
		// listener.
		if (response != null && response.data != null) {
			if (response.statusCode == 400) {
				// The body bytes are decoded with the platform default charset.
				String mes = trimMessage(new String(response.data), "message");
				if (mes != null){
					displayMessage(mes);
				}
			}
		}
		listener.onErrorResponse(error, type);
	}

	@Override
	public void onResponse(Object response) {
		listener.onResponse(response, type);
	}

	public void setClazz(Class clazz) {
		this.clazz = clazz;
	}

	public void setHeader(Map<String, String> params) {
		this.params = params;
	}

	public void setListener(CricketHandlerListener listener) {
		this.listener = listener;
	}

	public void setResponseListener(ResponseListener listener) {
		this.responseListener = listener;
	}

	public void setType(int type) {
		this.type = type;

	}
	
	public void displayMessage(String toastString) {
		
	}
	
	/**
	 * Parses the text as a JSON object and returns the value under key. For example,
	 * {"message":"Bad id"} with key "message" gives Bad id. Malformed JSON or a missing key
	 * returns null after printing the stack trace.
	 */
	public String trimMessage(String json, String key){
		String trimmedString = null;

		try{
			JSONObject obj = new JSONObject(json);
			trimmedString = obj.getString(key);
		} catch(JSONException e){
			e.printStackTrace();
			return null;
		}

		return trimmedString;
	}

}
