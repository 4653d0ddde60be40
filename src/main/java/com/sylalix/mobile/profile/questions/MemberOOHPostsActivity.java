/*
 * Shows the member's own posts from the locad member batch endpoint, built on
 * SimpleRecyclerViewActivity. Both URL builders rebuild the shared mainFeedQParams and mainFeedUrl
 * fields, adding an etag and this page's name. The pull-to-refresh URL needs getMainFeedUrl to
 * have run first. Bus updates go to updatePost.
 */
package com.sylalix.mobile.profile.questions;

import android.text.TextUtils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.other.SimpleRecyclerViewActivity;
import com.sylalix.mobile.utils.Util;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class MemberOOHPostsActivity extends SimpleRecyclerViewActivity {

    private static final String TAG = MemberOOHPostsActivity.class.getSimpleName();
    public static final String PAGE_NAME = "myOOHPosts";

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getHeaderTitle() {
        return getString(R.string.questions);

    }


    @Override
    public String getMainFeedUrl(String etag) {
        // The etag query pair comes from the inherited etagOfMainFeed field. The etag argument
        // goes to Util.buildUrl separately.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.vendor.example/pvrest-2/restapi/locad/member/" + AppContext.getMemberId() + "/batch/";
        return Util.buildUrl(mainFeedUrl, etag, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(final String etagOfItemAtTop, String etagOfMainFeed) {
        // mainFeedUrl is set only by getMainFeedUrl, so a refresh before the first load returns
        // null.
        if (TextUtils.isEmpty(mainFeedUrl)) return null;
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfItemAtTop));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.vendor.example/pvrest-2/restapi/locad/member/" + AppContext.getMemberId() + "/batch/";
        return Util.buildUrl(mainFeedUrl, etagOfMainFeed, mainFeedQParams);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The catch absorbs the exception Otto throws when this object isn't registered on the
        // bus.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    @Subscribe
    public void onPostInfoChanged(final PostInfoChangedEvent postInfoChangedEvent) {
        updatePost(postInfoChangedEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen view on every resume, including returns from other screens.
        AnalyticsHelper.getInstance().logScreenView(getPageName(), null);

    }

}
