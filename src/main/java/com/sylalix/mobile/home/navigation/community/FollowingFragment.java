/*
 * Shows the community feed of followed people and topics, with a suggestion carousel as a fallback
 * when no members are followed yet. On view creation the fragment checks the local labels
 * database. With no followed members it requests a batch of people profiles and shows them in the
 * suggestion layout. Otherwise it builds the main feed through the inherited recycler machinery,
 * and this class supplies that feed's request URLs, its JSON offline cache and its video autoplay
 * choice. Hide, stop, detach and resume callbacks detach and later rebind the visible video holder
 * through forceDetachedViewHolder, and the event bus is registered only while the fragment is
 * shown.
 */
package com.sylalix.mobile.home.navigation.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.model.FollowingPeopleTopicsCarousel;
import com.sylalix.mobile.community.model.PeopleModel;
import com.sylalix.mobile.community.model.PeopleResponse;
import com.sylalix.mobile.community.model.PostResponse;
import com.sylalix.mobile.community.question.PostTypeSelectionActivity;
import com.sylalix.mobile.community.util.CommunitySharedPref;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.customviews.GravityPagerCustomSnapper;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.home.common.fragments.DefaultRecyclerViewFragment;
import com.sylalix.mobile.home.views.main.adapters.MainFeedRecyclerViewAdapter;
import com.sylalix.mobile.home.views.main.viewholders.other.BaseViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.CarouselRecyclerViewAdapter;
import com.sylalix.mobile.home.views.main.viewholders.post.CommunityPostVideoPlayer;
import com.sylalix.mobile.home.views.main.viewholders.post.PlayerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.ViewHolderObserver;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.FollowEventChanged;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.messaging.event.UnFollowEventChanged;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.pagination.OnFollowChangeListener;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.sylalix.mobile.video.IFragmentManager;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.http.NameValuePair;
import org.joda.time.Minutes;

import timber.log.Timber;

public class FollowingFragment extends DefaultRecyclerViewFragment implements IFragmentManager, OnFollowChangeListener, ResponseHandler.ResponseHandlerListener {
    /**
     * Sent as the pagename query parameter and returned by getPageName for the adapters and
     * analytics.
     */
    public static final String PAGE_NAME = "following";
    /**
     * Used as the screen name and as the tag passed when a visible holder is force-detached.
     */
    private static final String TAG = FollowingFragment.class.getSimpleName();
    @BindView(R.id.appbar)
    public AppBarLayout appBarLayoutView;
    @BindView(R.id.continue_textview)
    public Button continueTextView;
    @BindView(R.id.questionFAB)
    public FloatingActionButton floatingActionButtonView;
    @BindView(R.id.header_textview)
    public TextView headerTextView;
    @BindView(R.id.follow_suggest_layout)
    public RelativeLayout mainLayout;
    @BindView(R.id.recyclerViewFollow)
    public RecyclerView recyclerViewFollow;
    /**
     * Holds the holder detached by unbindViews(true), so that unbindViews(false) can rebind it
     * later; onDestroyView clears it so a holder from a destroyed view is never rebound.
     */
    private BaseViewHolder<?> forceDetachedViewHolder;
    private boolean fragStateHidden;
    /**
     * Batch segment of the people-carousel URL; starts at "0" and is replaced by the next batch id
     * from each non-empty people response.
     */
    private String nextBatchId = "0";
    private String eTag = "0";

    /**
     * Adapter position that autoPlayVideo last chose; -1 means none, so the first idle scroll
     * always starts playback, and a later idle scroll on the same position does nothing.
     */
    private int playPosition = -1;

    /**
     * Passed to the carousel adapter; it keeps its initial 0 here because the listener methods
     * take their own position parameters.
     */
    private int position = 0;

