/*
 * Shows a vertical, page-at-a-time feed of short video posts, with tabs that change which feed is
 * requested. When scrolling comes to rest, handleScrollIdle picks the page whose video surface
 * shows most, autoPlayVideo starts that page and dims the neighbour, and displayAd asks the list
 * ad loader to place a full-page ad ahead of it. Feed requests follow currentTab: getMainFeedUrl
 * builds GET URLs, while the reco URLs and prepareRecoServicePayloadWithNextBath build the POST
 * path that isRecoServiceMainFeedApi selects here. Lifecycle and visibility callbacks pair
 * unbindViews(true), which pauses and detaches the playing holder, with unbindViews(false), which
 * rebinds it; the event bus registration is switched on and off the same way.
 */
package com.sylalix.mobile.video.stories;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity;
import com.sylalix.mobile.ads.pv.PVAdEngineRemoteConfig;
import com.sylalix.mobile.ads.pv.PVAdPlacement;
import com.sylalix.mobile.ads.view.AdFeedbackItemListener;
import com.sylalix.mobile.ads.view.AdView;
import com.sylalix.mobile.ads.view.ListAdLoader;
import com.sylalix.mobile.ads.view.PgiListAdLoader;
import com.sylalix.mobile.ads.view.ViewHolderVisibilityObserver;
import com.sylalix.mobile.ads.view.pgi.AdViewHolder;
import com.sylalix.mobile.ads.view.pgi.sponsored.PgiCommunityPostAdViewHolder;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.cache.ViewPagerDataSet;
import com.sylalix.mobile.community.model.AlternateFeed;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.HeaderFeed;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.headers.LanguageSuggestion;
import com.sylalix.mobile.headers.MemberProfileHint;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.home.navigation.community.FragmentType;
import com.sylalix.mobile.home.views.main.adapters.MainFeedRecyclerViewAdapter;
import com.sylalix.mobile.home.views.main.adapters.PgiListAdDisplayDelegate;
import com.sylalix.mobile.home.views.main.viewholders.other.BaseViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.CommunityPostAdViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.CommunityPostVideoPlayer;
import com.sylalix.mobile.home.views.main.viewholders.post.PlayerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.ViewHolderObserver;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.other.ExploreItem;
import com.sylalix.mobile.other.TabEnum;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.recoservice.model.NextBatch;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.sylalix.mobile.video.IFragmentManager;
import com.sylalix.mobile.video.listener.OnViewPagerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the IFragmentManager handed to the adapter, so view holders get this fragment's child
 * fragment manager and the shared video player through it, and as the AdFeedbackItemListener that
 * removes an ad from the list when feedback is given on it.
 */
public class StoriesFragment extends DefaultRecyclerViewFragment implements IFragmentManager, AdFeedbackItemListener {

    private static final String TAG = StoriesFragment.class.getSimpleName();
    @BindView(R.id.recyclerView)
    @Nullable
    public RecyclerView mRecyclerView;
    public TabLayout tabLayout;
    public String PAGE_NAME = "videos_list";
    Handler handler = new Handler();
    YouTubePlayerView playerView;
    /**
     * Set up in setRecyclerViewLayoutManager; its page-selected callback is the only writer of
     * flipPosition.
     */
    public LinearManager manager;
    @BindView(R.id.gradient_view)
    View gradientView;
    @BindView(R.id.tabLayout)
    RelativeLayout tabRelLayout;
    private int mode;
    /**
     * Adapter position of the page last reported by the layout manager's page callback;
     * getLastVisibleItemPosition returns it instead of asking the layout manager.
     */
    private int flipPosition;
    private ViewHolderVisibilityObserver visibilityObserver;
    // To save the last holder handled by us in case we should detach it from recycle view.
    private BaseViewHolder<?> forceDetachedViewHolder;
    /**
     * Last holder examined by autoPlayVideo; displayAd hands it to the ad display delegate as the
     * anchor for placing a new ad.
     */
    private BaseViewHolder<?> currentViewHolder;
    /**
     * Either a PlayerViewHolder from the list or the player delegate inside a PGI ad holder,
     * whichever autoPlayVideo last resolved.
     */
    private PlayerViewHolder currentPlayerViewHolder;
    private YouTubePlayerSupportFragment youtubeFragment;
    private CommunityPost postObj;
    private int position;
    private YouTubePlayerView customYouTubePlayerView;
    /**
     * Holds a TabEnum or an ExploreItem; every URL and payload builder below branches on its
     * runtime type. onCreateView sets it to HOME or TRENDING, and each tab selection replaces it
     * with the tab's tag.
     */
    private Object currentTab = null;
    public List<Object> tabs = new ArrayList<>();
    /**
     * Position whose video was last started; -1 means none yet, so the first idle scroll never
     * matches it and always starts playback.
     */
    private int playPosition = -1;
    private Runnable runnable;
    /**
     * Created in initAdLoaders, reset in onRefresh and released in onDestroyView.
     */
    private ListAdLoader listAdLoader;

