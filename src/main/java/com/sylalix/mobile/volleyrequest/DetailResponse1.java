/*
 * Follows the same request flow as DetailResponse, but passes results to a TrendingListener
 * together with the type tag and an article id stored on this object, so one listener can match
 * replies to articles. This object is again both listeners of the GetJsonvolley request built in
 * makeServerRequest.
 */
package com.sylalix.mobile.volleyrequest;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.sylalix.mobile.utils.Util;

public class DetailResponse1 implements Response.ErrorListener, Response.Listener {

    private String articleId;
    private int type;

    public String getArticleId() {
        return articleId;
    }

    private Class modelClass;

    public int getType() {
        return type;
    }

    public Class getaClass() {
        return modelClass;
    }

    private TrendingListener trendingListener;

    public void makeServerRequest(String url) {
        // The API key is appended, and the model class is read when the request is built, so
        // setaClass has to come before this call to take effect.
        String allUrl = Util.appendApiKey(url);
        GetJsonvolley getJsonvolley = new GetJsonvolley(allUrl, this, this, getaClass());
        getJsonvolley.fire();

    }



    @Override
    public void onErrorResponse(VolleyError error) {
        if (error.networkResponse == null) {
            error.getClass().equals(TimeoutError.class);
        }
        // There is no null check here, unlike DetailResponse: setTrendingListner must be called
        // before any reply arrives, or this throws a NullPointerException.
        trendingListener.onErrorResponse(error);

    }


    @Override
    public void onResponse(Object response) {
        // type and articleId are read when the reply arrives, not when the request is sent, so
        // changing them in between changes what the listener receives.
        trendingListener.onResponse(response, type, articleId);
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setTrendingListner(TrendingListener trendingListner) {
        this.trendingListener = trendingListner;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setaClass(Class modelClass) {
        this.modelClass = modelClass;
    }

    public interface TrendingListener {
        public void onErrorResponse(VolleyError errorMsg);

        public void onResponse(Object response, int type, String articleId);
    }

}
