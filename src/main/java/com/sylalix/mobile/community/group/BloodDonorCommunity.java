/*
 * Shows blood donors near the user's community location under a collapsing header, with a row of
 * blood-group filter buttons above the list. onCreate resolves the group, then fetchCommunityData
 * either uses the saved community location or posts the device location to the server.
 * updateBaseUrlData stores latitude, longitude and radius and calls latestNewsReload, which
 * empties the list and asks latestCommunityFeed for batch zero. Later pages (type 11 first page,
 * 12 next page) and pull-to-refresh (type 17) come back through onResponse, which fills
 * communityPostData, the list shared with CommunityBloodGroupAdapter. Choosing blood groups stores
 * their ids in bloodGroupsIds and reloads from batch zero with them as a filter.
 */
package com.sylalix.mobile.community.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cache.ViewPagerDataSet;
import com.sylalix.mobile.community.model.BloodDonor;
import com.sylalix.mobile.community.model.Community;
import com.sylalix.mobile.community.model.CommunityIssuesLabelInfo;
import com.sylalix.mobile.community.model.CommunityIssuesList;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.MembersResponse;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.customviews.ItemOffsetDecoration;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.location.LocationResults;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.myfeeds.PreferenceHanlder;
import com.sylalix.mobile.other.BloodGroupDetailsActivity;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * One instance serves as the listener for its own feed requests, for the label request, for the
 * adapter's row and blood-group button callbacks and for the filter selections; getInterface hands
 * this same object to the adapter.
 */