    /**
     * firstPosition is the page to play and lastPosition the other visible page. Both are adapter
     * positions, while getChildAt counts only attached children, so each is shifted by the first
     * visible position: with item 4 first on screen, position 5 is child 1.
     */
    private void autoPlayVideo(int firstPosition, int lastPosition) {
        final int firstVisibleItem = ((LinearLayoutManager) Objects.requireNonNull(mRecyclerView.getLayoutManager())).findFirstVisibleItemPosition();
        View view = mRecyclerView.getChildAt(firstPosition - firstVisibleItem);
        // The other page is only looked at when it lies past the first visible item; a child index
        // of 0 or below is skipped.
        if ((lastPosition - firstVisibleItem) > 0) {
            View previousView = mRecyclerView.getChildAt(lastPosition - firstVisibleItem);
            if (previousView != null) {
                currentViewHolder = (BaseViewHolder) previousView.getTag();
                if (currentViewHolder instanceof PlayerViewHolder) {
                    // The assignment inside the condition stores the holder for later use; dimming
                    // to half alpha happens only when autoplay is enabled, the target is not the
                    // first page and the session is not in single-item mode.
                    if (!isAutoPlayDisabled() && ((currentPlayerViewHolder = (PlayerViewHolder) currentViewHolder) != null)) {
                        if (firstPosition != 0 && !SessionCache.getInstance().isLoadSingleItem()) {
                            ((RecyclerView.ViewHolder) currentPlayerViewHolder).itemView.setAlpha(0.5f);
                        }
                    }
                } else if (currentViewHolder instanceof PgiCommunityPostAdViewHolder) {
                    if (!isAutoPlayDisabled()) {
                        // A sponsored PGI holder wraps a post player, so its delegate is treated
                        // like a normal player holder for dimming.
                        currentPlayerViewHolder = ((PgiCommunityPostAdViewHolder) previousView.getTag()).getDelegate();
                        if (currentPlayerViewHolder != null) {
                            if (firstPosition != 0 && !SessionCache.getInstance().isLoadSingleItem()) {
                                ((RecyclerView.ViewHolder) currentPlayerViewHolder).itemView.setAlpha(0.5f);
                            }
                        }
                    }
                }
            }
        }

        // The view's tag carries its view holder; a view without a tag is not treated as a
        // playable page.
        if (view != null && view.getTag() != null) {
            currentViewHolder = (BaseViewHolder) view.getTag();
            if (currentViewHolder instanceof PlayerViewHolder) {
                if (!isAutoPlayDisabled()) {
                    currentPlayerViewHolder = (PlayerViewHolder) currentViewHolder;
                    if (currentPlayerViewHolder != null) {
                        // autoPlay is skipped once the activity is finishing, so no player starts
                        // on a screen that is going away.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            currentPlayerViewHolder.autoPlay("scroll-stories");
                        }
                    }
                }
            } else if (currentViewHolder instanceof PgiCommunityPostAdViewHolder) {
                if (!isAutoPlayDisabled()) {
                    PgiCommunityPostAdViewHolder vh = (PgiCommunityPostAdViewHolder) currentViewHolder;
                    CommunityPostAdViewHolder delegate = vh.getDelegate();
                    currentPlayerViewHolder = delegate;
                    if (delegate != null) {
                        CommunityPost post = delegate.postObj;
                        if (post != null) {
                            // Records whether the ad's post came from the offline feed before it
                            // starts.
                            isOfflineFeedShowing = post.isOfflineFeed();
                        }
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            currentPlayerViewHolder.autoPlay("scroll-stories");
                        }
                    }
                }
            }
            // Landing on an ad page hides the tab bar and gradient; this check runs separately
            // from the player branches above.
            if (currentViewHolder instanceof AdViewHolder) {
                AdViewHolder adViewHolder = (AdViewHolder) view.getTag();
                if (adViewHolder != null) {
                    toggleTabsOptions(false);
                }
            }
        }
    }

    /**
     * Logs the load attempt, then asks the loader for an ad for the page a remote-config offset
     * past finalScrollPosition in masterList. When an ad arrives, a display delegate inserts it
     * into masterList through the adapter, relative to currentViewHolder.
     */
    private void displayAd(final int finalScrollPosition) {
        trackDisplayFullPageAd(finalScrollPosition);
        listAdLoader.load(new ListAdLoader.NextPositionAdRequest(
                masterList,
                finalScrollPosition,
                PVAdEngineRemoteConfig.INSTANCE.getShortsPGIAdTargetPositionOffset(),
                adEntity -> {
                    PgiListAdDisplayDelegate displayDelegate = new PgiListAdDisplayDelegate(mAdapter);
                    displayDelegate.show((ArrayList) masterList, currentViewHolder, adEntity, TAG, true);
                    return null;
                }));

    }

    /**
     * Returns the display name of either kind of tab; null when no tab is set or it is of another
     * type.
     */
    private String getCurrentTabName() {
        if (currentTab == null) {
            return null;
        }
        String tabName = null;
        if (currentTab instanceof TabEnum) {
            TabEnum tabEnum = (TabEnum) currentTab;
            tabName = tabEnum.getName();
        } else if (currentTab instanceof ExploreItem) {
            ExploreItem exploreItem = (ExploreItem) currentTab;
            tabName = exploreItem.getName();
        }
        return tabName;

    }

    /**
     * Only explore tabs carry a topic: the "id" entry of their activity params. Built-in tabs, and
     * explore items with no params, give null.
     */
    private String getTopicId() {
        String topicId = null;
        if (currentTab instanceof ExploreItem) {
            ExploreItem exploreItem = (ExploreItem) currentTab;
            Map<String, String> params = Utils.stringToParams(exploreItem.getActivityParams());
            if (params != null && params.size() > 0) {
                topicId = params.get("id");
            }
        }
        return topicId;

    }

    private void initAdLoaders() {
        listAdLoader = new PgiListAdLoader(PVAdPlacement.SHORTS_PGI);
    }

    /**
     * An auto-play setting of 2 always disables playback; 0 disables it only while the device is
     * not on Wi-Fi; every other value allows it.
     */
    private boolean isAutoPlayDisabled() {
        int autoPlayValue = CountrySharedPreference.getInstance().getAutoPlayType();
        if (autoPlayValue == 2) {
            return true;
        } else if (autoPlayValue == 0 && !Util.isConnectedToWifi(getActivity())) {
            return true;
        }
        return false;
    }

    /**
     * Assembles the POST body for the reco feed: device, feedProperties, user and pulledToRefresh
     * always, then batch, pbReq, pbGlobal and ab only when present. Returns null if any JSON step
     * throws, so the caller gets no payload rather than a partial one.
     */
    private JSONObject prepareRecoServicePayloadWithNextBath(NextBatch nextBatch, boolean isPullToRefresh) {
        try {
            List<CommunityLocation> selectedCommunities = UserSharedPref.getInstance().getSelectedCommunities();
            JSONObject feedPropertiesJson = Util.getFeedLocationPayload(selectedCommunities);
            JSONObject userJson = Util.getUserDetailPayload();
            JSONObject deviceJson = Util.deviceDetailsJson();
            JSONObject pbGlobal = CountrySharedPreference.getInstance().getPbGlobal();
            JSONObject payload = new JSONObject();
            payload.put("device", deviceJson);
            String tag = getTopicId();
            // topicId is added only for an explore tab with an id, and only when the location
            // payload exists; for TRENDING the feedProperties go out without it.
            if (feedPropertiesJson != null && !TextUtils.isEmpty(tag)) {
                feedPropertiesJson.put("topicId", tag);
            }
            payload.put("feedProperties", feedPropertiesJson);
            payload.put("user", userJson);
            payload.put("pulledToRefresh",isPullToRefresh);
            if (nextBatch != null) {
                // Gson turns the batch object into a JSON string, which is parsed back so it nests
                // as an object rather than as an escaped string.
                Gson gson = new Gson();
                String json = gson.toJson(nextBatch);
                if (!TextUtils.isEmpty(json)) {
                    JSONObject batchJsonObj = new JSONObject(json);
                    payload.put("batch", batchJsonObj);
                }
            }
            // pbReq and ab are cleared on every tab switch, so the first request for a new tab
            // sends neither key.
            if (pbReq != null) {
                Gson gson = new Gson();
                String json = gson.toJson(pbReq);
                if (!TextUtils.isEmpty(json)) {
                    JSONObject batchJsonObj = new JSONObject(json);
                    payload.put("pbReq", batchJsonObj);
                }
            }
            if (pbGlobal != null) {
                payload.put("pbGlobal", pbGlobal);
            }
            if (ab != null) {
                Gson gson = new Gson();
                String json = gson.toJson(ab);
                if (!TextUtils.isEmpty(json)) {
                    JSONObject batchJsonObj = new JSONObject(json);
                    payload.put("ab", batchJsonObj);
                }
            }
            return payload;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The position logged is the page that triggered the request, not the position the ad will be
     * inserted at.
     */
    private void trackDisplayFullPageAd(int finalScrollPosition) {
        Bundle params = new Bundle();
        String adPlacement = "PGI";
        params.putString("AD_PLACEMENT", adPlacement);
        params.putString("AD_PAGE_NAME", getPageName());
        params.putInt("AD_PLACEMENT_POSITION", finalScrollPosition);
        AnalyticsHelper.getInstance().logEvent("AD_LOAD", params);
    }

    /**
     * With detach true, pauses the shared YouTube player and detaches the visible playable holder
     * among those registered for this fragment, remembering it. With detach false, restores that
     * holder: a detached holder is rebound, a PGI ad holder is rebound, any other ad holder is
     * resumed, and the reference is then dropped. Exceptions are caught so the lifecycle callbacks
     * that call this carry on.
     */
    private void unbindViews(boolean detach) {
        try {
            if (detach) {
                // Pause the youtube player explicitly.
                if (StoryYoutubeRecyclerViewHolder.sYouTubePlayerView != null) {
                    StoryYoutubeRecyclerViewHolder.sYouTubePlayerView.pause();
                }
                // Search and unbind playable active view holder.
                List<RecyclerView.ViewHolder> activeHolders = ViewHolderObserver.get().getActive(this);
                // With no active holders there is nothing to pause or detach, and any earlier
                // forceDetachedViewHolder is kept.
                if (activeHolders.size() > 0) {
                    BaseViewHolder viewHolder = Util.detachVisibleViewHolder(activeHolders, (LinearLayoutManager) mRecyclerView.getLayoutManager(), TAG, true);
                    if (viewHolder != null) {
                        forceDetachedViewHolder = viewHolder;
                    }
                }
            } else {
                // Call rebind on the view holder only if it was unbind earlier.
                if (forceDetachedViewHolder != null) {
                    if (forceDetachedViewHolder.isDetached) {
                        forceDetachedViewHolder.rebind();
                    } else if (forceDetachedViewHolder instanceof AdViewHolder) {
                        if (forceDetachedViewHolder instanceof PgiCommunityPostAdViewHolder) {
                            forceDetachedViewHolder.rebind();
                        } else {
                            ((AdViewHolder) forceDetachedViewHolder).onResume();
                        }
                    }
                    // Cleared whether or not anything was rebound, so one detach is undone at most
                    // once.
                    forceDetachedViewHolder = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getAdInterval() {
        return Util.getStoryViewAdInterval();
    }

    /**
     * The recycled pool is cleared first so holders made for an earlier adapter are not reused by
     * the new one. toString() is passed as this fragment's instance key, the same key
     * onItemClicked stores in ViewPagerDataSet; dark styling follows any non-zero night-mode
     * value.
     */
    public MainFeedRecyclerViewAdapter getAdapter(IFragmentManager iFragmentManager) {
        mRecyclerView.getRecycledViewPool().clear();
        MainFeedRecyclerViewAdapter normalViewAdapter = new MainFeedRecyclerViewAdapter(getActivity(), masterList, getPageName(), toString(), iFragmentManager, FragmentType.FRAGMENT_STORIES);
        normalViewAdapter.setNewsItemClickListener(this);
        normalViewAdapter.setAdFeedbackItemListener(this);
        normalViewAdapter.setCardType(getCardType());
        normalViewAdapter.isDarkTheme = (CountrySharedPreference.getInstance().getNightMode() != 0);
        return normalViewAdapter;
    }

    @Override
    public String getAlternateFeedListUrl(String paginationId) {
        // isRecoServiceMainFeedApi always returns true in this class, so this always returns null
        // and the URL building after it does not run.
        if (isRecoServiceMainFeedApi()) {
            return null;
        }
        alternateFeedListUrl = "https://api.newsfeed.example/pvrest-2/restapi/v3/vposts/il1/batch/";
        alternateFeedListQParams = new ArrayList<>();
        alternateFeedListQParams.add(Util.getNameValuePair("pagename", getPageName()));
        String tabName = getCurrentTabName();
        if (!TextUtils.isEmpty(tabName)) {
            alternateFeedListQParams.add(Util.getNameValuePair("tabname", tabName));
        }
        return Util.buildUrl(alternateFeedListUrl, paginationId, alternateFeedListQParams);
    }

    @Override
    public int getAdPlacement() {
        return 7;
    }

    @Override
    public int getAdStartPosition() {
        return 2;
    }

    @Override
    public String getCardType() {
        return "swipe_video_list";
    }

    @Override
    public String getHeaderFeedUrl(String paginationId) {
        return null;
    }


    /**
     * Counts the items the layout manager knows of; 0 while the view or its layout manager is not
     * set up.
     */
    @Override
    public int getItemCount() {
        int totalItemCount = 0;
        if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
            totalItemCount = mRecyclerView.getLayoutManager().getItemCount();
        }
        return totalItemCount;
    }

    @Override
    public int getLastVisibleItemPosition() {
        return flipPosition;
    }

    @Override
    public int getLayoutThreshold() {
        return 5;
    }

    @Override
    public JSONObject getMainFeedAPIPayload(NextBatch nextBatch, boolean isPullToRefresh) {
        return prepareRecoServicePayloadWithNextBath(nextBatch, isPullToRefresh);
    }

    /**
     * This overload, which takes the topics batch type, builds no payload here.
     */
    @Override
    public JSONObject getMainFeedAPIPayload(com.sylalix.mobile.topics.NextBatch nextBatch) {
        return null;
    }

    /**
     * Because isRecoServiceMainFeedApi returns true, this always reports "post".
     */
    @Override
    public String getMainFeedRequestType() {
        if (isRecoServiceMainFeedApi()) {
            return "post";
        } else {
            return "get";
        }
    }

    /**
     * Rebuilds mainFeedQParams on every call with etag, pagename and userid, then picks
     * mainFeedUrl from currentTab. The URL and params are kept in fields because the
     * pull-to-refresh URL and onItemClicked reuse them later.
     */
    @Override
    public String getMainFeedUrl(String nextBatchId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        if (currentTab instanceof TabEnum) {
            TabEnum tab = (TabEnum) currentTab;
            switch (tab) {
                case HOME:
                    // On the "popular" page, HOME and TRENDING use member-specific paths built
                    // around the member id; on other pages they use the general lists, and
                    // TRENDING also adds newstype=video.
                    if ("popular".equalsIgnoreCase(getPageName())) {
                        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/v3/vposts/pvtopics/member/" + AppContext.getMemberId() + "/batch/";
                    } else {
                        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/videos/batch/";
                    }
                    break;
                case TRENDING:
                    if ("popular".equalsIgnoreCase(getPageName())) {
                        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/vposts/trendingpvtopics/member/" + AppContext.getMemberId() + "/batch/";
                    } else {
                        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/trending/batch/";
                        mainFeedQParams.add(Util.getNameValuePair("newstype", "video"));
                    }
                    break;
                case LIVE:
                    mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/vposts/livechannels/batch/";
                    break;
                case NEWS:
                    mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/stories/newsfeed/batch/";
                    break;
                case ENTERTAINMENT:
                    mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/stories/mainfeed/batch/";
                    break;
                default:
                    mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/videos/batch/";
                    break;
            }
        } else if (currentTab instanceof ExploreItem) {
            ExploreItem exploreItem = (ExploreItem) currentTab;
            String type = exploreItem.getActivity();
            // A switch on a null String throws NullPointerException, so an empty or missing
            // activity is replaced by "unknown", which falls through to category -1 and the
            // default URL.
            if (TextUtils.isEmpty(type)) {
                type = "unknown";
            }
            Map<String, String> params = Utils.stringToParams(exploreItem.getActivityParams());
            int category = -1;
            // Maps the activity name to a category number so the second switch can choose the URL;
            // names other than the four listed leave -1.
            switch (type) {
                case "genre":
                    category = 0;
                    break;
                case "tag":
                    category = 1;
                    break;
                case "member":
                    category = 2;
                    break;
                case "list-large":
                    category = 3;
                    break;
            }
            switch (category) {
                case 0:
                    mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/batch/";
                    if (params != null && params.size() > 0) {
                        mainFeedQParams.add(Util.getNameValuePair("genre", params.get("id")));
                    }
                    break;
                case 1:
                    mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/vposts/tagged/batch/";
                    if (params != null && params.size() > 0) {
                        mainFeedQParams.add(Util.getNameValuePair("id", params.get("id")));
                    }
                    break;
                case 2:
                    // Member feeds put the id from the activity params into the path rather than
                    // into a query parameter.
                    mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/vposts/latest/user/" + params.get("id") + "/batch/";
                    break;
                case 3:
                    // List-large items carry their own API URL and params. Every param is appended
                    // to the query; without a URL the default video list is used instead.
                    String urlFromActivity = exploreItem.getActivityAPIUrl();
                    if (!TextUtils.isEmpty(urlFromActivity)) {
                        String apiParamString = exploreItem.getActivityAPIParams();
                        Map<String, String> apiParams = Utils.stringToParams(apiParamString);
                        if (apiParams != null && apiParams.size() > 0) {
                            Iterator paramIterator = apiParams.entrySet().iterator();
                            while (paramIterator.hasNext()) {
                                Map.Entry paramPair = (Map.Entry) paramIterator.next();
                                mainFeedQParams.add(Util.getNameValuePair((String) paramPair.getKey(), (String) paramPair.getValue()));
                            }
                        }
                        // A "{batchid}" placeholder marks where paging goes: for a URL ending in
                        // "/feed/{batchid}" everything from the placeholder on is cut off, leaving
                        // ".../feed/", and buildUrl then appends nextBatchId. Without the
                        // placeholder the URL is built with no batch id, and both branches return
                        // early.
                        if (urlFromActivity.contains("{batchid}")) {
                            int idx = urlFromActivity.indexOf("{batchid}");
                            mainFeedUrl = urlFromActivity.substring(0, idx);
                            return Util.buildUrl(mainFeedUrl, nextBatchId, mainFeedQParams);
                        } else {
                            mainFeedUrl = urlFromActivity;
                            return Util.buildUrl(urlFromActivity, mainFeedQParams);
                        }
                    } else {
                        mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/videos/batch/";
                    }
                    break;
                default:
                    mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/videos/batch/";
                    break;
            }
        } else {
            mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/videos/batch/";
        }
        return Util.buildUrl(mainFeedUrl, nextBatchId, mainFeedQParams);
    }

    @Override
    public int getPremiumAdPosition() {
        return -1;
    }

    /**
     * HOME requests the trending path and every other tab the topic path. When at least one
     * community is selected, the first one's id is appended, giving ".../shorts-topic-feed/<id>";
     * otherwise the path ends at the slash.
     */
    @Override
    public String getPullToRequestRecoUrl() {
        String pullToRequestUrl = null;
        String trendingPath = null;
        if (currentTab instanceof TabEnum) {
            trendingPath = (currentTab == TabEnum.HOME) ? "shorts-trending-feed/" : null;
        }
        if (TextUtils.isEmpty(trendingPath)) {
            trendingPath = "shorts-topic-feed/";
        }
        List<CommunityLocation> selectedCommunities = UserSharedPref.getInstance().getSelectedCommunities();
        if (!CollectionUtils.isEmpty(selectedCommunities)) {
            CommunityLocation selectedLocation = selectedCommunities.get(0);
            if (selectedLocation != null) {
                pullToRequestUrl = "https://api.newsfeed.example/gateway/v1/reco/" + trendingPath + selectedLocation.getId();
                return pullToRequestUrl;
            }
        }
        return "https://api.newsfeed.example/gateway/v1/reco/" + trendingPath;
    }

    /**
     * The new etag replaces the one stored by getMainFeedUrl through overwriteParams. Returns null
     * until getMainFeedUrl has set mainFeedUrl.
     */
    @Override
    public String getPullToRequestUrl(String etag, String nextBatchId) {
        List<NameValuePair> qParams = new ArrayList<>();
        qParams.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams.add(Util.getNameValuePair("ispulltorefresh", "true"));
        mainFeedQParams = Util.overwriteParams(mainFeedQParams, qParams);
        String url = null;
        if (!TextUtils.isEmpty(mainFeedUrl)) {
            url = Util.buildUrl(mainFeedUrl, nextBatchId, mainFeedQParams);
        }
        return url;
    }

    /**
     * Same path choice as getPullToRequestRecoUrl, but the last segment falls back to "0" when no
     * community is selected, so the URL always ends in an id.
     */
    @Override
    public String getRecoMainFeedUrl() {
        String seeMorePath = null;
        if (currentTab instanceof TabEnum) {
            seeMorePath = (currentTab == TabEnum.HOME) ? "shorts-trending-feed/" : null;
        }
        if (TextUtils.isEmpty(seeMorePath)) {
            seeMorePath = "shorts-topic-feed/";
        }
        List<CommunityLocation> selectedCommunities = UserSharedPref.getInstance().getSelectedCommunities();
        String nextbatchId = "0";
        if (!CollectionUtils.isEmpty(selectedCommunities)) {
            CommunityLocation selectedLocation = selectedCommunities.get(0);
            if (selectedLocation != null) {
                nextbatchId = selectedLocation.getId();
            }
        }
        return "https://api.newsfeed.example/gateway/v1/reco/" + seeMorePath + nextbatchId;
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public CommunityPostVideoPlayer getVideoPlayer() {
        return CommunityPostVideoPlayer.get();
    }


    @Override
    public boolean isRecoServiceMainFeedApi() {
        return true;
    }

    @Override
    public boolean loadFromBuffer() {
        return false;
    }

    /**
     * Runs when scrolling stops. If the list can still scroll down, it compares at most two
     * adjacent pages and keeps the one whose video surface shows more, the later page winning
     * ties; at the very bottom it picks the last list item. The same position as last time is
     * ignored, so resting on one page does not restart playback or request another ad.
     */
    public void handleScrollIdle(RecyclerView recyclerView) {
        // Visibility is updated before the position check, so it runs on every idle state even
        // when the page has not changed.
        visibilityObserver.handleVisibility();
        int lastFullVisibleItemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
        int finalScrollPosition;
        if (recyclerView.canScrollVertically(1)) {
            int firstVisibleItem = ((LinearLayoutManager) Objects.requireNonNull(mRecyclerView.getLayoutManager())).findFirstVisibleItemPosition();
            int visibleItemCount = lastFullVisibleItemPosition - firstVisibleItem;
            // More than one page apart is clamped to the first visible page and the next, so only
            // two neighbours are compared.
            if (visibleItemCount > 1) {
                lastFullVisibleItemPosition = firstVisibleItem + 1;
            }
            int lastVisibleItemPosition = lastFullVisibleItemPosition;
            // A negative position means nothing is laid out yet, so neither playback nor an ad
            // request is attempted.
            if (firstVisibleItem < 0 || lastVisibleItemPosition < 0) {
                return;
            } else if (firstVisibleItem != lastVisibleItemPosition) {
                // pick the page whose video surface shows more
                int firstVisibleItemHeight = Utils.getVisibleVideoSurfaceHeight(firstVisibleItem, mRecyclerView, getActivity());
                int lastVisibleItemHeight = Utils.getVisibleVideoSurfaceHeight(lastVisibleItemPosition, mRecyclerView, getActivity());
                // Example: first page 3 shows 300 px of video and page 4 shows 900 px, so page 4
                // is played; with 900 and 300, page 3 is played.
                if (firstVisibleItemHeight > lastVisibleItemHeight) {
                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
            finalScrollPosition = lastVisibleItemPosition;
        } else {
            // An empty list gives 0 rather than -1, so playPosition never returns to its unset
            // value.
            finalScrollPosition = masterList.size() == 0 ? 0 : masterList.size() - 1;
        }
        if (finalScrollPosition == playPosition)
            return;
        playPosition = finalScrollPosition;
        autoPlayVideo(finalScrollPosition, lastFullVisibleItemPosition);
        displayAd(playPosition);
    }

    /**
     * Fades the given view out over 10 ms and only then hides it along with the tab bar. An
     * AlphaAnimation without fill-after drops its effect when it ends, so the INVISIBLE calls in
     * onAnimationEnd are what keep the views hidden.
     */
    public void hideOptionsLayout(View options) {
        Animation fadeOut = new AlphaAnimation(1, 0.0f);
        fadeOut.setDuration(10);
        Animation.AnimationListener animListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                options.setVisibility(View.INVISIBLE);
                tabRelLayout.setVisibility(View.INVISIBLE);
                tabLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        };
        fadeOut.setAnimationListener(animListener);
        options.startAnimation(fadeOut);
    }

    /**
     * Appends the four built-in tabs; each call appends them again, and onCreateView calls it once
     * per created view.
     */
    public void loadTabs() {
        tabs.add(TabEnum.TRENDING);
        tabs.add(TabEnum.ENTERTAINMENT);
        tabs.add(TabEnum.NEWS);
        tabs.add(TabEnum.LIVE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Removes the ad only if the item at its recorded position is still that same object, so a
     * list that has shifted since the ad was placed never loses a different item.
     */
    @Override
    public void onAdFeedbackItemClick(@NonNull AdView adView, @NonNull String action) {
        AdEntity ad = adView.ad();
        if (ad != null) {
            int position = ad.getConsumedPosition();
            if (adView instanceof AdViewHolder) {
                if (position < masterList.size() && masterList.get(position) == ad) {
                    masterList.remove(position);
                    mAdapter.notifyItemRemoved(position);
                }
            }

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Logs the same screen events that onHiddenChanged logs each time the fragment is shown again.
     */
    @Override
    public void onCreate() {
        AnalyticsHelper.getInstance().logEvent("trk_popular", null);
        AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
    }

    /**
     * The order matters: ButterKnife must bind before tabRelLayout is used, the layout manager
     * must be set before setupAdapter creates the visibility observer, and currentTab must be set
     * before loadInitialMainFeed because the feed URL and payload are derived from it. The ad
     * loader is created after the first feed load is started, ahead of any scroll-idle call to
     * displayAd.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stories, container, false);
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            mode = R.style.AppMainTheme;
        } else {
            mode = R.style.AppMainThemeNight;
        }
        ButterKnife.bind(this, view);
        // Resets the superclass's loading flags so a recreated view can load its feed again.
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabRelLayout.setLayoutParams(params);
        setRecyclerView();
        setupAdapter(this);
        tabLayout = view.findViewById(R.id.tabs);
        loadTabs();
        if ("popular".equalsIgnoreCase(getPageName())) {
            currentTab = TabEnum.HOME;
        } else {
            currentTab = TabEnum.TRENDING;
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Detaches the playing holder before the tab changes, so the old tab's video does
                // not keep playing under the new feed.
                unbindViews(true);
                currentTab = tab.getTag();
                // Clears the running flag and the paging and bucketing state, so the new tab's
                // first request starts fresh instead of continuing the previous tab's batch.
                isMainFeedAPIRunning = false;
                nextBatchV2 = null;
                ab = null;
                pbReq = null;
                loadInitialMainFeed();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        loadInitialMainFeed();
        initAdLoaders();
        BusHandler.getInstance().getBus().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Drops holder references and releases the ad loader before the view goes. Any exception is
     * caught so super.onDestroyView still runs.
     */
    @Override
    public void onDestroyView() {
        try {
            forceDetachedViewHolder = null;
            currentViewHolder = null;
            listAdLoader.release();
            if (runnable != null && handler != null) {
                handler.removeCallbacks(runnable);
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Pauses and detaches the playing holder when the fragment leaves its activity.
        unbindViews(true);
        super.onDetach();
    }

    /**
     * Hiding detaches the player and stops bus events; showing rebinds the player, registers for
     * events again and logs the screen view. Exceptions are caught so super.onHiddenChanged always
     * runs.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        try {
            unbindViews(hidden);
            if (hidden) {
                BusHandler.getInstance().getBus().unregister(this);
            } else {
                BusHandler.getInstance().getBus().register(this);
                AnalyticsHelper.getInstance().logEvent("trk_popular", null);
                AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onItemClicked(int position, String actionType, String cardType) {
        super.onItemClicked(position, actionType, cardType);
        ViewPagerDataSet.getInstance().setClassInstance(this.toString());
        if (!TextUtils.isEmpty(actionType)) {
            // parseBoolean is true only for "true", ignoring case, so any other non-empty action,
            // "duplicates" among them, hides the tabs.
            boolean showTab = Boolean.parseBoolean(actionType);
            toggleTabsOptions(showTab);
        }
        // Read-and-earn cards and out-of-range positions skip the pager hand-off below.
        if (!CollectionUtils.isEmpty(masterList) && masterList.size() > position && !"read_and_earn".equalsIgnoreCase(cardType)) {
            Object model = masterList.get(position);
            if (model instanceof CommunityPost) {
                if ("duplicates".equals(actionType)) {
                    try {
                        CommunityPost currentPost = (CommunityPost) model;
                        setDuplicatesToViewPager(currentPost);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Hands the pager everything it needs to keep paging the same feed: batch id,
                    // URL, query params and the current list.
                    ViewPagerDataSet.getInstance().setNextBatchId(nextBatchIdOfMainFeed);
                    ViewPagerDataSet.getInstance().setUrl(mainFeedUrl);
                    ViewPagerDataSet.getInstance().setPosts(masterList);
                    ViewPagerDataSet.getInstance().setqParams(mainFeedQParams);
                    ViewPagerDataSet.getInstance().setFeedTypeId(600);
                }
            } else if (model instanceof BucketModel) {
                if ("duplicates".equals(actionType)) {
                    try {
                        BucketModel bucketModel = (BucketModel) model;
                        if (!CollectionUtils.isEmpty(bucketModel.getPostBuckets())) {
                            CommunityPost post = bucketModel.getPostBuckets().get(0);
                            setDuplicatesToViewPager(post);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ViewPagerDataSet.getInstance().setNextBatchId(nextBatchIdOfMainFeed);
                    ViewPagerDataSet.getInstance().setUrl(mainFeedUrl);
                    ViewPagerDataSet.getInstance().setPosts(masterList);
                    ViewPagerDataSet.getInstance().setqParams(mainFeedQParams);
                    ViewPagerDataSet.getInstance().setFeedTypeId(600);
                }
            } else if (model instanceof HeaderFeed) {
                List<Object> modelList = ((HeaderFeed) model).getList();
                if (!CollectionUtils.isEmpty(modelList)) {
                    // A header feed item hands over its own inner list together with the header
                    // feed's URL and paging state, not the main feed's.
                    ViewPagerDataSet.getInstance().setNextBatchId(nextBatchIdOfHeaderFeed);
                    ViewPagerDataSet.getInstance().setUrl(headerFeedUrl);
                    ViewPagerDataSet.getInstance().setPosts(modelList);
                    ViewPagerDataSet.getInstance().setqParams(headerFeedQParams);
                    ViewPagerDataSet.getInstance().setFeedTypeId(699);
                }
            } else if (model instanceof AlternateFeed) {
                AlternateFeed alternateFeed = (AlternateFeed) model;
                if (alternateFeed != null && !CollectionUtils.isEmpty(alternateFeed.getList())) {
                    ViewPagerDataSet.getInstance().setPosts(alternateFeed.getList());
                    int feedType = alternateFeed.getType();
                    // Only alternate feeds of a type other than 3 pass slider paging state; type 3
                    // passes its list with no URL or batch id.
                    if (feedType != 3) {
                        ViewPagerDataSet.getInstance().setNextBatchId(nextBatchIdOfAlternateFeedSlider);
                        ViewPagerDataSet.getInstance().setUrl(alternateFeedSliderUrl);
                        ViewPagerDataSet.getInstance().setqParams(alternateFeedSliderQParams);
                        ViewPagerDataSet.getInstance().setFeedTypeId(602);
                    } else {
                        ViewPagerDataSet.getInstance().setFeedTypeId(605);
                    }
                }
            } else if (model instanceof LanguageSuggestion) {
                // Suggestion and profile-hint cards are removed from the list as soon as they are
                // clicked.
                masterList.remove(model);
                mAdapter.notifyItemRemoved(position);
            } else if (model instanceof MemberProfileHint) {
                masterList.remove(model);
                mAdapter.notifyItemRemoved(position);
            }
        }
    }

    /**
     * Otto delivers this only while the fragment is registered on the bus, so posts are not
     * updated while the fragment is hidden.
     */
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }

    @Override
    public void onRefresh() {
        // Resets the ad loader before the feed refresh so ad placement starts over with the new
        // list.
        listAdLoader.reset();
        super.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // While hidden, rebinding is left to onHiddenChanged, which runs when the fragment is
        // shown.
        if (StoriesFragment.this.isHidden())
            return;
        unbindViews(false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // A hidden fragment already detached its holder in onHiddenChanged, so only a visible one
        // detaches here.
        if (!StoriesFragment.this.isHidden()) {
            unbindViews(true);
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void scrollStateIdleFunction(RecyclerView recyclerView) {
        // The superclass handling runs first, then playback and ad selection for the page that was
        // settled on.
        super.scrollStateIdleFunction(recyclerView);
        handleScrollIdle(recyclerView);
    }

    @Override
    public void setRecyclerViewLayoutManager() {
        manager = new LinearManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Only page selection is used, to record flipPosition; released pages need no handling
        // here.
        manager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageRelease(boolean isNext, int position) {
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                flipPosition = position;
            }
        });
        mRecyclerView.setLayoutManager(manager);
    }

    /**
     * The adapter is created once and kept across calls. It is attached, and the visibility
     * observer created, only when the RecyclerView has no adapter yet, and handleScrollIdle relies
     * on that observer.
     */
    public void setupAdapter(IFragmentManager iFragmentManager) {
        if (mAdapter == null) {
            mAdapter = getAdapter(iFragmentManager);
        }
        if (mRecyclerView != null && mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mAdapter);
            visibilityObserver = new ViewHolderVisibilityObserver(mRecyclerView, layoutManager);
        }
    }

    /**
     * Shows or hides the given options view together with the tab bar; the gradient is left as it
     * is.
     */
    public void toggleOptions(View options, boolean optionVisiblity) {
        if (optionVisiblity) {
            options.setVisibility(View.VISIBLE);
            tabRelLayout.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            options.setVisibility(View.INVISIBLE);
            tabRelLayout.setVisibility(View.INVISIBLE);
            tabLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows or hides the tab bar together with the gradient; autoPlayVideo calls it with false on
     * ad pages and onItemClicked with the parsed action.
     */
    public void toggleTabsOptions(boolean optionVisiblity) {
        if (optionVisiblity) {
            tabLayout.setVisibility(View.VISIBLE);
            tabRelLayout.setVisibility(View.VISIBLE);
            gradientView.setVisibility(View.VISIBLE);
        } else {
            tabRelLayout.setVisibility(View.INVISIBLE);
            tabLayout.setVisibility(View.INVISIBLE);
            gradientView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same 10 ms fade as the other overload, but it animates the tab container and hides only the
     * tab views.
     */
    public void hideOptionsLayout() {
        Animation fadeOut = new AlphaAnimation(1, 0.0f);
        fadeOut.setDuration(10);
        Animation.AnimationListener animListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                tabRelLayout.setVisibility(View.INVISIBLE);
                tabLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        };
        fadeOut.setAnimationListener(animListener);
        tabRelLayout.startAnimation(fadeOut);
    }

    public void addTabsToTheTabLayout() {
    }

}
