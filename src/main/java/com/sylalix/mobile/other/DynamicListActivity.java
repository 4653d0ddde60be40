/*
 * Shows a feed list whose title, API URL, API params, card type and source page all come from
 * intent extras. getMainFeedUrl and getPullToRequestUrl both rebuild the inherited mainFeedQParams
 * and mainFeedUrl fields, so whichever runs last leaves its values there. Both methods cut the URL
 * at a "{batchid}" placeholder and let Util.buildUrl append the batch id. Post changes arrive as
 * Otto bus events and are applied through updatePost, and the bus registration is dropped in
 * onDestroy.
 */
package com.sylalix.mobile.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Map;

public class DynamicListActivity extends AutoPlaySnapperSimpleRecyclerViewActivity {
    public static final String PAGE_NAME = "dynamic_list";
    private static final String TAG = DynamicListActivity.class.getSimpleName();
    String sourcePage;
    String apiUrl;
    String apiParams;

    @Override
    public void BuildParcelData(Intent intent) {
        // The intent must carry extras, because getExtras() returning null would throw a
        // NullPointerException here. title and cardType are inherited fields.
        Bundle bundle = intent.getExtras();
        title = bundle.getString("activity.title");
        apiUrl = bundle.getString("api.url");
        apiParams = bundle.getString("api.params");
        cardType = bundle.getString("card.type");
        sourcePage = bundle.getString("source.page");
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getCardType() {
        return cardType;
    }

    @Override
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }

    @Override
    public String getHeaderTitle() {
        return title;
    }

    @Override
    public String getMainFeedUrl(String batchId) {
        // Without an API URL this returns null and leaves the shared fields untouched.
        if (TextUtils.isEmpty(apiUrl))
            return null;

        // A fresh list on every call keeps parameters from piling up across page loads.
        mainFeedQParams = new ArrayList<>();
        Map<String, String> map = Utils.stringToParams(apiParams);

        if (map != null)
            for (Map.Entry<String, String> entry : map.entrySet()) {
                mainFeedQParams.add(Util.getNameValuePair(entry.getKey(), entry.getValue()));
            }

        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));

        boolean setBatchValue = false;
        // Text from the placeholder onward is dropped. For example, "feed/{batchid}/x" becomes the
        // base "feed/", and the batch id is passed to buildUrl separately.
        if (apiUrl.contains("{batchid}")) {
            mainFeedUrl = apiUrl.substring(0, apiUrl.indexOf("{batchid}"));
            setBatchValue = true;
        } else
            mainFeedUrl = apiUrl;

        if (setBatchValue)
            return Util.buildUrl(mainFeedUrl, batchId, mainFeedQParams);
        else
            return Util.buildUrl(mainFeedUrl, mainFeedQParams);
    }

    @Override
    public void onDestroy() {
        // Otto throws when unregistering an object that isn't registered, so that exception is
        // ignored here.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume logs a screen view with the list title as dim1.
        Bundle bundle = new Bundle();
        bundle.putString("dim1", title);
        AnalyticsHelper.getInstance().logScreenView(getPageName(), bundle);
    }

    @Override
    public String getPullToRequestUrl(String etag, String batchId) {
        if (TextUtils.isEmpty(apiUrl))
            return null;

        mainFeedQParams = new ArrayList<>();
        Map<String, String> map = Utils.stringToParams(apiParams);

        if (map != null)
            for (Map.Entry<String, String> entry : map.entrySet()) {
                mainFeedQParams.add(Util.getNameValuePair(entry.getKey(), entry.getValue()));
            }

        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));

        boolean setBatchValue = false;
        if (apiUrl.contains("{batchid}")) {
            mainFeedUrl = apiUrl.substring(0, apiUrl.indexOf("{batchid}"));
            setBatchValue = true;
        } else
            mainFeedUrl = apiUrl;

        if (setBatchValue)
            return Util.buildUrl(mainFeedUrl, batchId, mainFeedQParams);
        else
            return Util.buildUrl(mainFeedUrl, mainFeedQParams);

    }
}
