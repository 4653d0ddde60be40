/*
 * Error side of the language update request; the stored initial language is left as it is, so
 * pushPendingLanguage sends it again on a later onCreate.
 */
package com.sylalix.mobile.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LanguageErrorListener implements Response.ErrorListener
{
    final HomeActivity activity;


    LanguageErrorListener(HomeActivity homeActivity) {
        activity = homeActivity;

    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

}
