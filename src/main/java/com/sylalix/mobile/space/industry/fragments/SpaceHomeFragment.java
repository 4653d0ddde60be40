/*
 * Shows the home feed of one space on top of PlayersViewFragment. The main feed is fetched by POST
 * from a recommendation endpoint keyed by the space id, and a product slider comes from a batch
 * endpoint. newInstance stores the id under "space.id", and onCreateView reads it into spaceId
 * before the first load so the URL builders can use it. The POST body is built from user, device
 * and feed-location data plus optional batch data. Fixed positions tell the base class where
 * interleaved content goes, and follow, unfollow and post-change events arrive from the bus only
 * while the fragment is registered.
 */
package com.sylalix.mobile.space.industry.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.common.fragments.PlayersViewFragment;
import com.sylalix.mobile.home.ticker.other.TickerSlider;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.FollowEventChanged;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.messaging.event.UnFollowEventChanged;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.recoservice.model.NextBatch;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SpaceHomeFragment extends PlayersViewFragment {

    private static final String TAG = SpaceHomeFragment.class.getSimpleName();
    private static final String PAGE_NAME = "space_home";
    /**
     * Holds the last value passed to onHiddenChanged.
     */
    private boolean fragStateHidden;
    @BindView(R.id.header_title)
    TextView headerTitle;

    public SpaceHomeFragment() {
    }

    /**
     * Starts false; onHiddenChanged sets it true when the fragment is hidden and false when it is
     * shown.
     */
    boolean hiddenState = false;

    /**
     * The parameter is stored as the space id that onCreateView reads back under "space.id".
     */
    public static SpaceHomeFragment newInstance(String name) {
        Bundle args = new Bundle();
        args.putString("space.id", name);
        SpaceHomeFragment fragment = new SpaceHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public boolean isAdsEnabledOnPage() {
        return false;
    }

    @Override
    public String getAlternateFeedListUrl(String mBatchIdAlternateFeed) {
        return null;
    }

    @Override
    public String getAlternateFeedList2Url(String mBatchIdAlternateFeed2) {
        return null;
    }

    /**
     * Builds the product slider URL with the user id, page name and space id; each call overwrites
     * the shared alternateProductSliderUrl and alternateProductSliderQParams fields.
     */
    @Override
    public String getAlternateProductSliderUrl(String alternateProductSliderBatchId) {
        alternateProductSliderUrl = "https://api.newsfeed.example/pvrest-2/restapi/v3/spaces/products/list/batch/";
        alternateProductSliderQParams = new ArrayList<>();
        alternateProductSliderQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        alternateProductSliderQParams.add(Util.getNameValuePair("pagename", getPageName()));
        alternateProductSliderQParams.add(Util.getNameValuePair("spaceid", spaceId));
        return Util.buildUrl(alternateProductSliderUrl, alternateProductSliderBatchId, alternateProductSliderQParams);
    }

    /**
     * Builds the recommendation request body. The keys device, feedProperties (taken from the
     * selected communities), user and pulledToRefresh are always present, while batch, pbReq,
     * pbGlobal and ab are added only when their sources are non-null. For example, a first load
     * with no next batch and all other sources null gives just the four fixed keys, with
     * pulledToRefresh false. Any JSONException drops the whole body and returns null.
     */
    private JSONObject prepareRecoServicePayloadWithNextBath(NextBatch nextBatch, boolean isPullToRefresh) {
        try {
            JSONObject feedProperties = Util.getFeedLocationPayload(UserSharedPref.getInstance().getSelectedCommunities());
            JSONObject user = Util.getUserDetailPayload();
            JSONObject device = Util.deviceDetailsJson();
            JSONObject pbGlobal = CountrySharedPreference.getInstance().getPbGlobal();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("device", device);
            jsonObject.put("feedProperties", feedProperties);
            jsonObject.put("user", user);
            jsonObject.put("pulledToRefresh", isPullToRefresh);
            if (nextBatch != null) {
                // Gson serializes the batch, and the text is parsed back into a JSONObject so that
                // it nests as an object rather than as a quoted string.
                Gson gson = new Gson();
                String nextBatchPayload = gson.toJson(nextBatch);
                if (!TextUtils.isEmpty(nextBatchPayload)) {
                    JSONObject nextBatchPayloadJSONObject = new JSONObject(nextBatchPayload);
                    jsonObject.put("batch", nextBatchPayloadJSONObject);
                }
            }
            // pbReq goes through the same serialize-and-reparse step as the batch.
            if (pbReq != null) {
                Gson gson = new Gson();
                String pbReqJsonStr = gson.toJson(pbReq);
                if (!TextUtils.isEmpty(pbReqJsonStr)) {
                    JSONObject pbReqJsonObject = new JSONObject(pbReqJsonStr);
                    jsonObject.put("pbReq", pbReqJsonObject);
                }
            }
            // pbGlobal is already a JSONObject, so it is put in directly.
            if (pbGlobal != null) {
                jsonObject.put("pbGlobal", pbGlobal);
            }
            if (ab != null) {
                Gson gson = new Gson();
                String json = gson.toJson(ab);
                if (!TextUtils.isEmpty(json)) {
                    JSONObject testABJsonObject = new JSONObject(json);
                    jsonObject.put("ab", testABJsonObject);
                }
            }
            return jsonObject;
        } catch (JSONException e) {
            // Only the stack trace is printed, and the caller gets null instead of a partial body.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Passes the batch and the refresh flag unchanged to prepareRecoServicePayloadWithNextBath.
     */
    @Override
    public JSONObject getMainFeedAPIPayload(NextBatch nextBatch, boolean isPullToRefresh) {
        return prepareRecoServicePayloadWithNextBath(nextBatch, isPullToRefresh);
    }

    /**
     * Returning true selects the recommendation API, and that in turn makes getMainFeedRequestType
     * answer post.
     */
    @Override
    public boolean isRecoServiceMainFeedApi() {
        return true;
    }

    @Override
    public String getMainFeedRequestType() {
        // isRecoServiceMainFeedApi returns true in this class, so the get branch is reached only
        // if a subclass overrides it.
        if (isRecoServiceMainFeedApi()) {
            return "post";
        } else {
            return "get";
        }
    }


    /**
     * Pull-to-refresh and the main feed use the same recommendation URL: the fixed path with
     * spaceId appended.
     */
    @Override
    public String getPullToRequestRecoUrl() {
        return "https://api.newsfeed.example/gateway/v1/reco/spaces-feed/" + spaceId;

    }

    @Override
    public String getRecoMainFeedUrl() {
        return "https://api.newsfeed.example/gateway/v1/reco/spaces-feed/" + spaceId;

    }

    /**
     * Builds the batch URL for the space's latest posts with the stored etag. getPullToRequestUrl
     * differs only in taking the etag as an argument, and both overwrite mainFeedQParams and
     * mainFeedUrl.
     */
    @Override
    public String getMainFeedUrl(String mBatchId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("spaceid", spaceId));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/v3/vposts/space/latest/batch/";
        return Util.buildUrl(mainFeedUrl, mBatchId, mainFeedQParams);
    }

    /**
     * The flag is checked on every call, so each call returns a new TickerSlider header or null
     * depending on the current setting.
     */
    @Override
    public Object getQuestionPostHeader() {
        if (Util.isSpaceHeaderWebViewEnabled()) {
            return new TickerSlider();
        } else {
            return null;
        }
    }

    @Override
    public String getPullToRequestUrl(String etag, String mNextBatchId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("spaceid", spaceId));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/v3/vposts/space/latest/batch/";
        return Util.buildUrl(mainFeedUrl, mNextBatchId, mainFeedQParams);
    }

    @Override
    public String getAlternateFeedSliderUrl(String mBatchAPIResponseHeader) {
        return null;
    }

    @Override
    public String getHeaderFeedUrl(String mBatchAPIResponseHeader) {
        return null;
    }

    /**
     * These are fixed layout numbers: list 1 has interval 2 and start 2, list 2 has interval 2 and
     * start 3, products have interval 10 and start 1, the company carousel is at 1 and the topic
     * carousel at 3. How the positions are counted is decided by the base class.
     */
    @Override
    public int getInterleaveFeedList1Interval() {
        return 2;
    }

    @Override
    public int getInterleaveFeedList1StartPosition() {
        return 2;
    }

    @Override
    public int getInterleaveFeedList2Interval() {
        return 2;
    }

    @Override
    public int getInterleaveFeedList2StartPosition() {
        return 3;
    }

    @Override
    public int getSpaceTopicCarouselPosition() {
        return 3;
    }

    @Override
    public int getCompanyCarouselPosition() {
        return 1;
    }

    @Override
    public int getInterleaveProductInterval() {
        return 10;
    }

    @Override
    public int getInterleaveProductStartPosition() {
        return 1;
    }

    /**
     * This overload takes the topics package's NextBatch, not the recoservice one, and builds no
     * body; it returns null.
     */
    @Override
    public JSONObject getMainFeedAPIPayload(com.sylalix.mobile.topics.NextBatch nextBatch) {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.space_default_small_card_fragment, container, false);
        ButterKnife.bind(this, view);
        // Without arguments spaceId keeps its previous value, and every URL and the recommendation
        // path are built with it.
        if (getArguments() != null) {
            spaceId = getArguments().getString("space.id");
        }
        // Setup and the first load come before the bus registration, so the subscribers run only
        // after the adapter exists.
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        BusHandler.getInstance().getBus().register(this);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The hidden state is recorded and unbindViews gets the flag in both directions. Any
        // exception is printed, so super.onHiddenChanged always runs afterwards.
        try {
            fragStateHidden = hidden;
            unbindViews(hidden);
            if (hidden) {
                hiddenState = true;
                BusHandler.getInstance().getBus().unregister(this);
            } else {
                // Showing the fragment registers it on the bus again and logs the same analytics
                // as onCreate, so each return to the page counts as a view.
                hiddenState = false;
                BusHandler.getInstance().getBus().register(this);
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(getPageName()), null);
                AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        // When the menu becomes invisible, the views are unbound as if the fragment were hidden;
        // becoming visible does nothing more here.
        if (!visible) {
            unbindViews(true);
        }
    }

    @Override
    public boolean isPullToRefreshEnabled() {
        return false;
    }

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    /**
     * Otto delivers follow, unfollow and post-change events only while the fragment is registered,
     * and each goes to updateFollowStatus, updateUnfollow or updatePost in the base class.
     */
    @Subscribe
    public void isFollowChangeEvent(FollowEventChanged event) {
        updateFollowStatus(event);
    }

    @Subscribe
    public void isUnFollowChangeEvent(UnFollowEventChanged event) {
        updateUnfollow(event);
    }

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }


    /**
     * Logs the page's analytics event and a screen view, both keyed by PAGE_NAME.
     */
    @Override
    public void onCreate() {
        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(getPageName()), null);
        AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
    }
}
