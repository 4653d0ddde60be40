/*
 * Shows the local TV feed as a two-column grid of cards under a collapsing header that has a
 * gradient and a remote header image. Loading comes from SimpleRecyclerViewActivity methods it
 * calls: setupAdapter, loadInitialMainFeed and loadNextBatch. This class supplies the feed URLs,
 * card type and page name, configures the grid in setRecyclerView, and in onCreate prepares the
 * views before asking for the first batch. Post changes arrive over the event bus between
 * registration in onCreate and unregistration in onDestroy, and are passed to updatePost.
 */
package com.sylalix.mobile.home.activities;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.customviews.GridSpacingItemDecoration;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.other.SimpleRecyclerViewActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class LocalTvActivity extends SimpleRecyclerViewActivity {

    public static final String PAGE_NAME ="local_tv";
    private static final String TAG = LocalTvActivity.class.getSimpleName();
    @BindView(R.id.appbar)
    AppBarLayout appBarLayoutView;

    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayoutView;

    @BindView(R.id.header)
    ImageView imageView;
    @BindView(R.id.bg_gradient)
    View bgGradient;
    @BindView(R.id.back_button)
    ImageButton backBtn;
    @BindView(R.id.profile_name)
    TextView titleView;


    @Override
    public boolean isAdsEnabledOnPage() {
        return false;
    }
    @Override
    public String getCardType() {
        return CardType.GRID.toString();
    }


    /**
     * Multiplies dp by the display density and rounds the result. At density 2.0, 4dp gives 8px;
     * at density 1.5 it gives 6px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }


    @Override
    public String getMainFeedUrl(String etag) {
        // Each call rebuilds the shared mainFeedUrl and mainFeedQParams fields, so the latest call
        // decides what they hold. The query carries the stored main-feed etag, the member id and
        // the page name.
        mainFeedQParams = new ArrayList<>();
        mainFeedUrl = "https://api.newsfeed.example/rest-2/restapi/stories/newsfeed/batch/";
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", PAGE_NAME));

        return Util.buildUrl(mainFeedUrl, etag, mainFeedQParams);
    }

    @Override
    public String getPullToRequestUrl(String etagOfMainFeed, String etagOfViralFeed) {
        // Builds the same query as the main feed plus ispulltorefresh=true, but the viral-feed
        // etag is the one handed to Util.buildUrl.
        mainFeedQParams = new ArrayList<>();
        mainFeedUrl = "https://api.newsfeed.example/rest-2/restapi/stories/newsfeed/batch/";
        mainFeedQParams.add(Util.getNameValuePair("etag", etagOfMainFeed));
        mainFeedQParams.add(Util.getNameValuePair("ispulltorefresh", "true"));
        mainFeedQParams.add(Util.getNameValuePair("userid", AppContext.getMemberId()));
        mainFeedQParams.add(Util.getNameValuePair("pagename", PAGE_NAME));


        return Util.buildUrl(mainFeedUrl, etagOfViralFeed, mainFeedQParams);
    }


    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onCreate() {
        // The theme is set before setContentView. A stored night mode of 0 selects the day theme,
        // and any other value selects the night theme.
        if(CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        }else
        {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_local_tv);
        ButterKnife.bind(this);
        GradientDrawable shape = new GradientDrawable();
        // GradientDrawable.setColors exists only from API 16, so on older devices the shape gets
        // no colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            shape.setColors(new int[]{
                    getResources().getColor(R.color.start_color),
                    getResources().getColor(R.color.end_color)
            });
        }
        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shape.setShape(GradientDrawable.RECTANGLE);

        bgGradient.setBackgroundDrawable(shape);

        // The header image is requested only while Glide can use this context. The same
        // placeholder shows during loading and on failure.
        if (Utils.isValidContextForGlide(this)) {
            Glide.with(this).load(Util.getLocalTvImage()).placeholder(R.drawable.placeholder_community_cards).error(R.drawable.placeholder_community_cards).into(imageView);
        }
        backBtn.setOnClickListener(this);
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        // Otto delivers events only to registered objects, so post changes posted before this line
        // are not received.
        BusHandler.getInstance().getBus().register(this);
        Utils.setStatusBarColor(getResources().getColor(R.color.end_color),getWindow());
    }

    @Override
    public void onDestroy() {
        // Otto throws if this object was never registered. That exception is ignored so that
        // super.onDestroy still runs.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        }catch (Exception e)
        {

        }
        super.onDestroy();
    }

    @Override
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent postInfoChangedEvent) {
        updatePost(postInfoChangedEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view every time the screen returns to the foreground, not only when it is
        // created.
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME,null);
    }
    @Override
    public void setRecyclerView() {
        super.setRecyclerView();
        // Two columns with 4dp spacing, converted to pixels through dpToPx.
        layoutManager =  new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(4), true));
        noPostsData.setText(getNoPostText());
        noPostsData.setVisibility(View.GONE);
        verticleSwipeRefreshLayout.setOnRefreshListener(this);
        TypefaceUtils.setFontRegular(scrolltotop, this, AppContext.getInstance().getLanguageId());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The adapter is told about every scroll state change. Reaching idle is when the
                // scroll-to-top control is rechecked.
                mAdapter.setScrollState(newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    displayScrollToTop(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls ask for the next batch, and they ask on every scroll
                // callback, so loadNextBatch is called repeatedly during one fling.
                if (dy > 0) {
                    loadNextBatch();
                }
            }
        });
        // Turning off change animations stops items from cross-fading when a post is refreshed in
        // place. The cast assumes the animator is a SimpleItemAnimator, which the default one is.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
