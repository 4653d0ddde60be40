/*
 * Shows the latest posts of one level-2 genre in the auto-playing recycler feed that the
 * superclass supplies. BuildParcelData reads the genre id and title from the launching intent, and
 * falls back to a stored community label's name when no title is given. Both URL builders then
 * send that genre id, the current user id, an etag and the page name to the same batch endpoint.
 * Both builders overwrite the inherited mainFeedUrl and mainFeedQParams, so whichever ran last
 * defines them. Post changes from the bus go to updatePost, and the screen unregisters from the
 * bus on destroy.
 */
package com.sylalix.mobile.detailed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.other.AutoPlaySnapperSimpleRecyclerViewActivity;
import com.sylalix.mobile.utils.Util;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class Level2GenreActivity extends AutoPlaySnapperSimpleRecyclerViewActivity {

    /**
     * Sent as the pagename query value and logged as the analytics screen view on each resume.
     */
    public static final String PAGE_NAME = "level2_genre";
    private static final String TAG = Level2GenreActivity.class.getSimpleName();

    /**
     * Genre id from the intent extras. It stays null when the intent carries no extras.
     */
    String level2GenreId;

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void BuildParcelData(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            level2GenreId = bundle.getString("level2.genre.id");
            title = bundle.getString("key.title");
        }
        // An explicit title wins, and only a missing or empty one triggers the label lookup. If no
        // LEVEL2GENRE label matches the id, the title keeps its previous value.
        if(TextUtils.isEmpty(title)){
            CommunityLabelInfo communityLabel = LabelHelper.getCommunityLabel(CommunityTypeEnum.LEVEL2GENRE, level2GenreId);
            if(communityLabel != null)
                title = communityLabel.getName();
        }
    }

    @Override
    public String getHeaderTitle() {
        return title;
    }

    @Override
    public String getMainFeedUrl(String suffix) {
        // Creating a fresh list on each call keeps parameters from an earlier build from piling
        // up.
        mainFeedQParams = new ArrayList<>();
        mainFeedUrl = "https://api.feedhub.example/pvrest-2/restapi/posts/latest/batch/";
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("genre", level2GenreId));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        return Util.buildUrl(mainFeedUrl, suffix, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String etag, String suffix) {
        mainFeedQParams = new ArrayList<>();
        mainFeedUrl = "https://api.feedhub.example/pvrest-2/restapi/posts/latest/batch/";
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("genre", level2GenreId));
        // Builds the same request as getMainFeedUrl, except that the etag comes from the caller
        // instead of etagOfMainFeed.
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        return Util.buildUrl(mainFeedUrl, suffix, mainFeedQParams);
    }

    @Override
    public void onDestroy() {
        // Wrapping the unregister call lets super.onDestroy still run when the call throws.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            // not registered with the bus
        }
        super.onDestroy();
    }

    @Override
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }

    @Override
    public void onResume() {
        // Logging after super.onResume records one screen view each time the screen comes back to
        // the foreground.
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
    }
}
