/*
 * Builds the discover screen as a list of header items shown in an inherited recycler view.
 * onCreateView binds the views, appends six carousel and slider items to the shared masterList in
 * a fixed order, may insert a daily dose header, wires the search field, and only then sets up the
 * recycler and adapter. The fragment is registered on the event bus while visible, and follow,
 * unfollow and post change events are passed to inherited update methods.
 */
package com.sylalix.mobile.home.navigation.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.headers.DiscoverTrendingCategoriesCarousel;
import com.sylalix.mobile.headers.DiscoverTrendingPeopleCarousel;
import com.sylalix.mobile.headers.DiscoverTrendingTopicsCarousel;
import com.sylalix.mobile.headers.DiscoverTrendingVideosCarousel;
import com.sylalix.mobile.headers.SpaceSlider;
import com.sylalix.mobile.home.common.fragments.DefaultDiscoverRecyclerViewFragment;
import com.sylalix.mobile.home.dailydose.data.DailyDoseRequestHandler;
import com.sylalix.mobile.home.dailydose.domain.DailyDoseHeader;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.FollowEventChanged;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.messaging.event.UnFollowEventChanged;
import com.sylalix.mobile.space.industry.viewholders.SpaceProductCarouselViewHolder;
import com.sylalix.mobile.space.search.activities.SpaceAutoCompleteSearchActivity;
import com.sylalix.mobile.utils.Util;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends DefaultDiscoverRecyclerViewFragment{
    @BindView(R.id.appbar)
    public AppBarLayout appBarLayoutView;
    @BindView(R.id.search_news)
    public EditText searchNews;
    @BindView(R.id.back_button)
    ImageView searchBack;
    @BindView(R.id.mic_icon)
    ImageView micIcon;
    public  static final String PAGE_NAME ="discover";
    private static final String TAG = DiscoverFragment.class.getSimpleName();

    /**
     * The language id is stored under the "extra.lang.id" argument key.
     */
    public static Fragment newInstance(String langId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra.lang.id", langId);
        Fragment frag = new DiscoverFragment();
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Inserts a daily dose header only when this page supports it, the feature is enabled and the
     * computed position is usable. If doses are already loaded, it inserts at once; otherwise it
     * waits for the loaded list.
     */
    protected void addDailyDoseViewIfEligible(List<Object> masterList) {
        if (!DailyDoseRequestHandler.INSTANCE.isPageSupportsDailyDose(PAGE_NAME)) {
            return;
        }
        if (!Util.isDailyDoseEnabled()) {
            return;
        }
        int position = getDailyDosePosition();
        // The upper bound is inclusive because List.add accepts an index equal to the size, which
        // appends. An empty list gives position -1, which is rejected here.
        if (position < 0 || position > masterList.size()) {
            return;
        }
        if (DailyDoseRequestHandler.INSTANCE.getDailyDoseList().size() > 0) {
            masterList.add(position, new DailyDoseHeader());
        } else {
            // Daily doses not loaded yet; insert the header once they arrive
            FragmentActivity activity = getActivity();
            if (activity != null && isAdded()) {
                // The observer is owned by the activity rather than the view, so onDestroyView has
                // to remove it. The position is the one captured before the wait.
                DailyDoseRequestHandler.INSTANCE.getDailyDoses().observe(activity, dailyDoses -> {
                    if (dailyDoses.size() > 0) {
                        masterList.add(position, new DailyDoseHeader());
                        // The adapter already exists when this late insertion happens, so it must
                        // be told about the new row.
                        getAdapter().notifyItemInserted(position);
                    }
                });
            }
        }
    }

    /**
     * Clamps the configured position to the last index of masterList. For example, with 6 items a
     * configured 9 becomes 5, and a configured 3 stays 3.
     */
    public int getDailyDosePosition() {
        int position = Util.getDailyDosePosition();
        if (masterList.size() <= position) {
            position =  masterList.size() -1;
        }
        return position;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }



    @Subscribe
    public void isFollowChangeEvent(FollowEventChanged event) {
        updateFollowStatus(event);
    }

    @Subscribe
    public void isUnFollowChangeEvent(UnFollowEventChanged event) {
        updateUnfollow(event);
    }
    /**
     * Logs a discover event and a screen view under the page name.
     */
    @Override
    public void onCreate() {
        AnalyticsHelper.getInstance().logEvent("trk_discover",null);
        AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.discover_fragment, container, false);
        ButterKnife.bind(this, view);
        if (masterList == null)
            masterList = new ArrayList<>();
        // These six items set the order of the feed, and the daily dose position counts against
        // them.
        masterList.add(new SpaceSlider());
        masterList.add(new DiscoverTrendingCategoriesCarousel());
        masterList.add(new SpaceProductCarouselViewHolder());
        masterList.add(new DiscoverTrendingPeopleCarousel());
        masterList.add(new DiscoverTrendingVideosCarousel());
        masterList.add(new DiscoverTrendingTopicsCarousel());

        // Runs after the six items are added, so the position clamp sees the full list.
        addDailyDoseViewIfEligible(masterList);

        searchNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsHelper.getInstance().logEvent("trk_discover_search", null);
                redirectToDiscoverActivity();
            }
        });

        // The list is filled before setupAdapter runs.
        resetAtomicBooleans();
        setRecyclerView();
        setupAdapter();

        // Registration lets the @Subscribe methods receive events. onHiddenChanged drops it and
        // restores it as visibility changes.
        BusHandler.getInstance().getBus().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every observer that the activity owns on the daily dose data, including the one
        // added in addDailyDoseViewIfEligible.
        DailyDoseRequestHandler.INSTANCE.getDailyDoses().removeObservers(requireActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Bus or analytics exceptions are printed and swallowed, so a hide or show never fails.
        try {
            if(hidden) {
                BusHandler.getInstance().getBus().unregister(this);
            }
            else{
                BusHandler.getInstance().getBus().register(this);
                // Each time the screen becomes visible again, it logs a page event and a screen
                // view.
                AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName(getPageName()), null);
                AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }


    public void redirectToDiscoverActivity() {
        Intent intent = new Intent(getActivity(), SpaceAutoCompleteSearchActivity.class);
        // The page name is sent under both the source and origin keys.
        intent.putExtra("source.page", getPageName());
        intent.putExtra("origin_previous", getPageName());
        startActivity(intent);
    }


    /**
     * Empty body, so calls to this hook have no effect on this screen.
     */
    @Override
    public void displayScrollToTop(RecyclerView newsArticleRecyclerAdapter) {

    }

}