public class BloodDonorCommunity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener,
        ResponseHandler.ResponseHandlerListener, OnNewsItemClickListener,
        PreferenceHanlder.PreferenceListner, CommunityBloodFliterAdapter.FetchSelectedBloodGroups,
        CommunityBloodGroupAdapter.BloodGroupListener {
    private static final String SCREEN_NAME = BloodDonorCommunity.class.getSimpleName();
    private CommunityBloodGroupAdapter mAdapter = null;
    private AppContext appContext;
    private Context mContext;
    private LinearLayoutManager layoutManager;
    /**
     * Backing list passed to every CommunityBloodGroupAdapter built here; it is changed in place
     * (clear, addAll, remove, set) and mAdapter is then notified, so it stays the same list object
     * once an adapter holds it.
     */
    private List<Object> communityPostData;
    /**
     * Full URLs already sent for the current load; latestNewsReload and a type 17 refresh clear
     * it.
     */
    private Set<String> latestUrls;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.scrolltotop)
    public Button scrolltotop;
    @BindView(R.id.child_progressbar)
    public ProgressBar progressbar;
    @BindView(R.id.no_data_title)
    public TextView noDataCardTitle;
    @BindView(R.id.progressBarBottom)
    public View bottomProgressBar;
    @BindView(R.id.home_pocket_offline)
    public LinearLayout offlinelayout;
    @BindView(R.id.back_btn)
    public ImageButton backButton;
    @BindView(R.id.expanded_textview)
    public TextView expandedTextView;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    private String communityId;
    public boolean show;
    /**
     * scrollingUpCount, mFirstVisibleItem and mCurrentVisibleItem hold showStartButton's state
     * between scroll events; the last two always end up equal to the last position seen.
     */
    private int scrollingUpCount;
    private int mFirstVisibleItem;
    private int mCurrentVisibleItem;
    private String baseURL;
    private String latestBatchId = "0";
    /**
     * Set from each feed response and appended to the base URL for the next page; a null value
     * stops onScrolled from paging.
     */
    private String nextBatchId = "0";
    /**
     * etag is sent with every feed request and replaced by each response; etagAtFirst keeps the
     * etag of the last first page or refresh, and pull-to-refresh sends that value.
     */
    private String etag = "0";
    private String etagAtFirst = "0";
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
    private boolean locationSpecifiedGenre;
    private CommunityLocation currentCommunityLocation;
    public static final String PAGE_NAME = "donors";
    private Community genreModel;
    private String sourcePage;
    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;
    @BindView(R.id.collapse_toolbar)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.banner)
    public ImageView banner;
    @BindView(R.id.bg_gradient)
    View bgGradient;
    @BindView(R.id.header_textview)
    public TextView headerTextView;
    private String communityTypeId;
    private String latitude;
    private String longitude;
    private String locationName;
    /**
     * Set to true by updateBaseUrlData; when true the feed URLs carry latitude, longitude and
     * radius.
     */
    private boolean enable_locationCoordinates_onApi;
    private String latitudeResponse;
    private String longitudeResponse;
    private String radius;
    private CommunityLocation applicationCommunityLocation;
    private int dateFilter;
    /**
     * allItems holds the blood group labels from LabelCache or the type 53 response; filteredItems
     * is a copy of it handed to the adapter through setTopics.
     */
    private List<CommunityIssuesLabelInfo> allItems;
    private List<CommunityIssuesLabelInfo> filteredItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView so the inflated views use it; a night-mode
        // value of 0 picks the day theme and any other value the night theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0){
            setTheme(R.style.AppMainTheme);
        }else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_community_bloodgroup_detailed);
        // Fills every @BindView field; no view field is used before this line.
        ButterKnife.bind(this);
        mContext = this;

        if (getIntent() == null) {
            return;
        }

        // The group arrives either whole as a parcelable under "selected.group" or only as an id
        // under "selected.group.id", the two keys IntentBuilder writes.
        genreModel = getIntent().getParcelableExtra("selected.group");
        sourcePage = getIntent().getStringExtra("source.page");

        // Fallback lookup: a linear scan of the stored group list, where the first group whose id
        // equals the extra exactly wins.
        if (genreModel == null) {
            String groupId = getIntent().getStringExtra("selected.group.id");
            if (TextUtils.isEmpty(groupId) == false) {
                List<Community> communityArrayList = LabelsDatabase.getInstance().getCommunityGroupList();
                for (Community community : communityArrayList) {
                    if (community.getId().equals(groupId)) {
                        genreModel = community;
                        break;
                    }
                }
            }
        }

        // updateHeader and the no-data title read genreModel, so the screen closes when no group
        // could be found.
        if (genreModel == null) {
            finish();
            return;
        }

        appContext = AppContext.getInstance();
        // Read once here; fetchCommunityData chooses between the saved location and a server
        // lookup based on whether this is null.
        applicationCommunityLocation = UserSharedPref.getInstance().getCommunityLocation();

        // Both collections exist before fetchCommunityData and bloodGroupData run, because those
        // calls hand the list to the adapter and record URLs.
        communityPostData = new ArrayList<>();
        latestUrls = new HashSet<>();
        noDataCardTitle.setVisibility(View.GONE);
        TypefaceUtils.setFontRegular(scrolltotop, this, AppContext.getInstance().getLanguageId());

        mRecyclerView.addItemDecoration(new ItemOffsetDecoration(3));
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only checked when rows exist, since findFirstVisibleItemPosition returns
                // RecyclerView.NO_POSITION (-1) for an empty list.
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    showStartButton(layoutManager.findFirstVisibleItemPosition());
                }

                // When a scroll settles with row 0 fully visible, the app bar is expanded again so
                // the header comes back into view.
                int first = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && first == 0) {
                    appBarLayout.setExpanded(true, true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // load the next page when close to the end of the list
                if (layoutManager.getItemCount() - 5 <= layoutManager.findLastVisibleItemPosition()
                        && nextBatchId != null && mAdapter.getItemCount() > 1) {
                    // With 20 rows and the last visible at position 15, 20 - 5 = 15 <= 15, so the
                    // next batch is requested. This fires on every scroll delta near the end;
                    // latestCommunityFeed drops URLs it has already sent, so the page goes out
                    // once.
                    latestCommunityFeed(baseURL, nextBatchId, enable_locationCoordinates_onApi, true, bloodGroupsIds);
                }
            }
        });

        // stop blinking of the recyclerview
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Keeps the app bar fully opaque at every collapse offset.
                appBarLayout.setAlpha(1.0f);
            }
        });

        scrolltotop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the top and hides the button; showStartButton shows it again
                // after the user scrolls back up far enough.
                mRecyclerView.getLayoutManager().scrollToPosition(0);
                v.setVisibility(View.GONE);
            }
        });
        // A pull calls onRefresh, which asks for batch zero with etagAtFirst.
        swipe_refresh_layout.setOnRefreshListener(this);

        // Stuff to do for first request
        fetchCommunityData();

        // show blood groups
        bloodGroupData();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // genreModel is known to be non-null by now, which updateHeader relies on.
        updateHeader();
        // Registration lets onPostInfoChanged receive PostInfoChangedEvent; onDestroy unregisters
        // it.
        BusHandler.getInstance().getBus().register(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The app language becomes the default Locale and an override configuration before the
        // base context is attached, because applyOverrideConfiguration must run before resources
        // are first used; the configuration is taken from the application context with only the
        // locale swapped.
        String langs = Util.getLocalizationString();
        Locale locale = new Locale(langs);
        Locale.setDefault(locale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(locale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(newBase);
    }

    /**
     * Builds a fresh adapter over the shared list. This instance's toString is passed as the
     * screen tag, the same value onPostInfoChanged and onResume compare against.
     */
    private void setAdapter() {
        if (communityPostData == null) {
            communityPostData = new ArrayList<>();
        }

        mAdapter = new CommunityBloodGroupAdapter(this,
                communityPostData, "community-tab", BloodDonorCommunity.this.toString(),getInterface(),
                latitude, longitude);
        mAdapter.setNewsItemClickListener(this);
        mAdapter.setBloodGroupButtonClickListener(this);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void hidePost(int position) {
        // Drops the row from the shared list and redraws the whole list instead of a single
        // removal.
        removeDataFromAdapter(position);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClicked(int position, String item, String viewtype) {
    }

    /**
     * Tracks scroll direction by comparing the new first visible position with the last one.
     * Example: from 12 up to 10, the count becomes 1 and 10 > 8, so the button shows; then back
     * down to 11, the count falls to 0 and the button hides. Any position of 4 or less hides it
     * whatever the direction.
     */
    private void showStartButton(int firstVisibleItem) {
        if (mFirstVisibleItem != firstVisibleItem) {
            if (firstVisibleItem < mCurrentVisibleItem) {
                scrollingUpCount++;
                if (firstVisibleItem > 8 && scrollingUpCount > 0) {
                    scrolltotop.setVisibility(View.VISIBLE);
                }
            } else {
                // The count is floored at zero so a long downward scroll does not leave a debt
                // that later upward scrolls must pay off.
                scrollingUpCount--;
                if (scrollingUpCount <= 0) {
                    scrollingUpCount = 0;
                }
                scrolltotop.setVisibility(View.GONE);
            }
            mFirstVisibleItem = firstVisibleItem;
            mCurrentVisibleItem = mFirstVisibleItem;
        }
        if (firstVisibleItem <= 4) {
            scrolltotop.setVisibility(View.GONE);

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!TextUtils.isEmpty(expandedTextView.getText())) {
            String screenName = "community-group" + "-" + expandedTextView.getText().toString();
        }
        // Every resume logs a screen view under PAGE_NAME.
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
        // ViewPagerDataSet carries batch ids back from another screen; they are taken only when it
        // was tagged with this instance's toString. The tag and all stored fields are then
        // cleared.
        if (BloodDonorCommunity.this.toString().equals(ViewPagerDataSet.getInstance().getClassInstance())) {
            latestBatchId = ViewPagerDataSet.getInstance().getLatestBatchId();
            nextBatchId = ViewPagerDataSet.getInstance().getNextBatchId();
            ViewPagerDataSet.getInstance().setClassInstance(null);
            ViewPagerDataSet.getInstance().setUrlHelper(null);
            ViewPagerDataSet.getInstance().setLatestBatchId(null);
            ViewPagerDataSet.getInstance().setNextBatchId(null);
            ViewPagerDataSet.getInstance().setBuckets(null);

        }

    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public void onDestroy() {
        // Unregistering and removing scroll listeners stop further bus events and paging calls
        // once the activity is gone; any exception is only logged so super.onDestroy still runs.
        try {
            BusHandler.getInstance().getBus().unregister(this);
            if (mRecyclerView != null) {
                mRecyclerView.clearOnScrollListeners();
            }
            if (mAdapter != null) {
                mAdapter.destroy();
                mAdapter = null;
            }
        } catch (Exception e) {
            Timber.e(e, "Exception destroying the adapter");
        }
        super.onDestroy();
    }

    private void notifyAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts a load from scratch: forgets sent URLs, resets etag to "0", empties the list and
     * redraws it before the request. When offline it shows the offline layout and sends nothing.
     */
    private void latestNewsReload(String newsUrl, String batchId, boolean isLocationEnabled) {
        latestUrls.clear();
        if (latestBatchId == null) {
            latestBatchId = "0";
        }
        etag = "0";
        String latestBatchId = batchId == null ? "0" : batchId;

        resetDataToAdapter();
        notifyAdapter();


        if (!Util.isConnectedToNetwork(this)) {
            offlinelayout.setVisibility(View.VISIBLE);
        } else {
            latestCommunityFeed(newsUrl, latestBatchId, isLocationEnabled, false, bloodGroupsIds);
        }
    }

    /**
     * Builds and sends one feed request. Type 11 marks a first page and type 12 a next page;
     * onResponse branches on that type.
     */
    private void latestCommunityFeed(String newsUrl, String batchId, boolean isLocationEnabled,
                                     boolean isPaging, String bloodGroupIds) {

        ResponseHandler responseHandler = new ResponseHandler(this);

        if (TextUtils.isEmpty(newsUrl)) {
            return;
        }
        // updateBaseUrlData builds a URL containing "vposts", so this swap sends the request to
        // the "blooddonors" path instead, e.g. ".../vposts/nearby/batch/" becomes
        // ".../blooddonors/nearby/batch/".
        newsUrl = newsUrl.replace("vposts", "blooddonors");
        
        // A first page always starts at batch "0", whatever batch id was passed in.
        if (!isPaging) {
            batchId = "0";
        }
        // Coordinates are added only when both latitude and longitude are non-empty. A radius of
        // "10" adds "&radius=10"; an empty radius or "0" adds nothing. Example result:
        // "...batch/0?userid=U&latitude=A&longitude=B&<params>&etag=0&radius=10".
        if (isLocationEnabled) {
	        if (TextUtils.isEmpty(latitude) == false && TextUtils.isEmpty(longitude) == false) {
                newsUrl = newsUrl + batchId + "?" + "userid=" + AppContext.getCurrentUserId() + "&latitude=" + latitude + "&longitude=" + longitude + "&" + getApiParams()+"&"+"etag="+etag;
            } else {
                newsUrl = newsUrl + batchId + "?" + "userid=" + AppContext.getCurrentUserId() + "&" + getApiParams()+"&"+"etag="+etag;
            }

            if (!TextUtils.isEmpty(radius)) {
                if (!radius.equals("0")) {
                    newsUrl = newsUrl + "&" + "radius=" + radius;
                }
            }
        } else {
            newsUrl = newsUrl + batchId + "?" + "userid=" + AppContext.getCurrentUserId() + "&" + getApiParams()+"&"+"etag="+etag;

        }
            // The blood group filter goes last in both branches; null or empty ids mean no filter.
            if (!TextUtils.isEmpty(bloodGroupIds)) {
                newsUrl = newsUrl + "&" + "bloodgroup=" + bloodGroupIds;

            }

        // The response body is parsed as MembersResponse before it reaches onResponse.
        responseHandler.setClazz(MembersResponse.class);

        responseHandler.setListener(this);

        // 11: first page, 12: next page
        responseHandler.setType(!isPaging ? 11 : 12);
        responseHandler.setFindStats(true);
        // The set of requested URLs keeps onScrolled, which fires many times near the end, from
        // sending the same page twice. A URL is added here before the network and batch checks
        // below; it is removed again when offline so that it can be requested later. Reloads and
        // pull-to-refresh clear the set so their URLs can be requested again.
        if (latestUrls.add(newsUrl)) {


            // The URL is recorded before this check, so removing it here lets the same page be
            // asked for again once the network is back.
            if (!Util.isConnectedToNetwork(BloodDonorCommunity.this)) {
                latestUrls.remove(newsUrl);
                Util.displayNoNetworkToast(BloodDonorCommunity.this);
                return;
            }


            // A batch id that is null, blank or the text "null" (any case, spaces trimmed) ends
            // paging. The URL stays in latestUrls, so it is not tried again until the set is
            // cleared.
            if (batchId == null || batchId.trim().isEmpty() || batchId.trim().toLowerCase().equals("null")) {
                return;
            }

            Timber.d(newsUrl);
            if (TextUtils.isEmpty(newsUrl) == false) {
                responseHandler.makeRequest(newsUrl);
            }

            // Paging shows the bottom progress bar; a first page shows the centre progress bar.
            if (isPaging) {
                showBottomProgressBar();
            } else {
                if (progressbar != null) {
                    progressbar.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Only appends to the list; the caller chooses which adapter notification to send.
     */
    public void addDataToAdapter(List<BloodDonor> postArrayList) {
        if (postArrayList != null && postArrayList.size() > 0) {
            communityPostData.addAll(postArrayList);
        }
    }

    public void resetDataToAdapter() {
        if (communityPostData != null) {
            communityPostData.clear();
        }

    }

    /**
     * Removes by index, so a position outside the list throws IndexOutOfBoundsException.
     */
    public void removeDataFromAdapter(int position) {
        communityPostData.remove(position);
    }

    private void showBottomProgressBar() {
        bottomProgressBar.setVisibility(View.VISIBLE);
    }

    private void dismissBottomProgressBar() {
        bottomProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object res, int reqType) {
        // A null result only hides both progress indicators and returns.
        if (res == null) {
            if (progressbar != null) {
                progressbar.setVisibility(View.GONE);
            }
            dismissBottomProgressBar();
            return;
        }

        // 53: blood group labels
	    if (reqType == 53) {
		    CommunityIssuesList issuesList = (CommunityIssuesList) res;
		    // An empty label list returns at once and leaves the topics the adapter already has.
		    if (issuesList == null || issuesList.getLabels() == null || issuesList.getLabels().size() == 0) {
			    return;
		    }
		    // The adapter may not exist yet when labels arrive, so it is created here the same way
		    // as in bloodGroupData and setAdapter. After this block execution goes on:
		    // responseBean stays null and the type matches none of the feed branches.
		    allItems = issuesList.getLabels();
		    filteredItems = new ArrayList<CommunityIssuesLabelInfo>(allItems);
		    if ( mAdapter != null) {
			    mAdapter.setTopics(filteredItems,latitude,longitude);
			    mAdapter.notifyDataSetChanged();
		    } else {
			    mAdapter = new CommunityBloodGroupAdapter(this,
					    communityPostData, "community-tab", BloodDonorCommunity.this.toString(),
					    getInterface(),latitude,longitude);
			    mAdapter.setNewsItemClickListener(this);
			    mAdapter.setBloodGroupButtonClickListener(this);
			    mRecyclerView.setAdapter(mAdapter);
			    mAdapter.setTopics(filteredItems,latitude,longitude);
			    mAdapter.notifyDataSetChanged();
		    }
	    }


        // The pull-to-refresh spinner is stopped for every non-null response, labels included.
        if (swipe_refresh_layout != null) {
            swipe_refresh_layout.setRefreshing(false);
        }



        MembersResponse responseBean = null;
        // Responses of other types, such as the label list, leave responseBean null.
        if (res instanceof MembersResponse) {
            responseBean = (MembersResponse) res;
        }


        // 11: first page, 12: next page, 17: pull to refresh
        if (reqType == 11 || reqType == 12 || reqType == 17) {
            if (progressbar != null) {
                progressbar.setVisibility(View.GONE);
            }
            List<BloodDonor> postBeanList = new ArrayList<>();
            if (responseBean != null) {
                // nextBatchId and etag are replaced by every feed response, pages included.
                nextBatchId = responseBean.getNextBatchId();
                etag = responseBean.getEtag();
                postBeanList = responseBean.getPosts();
            }

            if (responseBean != null) {
                offlinelayout.setVisibility(View.GONE);
                // A first page records its etag as etagAtFirst, which the next pull-to-refresh
                // sends.
                if (reqType == 11) {
                    etagAtFirst = etag;
                }
                // An empty first page clears the list and shows the no-data title; it returns
                // early only while progressbar is bound.
                if (reqType == 11 && (postBeanList == null || postBeanList.isEmpty() ||
                        postBeanList.size() <= 0)) {
                    resetDataToAdapter();
                    noDataCardTitle.setVisibility(View.VISIBLE);
                    if (progressbar != null) {
                        progressbar.setVisibility(View.GONE);
                        return;
                    }
                }
                // Coordinates are given to the adapter only while it has no latitude of its own.
                if (mAdapter != null && TextUtils.isEmpty(mAdapter.getCommunityLatitude())) {
                    mAdapter.setCommunityLatitude(latitude);
                    mAdapter.setCommunityLongitude(longitude);
                }

                // A first page with rows replaces the list, creating the adapter if it does not
                // exist yet.
                if (reqType == 11 && postBeanList != null && !postBeanList.isEmpty()) {
                    resetDataToAdapter();

                    noDataCardTitle.setVisibility(View.GONE);
                    addDataToAdapter(postBeanList);
                    if (mAdapter != null) {

                        mAdapter.notifyDataSetChanged();
                    } else {
                        setAdapter();
                    }
                }
                // Appends a page and notifies only the new range. Example: 20 rows before and 10
                // arriving gives notifyItemRangeInserted(20, 10). If the notification throws, the
                // whole list is redrawn instead.
                if (reqType == 12 && mAdapter != null && postBeanList != null && !postBeanList.isEmpty()
                        && postBeanList.size() > 0) {
                    int recyclerViewAdapterSizeBeforeNewData;
                    if (layoutManager != null) {
                        recyclerViewAdapterSizeBeforeNewData = layoutManager.getItemCount();
                    } else {
                        recyclerViewAdapterSizeBeforeNewData = 0;
                    }
                    addDataToAdapter(postBeanList);
                    try {
                        mAdapter.notifyItemRangeInserted(recyclerViewAdapterSizeBeforeNewData, communityPostData.size()
                                - recyclerViewAdapterSizeBeforeNewData);
                    } catch (Exception e) {
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            setAdapter();
                        }
                    }
                }
                // A refresh with rows replaces the list, takes the new etagAtFirst, and clears
                // latestUrls so paging URLs can be sent again.
                if (reqType == 17 && mAdapter != null && postBeanList != null && !postBeanList.isEmpty()) {
                    noDataCardTitle.setVisibility(View.GONE);
                    if (responseBean != null)
                        etagAtFirst = responseBean.getEtag();
                    if (postBeanList.size() > 0) {
                        resetDataToAdapter();
                        latestUrls.clear();
                        addDataToAdapter(postBeanList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        setAdapter();
                    }
                } else if (communityPostData != null && communityPostData.size() == 0) {
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        setAdapter();
                    }
                    noDataCardTitle.setVisibility(View.VISIBLE);
                }
            }
        }
        // Reached by every path that did not return early, so the bottom bar hides once a page has
        // been handled.
        dismissBottomProgressBar();
    }

    @Override
    public void onRefresh() {
        // The refresh sends the etag of the last first page or refresh, not the etag of the latest
        // page.
        latestPullToRequest(etagAtFirst);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    @Override
    public void onErrorResponse(VolleyError error, int reqType) {
        if (swipe_refresh_layout != null) {
            swipe_refresh_layout.setRefreshing(false);
        }
        if (progressbar != null && reqType == 11) {
            progressbar.setVisibility(View.GONE);
        }

        if (communityPostData.size() <= 0 && reqType == 11) {
            noDataCardTitle.setVisibility(View.VISIBLE);
        }
        dismissBottomProgressBar();
    }

    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        if (BloodDonorCommunity.this.toString().equals(event.getScreenLocation())) {
            int position = event.getPosition();
            if (communityPostData != null && position < communityPostData.size() &&
                    communityPostData.get(position) != null) {
                if (communityPostData.get(position) instanceof CommunityPost) {
                    if (((CommunityPost) communityPostData.get(position)).getPostId().equalsIgnoreCase(event.
                            getCommunityPost().getPostId())) {
                        CommunityPost bean = (CommunityPost) communityPostData.get(position);
                        event.getCommunityPost().setImageUrlLarge(bean.getImageUrlLarge());
                        event.getCommunityPost().setImageUrlMedium(bean.getImageUrlMedium());
                        event.getCommunityPost().setImageUrlSmall(bean.getImageUrlSmall());
                        communityPostData.set(position, event.getCommunityPost());
                        if (mAdapter != null) {
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                }
            }
        }
    }

    /**
     * With no base URL yet, the location bootstrap runs again instead of a refresh.
     */
    private void latestPullToRequest(String etagValue) {

        if (TextUtils.isEmpty(baseURL)) {
            // Still if URL is empty we need to call the bootstrapped flow
            fetchCommunityData();
            return;
        }

        // The spinner is stopped before the request is sent, so the refresh does not keep it
        // showing while waiting.
        if (swipe_refresh_layout != null) {
            swipe_refresh_layout.setRefreshing(false);
        }

        String localTs = "&localts=" + format.format(new Date());

        ResponseHandler responseHandler = new ResponseHandler(this);

        if (TextUtils.isEmpty(baseURL)) {
            return;
        }
        // This rewrites the baseURL field itself, so later calls to latestCommunityFeed find no
        // "vposts" left to replace.
        baseURL = baseURL.replace("vposts", "blooddonors");
        String pullUrl;
        // Same URL as a first page (batch "0", coordinates only when both are present, radius
        // unless empty or "0", blood group filter), but with the given etag.
        if (enable_locationCoordinates_onApi) {
            if (TextUtils.isEmpty(latitude) == false && TextUtils.isEmpty(longitude) == false) {
                pullUrl = baseURL + "0" + "?" + "userid=" + AppContext.getCurrentUserId() + "&latitude=" + latitude + "&longitude=" + longitude + "&" + getApiParams() + "&etag=" + etagValue;
            } else {
                pullUrl = baseURL + "0" + "?" + "userid=" + AppContext.getCurrentUserId() + "&" + getApiParams() + "&etag=" + etagValue;
            }
            if (!TextUtils.isEmpty(radius)) {
                if (!radius.equals("0")) {
                    pullUrl = pullUrl + "&" + "radius=" + radius;
                }
            }
        } else {
            pullUrl = baseURL + "0" + "?" + "userid=" + AppContext.getCurrentUserId() + "&" + getApiParams() + "&etag=" + etagValue;

        }
        if (TextUtils.isEmpty(bloodGroupsIds) == false) {
                pullUrl = pullUrl  + "&bloodgroup=" + bloodGroupsIds;

        }
        responseHandler.setClazz(MembersResponse.class);
        responseHandler.setListener(this);
        // Type 17 sends the response to the refresh branch of onResponse.
        responseHandler.setType(17);
        responseHandler.setFindStats(true);


        // Offline, only a toast is shown and no request is made.
        if (Util.isConnectedToNetwork(BloodDonorCommunity.this)) {
            responseHandler.makeRequest(pullUrl);
            Timber.d("apirequestonPull %s", pullUrl);
        } else {
            if (swipe_refresh_layout != null) {
                swipe_refresh_layout.setRefreshing(false);
            }

            Util.displayNoNetworkToast(BloodDonorCommunity.this);
        }
    }

    /**
     * Looks up coordinates for a location id and type with a GET request. A parsed result goes
     * back into updateBaseUrlData, which sets the coordinates and reloads the feed; errors are
     * only logged.
     */
    private void fireAPI(String type, String id) {
        String circleUrl = Util.appendApiKey("https://api.localfeed.example/pvrest-2/restapi/community/latlong?"
                + "locationid=" + id + "&" + "locationtypeid=" + type);
        VolleyJsonObjectRequest r = new VolleyJsonObjectRequest(Request.Method.GET, circleUrl, null, new
                Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject obj) {
                // A null body, or a body that Gson parses to null, is ignored.
                if (obj == null) return;
                CommunityLocation communityLocation =
                        new Gson().fromJson(obj.toString(), CommunityLocation.class);
                if (communityLocation == null) return;
                updateBaseUrlData(communityLocation);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Timber.e(error.getMessage());
            }
        });
        r.fire();
        Timber.d("user unfollow request " + circleUrl);
    }

    /**
     * Uses the saved community location when there is one; otherwise the server resolves one from
     * the device location. This locks on the activity, the same monitor as the synchronized
     * updateBaseUrlData.
     */
    private void fetchCommunityData() {
        synchronized (this) {

            if (applicationCommunityLocation == null) {
                fetchDonorsByCurrentLocation();
            } else {
                updateBaseUrlData(applicationCommunityLocation);
            }
        }

    }

    /**
     * Builds the body {currentLocation, language, type: "home", cellId}. cellId is the cached cell
     * JSON, or an empty object when the cache is empty or does not parse; currentLocation is JSON
     * null when no latitude is known.
     */
    private void fetchDonorsByCurrentLocation() {
        String cellTowerUrlParam = LabelCache.getInstance().getCellLocationModel();
        JSONObject object = new JSONObject();
        if (!TextUtils.isEmpty(cellTowerUrlParam)) {
            try {
                object = new JSONObject(cellTowerUrlParam);
            } catch (Exception ignored) {
            }
        }
        JSONObject locJsonObj = new JSONObject();
        try {
            JSONObject currentLocation = getCurrentLocationJsonObject();
            locJsonObj.put("currentLocation", currentLocation == null ? JSONObject.NULL : currentLocation);
            locJsonObj.put("language", CountrySharedPreference.getInstance().getLanguageId());
            locJsonObj.put("type", "home");
            locJsonObj.put("cellId", object);
            postRequestForLocation(locJsonObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * POSTs the location body with the current user id. A parsed CommunityLocation reaches
     * updateBaseUrlData. On error the spinners stop and, if the list is still empty, the no-data
     * title shows.
     */
    private void postRequestForLocation(JSONObject object) {
        if (object == null) return;
        String url = "https://api.localfeed.example/" +
                "pvrest-2/restapi" + "/community/location?" +
                "userid=" + AppContext.getCurrentUserId()
                ;

        String u = Util.appendApiKey(url);
        VolleyJsonObjectRequest or = new VolleyJsonObjectRequest(Request.Method.POST, u,
                object, new
                Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject obj) {
                        if (obj == null) return;
                        CommunityLocation communityLocation =
                                new Gson().fromJson(obj.toString(), CommunityLocation.class);
                        if (communityLocation == null) return;
                        updateBaseUrlData(communityLocation);
                    }
                },  new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Timber.e(error.getMessage());
                if (swipe_refresh_layout != null) {
                    swipe_refresh_layout.setRefreshing(false);
                }
                if (progressbar != null) {
                    progressbar.setVisibility(View.GONE);
                }
                if (communityPostData != null && communityPostData.isEmpty()) {
                    noDataCardTitle.setVisibility(View.VISIBLE);
                }
            }
        });
        or.fire();
    }

    /**
     * Always points baseURL at the nearby batch path, turns on coordinate parameters and ends by
     * reloading from batch "0". Only non-empty model fields overwrite latitude, longitude and
     * radius, so empty ones keep their earlier values.
     */
    private synchronized void updateBaseUrlData(CommunityLocation model) {
        baseURL = "https://api.localfeed.example/" + "pvrest-2/restapi" +
                "/" + ("vposts/nearby/batch") + "/";
        enable_locationCoordinates_onApi = true;
        if (model != null) {
            if (!TextUtils.isEmpty(model.getLatitude())) {
                latitude = model.getLatitude();
            }
            if (!TextUtils.isEmpty(model.getLongitude())) {
                longitude = model.getLongitude();
            }
            if (!TextUtils.isEmpty(model.getRadius())) {
                radius = model.getRadius();
            }
            // When coordinates are still missing but the model has a type and an id, fireAPI looks
            // them up. Its response calls this method again, so that case ends in a second reload.
            if (!TextUtils.isEmpty(model.getCommunityTypeId()) && !TextUtils.isEmpty(model.getId()) &&
                    (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude))) {
                fireAPI(model.getCommunityTypeId(), model.getId());
                if (model != null && !TextUtils.isEmpty(model.getLatitude())
                        && !TextUtils.isEmpty(model.getLongitude())) {
                    latitude = model.getLatitude();
                    longitude = model.getLongitude();
                }
            }
            // Only a non-empty name from Util.getLocationName reaches the header; otherwise the
            // header keeps its current text.
            String locationName = Util.getLocationName(model);
            if (!TextUtils.isEmpty(locationName)) {
                updateLocationText(locationName);
            }
        }
        latestNewsReload(baseURL, "0", enable_locationCoordinates_onApi);
    }

    /**
     * Puts the group name on the action bar, the collapsing toolbar, the toolbar and the expanded
     * text, and builds the no-data title as name plus the not_available string. The banner uses
     * the group's image, or the gradient drawable when there is none.
     */
    private void updateHeader() {
        setSupportActionBar(toolbar);

        if (!TextUtils.isEmpty(genreModel.getName())) {
            getSupportActionBar().setTitle(genreModel.getName());
            collapsingToolbarLayout.setTitle(genreModel.getName());
            toolbar.setTitle(genreModel.getName());
            expandedTextView.setText(genreModel.getName());
            noDataCardTitle.setText(genreModel.getName()+" "+getString(R.string.not_available));
        }
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.white));
        collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(android.R.color.white));

        if (!TextUtils.isEmpty(genreModel.getBackgroundImageUrl())) {
            ImageLoader.getInstance().displayImage(genreModel
                    .getBackgroundImageUrl(), banner, Utils.getDisplayImageOptionsArticle());
        } else {
            banner.setImageResource(R.drawable.breaking_news_gradient);
        }
        Typeface robotoBold = TypefaceUtils.getFontRegular(BloodDonorCommunity.this,
                String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
        collapsingToolbarLayout.setExpandedTitleTypeface(robotoBold);
        collapsingToolbarLayout.setCollapsedTitleTypeface(robotoBold);

        GradientDrawable gd = new GradientDrawable();
        int startColor;
        int endColor;
        // Colours follow the group name. "tech" is matched with a case-sensitive contains while
        // the others use equalsIgnoreCase, so "Fintech" gets the tech colours, "Health" the health
        // colours, and "Tech" falls to the default pair.
        if (genreModel.getName().equalsIgnoreCase("politics")) {
            startColor = R.color.politics_start_color;
            endColor = R.color.politics_end_color;
        } else if (genreModel.getName().equalsIgnoreCase("entertainment")) {
            startColor = R.color.entertainment_start_color;
            endColor = R.color.entertainment_end_color;
        } else if (genreModel.getName().equalsIgnoreCase("business")) {
            startColor = R.color.start_color;
            endColor = R.color.end_color;
        } else if (genreModel.getName().contains("tech")) {
            startColor = R.color.techauto_start_color;
            endColor = R.color.techauto_end_color;
        } else if (genreModel.getName().equalsIgnoreCase("sports")) {
            startColor = R.color.start_color;
            endColor = R.color.end_color;
        } else if (genreModel.getName().equalsIgnoreCase("health")) {
            startColor = R.color.health_start_color;
            endColor = R.color.health_end_color;
        } else if (genreModel.getName().equalsIgnoreCase("lifestyle")) {
            startColor = R.color.lifestyle_start_color;
            endColor = R.color.lifestyle_end_color;
        } else if (genreModel.getName().equalsIgnoreCase("travel")) {
            startColor = R.color.start_color;
            endColor = R.color.end_color;
        } else {
            startColor = R.color.start_color;
            endColor = R.color.end_color;
        }

        // Gradient colours are set only on API 16 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            gd.setColors(new int[]{getResources().getColor(startColor), getResources().getColor(endColor)});
        }
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd.setShape(GradientDrawable.RECTANGLE);
        bgGradient.setBackgroundDrawable(gd);
        collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.hometitleopacity45));
    }

    /**
     * Empty text or "null" in any case hides the header and blanks it; a later valid name sets the
     * text but this method does not make the header visible again.
     */
    private void updateLocationText(String location) {
        if (TextUtils.isEmpty(location) == false && !location.equalsIgnoreCase("null")) {
            headerTextView.setText(location);
        } else {
            headerTextView.setVisibility(View.GONE);
            headerTextView.setText("");
        }
    }

    /**
     * Search parameters come first, joined by "&" to the default parameters; empty search
     * parameters give the defaults alone.
     */
    public String getApiParams() {
        String params = Util.getSearchParams(null, 0, dateFilter);
        if (TextUtils.isEmpty(params)) {
            return Util.getDefaultParamsOld();
        } else {
            return params + "&" + Util.getDefaultParamsOld();
        }
    }

    /**
     * Reads the device location through LocationResults. It returns null when there is no
     * latitude, else {latitude, longitude} with JSON null for a missing longitude; null is also
     * returned if building the object throws.
     */
    public static JSONObject getCurrentLocationJsonObject() {
        LocationResults currentLocation = new LocationResults();
        if (TextUtils.isEmpty(currentLocation.getLatitude())) return null;
        JSONObject locObject = new JSONObject();
        try {
            locObject.put("latitude", !TextUtils.isEmpty(currentLocation.getLatitude()) ?
                    currentLocation.getLatitude() : JSONObject.NULL);
            locObject.put("longitude", !TextUtils.isEmpty(currentLocation.getLongitude()) ?
                    currentLocation.getLongitude() : JSONObject.NULL);
            return locObject;
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Labels cached in LabelCache are shown at once; otherwise they are requested under type 53,
     * which onResponse handles the same way.
     */
    private void bloodGroupData() {


        allItems =  LabelCache.getInstance().getBloodAllItemsList();
        if(allItems == null || allItems.isEmpty()){
            requsetToNetWork();
        }else{
            filteredItems = new ArrayList<CommunityIssuesLabelInfo>(allItems);
            if ( mAdapter != null) {
                mAdapter.setTopics(filteredItems,latitude,longitude);
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter = new CommunityBloodGroupAdapter(this,
                        communityPostData, "community-tab", BloodDonorCommunity.this.toString(),
                        getInterface(),latitude,longitude);
                mAdapter.setNewsItemClickListener(this);
                mAdapter.setBloodGroupButtonClickListener(this);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setTopics(filteredItems,latitude,longitude);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends the label request with this activity as listener; its response comes back to
     * onResponse as type 53, parsed as CommunityIssuesList.
     */
    private void requsetToNetWork() {
        PreferenceHanlder preferenceHanlder = new PreferenceHanlder();
        preferenceHanlder.setType(53);
        preferenceHanlder.setPreferenceListner(this);
        preferenceHanlder.setClassType(CommunityIssuesList.class);
        preferenceHanlder.makePreferenceRequest("https://api.localfeed.example/pvrest-2/restapi/labels/" + "bloodgroups");

    }

	/**
	 * The filter text becomes the bloodgroup parameter of every later first page, page and
	 * refresh, and the list reloads from batch zero. While baseURL is still empty,
	 * latestCommunityFeed returns without a request.
	 */
	@Override
	public void selectedBloodGroups(String filterText) {

		bloodGroupsIds = filterText;
		latestNewsReload(baseURL, "0", enable_locationCoordinates_onApi);

	}

	/**
	 * Stores the set given by the filter adapter; onBackPressed clears it.
	 */
	@Override
	public void selectedBloodGroupsClear(Set<String> strings) {
		this.strings = strings;

	}

	public CommunityBloodFliterAdapter.FetchSelectedBloodGroups getInterface() {
		return this;
	}
	/**
	 * Null until a group is selected; null or empty means no bloodgroup parameter is sent.
	 */
	private String bloodGroupsIds;
	private Set<String> strings = new LinkedHashSet<>();
	/**
	 * Request code 444 is the one onButtonCLicked uses. The returned "blood.group.position" string
	 * is parsed as the row to redraw; parseInt throws NumberFormatException when that extra is
	 * missing or not a number.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 444 && resultCode == Activity.RESULT_OK && data != null) {
			if (mAdapter != null) {
				mAdapter.notifyItemChanged(Integer.parseInt(data.getStringExtra("blood.group.position")));
			}
		}
	}

	/**
	 * Builds the intent that opens this screen; the setters write the same extra keys onCreate
	 * reads. The constructor is private, so instances come only from getBuilder.
	 */
	public static class IntentBuilder {
		private Bundle mExtras = null;

		private IntentBuilder(){
			mExtras = new Bundle();
		}

		public static IntentBuilder getBuilder() {
			return new IntentBuilder();
		}

		public Intent build(Context ctx) {
			Intent intent = new Intent(ctx, BloodDonorCommunity.class);
			intent.putExtras(mExtras);
			return intent;
		}

		public IntentBuilder setSelectedGroup(Community selectedGroup) {
			mExtras.putParcelable("selected.group", selectedGroup);
			return this;
		}

		public IntentBuilder setGroupId(String groupId) {
			mExtras.putString("selected.group.id", groupId);
			return this;
		}
	}

	@Override
	public void onBackPressed() {

		// A screen opened with source page "unknown" (any case) starts HomeActivity in a new,
		// cleared task on the tab selected by "vibe.tab" before closing.
		if (!TextUtils.isEmpty(sourcePage) && sourcePage.equalsIgnoreCase("unknown")) {
			Intent intent = new Intent(this, HomeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.putExtra("tab.selection", "vibe.tab");
			intent.putExtra("origin_previous", getPageName());
			startActivity(intent);
		}
		finish();
		// The custom close animation is skipped on notch devices.
		if (!Util.isNotchDevice(this)) {
			overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
		}
		if (strings != null) {
			strings.clear();
		}
		super.onBackPressed();
	}

	@Override
	public String getPageName() {
		return PAGE_NAME;
	}

	/**
	 * Opens the blood group details screen for the tapped row; request code 444 brings the result
	 * back to onActivityResult.
	 */
	@Override
	public void onButtonCLicked(int position) {
		Intent intent = new Intent(BloodDonorCommunity.this, BloodGroupDetailsActivity.class);
		intent.putExtra("blood.group.position", position);
		intent.putExtra("origin_previous", getPageName());
		startActivityForResult(intent, 444);

	}
}
