/*
 * A profile feed tab, built on the shared players feed fragment, that holds back video autoplay
 * until the tab is really the page on screen. When onBind runs while the tab is not visible, it
 * only sets isAwaitingForAutoPlay. onFragmentVisible then replays onBind over the holders that
 * ViewHolderObserver reports as active for this fragment. onStop and onResume bridge
 * backgrounding: isGoneToBackground keeps isVisiblePage set through a stop, so playback resumes
 * only for the tab that was showing. The fragment registers on the Otto bus in onCreateView and
 * unregisters when hidden or destroyed. While registered, it applies PostInfoChangedEvent updates
 * to its posts.
 */
package com.sylalix.mobile.profile.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.home.common.fragments.PlayersViewFragment;
import com.sylalix.mobile.home.views.main.adapters.MainFeedRecyclerViewAdapter;
import com.sylalix.mobile.home.views.main.viewholders.post.BasicCardViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.ViewHolderObserver;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.sylalix.mobile.video.FragmentPageChangeListener;
import com.squareup.otto.Subscribe;

import java.util.List;

public class ProfileDefaultTabFragment extends PlayersViewFragment implements FragmentPageChangeListener {

    /**
     * Bundle key for the member flag; loadArguments reads it, and true selects "large" cards in
     * getCardType.
     */
    public static final String IS_MEMBER = "is.member";

    /**
     * Bundle key for the member id that subclasses put into their feed request path.
     */
    public static final String MEMBER_ID = "member.id";

    private static final String TAG = ProfileDefaultTabFragment.class.getSimpleName();

    /**
     * True while this tab is the page in view and gates autoplay in onBind; it stays true across
     * onStop so onResume can restart playback.
     */
    private boolean isVisiblePage = false;

    /**
     * Set in onStop and cleared in onResume; while it is set, onFragmentInvisible leaves
     * isVisiblePage unchanged.
     */
    private boolean isGoneToBackground;

    /**
     * Cleared at the end of the first onFragmentVisible, so the first time the tab is shown it
     * skips unbindViews(false).
     */
    private boolean isVeryFirstTime = true;

    /**
     * Set when a holder was bound without being autoplayed, so the next onFragmentVisible knows to
     * pass the active holders through onBind again.
     */
    private boolean isAwaitingForAutoPlay;

    public String memberId;

    public boolean isMember;

    public static final String PAGE_NAME = "news_trending";

    /**
     * Empty on purpose: this tab adds no custom views to the feed.
     */
    @Override
    public void addCustomViews(int feedType, int idx) {

    }

    public static ProfileDefaultTabFragment newInstance() {
        return new ProfileDefaultTabFragment();
    }

    @Override
    public MainFeedRecyclerViewAdapter getAdapter() {
        // The first video feed item is not autoplayed by the adapter; playback starts through
        // onBind only once the tab is visible.
        MainFeedRecyclerViewAdapter adapter = super.getAdapter();
        adapter.setDoNotAutoPlayVeryFirstVideoFeed(true);
        return adapter;
    }

    @Override
    public String getAlternateFeedListUrl(String etag) {
        return null;
    }

    @Override
    public String getAlternateFeedSliderUrl(String etag) {
        return null;
    }

    @Override
    public String getCardType() {
        // Example: IS_MEMBER true gives "large"; false or absent (the Bundle default is false)
        // gives "small".
        return isMember ? "large" : "small";
    }

    public String getMemberId() {
        return memberId;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getHeaderFeedUrl(String pageNo) {
        return null;
    }

    @Override
    public void loadArguments() {
        // With no arguments, as after newInstance(), memberId stays null and isMember stays false.
        if (getArguments() != null) {
            memberId = getArguments().getString(MEMBER_ID);
            isMember = getArguments().getBoolean(IS_MEMBER);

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

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position) {
        // A card bound while visible autoplays at once and clears the flag. Any other case,
        // including a non-card holder bound while visible, leaves the flag set for
        // onFragmentVisible.
        if (isVisiblePage && holder instanceof BasicCardViewHolder) {
            ((BasicCardViewHolder) holder).autoPlayOnBind(false);
            isAwaitingForAutoPlay = false;
        } else {
            isAwaitingForAutoPlay = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cleared before the base setup so playback here follows the visibility callbacks and
        // onStop/onResume.
        controlPlayerOnResumePause = false;

        View view = inflater.inflate(R.layout.default_fragment, container, false);

        // Views must be bound before the calls below use fields such as scrolltotop; the recycler
        // view, the adapter and the first feed load then run in that order.
        ButterKnife.bind(this, view);
        clearBottomSpace();

        resetAtomicBooleans();
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        // Paired with unregister in onDestroyView or in onHiddenChanged(true).
        BusHandler.getInstance().getBus().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Otto throws when unregistering an object it does not hold, as after
        // onHiddenChanged(true); the catch only logs it.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS "+e);
        }
        super.onDestroyView();
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void onFragmentInvisible() {
        Log.i(TAG, "onPauseFragment()");
        // Views are unbound only if the tab was counted visible, so a second call is harmless.
        if (isVisiblePage){
            unbindViews(true);
        }
        // During a stop the tab stays marked visible, so onResume can call onFragmentVisible for
        // it.
        if (!isGoneToBackground)
            isVisiblePage = false;
    }

    @Override
    public void onFragmentVisible() {
        isVisiblePage = true;

        Log.i(TAG, "onResumeFragment()");
        // Example: three cards bound while the tab was off screen leave the flag set; on show,
        // each active holder goes back through onBind with its index 0, 1 or 2, now autoplaying
        // and clearing the flag.
        if (isAwaitingForAutoPlay){
            List<RecyclerView.ViewHolder> holderList = ViewHolderObserver.get().getActive(this);
            if(!CollectionUtils.isEmpty(holderList)){
                for (int i = 0; i < holderList.size(); i++) {
                    onBind(holderList.get(i), i);
                }
            }
        }else{
            // Nothing was waiting, so on any later showing the views are unbound with false.
            if (!isVeryFirstTime)
                unbindViews(false);
        }

        if (isVeryFirstTime)
            isVeryFirstTime = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        try {
            System.out.println("ProfileTabDebug : onHiddenChanged : " + this + " t/f " + hidden);
            // Hiding detaches from the bus; showing reattaches and logs an analytics event and a
            // screen view under getPageName(). A failure, such as a repeated register, is printed
            // and does not stop super.
            if (hidden){
                BusHandler.getInstance().getBus().unregister(this);
            }else{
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
    public void onPause() {
        System.out.println("ProfileTabDebug : onResume : " + this);
        super.onPause();
    }

    /**
     * Delivered by Otto only while registered.
     */
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }

    @Override
    public void onResume() {
        System.out.println("ProfileTabDebug : onResume : " + this);
        super.onResume();
        // Returning from background restarts playback only if the tab was the visible page when it
        // stopped.
        if (isGoneToBackground){
            if (isVisiblePage)
                onFragmentVisible();

            isGoneToBackground = false;
        }
    }

    @Override
    public void onStart() {
        System.out.println("ProfileTabDebug : onStart : " + this);
        super.onStart();
    }

    @Override
    public void onStop() {
        System.out.println("ProfileTabDebug : onStop : " + this);
        // Set before onFragmentInvisible runs so that it keeps isVisiblePage true.
        isGoneToBackground = true;

        if (isVisiblePage){
            onFragmentInvisible();
        }
        super.onStop();
    }

    @Override
    public boolean shouldLoadNextBatchOnPullToRefresh() {
        return false;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
