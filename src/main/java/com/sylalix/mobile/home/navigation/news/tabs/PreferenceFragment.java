/*
 * Shows a news feed for one label, passed in the fragment arguments as a parcelable under
 * "communityLabelInfo". onCreateView reads that label and picks the endpoint with getUrl and the
 * extra filters with getQueryParams; both switch on the label's community type. It then starts the
 * first main-feed load and registers on the Otto bus. getMainFeedUrl and getPullToRequestUrl
 * combine fixed query parameters with those filters and the chosen endpoint. Both return null when
 * no endpoint was chosen. The bus subscription is released in onDestroyView.
 */
package com.sylalix.mobile.home.navigation.news.tabs;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class PreferenceFragment extends DefaultRecyclerViewFragment {
    private final static String TAG = PreferenceFragment.class.getSimpleName();
    public final static String PAGE_NAME = "news_preference";

    /**
     * Set once in onCreateView from the arguments. Bundle.getParcelable gives null when the key is
     * absent, and then both getUrl and getQueryParams return null.
     */
    private CommunityLabelInfo communityLabelInfo;
    /**
     * Endpoint chosen by getUrl. It is null for a missing label or a type without a case, and then
     * both feed URL methods return null.
     */
    private String preferenceUrl;
    /**
     * Label-specific filters from getQueryParams, appended to every main-feed and pull-to-refresh
     * query.
     */
    private List<NameValuePair> preferenceParams;

    public static PreferenceFragment newInstance() {
        return new PreferenceFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public static Fragment newInstance(String languageId) {
        Bundle args = new Bundle();
        args.putString("extra.lang.id", languageId);
        Fragment fragment = new PreferenceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.default_fragment, container, false);
        // The label must be read before getUrl and getQueryParams, which both depend on it. Both
        // must run before loadInitialMainFeed so the feed URL methods already have their endpoint
        // and filters.
        communityLabelInfo = getArguments().getParcelable("communityLabelInfo");
        preferenceUrl = getUrl();
        preferenceParams = getQueryParams();
        ButterKnife.bind(this, view);
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        BusHandler.getInstance().getBus().register(this);
        return view;
    }

    /**
     * Maps the label's community type to filters. GENRE gives genre=id, CHANNEL gives channel=id
     * plus isFollowed=true, and KEYWORD gives keyword=name. Any other type yields an empty list
     * rather than null. Example: a CHANNEL label with id "15" yields [channel=15,
     * isFollowed=true].
     */
    private List<NameValuePair> getQueryParams() {
        List<NameValuePair> queryParams = null;
        if (communityLabelInfo == null) {
            return null;
        }
        queryParams = new ArrayList<>();
        CommunityTypeEnum communityTypeEnum = LabelHelper.getCommunityTypeEnumForId(communityLabelInfo.getCommunityTypeId());

        switch (communityTypeEnum) {
            case GENRE:
                queryParams.add(Util.getNameValuePair("genre", communityLabelInfo.getId()));
                break;
            case CHANNEL:
                queryParams.add(Util.getNameValuePair("channel", communityLabelInfo.getId()));
                queryParams.add(Util.getNameValuePair("isFollowed", "true"));
                break;
            case KEYWORD:
                queryParams.add(Util.getNameValuePair("keyword", communityLabelInfo.getName()));
                break;
            default:
                break;
        }
        return queryParams;
    }

    /**
     * Returns null before building anything when getUrl chose no endpoint. Otherwise the query
     * holds newstype, etag, pagename and userid, followed by the label filters. For example, a
     * GENRE label appends genre=id after userid.
     */
    @Override
    public String getMainFeedUrl(String nextBatchId) {
        if (preferenceUrl == null) {
            return null;
        }
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("newstype", "article,video"));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        if (preferenceParams != null && !CollectionUtils.isEmpty(preferenceParams)) {
            mainFeedQParams.addAll(preferenceParams);
        }
        // mainFeedUrl becomes the label's endpoint, so a STATE label with id "9" is requested at
        // .../locationfeed/state/9/batch/ plus the batch id.
        mainFeedUrl = preferenceUrl;
        return Util.buildUrl(mainFeedUrl, nextBatchId, mainFeedQParams);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public boolean loadFromBuffer() {
        return true;
    }

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    @Override
    public String getCardType() {
        return "small";
    }

    /**
     * Same as getMainFeedUrl except that the etag comes from the argument rather than
     * etagOfMainFeed.
     */
    @Override
    public String getPullToRequestUrl(String etag, String nextBatchId) {
        if (preferenceUrl == null) {
            return null;
        }
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("newstype", "article,video"));
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        if (preferenceParams != null && !CollectionUtils.isEmpty(preferenceParams)) {
            mainFeedQParams.addAll(preferenceParams);
        }
        mainFeedUrl = preferenceUrl;
        return Util.buildUrl(mainFeedUrl, nextBatchId, mainFeedQParams);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }

    /**
     * The unregister is wrapped so that a thrown exception is only logged and super.onDestroyView
     * still runs.
     */
    @Override
    public void onDestroyView() {
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " + e);
        }
        super.onDestroyView();
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Same fixed alternate endpoint as in the latest tab, with only the page name as query and
     * baseId as the batch segment.
     */
    @Override
    public String getAlternateFeedListUrl(String baseId) {
        alternateFeedListUrl = "https://api.newsfeed.example/pvrest-2/restapi/vposts/il1/batch/";
        alternateFeedListQParams = new ArrayList<>();
        alternateFeedListQParams.add(Util.getNameValuePair("pagename", getPageName()));
        return Util.buildUrl(alternateFeedListUrl, baseId, alternateFeedListQParams);
    }

    /**
     * Chooses the endpoint by community type. GENRE and CHANNEL use the latest-posts endpoint and
     * KEYWORD uses the search endpoint. LEVEL2GENRE and the location types put the label id into
     * the path, for example a CITY label with id "7" gives .../locationfeed/city/7/batch/. Those
     * path-based types get only an empty filter list from getQueryParams. A type with no case
     * falls through to null.
     */
    private String getUrl() {
        if (communityLabelInfo == null) {
            return null;
        }
        CommunityTypeEnum communityTypeEnum = LabelHelper.getCommunityTypeEnumForId(communityLabelInfo.getCommunityTypeId());
        switch (communityTypeEnum) {
            case GENRE:
                mainFeedQParams.add(Util.getNameValuePair("genre", communityLabelInfo.getId()));
                return "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/batch/";
            case CHANNEL:
                mainFeedQParams.add(Util.getNameValuePair("channel", communityLabelInfo.getId()));
                mainFeedQParams.add(Util.getNameValuePair("isFollowed", "true"));
                return "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/batch/";
            case LEVEL2GENRE:
                return "https://api.newsfeed.example/pvrest-2/restapi/posts/level2/" + communityLabelInfo.getId() + "/batch/";
            case STATE:
                return "https://api.newsfeed.example/pvrest-2/restapi/locationfeed/state/" + communityLabelInfo.getId() + "/batch/";
            case COUNTRY:
                return "https://api.newsfeed.example/pvrest-2/restapi/locationfeed/country/" + communityLabelInfo.getId() + "/batch/";
            case DISTRICT:
                return "https://api.newsfeed.example/pvrest-2/restapi/locationfeed/district/" + communityLabelInfo.getId() + "/batch/";
            case MANDAL:
                return "https://api.newsfeed.example/pvrest-2/restapi/locationfeed/mandal/" + communityLabelInfo.getId() + "/batch/";
            case CITY:
                return "https://api.newsfeed.example/pvrest-2/restapi/locationfeed/city/" + communityLabelInfo.getId() + "/batch/";
            case KEYWORD:
                mainFeedQParams.add(Util.getNameValuePair("keyword", communityLabelInfo.getName()));
                return "https://api.newsfeed.example/pvrest-2/restapi/posts/search/batch/";
        }
        return null;
    }
}
