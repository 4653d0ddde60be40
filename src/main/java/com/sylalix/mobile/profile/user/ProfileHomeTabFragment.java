/*
 * A profile tab listing a member's latest posts. newInstance packs the member id and member flag
 * into arguments, which the parent's loadArguments reads back. Both URL builders rebuild the
 * inherited mainFeedQParams list and mainFeedUrl field on every call, then pass them to
 * Util.buildUrl with the page number.
 */
package com.sylalix.mobile.profile.user;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.sylalix.mobile.appbase.AppContext;

import java.util.ArrayList;

public class ProfileHomeTabFragment extends ProfileDefaultTabFragment {


    private static final String TAG = ProfileHomeTabFragment.class.getSimpleName();


    /**
     * Arguments use the parent's keys, so loadArguments can fill memberId and isMember.
     */
    public static Fragment newInstance(String memberId, boolean isMember) {
        Bundle bundle = new Bundle();
        bundle.putString(MEMBER_ID, memberId);
        bundle.putBoolean(IS_MEMBER, isMember);
        Fragment fragment = new ProfileHomeTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getMainFeedUrl(String pageNo) {
        String url;
        // A fresh list on each call keeps pairs from piling up across page requests.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(com.sylalix.mobile.utils.Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(com.sylalix.mobile.utils.Util.getNameValuePair("pagename", "news-home"));
        // userid is the app-wide member id from AppContext, apart from the profile's memberId in
        // the path.
        mainFeedQParams.add(com.sylalix.mobile.utils.Util.getNameValuePair("userid", AppContext.getMemberId()));

        mainFeedUrl = "https://api.feedhost.example/pvrest-2/restapi/vposts/latest/user/"+memberId+"/batch/";

        url = com.sylalix.mobile.utils.Util.buildUrl(mainFeedUrl, pageNo , mainFeedQParams);
        return url;
    }

    @Override
    public String getPullToRequestUrl(String etag, String pageNo) {
        String mainFeedQParams_etag;
        String url;
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams_etag = etag;

        mainFeedQParams.add(com.sylalix.mobile.utils.Util.getNameValuePair("etag", mainFeedQParams_etag));
        mainFeedQParams.add(com.sylalix.mobile.utils.Util.getNameValuePair("pagename", "news-home"));
        mainFeedQParams.add(com.sylalix.mobile.utils.Util.getNameValuePair("userid", AppContext.getMemberId()));

        mainFeedUrl = "https://api.feedhost.example/pvrest-2/restapi/vposts/latest/user/"+memberId+"/batch/";

        url = com.sylalix.mobile.utils.Util.buildUrl(mainFeedUrl, pageNo , mainFeedQParams);
        return url;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }
}
