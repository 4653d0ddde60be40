/*
 * Joins Volley's success and error callbacks into one listener type.
 */
package com.sylalix.mobile.other;

import com.android.volley.Response;

public interface ResponseListener extends Response.Listener, Response.ErrorListener {
}
