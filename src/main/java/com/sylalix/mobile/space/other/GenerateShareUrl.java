/*
 * Produces share links for content of a given type and hands the actual sharing to
 * NewsShareOthers. requestToNetWork posts the caller's JSON to a share-link service and fills any
 * blank title, image URL or id in the reply with the caller's values. It then runs NewsShareOthers
 * with the stored activity and type. prepareShareUrl only composes a link string locally, and
 * shareUrl opens a plain-text share chooser.
 */
package com.sylalix.mobile.space.other;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.detailed.NewsShareOthers;
import com.sylalix.mobile.space.model.ShareObj;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;

import org.json.JSONObject;

public class GenerateShareUrl {

    /**
     * Predefined type strings; nothing shown here checks that a passed type is one of them.
     */
    public static final String SPACE = "space";
    public static final String PRODUCT = "product";
    public static final String COMPANY = "company";
    private Activity context;
    private static GenerateShareUrl mInstance;
    private static final String TAG = GenerateShareUrl.class.getSimpleName();
    private String type;

    public GenerateShareUrl(Activity activity, String type) {
        context = activity;
        this.type = type;
    }

    /**
     * Wraps the link in an ACTION_SEND text intent and shows a chooser titled Share.
     * FLAG_ACTIVITY_NEW_DOCUMENT asks for the chosen target to open as its own document task.
     */
    private void shareUrl(String shareUrl) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
        context.startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    public Activity getContext() {
        return context;
    }

    /**
     * Returns null for a null or empty id. Otherwise it joins the base address, the type argument
     * (not the field), the id with no separator, the tracking parameters and the current user id.
     * For example, type "p/" and id "42" give the path "p/42".
     */
    public String prepareShareUrl(String inputId, String type) {
        String news_short_url = null;
        if (TextUtils.isEmpty(inputId)) {
            return news_short_url;
        }

        news_short_url = "https://www.sample-portal.example/" + type + inputId +"?utm_source=share&utm_medium=android"
                + "&userid=" + AppContext.getCurrentUserId();
        return news_short_url;
    }

    /**
     * Sends obj as the POST body and parses the reply into ShareObj. isThumbnailNeeded is the
     * opposite of the reply's skip-metadata flag. If ShareObj is null, the caller's title, image
     * URL and id go through unchanged with a thumbnail requested.
     */
    public void requestToNetWork(JSONObject obj, final String id, final String artUrl, final String artTitle) {

        String url = Util.appendApiKey("https://api.sample-portal.example/pvrest-2/restapi/utils/sharelink?" + Util.getDefaultParamsOld());
        VolleyJsonObjectRequest objectRequest = new VolleyJsonObjectRequest(Request.Method.POST, url, obj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                ShareObj shareObj = new Gson().fromJson(response.toString(), ShareObj.class);
                if (shareObj != null) {
                    boolean isThumbnailNeeded = !shareObj.isSkipMetadata();
                    String ptitle = shareObj.getTitle();
                    if(TextUtils.isEmpty(ptitle)) {
                        ptitle = artTitle;
                    }
                    String artUrl_ = shareObj.getImageUrl();
                    if(TextUtils.isEmpty(artUrl_)){
                        artUrl_ = artUrl;
                    }

                    String id_ = shareObj.getId();
                    if(TextUtils.isEmpty(id_)) {
                        id_ = id;
                    }

                    NewsShareOthers newsShareOthers = new NewsShareOthers(context,type, isThumbnailNeeded);
                    // The array slots are title, null, image URL, id and null, and every path here
                    // uses this same layout.
                    newsShareOthers.execute(new String[]{ptitle, null, artUrl_, id_, null});
                } else {
                    NewsShareOthers newsShareOthers = new NewsShareOthers(context,type, true);
                    newsShareOthers.execute(new String[]{artTitle, null, artUrl, id, null});
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The failure path passes this instance's type, as both success paths do.
                NewsShareOthers newsShareOthers = new NewsShareOthers(context,type, true);
                newsShareOthers.execute(new String[]{artTitle, null, artUrl, id, null});
            }
        });

        // Nothing is sent until fire() queues the request. The listeners read context and type
        // only when the reply arrives, so a later setContext changes which activity is used.
        objectRequest.fire();
    }

    public void setContext(Activity context) {
        this.context = context;
    }
}
