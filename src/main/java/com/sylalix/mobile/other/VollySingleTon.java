/*
 * Keeps one process-wide Volley RequestQueue, created on first use, and tags every queued request
 * with one shared TAG.
 */
package com.sylalix.mobile.other;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class VollySingleTon {
	public static VollySingleTon instance;
	private Context context;
	private RequestQueue requestQueue;
	private final static Object TAG = VollySingleTon.class.getName();
	private VollySingleTon(Context context) {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context);
		}
		this.context = context;
	}

	/**
	 * Builds the instance from the application context, so the queue does not hold on to an
	 * Activity.
	 */
	public static VollySingleTon getInstance(Context context) {
		if (VollySingleTon.instance == null) {
			VollySingleTon.instance = new VollySingleTon(
					context.getApplicationContext());
		}
		return VollySingleTon.instance;

	}

	public void addQueue(Request request) {
		request.setTag(TAG);
		requestQueue.add(request);
	}
	
	/**
	 * Every request queued by addQueue carries the same TAG, so this cancels all of them.
	 */
	public void cancelRequest(  Request request) { 
		requestQueue.cancelAll(TAG);
	}


}
