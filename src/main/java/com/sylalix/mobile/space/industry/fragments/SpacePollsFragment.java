/*
 * Shows a space's polls in a recycler list by filling in the hooks of DefaultRecyclerViewFragment.
 * The space id comes in through newInstance arguments and is read in onCreateView before the first
 * load starts, so the batch query parameters and the reco URLs all see it.
 * isRecoServiceMainFeedApi is true, so the main feed request type is "post" and its JSON body
 * comes from prepareRecoServicePayloadWithNextBath. Pull to refresh, ads and the header and
 * alternate feeds are all turned off. The fragment is on the Otto bus while its view exists and is
 * not hidden, and it forwards PostInfoChangedEvent to updatePost.
 */
package com.sylalix.mobile.space.industry.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.recoservice.model.NextBatch;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SpacePollsFragment  extends DefaultRecyclerViewFragment {
    private static final String TAG = SpacePollsFragment.class.getSimpleName();
    /**
     * Holds the value of the "space.id" argument. It stays null when no arguments were set, and
     * then null goes into the "spaceid" parameter and the reco URLs.
     */
    private String spaceId;
    private static final String PAGE_NAME = "space_polls";

    @BindView(R.id.header_title)
    TextView headerTitle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.space_default_small_card_fragment, container, false);
        ButterKnife.bind(this, view);
        // The arguments must be read before loadInitialMainFeed runs, because the URL and payload
        // hooks read spaceId during that load.
        Bundle bundle = getArguments();
        if (bundle != null) {
            spaceId = bundle.getString("space.id");
        }
        // Called before the adapter is set up and the first load starts, so that load begins from
        // freshly reset flags.
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance()
                .getLanguageId());
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        // Registering happens last, after the first load has started. Otto's unregister throws if
        // the object is not registered, which is why onDestroyView guards its own unregister.
        BusHandler.getInstance().getBus().register(this);
        return view;
    }

    /**
     * The space id travels in the fragment's arguments Bundle rather than in a field, so the same
     * key "space.id" is read back in onCreateView.
     */
    public static SpacePollsFragment newInstance(String spaceId){
        Bundle args = new Bundle();
        args.putString("space.id",spaceId);
        SpacePollsFragment fragment = new SpacePollsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    @Override
    public String getHeaderFeedUrl(String lastBatchUuid) {
        return null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding unregisters the fragment, so PostInfoChangedEvent is not delivered while the
        // fragment is hidden. Showing it again registers it once more.
        if (hidden) {
            BusHandler.getInstance().getBus().unregister(this);
        } else {
            BusHandler.getInstance().getBus().register(this);
        }
    }

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }

    @Override
    public void onDestroyView() {
        // The fragment may already be off the bus if it was hidden when destroyed. Otto then
        // throws, and the catch makes sure super.onDestroyView still runs.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " + e);
        }
        super.onDestroyView();
    }

    @Override
    public String getMainFeedUrl(String lastBatchUuid) {
        // A new list is built on every call so that parameters from an earlier request do not pile
        // up. The shared fields mainFeedQParams and mainFeedUrl are overwritten each time.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("spaceid", this.spaceId));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/v3/vposts/space/polls/latest/batch/";
        return Util.buildUrl(mainFeedUrl ,lastBatchUuid,mainFeedQParams);
    }

    @Override
    public boolean isPullToRefreshEnabled() {
        return false;
    }

    @Override
    public JSONObject getMainFeedAPIPayload(NextBatch nextBatch,boolean pullToRefreshReq) {
        return prepareRecoServicePayloadWithNextBath(nextBatch, pullToRefreshReq);
    }

    @Override
    public String getAlternateFeedSliderUrl(String lastBatchUuid) {
        return null;
    }

    @Override
    public String getAlternateFeedListUrl(String lastBatchUuid) {
        return null;
    }

    @Override
    public boolean isAdsEnabledOnPage() {
        return false;
    }

    /**
     * The two interleave hooks both return 2.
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
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onCreate() {
        // The event name is derived from the page name "space_polls". The same page name is used
        // for the screen view, and both calls pass null for extra values.
        AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(getPageName()), null);
        AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
    }
    /**
     * Only the recoservice NextBatch overload above builds a body; this overload, which takes a
     * topics NextBatch, returns null.
     */
    @Override
    public JSONObject getMainFeedAPIPayload(com.sylalix.mobile.topics.NextBatch nextBatch) {
        return null;
    }

    @Override
    public boolean isRecoServiceMainFeedApi() {
        return true;
    }

    @Override
    public String getRecoMainFeedUrl() {
        // For a spaceId of "abc" this gives ".../reco/spaces-polls/abc". A null spaceId is
        // concatenated as the text "null".
        return "https://api.newsfeed.example/gateway/v1/reco/spaces-polls/" + spaceId;
    }
    @Override
    public String getMainFeedRequestType() {
        // isRecoServiceMainFeedApi always returns true here, so this method returns "post".
        if (isRecoServiceMainFeedApi()) {
            return "post";
        } else {
            return "get";
        }
    }
    @Override
    public String getPullToRequestUrl(String etag,String lastBatchUuid) {
        // This mirrors getMainFeedUrl, except that the etag comes from the caller instead of the
        // etagOfMainFeed field.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("spaceid", this.spaceId));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/v3/vposts/space/polls/latest/batch/";
        return Util.buildUrl(mainFeedUrl, lastBatchUuid, mainFeedQParams);
    }

    @Override
    public String getPullToRequestRecoUrl() {
        return "https://api.newsfeed.example/gateway/v1/reco/spaces-polls/" + spaceId;
    }

    /**
     * Builds the reco request body with device, feedProperties, user and pulledToRefresh always
     * present. The keys batch, pbReq, pbGlobal and ab are added only when their source is not
     * null, for example
     * {"device":{…},"feedProperties":{…},"user":{…},"pulledToRefresh":false,"batch":{…}}. If a
     * JSONException occurs, its stack trace is printed and the method returns null.
     */
    private JSONObject prepareRecoServicePayloadWithNextBath(NextBatch nextBatch,boolean pullToRefreshReq) {

        try {
            JSONObject feedProperties = Util.getFeedLocationPayload(UserSharedPref.getInstance()
                    .getSelectedCommunities());

            JSONObject user = Util.getUserDetailPayload();
            JSONObject device = Util.deviceDetailsJson();
            JSONObject pbGlobal = CountrySharedPreference.getInstance().getPbGlobal();
            JSONObject request = new JSONObject();
            request.put("device", device);
            request.put("feedProperties", feedProperties);
            request.put("user", user);
            request.put("pulledToRefresh", pullToRefreshReq);
            if (nextBatch != null) {
                // Gson turns the NextBatch object into a JSON string, which is then parsed into an
                // org.json JSONObject so it can be nested inside the request.
                String jsonBatch = new Gson().toJson(nextBatch);
                if (!TextUtils.isEmpty(jsonBatch)) {
                    request.put("batch", new JSONObject(jsonBatch));
                }
            }
            // pbReq and ab are inherited fields. They go through the same Gson round trip as the
            // batch.
            if (pbReq != null) {
                String jsonPbReq = new Gson().toJson(pbReq);
                if(!TextUtils.isEmpty(jsonPbReq)) {
                    request.put("pbReq", new JSONObject(jsonPbReq));
                }
            }
            if(pbGlobal != null){
                request.put("pbGlobal", pbGlobal);
            }
            if(ab!=null){
                String jsonAbTest = new Gson().toJson(ab);
                if(!TextUtils.isEmpty(jsonAbTest)) {
                    request.put("ab", new JSONObject(jsonAbTest));
                }
            }
            // The request is returned only when every put and parse has succeeded. Otherwise
            // control falls through the catch to the null return below.
            return request;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
