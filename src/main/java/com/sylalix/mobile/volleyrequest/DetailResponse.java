/*
 * Wraps one Volley GET that is parsed into a model class, and passes its outcome to a
 * HandlerListener together with an integer type tag. Callers set the type, model class and
 * listener, then call makeServerRequest; this object acts as both the success listener and the
 * error listener of the request it builds.
 */
package com.sylalix.mobile.volleyrequest;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.utils.Util;

public class DetailResponse implements Response.ErrorListener, Response.Listener {

    private int type;
    private Class modelClass;

    public HandlerListener getHandlerListener() {
        return handlerListener;
    }


    private HandlerListener handlerListener;


    public int getType() {
        return type;
    }

    public Class getaClass() {
        return modelClass;
    }


    public void makeServerRequest(String url) {
        String allUrl = Util.appendApiKey(url);
        // The API key is appended to the URL first, and the model class is read from getaClass at
        // this moment, so a class set after the call has no effect on this request.
        GetJsonvolley getJsonvolley = new GetJsonvolley(allUrl, this, this, getaClass());
        getJsonvolley.fire();

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A toast is shown only for a timeout that has no network response; HTTP errors that carry
        // a response go straight to the listener.
        if (error.networkResponse == null) {
            if (error.getClass().equals(TimeoutError.class)) {
                Toast.makeText(AppContext.getInstance(), "Oops. Timeout error!",
                        Toast.LENGTH_LONG).show();
            }
        }
        // With no listener set, errors and responses are dropped without notice.
        if (this.handlerListener != null)
            handlerListener.onErrorResponse(error);
    }

    @Override
    public void onResponse(Object response) {
        // The type tag lets one listener that serves several requests tell which of them answered.
        if (this.handlerListener != null)
            handlerListener.onResponse(response, type);
    }

    public void setHandlerListener(HandlerListener handlerListener) {
        this.handlerListener = handlerListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setaClass(Class modelClass) {
        this.modelClass = modelClass;
    }

    public interface HandlerListener {
        public void onErrorResponse(VolleyError errorMsg);

        public void onResponse(Object response, int type);
    }

}
