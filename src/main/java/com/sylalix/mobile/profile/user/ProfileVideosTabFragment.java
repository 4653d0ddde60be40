/*
 * A profile tab listing only a member's video posts. It is set up like the home tab, through
 * newInstance arguments read by the parent's loadArguments. Both URL builders start the inherited
 * mainFeedQParams list with newstype=video, then add etag, pagename and userid pairs. They also
 * reset mainFeedUrl from memberId and pass both to Util.buildUrl with the page number.
 */
package com.sylalix.mobile.profile.user;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.sylalix.mobile.appbase.AppContext;

import java.util.ArrayList;

public class ProfileVideosTabFragment extends ProfileDefaultTabFragment {


    private static final String TAG = ProfileVideosTabFragment.class.getSimpleName();


    /**
     * Arguments use the parent's keys, so loadArguments can fill memberId and isMember.
     */
    public static Fragment newInstance(String memberId, boolean isMember) {
        Bundle bundle = new Bundle();
        bundle.putString(MEMBER_ID, memberId);
        bundle.putBoolean(IS_MEMBER, isMember);
        Fragment fragment = new ProfileVideosTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String getMainFeedUrl(String pageNo) {
        String url;
        // Rebuilt on each call so earlier pairs do not carry over; the video filter pair comes
        // first.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(com.sylalix.mobile.utils.Util.getNameValuePair("newstype", "video"));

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
        mainFeedQParams.add(com.sylalix.mobile.utils.Util.getNameValuePair("newstype", "video"));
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
