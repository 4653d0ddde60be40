/*
 * Shows a vertical, page-at-a-time feed of videos under a row of category tabs, and plays one clip
 * at a time. onCreateView builds the tab list from fixed TabEnum entries plus filtered explore
 * items, then loads the feed for currentTab. Selecting a tab pauses playback, swaps currentTab and
 * reloads, and getMainFeedUrl turns currentTab into the request URL. The LinearManager page
 * listener drives playback: onPageRelease calls releaseVideo on the outgoing child, and
 * onPageSelected calls playVideo, which wraps the visible child in a StoryRecyclerViewHolder and
 * starts its player. mExoPlayerView holds the one active player, shared by the paging callbacks,
 * the hide and pause callbacks and the teardown callbacks, and analytics events are logged as
 * clips start, finish or are swiped away.
 */
package com.sylalix.mobile.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.other.ExploreItem;
import com.sylalix.mobile.other.ExploreList;
import com.sylalix.mobile.other.TabEnum;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.sylalix.mobile.video.exoplayer.RdExoPlayerView;
import com.sylalix.mobile.video.listener.OnViewPagerListener;
import com.sylalix.mobile.video.stories.LinearManager;
import com.sylalix.mobile.video.stories.StoryRecyclerViewHolder;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

public class SwipeVideoTabFragment extends DefaultRecyclerViewFragment {
    private static final String TAG = SwipeVideoTabFragment.class.getSimpleName();

    /**
     * Bound by ButterKnife in onCreateView; playVideo and releaseVideo index its attached child
     * views, not adapter positions.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Adapter position of the page last reported by onPageSelected; getLastVisibleItemPosition
     * returns it in place of a scroll-based position.
     */
    private int flipPosition;
    @BindView(R.id.action_bar_layout)
    RelativeLayout actionBarLayout;
    @BindView(R.id.btnBack)
    public ImageButton btnBack;

    @BindView(R.id.tabLayout)
    RelativeLayout tabRelLayout;

    private TabLayout tabLayout;
    /**
     * Tag of the selected tab, a TabEnum or an ExploreItem. It starts as null, is set to LATEST in
     * onCreateView, and getMainFeedUrl reads it to choose the endpoint.
     */
    private Object currentTab = null;
    /**
     * Tab tags in display order; each TabEnum or ExploreItem entry becomes one TabLayout tab whose
     * tag is the entry itself.
     */
    public List<Object> tabs = new ArrayList<>();