    /**
     * An empty member list hides the suggestion layout and leaves the feed alone. Otherwise the
     * suggestion layout is shown and a new carousel adapter is built from the members each time
     * the method runs.
     */
    private void bindData(PeopleResponse peopleResponse) {

        if (CollectionUtils.isEmpty(peopleResponse.getMembers())) {
            mainLayout.setVisibility(View.GONE);
            return;
        }
        // The feed container is hidden only when the suggestions first appear, so rebinding while
        // they are already visible leaves it alone.
        if (mainLayout.getVisibility() == View.GONE) {
            mainLayout.setVisibility(View.VISIBLE);
            verticleSwipeRefreshLayout.setVisibility(View.GONE);
        }
        // Clearing the old children and, below, the recycled pool keeps views from an earlier
        // carousel adapter from being reused by the new one.
        recyclerViewFollow.removeAllViews();

        if (!CollectionUtils.isEmpty(peopleResponse.getMembers())) {
            // The adapter takes a List<Object>, so the PeopleModel items are copied into one.
            List<Object> followingCarouselItems = new ArrayList<>();
            for (PeopleModel currentAppI : peopleResponse.getMembers()) {
                followingCarouselItems.add(currentAppI);
            }
            recyclerViewFollow.setHasFixedSize(true);
            LinearLayoutManager layoutManagerForFollowing = new LinearLayoutManager(getActivity());
            recyclerViewFollow.setLayoutManager(layoutManagerForFollowing);
            recyclerViewFollow.getRecycledViewPool().clear();
            CarouselRecyclerViewAdapter carouselRecyclerViewAdapter = new CarouselRecyclerViewAdapter(getActivity(), followingCarouselItems, PAGE_NAME, this, position, "following");
            // Registering this fragment routes follow and unfollow taps to onFollowClicked and
            // onUnFollowClicked, which control the continue button.
            carouselRecyclerViewAdapter.setFollowChangeListener(this);
            recyclerViewFollow.setAdapter(carouselRecyclerViewAdapter);
        }
    }

    /**
     * Called from onCreateView and from the continue button. Order matters: state is reset and the
     * recycler and adapter are set up before any data loads. A cached PostResponse is shown when
     * offline, otherwise the network load starts. Fling and snap setup come last.
     */
    private void bindFollowingFeed() {
        resetAtomicBooleans();
        verticleSwipeRefreshLayout.setVisibility(View.VISIBLE);
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        setRecyclerView();
        setupAdapter(FollowingFragment.this);
        if(!Util.isConnectedToNetwork(getActivity())){
            displayOfflineData();
        }
        else{
            loadInitialMainFeed();
        }
        // Clearing any fling listener first means a second call, as from the continue button,
        // starts with none set before the snapper attaches.
        mRecyclerView.setOnFlingListener(null);
        // With no item animator, item changes are applied without animation.
        mRecyclerView.setItemAnimator(null);
        GravityPagerCustomSnapper snapHelper = new GravityPagerCustomSnapper();
        snapHelper.attachToRecyclerView(mRecyclerView);
    }

    /**
     * True when the holder sits at the last completely visible position; a holder with no binding
     * position gets -1 and never matches a real position.
     */
    private boolean checkBindingPositionToCompleteVisiblePosition(LinearLayoutManager linearLayoutManager, RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getBindingAdapterPosition() == linearLayoutManager.findLastCompletelyVisibleItemPosition();
    }

    /**
     * Covers the case where only item 0 is fully visible, for example a header at the top: the
     * holder at position 1 is then treated as the visible item.
     */
    private boolean checkSpecialConditionForFirstVideo(LinearLayoutManager linearLayoutManager, RecyclerView.ViewHolder viewHolder) {
        return linearLayoutManager.findLastCompletelyVisibleItemPosition() == 0 && viewHolder.getBindingAdapterPosition() == 1;
    }

    /**
     * Returns the first listed holder that passes either position check and is a BaseViewHolder,
     * after detaching it with the force flag. A match that is not a BaseViewHolder is skipped.
     * Null means nothing was detached.
     */
    private BaseViewHolder<?> detachVisibleViewHolder(List<RecyclerView.ViewHolder> viewHolderList, LinearLayoutManager linearLayoutManager) {
        for (RecyclerView.ViewHolder viewHolder : viewHolderList) {
            if (checkBindingPositionToCompleteVisiblePosition(linearLayoutManager, viewHolder) || checkSpecialConditionForFirstVideo(linearLayoutManager, viewHolder)) {
                if (viewHolder instanceof BaseViewHolder) {
                    BaseViewHolder mVideoPlayerViewHolder = (BaseViewHolder) viewHolder;
                    mVideoPlayerViewHolder.onViewDetachedFromWindow(TAG, true);
                    return mVideoPlayerViewHolder;
                }
            }
        }

        return null;
    }

