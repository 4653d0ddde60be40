/*
 * Issues one Volley JSON GET request for preference data and forwards the outcome to a single
 * PreferenceListner. setPreferenceListner must be called before makePreferenceRequest, because
 * both callbacks dereference the listener. setClassType supplies the class passed to
 * GetJsonvolley, and setType supplies the integer returned with each response.
 */
package com.sylalix.mobile.myfeeds;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.volleyrequest.GetJsonvolley;

public class PreferenceHanlder implements Response.ErrorListener, Response.Listener {

    public interface PreferenceListner{
        void onErrorResponse(VolleyError error);
        void onResponse(Object response, int type);
    }

    private PreferenceListner preferenceListner;
    private Class classType;
    private int type;

    public Class getClassType() {
        return classType;
    }

    public PreferenceListner getPreferenceListner() {
        return preferenceListner;
    }

    public int getType() {
        return type;
    }

    public void makePreferenceRequest(String url){
        url = Util.appendApiKey(url);
        // The handler is both the success and the error listener, so the reply comes back through
        // onResponse or onErrorResponse below.
        GetJsonvolley preferenceRequests = new GetJsonvolley(url,this,this,getClassType());
        preferenceRequests.fire();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
            preferenceListner.onErrorResponse(error);
    }

    @Override
    public void onResponse(Object response) {
        // Passing the stored type back lets one listener tell apart responses from several
        // handlers.
        preferenceListner.onResponse(response,getType());
    }

    public void setClassType(Class classType) {
        this.classType = classType;
    }

    public void setPreferenceListner(PreferenceListner preferenceListner) {
        this.preferenceListner = preferenceListner;
    }

    public void setType(int type) {
        this.type = type;
    }
}