    private boolean fragStateHidden;
    /**
     * True while the fragment is hidden; onResume checks it so a hidden fragment does not restart
     * playback when the activity resumes.
     */
    boolean hiddenState = false;
    /**
     * The player most recently started by playVideo, or null. The release paths other than
     * stopPlayer set it back to null, so a later call does not release it again.
     */
    private RdExoPlayerView mExoPlayerView;
    public static  final String PAGE_NAME = "videos_list";
    /**
     * Value of the "source.page" argument, or null when no arguments were passed; it is forwarded
     * to view holders and analytics bundles.
     */
    private String sourcePage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list, container, false);
        ButterKnife.bind(this, view);
        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        AppBarLayout.LayoutParams p = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        // The snap flag makes the collapsing toolbar settle fully shown or fully hidden when a
        // scroll ends.
        p.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        p.setMargins(0, 0, 0, 0);
        tabRelLayout.setLayoutParams(layoutParams);

        setRecyclerView();
        setupAdapter();
        if(getArguments()!=null){
            sourcePage =getArguments().getString("source.page");
        }
        actionBarLayout.setVisibility(View.GONE);
        tabLayout =  view.findViewById(R.id.tabs);
        loadTabs();
        // For a TabEnum the alias is the label, falling back to the string from getNameResId when
        // the alias is empty. For an ExploreItem the alternate name wins over the name. Example:
        // an explore item with an empty alt name and the name "Sports" gets the label "Sports".
        // Entries of any other type get no tab.
        for(Object tab:tabs){
            if(tab instanceof TabEnum){
                TabEnum tabEnum = ((TabEnum) tab);
                String tabAlias =tabEnum.getAlias();
                if(TextUtils.isEmpty(tabAlias) && getActivity()!=null){
                    tabAlias = getActivity().getString(tabEnum.getNameResId());
                }
                tabLayout.addTab(tabLayout.newTab().setText(tabAlias).setTag(tab));
            }else if(tab instanceof  ExploreItem){
                ExploreItem exploreItem = (ExploreItem) tab;
                String name =exploreItem.getAltName();
                if(TextUtils.isEmpty(name)){
                    name =exploreItem.getName();
                }
                tabLayout.addTab(tabLayout.newTab().setText(name).setTag(tab));
            }
        }
        // TabLayout selects the first added tab without firing the listener registered below, so
        // currentTab is set here to match the first entry from loadTabs.
        currentTab = TabEnum.LATEST;

        // Child 0 of a TabLayout is its tab strip, and each child of the strip is one tab view.
        // Each tab view gets the regular font and 10 px side margins.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            TypefaceUtils.setFontRegular(
                    ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i), AppContext.getInstance().getApplicationContext());
            ViewGroup.MarginLayoutParams tabParams = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            tabParams.setMargins(10, 0, 10, 0);
            tab.requestLayout();
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Pauses the playing clip before the feed is swapped; playVideo releases that
                // player when the next page is selected.
                unbindViews(true);
                currentTab = tab.getTag();
                isMainFeedAPIRunning = false;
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
        // Registers on the Otto bus after the view is built. onHiddenChanged unregisters and
        // re-registers as the fragment is hidden and shown, and onPostInfoChanged receives the
        // events.
        BusHandler.getInstance().getBus().register(this);
        return view;
    }

    /**
     * This clears tabs and fills it again, and it is called once per onCreateView.
     */
    public void loadTabs(){
        // Order matters. The three fixed tabs come first. Then come either the explore items whose
        // position id is "6", or POLITICS and ENTERTAINMENT when the filter returns null or an
        // empty list.
        tabs.clear();
        tabs.add(TabEnum.LATEST);
        tabs.add(TabEnum.LIVE);
        tabs.add(TabEnum.TRENDING);
        ExploreList exploreList = filterExploreListByTab(LabelsDatabase.getInstance().getExploreList());
        if(exploreList != null && !CollectionUtils.isEmpty(exploreList.getList())){
            tabs.addAll(exploreList.getList());
        }else{
            tabs.add(TabEnum.POLITICS);
            tabs.add(TabEnum.ENTERTAINMENT);
        }

    }

    /**
     * Returns null only when the input or its list is null. Otherwise it returns a new ExploreList
     * with just the items whose position id equals "6", which may be empty. Calling "6".equals
     * also tolerates a null position id.
     */
    private ExploreList filterExploreListByTab(ExploreList exploreList ){
        if(exploreList!=null && exploreList.getList() != null){
            ExploreList filteredList = new ExploreList();
            for(ExploreItem item :exploreList.getList()){
                if("6".equals(item.getPositionId())){
                    filteredList.addItem(item);
                }
            }
            return filteredList;
        }
        return  null;
    }

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            hiddenState = true;
            BusHandler.getInstance().getBus().unregister(this);
            if (mExoPlayerView != null) {
                mExoPlayerView.onPause();
            }
        } else {
            hiddenState = false;
            BusHandler.getInstance().getBus().register(this);
            if (mExoPlayerView != null) {
                mExoPlayerView.onResume();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming is skipped while hidden, so an activity resume does not restart sound from a
        // hidden fragment.
        if (!hiddenState && mExoPlayerView != null) {
            mExoPlayerView.onResume();
        }
    }

    @Override
    public void onPause() {
        // Pauses without releasing, so onResume can continue the same player.
        super.onPause();
        if (mExoPlayerView != null) {
            mExoPlayerView.onPause();
        }
    }

    /**
     * Pauses the active player. Any exception from the player is printed and swallowed, so the tab
     * switch still goes on.
     */
    private void unbindViews(boolean calledForTabSwitch) {
        try {
            if (mExoPlayerView != null) {
                mExoPlayerView.onPause();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        // onDestroyView, onDestroy and onDetach run the same teardown. After the first one,
        // mExoPlayerView is null, so the later ones skip that release and only walk the attached
        // children.
        if (mExoPlayerView != null) {
            mExoPlayerView.releasePlayers();
            mExoPlayerView = null;
        }
        if (mRecyclerView != null) {
            // releaseVideo takes a child index, so this loop visits each attached child view. Each
            // call may also log a completion event for a video post in that child.
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                releaseVideo(i);
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mExoPlayerView != null) {
            mExoPlayerView.releasePlayers();
            mExoPlayerView = null;
        }
        if (mRecyclerView != null) {
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                releaseVideo(i);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        if (mExoPlayerView != null) {
            mExoPlayerView.releasePlayers();
            mExoPlayerView = null;
        }
        if (mRecyclerView != null) {
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                releaseVideo(i);
            }
        }
        super.onDetach();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void setRecyclerViewLayoutManager() {
        // A vertical, non-reversed LinearManager whose OnViewPagerListener reports page changes,
        // so the recycler acts as a pager with one clip per page.
        LinearManager layoutManager = new LinearManager(getActivity(), RecyclerView.VERTICAL, false);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Releases the outgoing page: child 0 when moving forward, child 1 when moving
                // back. The adapter position is taken from that child inside releaseVideo.
                releaseVideo(isNext?0:1);
            }
            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Example: swiping to the fourth item sets flipPosition to 3 and disables
                // pull-to-refresh, which is enabled only on the first page. playVideo then uses
                // child 0 as the view and position for the data.
                flipPosition = position;
                if (position == 0) {
                    verticleSwipeRefreshLayout.setEnabled(true);
                } else {
                    verticleSwipeRefreshLayout.setEnabled(false);
                }
                if (!getActivity().isFinishing())
                    playVideo(0,position);
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public int getItemCount() {
        // Counts items through the layout manager rather than the adapter field.
        return mRecyclerView.getLayoutManager().getItemCount();
    }

    @Override
    public int getLastVisibleItemPosition() {
        return flipPosition;
    }

    @Override
    public String getCardType() {
        return "swipe_video_list";
    }

    @Override
    public String getAlternateFeedListUrl(String batchId) {
        // Returns null unless currentTab equals the string "home". When it does, the query list is
        // rebuilt on each call with the page name and the video news type.
        if("home".equals(currentTab)){
            alternateFeedListUrl = "https://api.newsfeed.example/pvrest-2/restapi/v3/vposts/il1/batch/";
            alternateFeedListQParams = new ArrayList<>();
            alternateFeedListQParams.add(Util.getNameValuePair("pagename", getPageName()));
            alternateFeedListQParams.add(Util.getNameValuePair("newstype", "video"));
            return Util.buildUrl(alternateFeedListUrl,batchId,alternateFeedListQParams);
        }
        return null;
    }

    @Override
    public String getAlternateFeedSliderUrl(String batchId) {
        // Follows the same rule as getAlternateFeedListUrl, with the slider endpoint.
        if("home".equals(currentTab)){
            alternateFeedSliderUrl = "https://api.newsfeed.example/pvrest-2/restapi/vposts/interleaveslider/batch/";
            alternateFeedSliderQParams = new ArrayList<>();
            alternateFeedSliderQParams.add(Util.getNameValuePair("pagename", getPageName()));
            alternateFeedSliderQParams.add(Util.getNameValuePair("newstype", "video"));
            return Util.buildUrl(alternateFeedSliderUrl,batchId,alternateFeedSliderQParams);
        }
        return null;
    }
    @Override
    public String getHeaderFeedUrl(String batchId) {
       // No header feed is requested for this page.
       return null;
    }

    @Override
    public String getPullToRequestUrl(String etag, String batchId) {

        // Replaces only the etag in the params left by the last getMainFeedUrl call, and keeps
        // that call's endpoint and any genre or id params. It returns null until getMainFeedUrl
        // has set mainFeedUrl.
        List<NameValuePair> params = new ArrayList<>();
        params.add(Util.getNameValuePair("etag", etag));
        mainFeedQParams = Util.overwriteParams(mainFeedQParams, params);

        if(!TextUtils.isEmpty(mainFeedUrl)) {
            return Util.buildUrl(mainFeedUrl,batchId,mainFeedQParams);
        }

        return null;
    }

    @Override
    public String getMainFeedUrl(String batchId) {
        // Rebuilds mainFeedUrl and mainFeedQParams from scratch on each call, and
        // getPullToRequestUrl later reuses whatever this call stored. Every request carries the
        // etag, the video news type and the page name, plus any tab-specific params.
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("newstype", "video"));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        boolean useBatchId = true;
        // Example: POLITICS selects the shared latest-posts endpoint and adds genre=2, while
        // ENTERTAINMENT uses the same endpoint with genre=3. LATEST and any unlisted value use the
        // latest-videos endpoint.
        if (currentTab instanceof TabEnum) {
            TabEnum tabEnum = ((TabEnum) currentTab);
            switch (tabEnum) {
                case LATEST:
                    mainFeedUrl =  "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/videos/batch/";
                    break;
                case TRENDING:
                    mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/trending/batch/";
                    break;
                case RECOMMENDED:
                    mainFeedUrl =  "https://api.newsfeed.example/pvrest-2/restapi/vposts/videos/batch/";
                    break;
                case LIVE:
                    mainFeedUrl =  "https://api.newsfeed.example/pvrest-2/restapi/vposts/livechannels/batch/";
                    break;
                case POLITICS:
                    mainFeedUrl = "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/batch/";
                    mainFeedQParams.add(Util.getNameValuePair("genre", "2"));
                    break;
                case ENTERTAINMENT:
                    mainFeedUrl =  "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/batch/";
                    mainFeedQParams.add(Util.getNameValuePair("genre", "3"));
                    break;
                default:
                    mainFeedUrl =  "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/videos/batch/";
                    break;
            }
        }else if(currentTab instanceof ExploreItem){
            ExploreItem exploreItem =(ExploreItem) currentTab;
            // An empty activity becomes "unknown", so the switch reaches default and uses the
            // latest-videos endpoint. For "tag" and "genre", the "id" entry of the parsed activity
            // params becomes the id or genre query param. It is added only when the map is
            // non-empty.
            String activityName = exploreItem.getActivity();
            if(TextUtils.isEmpty(activityName)){
                activityName="unknown";
            }
            Map<String, String> map = Utils.stringToParams(exploreItem.getActivityParams());
            switch (activityName){
                case "tag":
                    mainFeedUrl =  "https://api.newsfeed.example/pvrest-2/restapi/vposts/tagged/batch/";
                    if (map != null && map.size() > 0) {
                        mainFeedQParams.add(Util.getNameValuePair("id", map.get("id")));
                    }
                    break;
                case "genre":
                    mainFeedUrl =  "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/batch/";
                    if (map != null && map.size() > 0) {
                        mainFeedQParams.add(Util.getNameValuePair("genre", map.get("id")));
                    }
                    break;
                case "list-large":
                    // list-large takes its endpoint and extra params from the item itself.
                    // Example: a URL ending in "/items/{batchid}" is cut to "/items/" and built
                    // with the batch id, while a URL without the placeholder is built without one.
                    // An empty URL falls back to the latest-videos endpoint.
                    mainFeedUrl = exploreItem.getActivityAPIUrl();
                    if (!TextUtils.isEmpty(mainFeedUrl)) {
                        Map<String, String> params =
                                Utils.stringToParams(exploreItem.getActivityAPIParams());
                        if (params != null && params.size() > 0) {
                            Iterator<String> iterator = params.keySet().iterator();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                mainFeedQParams.add(Util.getNameValuePair(key, params.get(key)));
                            }
                        }
                        if(mainFeedUrl.contains("{batchid}")){
                            useBatchId=true;
                            mainFeedUrl =mainFeedUrl.substring(0, mainFeedUrl.indexOf("{batchid}"));
                        }else{
                            useBatchId = false;
                        }
                    }else{
                        mainFeedUrl =  "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/videos/batch/";
                    }
                    break;
                default:
                    mainFeedUrl =  "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/videos/batch/";
                    break;
            }
        }else{
            // A null tag, or a tag of any other type, also uses the latest-videos endpoint.
            mainFeedUrl =  "https://api.newsfeed.example/pvrest-2/restapi/posts/latest/videos/batch/";
        }
        // useBatchId starts true, and only a list-large URL without the placeholder turns it off.
        if(useBatchId) {
            return Util.buildUrl(mainFeedUrl, batchId, mainFeedQParams);
        }
        return Util.buildUrl(mainFeedUrl, mainFeedQParams);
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
    public boolean loadFromBuffer() {
       return false;
    }

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return  true;
    }



    @Override
    public boolean isAdsEnabledOnPage() {
        return true;
    }

    @Override
    public int getAdPlacement() {
        return 7;
    }

    @Override
    public int getAdInterval() {
        return Util.getVideoTabAdInterval();
    }

    @Override
    public int getLayoutThreshold() {
        return 5;
    }

    /**
     * Releases the previous player first, so only one clip plays. It then resolves the post at
     * position: a CommunityPost is used directly and a BucketModel yields its first post. Any
     * other item, an empty bucket or a post with no link stops here.
     */
    private void playVideo(int startFromPosition,int position) {
        try {
            if (mExoPlayerView != null) {
                mExoPlayerView.releasePlayers();
                mExoPlayerView = null;
            }
            if (getActivity().isFinishing())
                return;
            if (mAdapter.getItem(position) != null){
                Object item = mAdapter.getItem(position);
                CommunityPost model = null;
                if(item instanceof  CommunityPost){
                    model =(CommunityPost) item;
                }else if(item instanceof BucketModel){
                    BucketModel bucketModel= (BucketModel) item;
                    if(bucketModel != null && !CollectionUtils.isEmpty(bucketModel.getPostBuckets())){
                        model= bucketModel.getPostBuckets().get(0);
                    }
                }
                if(model  == null) return;
                if(TextUtils.isEmpty(model.getLink())){
                    return;
                }

                final String postId = model.getPostId();
                final String postTitle =model.getTitle();
                // The holder wraps the existing child view at startFromPosition rather than one
                // obtained from the adapter, so it drives the views already on screen.
                View view = mRecyclerView.getChildAt(startFromPosition);
                final StoryRecyclerViewHolder viewHolder = new StoryRecyclerViewHolder(view, mRecyclerView, null, getActivity(),sourcePage);
                String adapTiveUrl = model.getAdaptiveUrl("video");
                // The player starts at alpha 0 with the thumbnail showing. The ready state below
                // shows the player and hides the thumbnail, so the thumbnail stays visible until
                // playback is ready.
                viewHolder.exoPlayer.setUrl(adapTiveUrl);
                viewHolder.exoPlayer.startPlayer(postId);
                viewHolder.exoPlayer.setAlpha(0);
                // Stored so the lifecycle callbacks can pause or release this player. A "view"
                // event is logged as soon as playback starts.
                mExoPlayerView = viewHolder.exoPlayer;
                trackPost(model, "view");
                viewHolder.exoPlayer.setPlayerStateListener(new RdExoPlayerView.RdExoPlayerStateListener() {
                    @Override
                    public void playerPlayState(RdExoPlayerView exoPlayer, int state) {
                        // Keep-screen-on follows playback: it is set while ready or buffering and
                        // cleared when idle. The ended state leaves it as it is and logs
                        // trk_video_completed.
                        switch (state) {

                            // ready
                            case 3:
                                viewHolder.progressBar.setVisibility(View.GONE);
                                viewHolder.exoPlayer.setAlpha(1);
                                viewHolder.exoPlayer.setKeepScreenOn(true);

                                viewHolder.videoThumbnailView.setVisibility(View.GONE);

                                break;
                            // buffering
                            case 2:
                                viewHolder.progressBar.setVisibility(View.VISIBLE);
                                viewHolder.exoPlayer.setKeepScreenOn(true);
                                break;
                            // idle
                            case 1:

                                viewHolder.progressBar.setVisibility(View.GONE);
                                viewHolder.exoPlayer.setKeepScreenOn(false);
                                break;
                            // ended
                            case 4:
                                viewHolder.progressBar.setVisibility(View.GONE);
                                trackVideoCompleted(postId,postTitle);
                                break;
                        }

                    }
                });



            }
        } catch (Exception exception) {
            // Any failure, such as a null activity, is printed, and playback is simply not
            // started.
            exception.printStackTrace();
        }

    }

    /**
     * index is a child index, as passed by onPageRelease and the teardown loops, and the adapter
     * position is read from that child. Only a CommunityPost that Util.isVideo accepts has its
     * holder's player released and a trk_post_completed event sent. A BucketModel page skips both,
     * while the shared mExoPlayerView is released either way.
     */
    private void releaseVideo(int index) {
        try {
            if (mExoPlayerView != null) {
                mExoPlayerView.releasePlayers();
                mExoPlayerView = null;
            }

            // Compares the adapter's card type with the same string that getCardType returns for
            // this fragment.
            if ("swipe_video_list".equals(mAdapter.getCardType())) {
                View view = mRecyclerView.getChildAt(index);
                int position = view != null ? mRecyclerView.getChildAdapterPosition(view) : RecyclerView.NO_POSITION;
                if (position != RecyclerView.NO_POSITION && mAdapter.getItem(position) != null) {
                    Object item = mAdapter.getItem(position);
                    CommunityPost model =null;
                    if(item instanceof CommunityPost){
                        model =(CommunityPost) item;
                    }
                    if (model != null && Util.isVideo(model)) {
                        if (view != null) {
                            // A new holder is built on the child view only to reach its player
                            // view.
                            StoryRecyclerViewHolder viewHolder = new StoryRecyclerViewHolder(view, mRecyclerView, null, getActivity(),sourcePage);
                            if(viewHolder.exoPlayer != null){
                                viewHolder.exoPlayer.releasePlayers();
                            }
                        }
                        sendViewCompletedEvent(model);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }


    /**
     * Logs trk_post, a screen view named from the post title and id, and a publisher screen view,
     * all with one bundle that also carries post_link. Failures are only logged, so analytics
     * errors do not interrupt playback.
     */
    private void sendEvent(CommunityPost model, String eventName) {
        if (model == null) return;
        try {
            Bundle bundle = AnalyticsUtil.getPostBundle(0, model, PAGE_NAME,sourcePage, eventName);
            bundle.putString("post_link", model.getLink());
            AnalyticsHelper.getInstance().logEvent(
                    "trk_post", bundle);
            AnalyticsHelper.getInstance().logScreenView(
                    Utils.getScreenName(PAGE_NAME, null,null, model.getTitle(), model.getPostId()),
                    bundle);
            AnalyticsHelper.getInstance().logPublisherScreenView(PAGE_NAME, bundle, getActivity(), model.getAnalyticsIdList());
        } catch (Exception e) {
            Log.e(TAG, "Unable to send event " + e);
        }
    }

    /**
     * Sent when a video page is released, under trk_post_completed with a "view" bundle.
     */
    private void sendViewCompletedEvent(CommunityPost model) {
        if (model == null) return;
        try {
            Bundle bundle = AnalyticsUtil.getPostBundle(0, model, PAGE_NAME,sourcePage, "view");
            AnalyticsHelper.getInstance().logEvent(
                    "trk_post_completed", bundle);
        } catch (Exception e) {
            Log.e(TAG, "Unable to send event " + e);
        }
    }

    /**
     * A null-guarded wrapper, used by playVideo with "view".
     */
    private void trackPost(CommunityPost model, String eventName) {
        if(model == null) return;
        sendEvent(model, eventName);
    }

    /**
     * Takes the id and title captured when playback started; an empty id logs nothing.
     */
    private void trackVideoCompleted(String id,String title) {
        if (TextUtils.isEmpty(id))
            return;
        try {
            Bundle bundle = AnalyticsUtil.getVideoBundle(0, id, title, PAGE_NAME,sourcePage, "view");
            AnalyticsHelper.getInstance().logEvent(
                    "trk_video_completed", bundle);
        } catch (Exception e) {
            Log.e(TAG, "Unable to send event " + e);
        }
    }

    /**
     * Releases the player but, unlike the other release paths, keeps mExoPlayerView set, so later
     * lifecycle calls still reach it.
     */
    public void stopPlayer() {
        if (mExoPlayerView != null) {
            mExoPlayerView.releasePlayers();
        }
    }

}
