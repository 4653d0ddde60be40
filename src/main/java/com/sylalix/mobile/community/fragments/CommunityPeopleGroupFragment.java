/*
 * Shows a paged, searchable list of community members near a community location, with
 * pull-to-refresh and a scroll-to-top button. onCreateView binds the views and starts
 * fetchCommunityPeopleData. That call either uses the stored community location or first asks the
 * server to resolve one from the device location. updateBaseUrlData then fixes the endpoint and
 * coordinates and calls latestPeopleDataReload. Every member request goes through ResponseHandler
 * and returns to onResponse or onErrorResponse tagged with its type: 11 for a first page, 12 for a
 * next page and 17 for a pull-refresh. The member list, paging cursor, etag values and sent-URL
 * set are fields shared across these calls.
 */
package com.sylalix.mobile.community.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.sylalix.mobile.BaseFragment;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.cache.ViewPagerDataSet;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.PeopleModel;
import com.sylalix.mobile.community.model.PeopleResponse;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.location.LocationResults;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.myfeeds.PreferenceHanlder;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.other.SimpleDividerItemDecoration;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Acts as its own refresh listener, ResponseHandler listener and item-click listener, so every
 * member request made here reports back to this instance's onResponse and onErrorResponse.
 */
public class CommunityPeopleGroupFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        ResponseHandler.ResponseHandlerListener, PreferenceHanlder.PreferenceListner,OnNewsItemClickListener {
    private static final String SCREEN_NAME = CommunityPeopleGroupFragment.class.getSimpleName();
    @BindView(R.id.header_layout)
    RelativeLayout searchLatout;
    private AppContext appContext;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerview;
    @BindView(R.id.btnKeywordSend)
    ImageView btnKeyword;
    @BindView(R.id.progressBarBottom)
    View bottomProgressBar;
    @BindView(R.id.tv_no_postData)
    TextView noPostsData;
    @BindView(R.id.scrolltotop)
    Button scrolltotop;
    @BindView(R.id.searchtxt)
    EditText locationname;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.news_not_found)
    LinearLayout newsNotFoundLayout;

    @BindView(R.id.home_pocket_offline)
    LinearLayout offlinelayout;
    @BindView(R.id.child_progressbar)
    ProgressBar customprogress;
    private String baseURL;
    private View view;
    private List<PeopleModel> communityPostData;
    private CommunityPeopleGroupAdapter mAdapter = null;
    /**
     * Only defaulted to "0" on reload and restored in onResume; no request here reads it.
     */
    private String latestBatchId = "0";
    /**
     * Paging cursor taken from the last member response; a null value stops the scroll listener
     * from requesting further pages.
     */
    private String nextBatchId = "0";
    /**
     * Etag sent with every member request; it is replaced by each response's etag and reset to "0"
     * by latestPeopleDataReload.
     */
    private String etag = "0";
    /**
     * Etag of the latest first-page or pull-refresh response; onRefresh passes it to
     * latestPullToRequest.
     */
    private String etagAtFirst = "0";
    private GestureDetectorCompat detector;
    /**
     * Tracks upward scrolling for showStartButton; it is clamped at zero when scrolling down.
     */
    private int scrollingUpCount;
    private int mCurrentVisibleItem;
    private int mFirstVisibleItem;
    /**
     * Exact request URLs already sent. A URL goes out at most once until a reload or pull-refresh
     * clears the set or its send fails, which keeps repeated scroll callbacks from fetching the
     * same batch twice.
     */
    private Set<String> latestUrls;
    /**
     * URL of the most recent next-page request, kept so a failed page can be removed from
     * latestUrls and retried.
     */
    private String pageRequestUrl;
    private String latitude, longitude, radius;
    /**
     * Set to true by updateBaseUrlData; when true, latitude, longitude and radius are added to
     * member request URLs.
     */
    private boolean enable_locationCoordinates_onApi;
    /**
     * Formats the current time as digits, for example 20240131153000; used only for the local
     * timestamp string built in latestPullToRequest.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
    /**
     * Search keyword; when non-empty it is URI-encoded and added as the keyword parameter of every
     * member request.
     */
    private String searchString;
    private CommunityLocation currentCommunityLocation;
    /**
     * Community location read from user preferences in onCreate; when null, the location is
     * resolved from the device instead.
     */
    private CommunityLocation applicationCommunityLocation;
    /**
     * Member list of the very first response, stored only when peoplesRequestCount is 1 at that
     * time.
     */
    private List<PeopleModel> initialPeoplesList = new ArrayList<>();
    /**
     * Counts member requests actually sent by latestCommunityPeopleFeed; pull-refresh requests are
     * not counted.
     */
    private int peoplesRequestCount = 0;
    /**
     * Delays keyword searches; its queue is emptied after each delayed search runs.
     */
    private Handler mHandler = new Handler();

    @Override
    public String getPageName() {
        return SCREEN_NAME;
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        noPostsData.setText(R.string.peoples_not_found);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sent-URL set and member list are created here, before onCreateView, because the
        // fetch started there reads both.
        appContext = AppContext.getInstance();
        applicationCommunityLocation = UserSharedPref.getInstance().getCommunityLocation();
        latestUrls = new HashSet<>();
        communityPostData = new ArrayList<>();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views are bound before any listener is set, and the fetch runs last so the progress and
        // empty-state views already exist.
        view = inflater.inflate(R.layout.fragment_community_people, container, false);
        ButterKnife.bind(this, view);

        setSearchListeners();

        this.detector = new GestureDetectorCompat(getActivity(), new CommunityPeopleGroupFragment.RecyclerViewOnGestureListener());
        layoutManager = new LinearLayoutManager(getActivity());
        swipe_refresh_layout.setOnRefreshListener(this);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setHasFixedSize(false);
        // Feeds every touch on the list to the gesture detector and returns false, so the list
        // still scrolls and handles taps normally.
        mRecyclerview.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        mRecyclerview.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        TypefaceUtils.setFontRegular(scrolltotop, getActivity(), AppContext.getInstance().getLanguageId());
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Asks for the next page once the last visible row is within five of the end. For
                // example, with 20 items loaded it fires once the last visible position reaches
                // 15. Repeated scroll callbacks for the same page are dropped by the latestUrls
                // check.
                if (layoutManager.getItemCount() - 5 <= layoutManager.findLastVisibleItemPosition()) {
                    if (nextBatchId != null) {
                        if (mAdapter.getItemCount() > 1) {
                            latestCommunityPeopleFeed(baseURL, nextBatchId, enable_locationCoordinates_onApi, true, searchString);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On each scroll-state change, the first visible position decides whether the
                // scroll-to-top button is shown.
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    final int showStartFirstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    showStartButton(showStartFirstVisibleItem);
                }
            }
        });

        scrolltotop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerview.getLayoutManager().scrollToPosition(0);
                v.setVisibility(View.GONE);
            }
        });
        // Starts the location and member loading chain; results arrive later through the network
        // callbacks.
        fetchCommunityPeopleData();
        noPostsData.setVisibility(View.GONE);
        return view;
    }

    private void setSearchListeners() {
        TypefaceUtils.setFontRegular(locationname, getActivity());
        locationname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {

                // Connectivity is checked on every edit; when offline, a toast appears and no
                // search is scheduled.
                if (Util.isConnectedToNetwork(getActivity())) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Searches only when the text has more than two characters. For
                            // example, "ab" triggers nothing and "abc" reloads from batch "0" with
                            // the keyword.
                            if (!TextUtils.isEmpty(charSequence) && charSequence.length() > 2) {
                                searchString = charSequence.toString();
                                if (mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                                latestPeopleDataReload(baseURL, "0", enable_locationCoordinates_onApi);
                            }
                            // Drops every runnable still queued on mHandler, so of several edits
                            // less than 100 ms apart only the first one's runnable runs.
                            mHandler.removeCallbacksAndMessages(null);
                        }
                    }, 100);
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // The send button is shown only while the search box holds text.
                checkNextButton();
            }
        });
        // Clears the box and keyword and reloads the unfiltered list from the first batch.
        btnKeyword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                locationname.getText().clear();
                searchString = "";
                hideSoftKeyboard();
                latestPeopleDataReload(baseURL, "0", enable_locationCoordinates_onApi);
            }
        });
    }

    private void checkNextButton() {
        if (locationname.getText().length() > 0) {
            btnKeyword.setVisibility(View.VISIBLE);
        } else {
            btnKeyword.setVisibility(View.GONE);
        }
    }

    public void hideSoftKeyboard() {
        // Without a focused view there is no window token to pass, so the keyboard is left as is.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * With a stored location, loading starts at once. Otherwise the device location is first
     * posted to the server, and its answer reaches updateBaseUrlData asynchronously.
     */
    private synchronized void fetchCommunityPeopleData() {
        if (applicationCommunityLocation == null) {
            fetchPeopleByCurrentLocation();
        } else {
            updateBaseUrlData(applicationCommunityLocation);
        }
    }

    private void showBottomProgressBar() {
        bottomProgressBar.setVisibility(View.VISIBLE);
    }

    private void dismissBottomProgressBar() {
        bottomProgressBar.setVisibility(View.GONE);
    }

    public void addDataToAdapter(List<PeopleModel> communityPostData) {
        // Appends to the list handed to the adapter; null or empty input leaves it unchanged.
        // Callers notify the adapter themselves.
        if (communityPostData != null && communityPostData.size() > 0) {
            this.communityPostData.addAll(communityPostData);
        }
    }

    /**
     * Builds and sends one member request. A first-page request (type 11) always uses batch "0",
     * while a next-page request (type 12) uses the batch id passed in. The result arrives in
     * onResponse or onErrorResponse with that type.
     */
    private void latestCommunityPeopleFeed(String URL, String batchId, boolean enable_locationCoordinates_onApi, boolean isTypeChanged, String searchString) {
        int type = isTypeChanged ? 12 : 11;
        batchId = isTypeChanged ? batchId : "0";
        ResponseHandler people = new ResponseHandler(getActivity());
        String communityUrl;

        if (TextUtils.isEmpty(URL)) {
            return;
        }

        // Turns the posts endpoint into the member-search one. For example, the path segment
        // "vposts/nearby/batch/" becomes "member/search/nearby/batch/", and the batch id is
        // appended right after it.
        URL = URL.replace("vposts", "member/search");

        if (enable_locationCoordinates_onApi) {
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                communityUrl = URL + batchId + "?userid=" + AppContext.getCurrentUserId() + "&latitude=" + latitude
                        + "&longitude=" + longitude + "&" + getParams() + "&etag=" + etag;
            } else {
                communityUrl = URL + batchId + "?userid=" + AppContext.getCurrentUserId() + "&" + getParams() + "&etag=" + etag;
            }
            // The radius is added only when it is non-empty and not "0".
            if (!TextUtils.isEmpty(radius) && !radius.equals("0")) {
                communityUrl = communityUrl + "&radius=" + radius;
            }
        } else {
            communityUrl = URL + batchId + "?userid=" + AppContext.getCurrentUserId() + "&" + getParams() + "&etag=" + etag;
        }
        if (!TextUtils.isEmpty(searchString)) {
            communityUrl = communityUrl + "&" + "keyword=" + Uri.encode(searchString);
        }
        people.setClazz(PeopleResponse.class);
        people.setListener(this);
        people.setType(type);
        people.setFindStats(true);

        // Set.add returns false for a URL already sent, so an identical request is skipped
        // entirely. When offline, the URL is removed again so a later scroll or reload can retry
        // it.
        if (latestUrls.add(communityUrl)) {
            if (Util.isConnectedToNetwork(getActivity())) {
                // A batch id that is null, blank or the text "null" means there is no further
                // page, so nothing is sent.
                if (batchId != null && !batchId.trim().isEmpty() && !batchId.trim().toLowerCase().equals("null")) {
                    Timber.d(communityUrl);
                    if (!TextUtils.isEmpty(communityUrl)) {
                        people.makeRequest(communityUrl);
                        peoplesRequestCount++;
                        if (isTypeChanged) {
                            pageRequestUrl = communityUrl;
                        }
                    }
                    // Next pages show the bottom bar, while first pages show the centered progress
                    // bar.
                    if (isTypeChanged) {
                        showBottomProgressBar();
                    } else {
                        if (customprogress != null) {
                            customprogress.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                latestUrls.remove(communityUrl);
                Util.displayNoNetworkToast(getActivity());
            }
        }
    }

    /**
     * Starts over from an empty list. It forgets sent URLs and resets the etag to "0", so the
     * first page is always requested afresh with the current searchString. When offline, it only
     * shows the offline layout.
     */
    private void latestPeopleDataReload(String URL, String batchId, boolean enable_locationCoordinates_onApi) {
        latestUrls.clear();

        if (latestBatchId == null) {
            latestBatchId = "0";
        }
        etag = "0";
        batchId = (batchId == null) ? "0" : batchId;
        resetDataToAdapter();
        notifyAdapter();
        if (!Util.isConnectedToNetwork(getActivity())) {
            offlinelayout.setVisibility(View.VISIBLE);
        } else {
            latestCommunityPeopleFeed(URL, batchId, enable_locationCoordinates_onApi, false, searchString);
        }
    }

    /**
     * This method used for latest pull to refresh call
     */

    private void latestPullToRequest(String etag) {
        if (TextUtils.isEmpty(baseURL)) {
            fetchCommunityPeopleData();
            return;
        }
        if (swipe_refresh_layout != null) {
            // The refresh spinner is stopped as soon as the request is built, not when the
            // response arrives.
            swipe_refresh_layout.setRefreshing(false);
        }
        String localTS = "&localts=" + format.format(new Date());
        String url;
        ResponseHandler refresh = new ResponseHandler(getActivity());

        if (TextUtils.isEmpty(baseURL)) {
            return;
        }
        // Rewrites the stored baseURL itself to the member-search path; later calls leave it
        // unchanged, since "vposts" is then gone.
        baseURL = baseURL.replace("vposts", "member/search");
        if (enable_locationCoordinates_onApi == true) {
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                url = baseURL + "0?userid=" + AppContext.getCurrentUserId() + "&latitude=" + latitude + "&longitude="
                        + longitude + "&" + getParams() + "&etag=" + etag;
            } else {
                url = baseURL + "0?userid=" + AppContext.getCurrentUserId() + "&" + getParams() + "&etag=" + etag;
            }
            if (!TextUtils.isEmpty(radius) && !radius.equals("0")) {
                url = url + "&radius=" + radius;
            }
        } else {
            url = baseURL + "0?userid=" + AppContext.getCurrentUserId() + "&" + getParams() + "&etag=" + etag;
        }
        if (!TextUtils.isEmpty(searchString)) {
            url = url + "&keyword=" + Uri.encode(searchString);
        }

        refresh.setClazz(PeopleResponse.class);
        refresh.setListener(this);
        refresh.setType(17);
        refresh.setFindStats(true);
        if (Util.isConnectedToNetwork(getActivity())) {
            refresh.makeRequest(url);
            Timber.d("apirequestonPull" + " %s", url);
        } else {
            if (swipe_refresh_layout != null) {
                swipe_refresh_layout.setRefreshing(false);
            }
            Util.displayNoNetworkToast(getActivity());
        }
    }

    private void showStartButton(int firstVisibleItem) {
        // Reacts only when the first visible position has changed. Moving up past position 8 shows
        // the button, for example from 20 to 15, and any downward move hides it. A position of 4
        // or less always hides it.
        if (mFirstVisibleItem != firstVisibleItem) {
            if (firstVisibleItem < mCurrentVisibleItem) {
                scrollingUpCount++;
                if (firstVisibleItem > 8) {
                    if (scrollingUpCount > 0) {
                        scrolltotop.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                scrollingUpCount--;
                if (scrollingUpCount <= 0) {
                    scrollingUpCount = 0;
                }
                scrolltotop.setVisibility(View.GONE);
            }
            mFirstVisibleItem = firstVisibleItem;
            mCurrentVisibleItem = firstVisibleItem;
        }
        if (firstVisibleItem <= 4) {
            scrolltotop.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, int type) {
        // Ignores results that arrive after the fragment is detached, since its views may be gone.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        if (swipe_refresh_layout != null) {
            swipe_refresh_layout.setRefreshing(false);
        }
        if (customprogress != null) {
            if (type == 11) {
                customprogress.setVisibility(View.GONE);
            }
        }
        // The empty message appears only when a first-page request fails with nothing loaded.
        if (communityPostData.size() <= 0) {
            if (type == 11) {
                noPostsData.setVisibility(View.VISIBLE);
            }
        }
        // Forgets the failed page URL so the next scroll near the end can request it again.
        if (type == 12 && pageRequestUrl != null) {
            latestUrls.remove(pageRequestUrl);
        }
        dismissBottomProgressBar();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
    }

    @Override
    public void onResponse(Object response, int requestType) {
        if (getActivity() == null || !isAdded()) {
            return;
        }

        // A null response only clears the progress bars; paging and etag state stay as they were.
        if (response == null) {
            if (customprogress != null) {
                customprogress.setVisibility(View.GONE);
            }
            dismissBottomProgressBar();
            return;
        }
        if (swipe_refresh_layout != null) {
            swipe_refresh_layout.setRefreshing(false);
        }
        PeopleResponse peopleResponse = null;
        if (response instanceof PeopleResponse) {
            peopleResponse = (PeopleResponse) response;
        }
        // The search header is shown once any response contains members; it is never hidden here.
        if (peopleResponse != null)
            if (peopleResponse.getMembers() != null && peopleResponse.getMembers().size() > 0)
                searchLatout.setVisibility(View.VISIBLE);

        if (requestType == 11 || requestType == 12 || requestType == 17) {
            if (customprogress != null) {
                customprogress.setVisibility(View.GONE);
            }
            List<PeopleModel> communitypeopleposts = new ArrayList<>();
            if (peopleResponse != null) {
                // The cursor and etag are taken from every member response type, including
                // pull-refresh.
                nextBatchId = peopleResponse.getNextBatchId();
                etag = peopleResponse.getEtag();
                communitypeopleposts = peopleResponse.getMembers();
            }

            if (peopleResponse != null) {
                offlinelayout.setVisibility(View.GONE);
                if (requestType == 11) {
                    etagAtFirst = etag;
                    // Only the response to the first request counted by peoplesRequestCount is
                    // kept as the initial list.
                    if (peoplesRequestCount == 1) {
                        initialPeoplesList = peopleResponse.getMembers();
                    }
                }
                // An empty first page clears the list and shows the empty message. It returns
                // early only when the progress view is bound.
                if (requestType == 11 && (communitypeopleposts == null || communitypeopleposts.isEmpty() ||
                        communitypeopleposts.size() <= 0)) {
                    resetDataToAdapter();
                    noPostsData.setVisibility(View.VISIBLE);
                    if (customprogress != null) {
                        customprogress.setVisibility(View.GONE);
                        return;
                    }
                }
                // A non-empty first page replaces the list and builds a new adapter.
                if (requestType == 11 && communitypeopleposts != null && !communitypeopleposts.isEmpty()) {
                    resetDataToAdapter();
                    noPostsData.setVisibility(View.GONE);
                    addDataToAdapter(communitypeopleposts);
                    setAdapter();
                }
                // New rows are inserted after the items the layout already had. For example, 20
                // existing rows plus 10 new ones notify an insert at 20 of count 10. If that
                // notify throws, a full refresh is done instead.
                if (requestType == 12 && mAdapter != null && communitypeopleposts != null && !communitypeopleposts.isEmpty() && communitypeopleposts.size() > 0) {
                    int currentSize = 0;
                    if (layoutManager != null) {
                        currentSize = layoutManager.getItemCount();
                    }
                    addDataToAdapter(communitypeopleposts);
                    try {
                        mAdapter.notifyItemRangeInserted(currentSize, communityPostData.size() - currentSize);
                    } catch (Exception e) {
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            setAdapter();
                        }
                    }
                }
                // A non-empty pull-refresh replaces the whole list and clears latestUrls, so pages
                // already fetched can be requested again for the new data.
                if (requestType == 17 && communitypeopleposts != null && !communitypeopleposts.isEmpty()) {
                    noPostsData.setVisibility(View.GONE);
                    if (peopleResponse != null) {
                        etagAtFirst = peopleResponse.getEtag();
                    }
                    if (communitypeopleposts.size() > 0)
                    {
                        resetDataToAdapter();
                        latestUrls.clear();
                        addDataToAdapter(communitypeopleposts);
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            setAdapter();
                        }
                    } else {
                        setAdapter();
                    }
                } else {
                    // Runs for every response that is not a non-empty refresh, including types 11
                    // and 12. It shows the empty message whenever the list ended up empty.
                    if (communityPostData != null && communityPostData.size() == 0) {
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            setAdapter();
                        }
                        noPostsData.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        dismissBottomProgressBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Matches this fragment by its toString against the instance stored in ViewPagerDataSet.
        // On a match, it takes back the saved batch ids and clears the shared cache, so it applies
        // only once.
        if (toString().equals(ViewPagerDataSet.getInstance().getClassInstance())) {
            latestBatchId = ViewPagerDataSet.getInstance().getLatestBatchId();
            nextBatchId = ViewPagerDataSet.getInstance().getNextBatchId();
            ViewPagerDataSet.getInstance().setClassInstance(null);
            ViewPagerDataSet.getInstance().setUrlHelper(null);
            ViewPagerDataSet.getInstance().setLatestBatchId(null);
            ViewPagerDataSet.getInstance().setNextBatchId(null);
            ViewPagerDataSet.getInstance().setBuckets(null);
        }
    }

    public String getParams() {
        // Default query parameters, prefixed with "&" and appended after the "&" already placed in
        // each URL.
        return "&" + Util.getDefaultParamsOld();
    }

    public void resetDataToAdapter() {
        if (communityPostData != null) {
            communityPostData.clear();
        }
    }

    public void removeDataFromAdapter(int position) {
        // The position must be a valid list index, or List.remove throws
        // IndexOutOfBoundsException.
        communityPostData.remove(position);
    }

    @Override
    public void onRefresh() {
        latestPullToRequest(etagAtFirst);
    }

    private void notifyAdapter() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setAdapter() {
        // Each call creates a new adapter over the current member list and attaches it, replacing
        // any earlier adapter.
        if (communityPostData == null) {
            communityPostData = new ArrayList<>();
        }
        mAdapter = new CommunityPeopleGroupAdapter(getActivity(), communityPostData, this, "vibe_peoples_page");
        mAdapter.setNewsItemClickListener(this);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        // Cleanup runs inside try, so a failure is logged and super.onDestroyView still runs.
        try {
            BusHandler.getInstance().getBus().unregister(this);
            if (mRecyclerview != null) {
                mRecyclerview.clearOnScrollListeners();
            }
            if (mAdapter != null) {
                mAdapter.destroy();
                mAdapter = null;
                if (mRecyclerview != null) {
                    mRecyclerview.setAdapter(null);
                }
            }
        } catch (Exception e) {
            Timber.e(e, "Exception destroying the adapter");
        }
        super.onDestroyView();
    }

    /**
     * Receives every touch the list intercepts, through the detector built in onCreateView; only
     * onFling is overridden.
     */
    private class RecyclerViewOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        // Fling gestures are observed but never consumed.
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }

    @Override
    public void onItemClicked(int position, String type, String payload) {
    }

    @Override
    public void hidePost(int position) {
        // Removes the row from the list and refreshes the whole adapter rather than a single
        // position.
        removeDataFromAdapter(position);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Points the fragment at the nearby member endpoint and copies the coordinates and radius from
     * the model. If the model has an id and type id but no coordinates, they are fetched with
     * fireAPI, which calls back here with the result. Otherwise the list reloads from batch "0". A
     * null model only sets the URL.
     */
    private synchronized void updateBaseUrlData(CommunityLocation model) {
        baseURL = "https://api.community.example/pvrest-2/restapi/vposts/nearby/batch/";
        enable_locationCoordinates_onApi = true;
        if (model != null) {
            if (!TextUtils.isEmpty(model.getLatitude()) && !TextUtils.isEmpty(model.getLongitude())) {
                latitude = model.getLatitude();
                longitude = model.getLongitude();
            }
            if (!TextUtils.isEmpty(model.getRadius())) {
                radius = model.getRadius();
            }
            // After this, latitude and longitude always equal the model's values, even when empty,
            // which decides whether fireAPI is used below.
            if (model != null) {
                latitude = model.getLatitude();
                longitude = model.getLongitude();
            }
            if (!TextUtils.isEmpty(model.getCommunityTypeId()) && !TextUtils.isEmpty(model.getId())) {
                if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                    fireAPI(model.getCommunityTypeId(), model.getId());
                } else {
                    latestPeopleDataReload(baseURL, "0", enable_locationCoordinates_onApi);
                }
            } else {
                latestPeopleDataReload(baseURL, "0", enable_locationCoordinates_onApi);
            }
        }
    }

    private void fetchPeopleByCurrentLocation() {
        // The cached cell data is parsed as JSON; a missing or unparsable value becomes an empty
        // object, so the request still goes out.
        String cellData = LabelCache.getInstance().getCellLocationModel();
        JSONObject cellId = new JSONObject();
        if (!TextUtils.isEmpty(cellData)) {
            try {
                cellId = new JSONObject(cellData);
            } catch (Exception e) {
                cellId = new JSONObject();
            }
        }
        JSONObject location = new JSONObject();
        try {
            JSONObject loc = getCurrentLocationJsonObject();

            // Without a device latitude, currentLocation is sent as JSON null rather than omitted.
            location.put("currentLocation", loc != null ? loc : JSONObject.NULL);
            location.put("language", CountrySharedPreference.getInstance().getLanguageId());
            location.put("type", "home");
            location.put("cellId", cellId);
            getLocation(location);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getLocation(final JSONObject location) {
        // Posts the location body and turns the JSON reply into a CommunityLocation with Gson
        // before passing it to updateBaseUrlData. Failures are only logged, so the list stays
        // empty until a later refresh.
        if (location == null) return;
        if (!isAdded()) return;
        if (getActivity() == null) return;
        String locationURL = Util.appendApiKey("https://api.community.example/pvrest-2/restapi/community/location?userid=" + AppContext.getCurrentUserId());
        VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(Request.Method.POST, locationURL, location,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject data) {

                        if (data == null)
                            return;
                        // The reply may arrive after the fragment is detached, so it is dropped
                        // when there is no activity.
                        if (getActivity() == null || !isAdded()) return;

                        Gson gson = new Gson();
                        CommunityLocation model = gson.fromJson(data.toString(), CommunityLocation.class);
                        if (model == null) return;
                        updateBaseUrlData(model);


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Timber.e(error.getMessage());
                    }
                }
        );
        request.fire();
    }

    /**
     * Asks the server for the coordinates of a location id and type id. The reply, parsed into a
     * CommunityLocation, re-enters updateBaseUrlData, and an error is only logged.
     */
    private void fireAPI(String communityTypeId, String id) {

        String URL = "https://api.community.example/pvrest-2/restapi/community/latlong" + "?locationid=" + id + "&" + "locationtypeid=" + communityTypeId;

        URL = Util.appendApiKey(URL);

        VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(Request.Method.GET, URL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject data) {

                        if (data == null) {
                            return;
                        }
                        if (getActivity() == null || !isAdded()) {
                            return;
                        }
                        Gson gson = new Gson();
                        CommunityLocation model = gson.fromJson(data.toString(), CommunityLocation.class);

                        if (model == null) return;
                        updateBaseUrlData(model);


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Timber.e(error.getMessage());
                    }
                }
        );
        request.fire();
        Timber.d("user unfollow request " + URL);


    }

    /**
     * Returns null when no latitude is known. Otherwise it returns an object with latitude and
     * longitude, using JSON null for an empty longitude.
     */
    public static JSONObject getCurrentLocationJsonObject() {
        LocationResults manager = new LocationResults();
        if (TextUtils.isEmpty(manager.getLatitude())) return null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("latitude", !TextUtils.isEmpty(manager.getLatitude()) ? manager.getLatitude() : JSONObject.NULL);
            jsonObject.put("longitude", !TextUtils.isEmpty(manager.getLongitude()) ? manager.getLongitude() : JSONObject.NULL);
        } catch (Exception e) {
            return null;
        }

        return jsonObject;
    }

    /**
     * Public entry for switching location; a null model falls back to the location read in
     * onCreate, which may itself be null.
     */
    public void refresh(CommunityLocation model) {
        if (model != null) {
            updateBaseUrlData(model);
        } else {
            updateBaseUrlData(applicationCommunityLocation);
        }

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned item position refreshes just that row; -1 means no row to update.
        if (data != null && data.hasExtra("itemPosition")) {
            int position = data.getIntExtra("itemPosition", resultCode);
            if (position != -1) {
                if (mAdapter != null) {
                    mAdapter.notifyItemChanged(position);
                }
            }
        }
    }


}