    /**
     * Autoplay type 2 always disables. Type 0 disables unless on Wi-Fi, so type 0 on mobile data
     * returns true. Any other value leaves autoplay on.
     */
    private boolean isAutoPlayDisabled() {
        int autoPlayType = CountrySharedPreference.getInstance().getAutoPlayType();
        if (autoPlayType == 2) { //always off
            return true;
        }
        return autoPlayType == 0 //auto
                && !Util.isConnectedToWifi(getActivity());
    }

    /**
     * The language is stored in the arguments under "extra.lang.id" before the fragment is
     * returned.
     */
    public static Fragment newInstance(String language) {
        Bundle args = new Bundle();
        args.putString("extra.lang.id", language);
        Fragment fragment = new FollowingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With true, the holder at the visible position is detached and remembered. With false, the
     * remembered holder is rebound only if it is still marked detached, then forgotten. Exceptions
     * are printed and swallowed so the calling lifecycle method still reaches its super call.
     */
    private void unbindViews(boolean isDetached) {
        try {
            if (isDetached) {
                List<RecyclerView.ViewHolder> activeViewHolderList = ViewHolderObserver.get().getActive(this);
                // An empty list or no match keeps any earlier remembered holder instead of
                // overwriting it with null.
                if (activeViewHolderList.size() > 0) {
                    BaseViewHolder<?> viewHolder = detachVisibleViewHolder(activeViewHolderList, layoutManager);
                    if (viewHolder != null) {
                        forceDetachedViewHolder = viewHolder;
                    }
                }
            } else {
                if (forceDetachedViewHolder != null && forceDetachedViewHolder.isDetached) {
                    forceDetachedViewHolder.rebind();
                    forceDetachedViewHolder = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Appends the carousel header so an empty feed still has a row; getQuestionPostHeader here
     * always returns an object.
     */
    @Override
    public void addHeaderOnNoData() {
        Object headerObj = getQuestionPostHeader();
        if (headerObj != null) {
            masterList.add(headerObj);
        }
    }

    /**
     * Picks one adapter position to autoplay once scrolling settles. At the bottom of the list the
     * last item wins. Otherwise the first visible item competes with the one after it. Example:
     * first visible 4, last visible 7; the gap is over 1, so the candidate becomes 5. If item 4
     * shows no more video surface than item 5, item 5 plays, otherwise item 4 does.
     */
    public void autoPlayVideo(final RecyclerView recyclerView) {
        if (isAutoPlayDisabled()) {
            return;
        }

        // Holds the last visible position, which is then narrowed to the item after the first
        // visible one.
        int firstCompletelyVisibleItemPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
        int firstVisibleItemPosition;

        if (!recyclerView.canScrollVertically(1)) {
            // When the list cannot scroll further down, the last masterList index is chosen, or 0
            // for an empty list.
            firstVisibleItemPosition = (masterList.size() == 0) ? 0 : masterList.size() - 1;
        } else {
            firstVisibleItemPosition = ((LinearLayoutManager) Objects.requireNonNull(mRecyclerView.getLayoutManager())).findFirstVisibleItemPosition();

            if ((firstCompletelyVisibleItemPosition - firstVisibleItemPosition) > 1) {
                firstCompletelyVisibleItemPosition = firstVisibleItemPosition + 1;
            }

            // The layout manager reports -1 when nothing is visible, so no play attempt is made.
            if (firstVisibleItemPosition < 0 || firstCompletelyVisibleItemPosition < 0) {
                return;
            }
            if (firstVisibleItemPosition != firstCompletelyVisibleItemPosition) {
                int firstCompletelyVisibleItemPositionVisibleSurfaceHeight = Utils.getVisibleVideoSurfaceHeight(firstVisibleItemPosition, mRecyclerView, getActivity());
                int firstVisibleItemPositionVisibleSurfaceHeight = Utils.getVisibleVideoSurfaceHeight(firstCompletelyVisibleItemPosition, mRecyclerView, getActivity());
                if (firstCompletelyVisibleItemPositionVisibleSurfaceHeight <= firstVisibleItemPositionVisibleSurfaceHeight) {
                    firstVisibleItemPosition = firstCompletelyVisibleItemPosition;
                }
            }

        }

        // Returning here keeps an item that is already playing from being restarted.
        if (firstVisibleItemPosition == playPosition)
            return;

        playPosition = firstVisibleItemPosition;

        final LinearLayoutManager linearLayoutManager    = (LinearLayoutManager) Objects.requireNonNull(mRecyclerView.getLayoutManager());
        //The first visible item index
        int firstVisibleItemIndex             = linearLayoutManager.findFirstVisibleItemPosition();

        // getChildAt takes an index among the attached children, so the first visible position is
        // subtracted. Example: position 5 with first visible 4 gives child 1.
        final View childView = mRecyclerView.getChildAt(firstVisibleItemPosition - firstVisibleItemIndex);
        // When the compared position lies below the first visible one, that child is dimmed to
        // half alpha if its tag is a PlayerViewHolder. Dimming is skipped when position 0 is
        // chosen or when single-item loading is on.
        if ((firstCompletelyVisibleItemPosition - firstVisibleItemIndex) > 0) { //deactivate old player
            View childView1 = mRecyclerView.getChildAt(firstCompletelyVisibleItemPosition - firstVisibleItemIndex);
            if(childView1!=null) {
                if(childView1.getTag() instanceof PlayerViewHolder) {
                    PlayerViewHolder oldVH = (PlayerViewHolder) childView1.getTag();
                    if (oldVH != null && firstVisibleItemPosition != 0) {
                        if (!SessionCache.getInstance().isLoadSingleItem())
                            oldVH.itemView.setAlpha(0.5f);
                    }
                }
            }
        }
        // No attached child at the computed index means nothing is played.
        if (childView == null) {
            return;
        }
        // The view's tag must be a PlayerViewHolder or null for this cast; autoplay also needs a
        // live activity that is not finishing.
        PlayerViewHolder playerViewHolder = (PlayerViewHolder) childView.getTag();
        if (playerViewHolder != null && getActivity() != null && !getActivity().isFinishing()) {
            playerViewHolder.autoPlay("scroll-following");
        }
    }

    /**
     * Overridden with no action, so this fragment does nothing to show a scroll-to-top control.
     */
    @Override
    public void displayScrollToTop(RecyclerView mRecyclerView) {
    }

    @Override
    public int getAdInterval() {
        return Util.getNewsListViewAdInterval();
    }

    @Override
    public int getAdStartPosition() {
        // A fixed start index for ads, paired with the interval from getAdInterval.
        return 3;
    }

    /**
     * The recycled pool is cleared before the new adapter is made, so holders from an earlier
     * adapter are not reused. Item clicks and location changes are routed back to this fragment.
     */
    public MainFeedRecyclerViewAdapter getAdapter(IFragmentManager iFragmentManager) {

        mRecyclerView.getRecycledViewPool().clear();
        MainFeedRecyclerViewAdapter mAdapter = new MainFeedRecyclerViewAdapter(getActivity(), masterList, getPageName(), toString(), iFragmentManager, FragmentType.FRAGMENT_FOLLOWING);
        mAdapter.setNewsItemClickListener(FollowingFragment.this);
        mAdapter.setLocationChangeListner(this);
        mAdapter.setData(getViewHolderData());
        mAdapter.setCardType(getCardType());
        return mAdapter;
    }

    /**
     * Builds the feed query from the stored main-feed etag. A list parameter is added only if the
     * last follow happened within five minutes: 3 minutes ago adds it, 6 minutes leaves it out.
     * Empty following data sends "0".
     */
    @Override
    public String getMainFeedUrl(String lastBatchId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("newstype", "article"));
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        // The stored follow timestamp is parsed with the pattern yyyyMMddHHmmss and compared
        // against the current UTC time.
        if(appMetricsInstance.getLastFollowedTs() != null && Minutes.minutesBetween(Util.toDateTime(appMetricsInstance.getLastFollowedTs(), "yyyyMMddHHmmss"), Util.getCurrentUTCDateTime()).getMinutes() <= 5){
            String newstTypeI = "9,14";
            String data = Util.getFollowingData(newstTypeI);
            if(!TextUtils.isEmpty(data))
                mainFeedQParams.add(Util.getNameValuePair("list", data));
            else
                mainFeedQParams.add(Util.getNameValuePair("list", "0"));
        }
        // The shared mainFeedUrl field is overwritten on each call; the batch id is joined on by
        // buildUrl.
        mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/v3/vposts/latest/followingtopics/" + AppContext.getMemberId() + "/batch/";
        return Util.buildUrl(mainFeedUrl, lastBatchId, mainFeedQParams);
    }

    /**
     * Reads the JSON written by saveOfflineData; with nothing stored, Gson returns null for a null
     * string.
     */
    @Override
    public PostResponse getOfflineData() {
        Gson mGson = new Gson();
        return mGson.fromJson(CommunitySharedPref.getInstance().getLatestNewsOfflineData(), PostResponse.class);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * Same URL as getMainFeedUrl, except that currentBatchId is sent as the etag and
     * ispulltorefresh=true is added.
     */
    @Override
    public String getPullToRequestUrl(String currentBatchId, String lastBatchId) {
        mainFeedQParams = new ArrayList<>();
        mainFeedQParams.add(Util.getNameValuePair("newstype", "article"));
        mainFeedQParams.add(Util.getNameValuePair("etag", currentBatchId));
        mainFeedQParams.add(Util.getNameValuePair("pagename", getPageName()));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedQParams.add(Util.getNameValuePair("ispulltorefresh", Boolean.toString(true)));
        if(appMetricsInstance.getLastFollowedTs() != null && Minutes.minutesBetween(Util.toDateTime(appMetricsInstance.getLastFollowedTs(), "yyyyMMddHHmmss"), Util.getCurrentUTCDateTime()).getMinutes() <= 5){
            String newsTypeI = "9,14";
            String data = Util.getFollowingData(newsTypeI);
            if(!TextUtils.isEmpty(data))
                mainFeedQParams.add(Util.getNameValuePair("list", data));
            else
                mainFeedQParams.add(Util.getNameValuePair("list", "0"));
        }
        mainFeedUrl = "https://api.feedservice.example/pvrest-2/restapi/v3/vposts/latest/followingtopics/" + AppContext.getMemberId() + "/batch/";
        return Util.buildUrl(mainFeedUrl, lastBatchId, mainFeedQParams);
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // Child fragments opened through IFragmentManager are tied to this fragment's own fragment
        // manager.
        return getChildFragmentManager();
    }

    @Override
    public CommunityPostVideoPlayer getVideoPlayer() {
        return CommunityPostVideoPlayer.get();
    }

    /**
     * Otto delivers this event only while the fragment is registered: from onCreateView, and again
     * whenever it is shown after being hidden.
     */
    @Subscribe
    public void isFollowChangeEvent(FollowEventChanged followEventChanged) {
        updateFollowStatus(followEventChanged);
    }

    @Subscribe
    public void isUnFollowChangeEvent(UnFollowEventChanged unFollowEventChanged) {
        updateUnfollow(unFollowEventChanged);
    }

    /**
     * Shows progress and requests one batch of people profiles with etag "0" from the current
     * nextBatchId. The result arrives in onResponse under the same type value set here and is
     * decoded as PeopleResponse. An exception while building the request hides progress and is
     * logged; network failures go to onErrorResponse.
     */
    public void loadNearByPeopleCarouselList() {
        try {
            if (progressBarView != null)
                progressBarView.setVisibility(View.VISIBLE);
            List<NameValuePair> mainFeedQParams = new ArrayList<>();
            mainFeedQParams.add(Util.getNameValuePair("etag", "0"));
            mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getCurrentUserId()));
            mainFeedQParams.add(Util.getNameValuePair("pagename", PAGE_NAME));
            String mainFeedUrl = Util.buildUrl("https://api.feedservice.example/pvrest-2/restapi/dimlabels/localprofiles/batch/", nextBatchId, mainFeedQParams);
            ResponseHandler responseHandler = new ResponseHandler(getActivity());
            responseHandler.setClazz(PeopleResponse.class);
            responseHandler.setListener(this);
            responseHandler.setType(627);
            responseHandler.makeRequest(mainFeedUrl);
        } catch(Exception e) {
            if (progressBarView != null)
                progressBarView.setVisibility(View.GONE);
            Timber.e(e, "Exception fetching trending topics");
        }
    }

    @Override
    public boolean loadFromBuffer() {
        return true;
    }

    @Override
    public void noPostsAvailable() {
        if (noPostsData != null) {
            noPostsData.setText(R.string.no_news_found);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    /**
     * Logs the following-screen event and a screen view; onHiddenChanged logs the same pair when
     * the fragment is shown again.
     */
    @Override
    public void onCreate() {
        AnalyticsHelper.getInstance().logEvent("trk_following",null);
        AnalyticsHelper.getInstance().logScreenView(getPageName(),null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.following_fragment_home, container,
                false);
        ButterKnife.bind(this, view);
        // Whether the local database holds any followed member decides between the suggestion
        // carousel and the feed.
        if (CollectionUtils.isEmpty(LabelsDatabase.getInstance().getFollowingList(LabelHelper.getCommunityTypeIdForEnum(CommunityTypeEnum.MEMBER)))) {
            loadNearByPeopleCarouselList();
        } else {
            bindFollowingFeed();
        }
        TypefaceUtils.setFontRegular(continueTextView, getActivity(), AppContext.getInstance().getLanguageId());
        // The continue button swaps the suggestions for the feed and hides itself, so the feed is
        // not built a second time from it.
        continueTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainLayout.setVisibility(View.GONE);
                bindFollowingFeed();
                continueTextView.setVisibility(View.GONE);
            }
        });
        // Paired with the unregister in onHiddenChanged(true) and the register in
        // onHiddenChanged(false).
        BusHandler.getInstance().getBus().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing the holder first keeps a later resume from rebinding a holder whose view is
        // gone.
        forceDetachedViewHolder = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Detaching counts as leaving the screen, so the visible video holder is detached and
        // remembered.
        unbindViews(true);
        super.onDetach();
    }

    /**
     * Any request error hides the progress bar and the suggestion layout; the feed is not built
     * here.
     */
    @Override
    public void onErrorResponse(VolleyError error, int requestType) {
        if (progressBarView != null)
            progressBarView.setVisibility(View.GONE);
        if (mainLayout != null)
            mainLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFollowClicked(int position, String id) {
        // Any follow tap reveals the continue button.
        continueTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Hiding detaches the visible holder and unregisters from the bus; showing rebinds it,
     * registers again and logs analytics. Exceptions are swallowed so super.onHiddenChanged still
     * runs, even when unregister finds the fragment not registered.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        try {
            fragStateHidden = hidden;
            unbindViews(hidden);
            if (hidden) {

                BusHandler.getInstance().getBus().unregister(this);
            } else {
                BusHandler.getInstance().getBus().register(this);
                AnalyticsHelper.getInstance().logEvent("trk_following",null);
                AnalyticsHelper.getInstance().logScreenView(getPageName(),null);
            }
        } catch (Exception e) {

        }
        super.onHiddenChanged(hidden);
    }

    /**
     * For a VIDEO click, the visible video surface of the first visible item is compared with the
     * clicked item's. If the first visible item shows more, for example 400 px against 150 px, the
     * clicked item is scrolled to the top.
     */
    @Override
    public void onItemClicked(int position, String type, String payload) {
        super.onItemClicked(position, type, payload);
        try {
            if (!CollectionUtils.isEmpty(masterList)) {
                if ("VIDEO".equals(type)) {
                    Object mItem = getAdapter().getItem(position);
                    int firstVisibleItemPosition = ((LinearLayoutManager) Objects.requireNonNull(mRecyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                    int firstCompletelyVisibleItemPositionVisibleSurfaceHeight = Utils.getVisibleVideoSurfaceHeight(firstVisibleItemPosition, mRecyclerView, getActivity());
                    int firstVisibleItemPositionVisibleSurfaceHeight = Utils.getVisibleVideoSurfaceHeight(position, mRecyclerView, getActivity());
                    if (firstCompletelyVisibleItemPositionVisibleSurfaceHeight > firstVisibleItemPositionVisibleSurfaceHeight) {
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent postInfoChangedEvent) {
        updatePost(postInfoChangedEvent);
    }

    /**
     * A null response only hides progress. Responses of the people-request type feed the carousel;
     * all others go to the base feed handling.
     */
    @Override
    public void onResponse(Object response, int method) {
        if (progressBarView != null)
            progressBarView.setVisibility(View.GONE);
        if (response == null) {
            return;
        }
        if (method == 627) {
            PeopleResponse peopleResponse = (PeopleResponse) response;
            if (peopleResponse == null || CollectionUtils.isEmpty(peopleResponse.getMembers())) {
                return;
            }
            // Paging state is stored before binding, so the next people request continues from the
            // returned batch id.
            eTag = peopleResponse.getEtag();
            nextBatchId = peopleResponse.getNextBatchId();
            bindData(peopleResponse);
        }
        else{
            super.onResponse(response, method);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment stays detached, because onHiddenChanged handles the rebind when it is
        // shown.
        if(!isHidden())
            unbindViews(false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // Only a visible fragment detaches here; a hidden one was already detached by
        // onHiddenChanged.
        if(!isHidden())
            unbindViews(true);
        super.onStop();
    }

    /**
     * Acts only while the suggestion layout is visible. The continue button stays visible while
     * the database still holds a followed member, so unfollowing the last one hides it.
     */
    @Override
    public void onUnFollowClicked(int position, String id) {
        if (continueTextView != null && mainLayout != null && mainLayout.getVisibility() == View.VISIBLE) {
            if (CollectionUtils.isEmpty(LabelsDatabase.getInstance().getFollowingList(LabelHelper.getCommunityTypeIdForEnum(CommunityTypeEnum.MEMBER)))) {
                continueTextView.setVisibility(View.GONE);
            } else {
                continueTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Logs a compose-start event with origin and type, then opens post-type selection with a
     * push-up transition; context must be an Activity for these casts.
     */
    @OnClick(R.id.questionFAB)
    public void postTypeRedirection() {
        Bundle bundle = new Bundle();
        bundle.putString("origin", "following");
        bundle.putString("type", "floating");
        AnalyticsHelper.getInstance().logEvent("trk_post_compose_start", bundle);
        Intent intent = new Intent(context, PostTypeSelectionActivity.class);
        intent.putExtra("type", true);
        intent.putExtra("origin_previous", getPageName());
        ((Activity) context).startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.new_pushup_in, R.anim.new_pushup_out);
    }

    @Override
    public void saveOfflineData(PostResponse postResponse) {
        // The whole PostResponse is stored as JSON for getOfflineData, and the first-time-request
        // flag is cleared.
        Gson mGson = new Gson();
        String jsonText = mGson.toJson(postResponse);
        CommunitySharedPref.getInstance().putLatestNewsOfflineData(jsonText);
        CountrySharedPreference.getInstance().setIsFirstTimeRequest(false);
    }

    @Override
    public void scrollStateIdleFunction(RecyclerView recyclerView) {
        // The base idle handling runs first, then an autoplay attempt for the settled position.
        super.scrollStateIdleFunction(recyclerView);
        autoPlayVideo(recyclerView);
    }

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return true;
    }

    /**
     * The adapter is created only once and attached only when the recycler has none, so repeated
     * bindFollowingFeed calls reuse it.
     */
    public void setupAdapter(IFragmentManager iFragmentManager) {

        if (mAdapter == null) {
            mAdapter = getAdapter(iFragmentManager);
        }
        if (mRecyclerView != null && mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public Object getQuestionPostHeader() {
        // A new carousel item each call, used as the header row of the feed.
        return new FollowingPeopleTopicsCarousel();
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public boolean isAdsEnabledOnPage() {
        return true;
    }

    @Override
    public int getPeopleAndTagsPosition() {
        return -1;
    }
}
