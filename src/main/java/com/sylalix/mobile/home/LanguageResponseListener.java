/*
 * Handles the language update response by clearing the stored initial language once the server's
 * count is 1 or more, which stops HomeActivity from sending it again.
 */
package com.sylalix.mobile.home;

import com.android.volley.Response;
import com.sylalix.mobile.facebook.UserSharedPref;

import org.json.JSONException;
import org.json.JSONObject;

class LanguageResponseListener implements Response.Listener<JSONObject>
{
    final HomeActivity activity;


    LanguageResponseListener(HomeActivity homeActivity) {
        activity = homeActivity;

    }

    @Override
    public void onResponse(JSONObject pendingUpdateNotifications) {
        try {
            if(pendingUpdateNotifications != null) {
                // The count is read as a string and parsed: "0" keeps the language pending and "2"
                // clears it. A missing count throws JSONException, which is printed, and the
                // language stays pending.
                if (Integer.parseInt(pendingUpdateNotifications.getString("count")) >= 1) {
                    UserSharedPref.getInstance().clearInitialLanguage();

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
